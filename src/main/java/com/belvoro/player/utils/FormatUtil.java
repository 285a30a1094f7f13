/*
 * Static helpers that turn numbers, numeric strings, date-time text and second counts into display
 * text, mostly with Chinese labels. String inputs go through the parse*Safe methods, which map
 * null, empty or unparseable text to 0, so the number-string formatters do not throw on bad
 * numbers. The shared SimpleDateFormat fields read the "yyyy-MM-dd HH:mm:ss" text that
 * formatRelativeDate and formatDateOnly expect. The DecimalFormat patterns have no grouping
 * separator, and they use the default locale's decimal symbol and half-even rounding.
 */
package com.belvoro.player.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * Localized formatting processor
 *
 */

public class FormatUtil {
    /**
     * Input pattern for formatRelativeDate and formatDateOnly; both return their fallback text
     * when a string does not match it.
     */
    public static final DateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final DateFormat CHINESE_DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
    public static final DateFormat DATE_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final DateFormat SHORT_DATE_TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    /**
     * Always one decimal place: 3 gives "3.0" and 2.46 gives "2.5".
     */
    public static String formatOneDecimal(double value) {
        DecimalFormat df = new DecimalFormat("##0.0");
        return df.format(value);
    }

    public static String formatTwoDecimals(double value) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(value);
    }

    /**
     * At most one decimal, and a zero decimal is dropped: 3.0 gives "3" and 3.46 gives "3.5".
     */
    public static String formatOptionalDecimal(double value) {
        DecimalFormat df = new DecimalFormat("##0.#");
        return df.format(value);
    }

    /**
     * Up to two decimals with trailing zeros dropped: 2.0 gives "2", 1.50 gives "1.5" and 1.456
     * gives "1.46".
     */
    public static String formatUpToTwoDecimals(double value) {
        DecimalFormat df = new DecimalFormat("##0.##");
        return df.format(value);
    }


    public static String formatAmount(double value) {
        return formatTwoDecimals(value);
    }

    /**
     * Prefixes the yuan sign to the two-decimal amount, so 12.5 gives "¥12.50".
     */
    public static String formatYuan(double value){
        return "¥" + formatAmount(value);
    }

    /**
     * Empty or non-numeric text parses to 0 and so formats as "0.00".
     */
    public static String formatAmountString(String value) {
        return FormatUtil.formatAmount(FormatUtil.parseDoubleSafe(value));
    }

    public static String formatYuanString(String value) {
        return "¥" + formatAmountString(value);
    }

    /**
     * Values strictly above one million drop the decimals (1234567.8 gives "1234568"), while one
     * million itself and smaller values keep two ("1000000.00").
     */
    public static String formatCompactNumber(String value) {
        DecimalFormat df;

        double numberValue = FormatUtil.parseDoubleSafe(value);

        if (numberValue > 1000000) {
            df = new DecimalFormat("0");
        } else {
            df = new DecimalFormat("##0.00");
        }
        return df.format(numberValue);
    }

    /**
     * Rounds rather than truncates, half-even: "2.5" gives "2" and "3.5" gives "4".
     */
    public static String formatIntegerString(String value) {
        DecimalFormat df = new DecimalFormat("0");
        return df.format(FormatUtil.parseDoubleSafe(value));
    }

    public static String formatOneDecimalString(String value) {
        DecimalFormat df = new DecimalFormat("##0.0");
        return df.format(FormatUtil.parseDoubleSafe(value));
    }

    public static String formatTwoDecimalString(String value) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(FormatUtil.parseDoubleSafe(value));
    }

    /**
     * Returns 0 for null, empty or non-numeric text, so a caller cannot tell a real zero from a
     * failed parse.
     */
    public static double parseDoubleSafe(String value) {
        if (value == null || value.equals("")) {
            return 0;
        } else {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
            }
            return 0;
        }
    }

    public static float parseFloatSafe(String value) {
        if (value == null || value.equals("")) {
            return 0;
        } else {
            try {
                return Float.parseFloat(value);
            } catch (NumberFormatException e) {
            }
            return 0;
        }
    }

    /**
     * Tries an exact integer parse first, then falls back to the double parse and truncates:
     * "12.7" gives 12, "abc" gives 0, and "3000000000" saturates to Integer.MAX_VALUE through the
     * narrowing cast.
     */
    public static int parseIntSafe(String value) {
        if (value == null || value.equals("")) {
            return 0;
        } else {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
            }
            try {
                return (int) parseDoubleSafe(value);
            } catch (Exception e) {
            }
            return 0;
        }
    }

    /**
     * Same two-step parse as parseIntSafe, truncating toward zero, so "-4.9" gives -4.
     */
    public static long parseLongSafe(String value) {
        if (value == null || value.equals("")) {
            return 0;
        } else {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
            }
            try {
                return (long) parseDoubleSafe(value);
            } catch (Exception e) {
            }
            return 0;
        }
    }

    /**
     * Labels a full date-time string relative to today: the same day gives 今天, one or two days
     * earlier give 昨天 or 前天, other dates in this year give month and day, and older ones add the
     * year. The day offsets are compared only when year and month both equal the current ones.
     * Unparseable input returns an empty string.
     */
    public static String formatRelativeDate(String value) {
        try {
            Date date = DATE_TIME_FORMAT.parse(value);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int y = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, hence the +1 for display.
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            Calendar current = Calendar.getInstance();
            int currentYear = current.get(Calendar.YEAR);
            int currentMonth = current.get(Calendar.MONTH) + 1;
            int currentDay = current.get(Calendar.DAY_OF_MONTH);
            if (y == currentYear && m == currentMonth && d == currentDay - 2) {
                return "前天";
            } else if (y == currentYear && m == currentMonth && d == currentDay - 1) {
                return "昨天";
            } else if (y == currentYear && m == currentMonth && d == currentDay) {
                return "今天";
            } else if (y == currentYear) {
                return m + "月" + d + "日";
            } else {
                return y + "年" + m + "月" + d + "日";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatWholeNumber(String value) {
        DecimalFormat df = new DecimalFormat("0");
        return df.format(FormatUtil.parseDoubleSafe(value));
    }

    /**
     * Adds a leading zero only to one-character text: 5 gives "05", 12 stays "12" and -5 stays
     * "-5".
     */
    public static String padTwoDigits(int value) {
        String text = String.valueOf(value);
        if (text.length() <= 1) {
            text = "0" + text;
        }
        return text;
    }

    /**
     * Splits a second count into hours, minutes and seconds and leaves out each part that is zero:
     * 3725 gives "1小时2分钟5秒", 60 gives "1分钟" and 0 gives an empty string.
     */
    public static String formatDurationChinese(String strValue) {
        int value = parseIntSafe(strValue);

        int second = value % 60;
        int minute = (value / 60) % 60;
        int hour = (value / 60) / 60;

        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        if (minute > 0) {
            sb.append(minute).append("分钟");
        }
        if (second > 0) {
            sb.append(second).append("秒");
        }

        return sb.toString();
    }

    /**
     * Seconds are written only when neither hours nor minutes were, so 3725 gives "1小时2分钟", 45
     * gives "45秒" and 0 gives "0秒".
     */
    public static String formatDurationChineseShort(String strValue) {
        int value = parseIntSafe(strValue);

        int second = value % 60;
        int minute = (value / 60) % 60;
        int hour = (value / 60) / 60;
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        if (minute > 0) {
            sb.append(minute).append("分钟");
        }

        if (sb.length() <= 0) {
            sb.append(second).append("秒");
        }
        return sb.toString();
    }

    /**
     * Cuts a full date-time string down to its date part; text that does not parse is returned
     * unchanged rather than blanked.
     */
    public static String formatDateOnly(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {

            try {
                Date date = DATE_TIME_FORMAT.parse(value);
                return DATE_FORMAT.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return value;
        }
    }

    /**
     * Renders a second count as a clock: 3725 gives "1:02:05" and 125 gives "2:05"; the hour field
     * appears only when it is non-zero.
     */
    public static String formatClock(String strOffset) {
        int offset = parseIntSafe(strOffset);
        int second = offset % 60;
        int minute = (offset / 60) % 60;
        int hour = (offset / 60) / 60;
        final StringBuilder sb = new StringBuilder();
        final Formatter f = new Formatter(sb, Locale.getDefault());
        if (hour > 0) {
            return f.format("%d:%02d:%02d", hour, minute, second).toString();
        } else {
            return f.format("%d:%02d", minute, second).toString();
        }
    }

    /**
     * Spells the number digit by digit from the left, choosing each unit from placeUnits by the
     * digit's position counted from the right. A zero digit writes nothing itself except the group
     * markers handled below.
     */
    public static String toChineseNumeral(Integer number) {
        if (number == null) {
            return "";
        }
        if (number == 0) {
            return "零";
        }
        String resultString = "";
        String[] placeUnits = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十",
            "百", "千", "万亿"};
        String[] digitNames = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String digits = String.valueOf(number);
        char[] digitChars = digits.toCharArray();
        int length = digitChars.length;
        for (int i = 0; i < length; i++) {
            int num = Integer.valueOf("" + digitChars[i]);
            String placeUnit = placeUnits[length - 1 - i];
            if (num == 0) {
                // 该位为零时不输出，由下一个非零位补"零"；万位、亿位为零时仍补上本段的"万"或"亿"
                if ((length - 1 - i) % 4 == 0 && !digits.substring(Math.max(0, i - 3), i).matches("0*")) {
                    // For 100000 the leading 1 writes 一十, the zero in the ten-thousands place then
                    // writes 万 because the higher digit of its group is non-zero, and the final
                    // strip leaves 十万.
                    resultString += placeUnit;
                }
            } else {
                if (i == 0) {
                    resultString += digitNames[num];
                    resultString += placeUnit;

                } else {
                    // Only the immediately preceding digit is checked, so a run of zeros adds a
                    // single 零: 1005 gives 一千零五 and 105 gives 一百零五.
                    if (digitChars[i - 1] == '0') {
                        resultString += "零";
                        resultString = resultString + digitNames[num] + placeUnit;
                    } else {
                        resultString = resultString + digitNames[num] + placeUnit;
                    }
                }
            }
        }
        // Shortens a leading 一十 to 十, so 10 gives 十 and 15 gives 十五.
        if (resultString.length() > 1) {
            char firstChar = resultString.toCharArray()[0];
            char secondChar = resultString.toCharArray()[1];
            if (firstChar == '一' && secondChar == '十') {
                resultString = resultString.substring(1);
            }
        }
        return resultString;
    }

    public static int booleanToInt(boolean value) {
        if (value) {
            return 1;
        }
        return 0;
    }
}
