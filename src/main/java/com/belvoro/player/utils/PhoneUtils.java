package com.belvoro.player.utils;

/**
 * 手机号显示
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * Hides the middle four digits of an 11-digit number, for example "13812345678" becomes
     * "138****5678"; any other value is returned as given.
     */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Keeps the first 3 and last 4 chars; only the length is checked, so any 11 chars are
        // masked.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
