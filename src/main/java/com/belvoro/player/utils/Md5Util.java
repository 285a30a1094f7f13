/*
 * Hashes a string with MD5 and returns 32 lowercase hex characters, or null when no MD5
 * implementation is available.
 */
package com.belvoro.player.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class Md5Util {

    public static String md5(String string) {

        byte[] hash;

        try {
            // getBytes uses the platform default charset.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking maps a signed byte to 0–255, and values below 0x10 get a leading zero, so
            // 0x0A gives "0a".
            if ((b & BYTE_MASK) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & BYTE_MASK));
        }
        return hex.toString();
    }

    private static final int BYTE_MASK = 0xFF;
}
