/*
 * Removes, or detects, a fixed set of character values in text. The static block fills the set
 * once at class load from single values and inclusive ranges, each cast to a char. removeEmoji and
 * containsEmoji walk a string's chars, fold a plane-1 surrogate pair into one code point cut to 16
 * bits by the same cast, and test that value against the set. EmojiInputFilter runs removeEmoji
 * over the source range an edit passes to InputFilter.
 */
package com.belvoro.player.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * 表情过滤工具类
 */
public class EmojiFilter {

    private static final String TAG = "EmojiFilter";
    // Emoji集合
    private static Set<Character> emojiCodePoints = new HashSet<>(1801);
    static {
        // The two timestamps and the final size bracket the table build in the debug log.
        Log.d(TAG, "init start:" + System.currentTimeMillis());
        // @formatter:off
        addCodePoint(emojiCodePoints, 127);
        addCodePoint(emojiCodePoints, 169);
        addCodePoint(emojiCodePoints, 174);
        addCodePoint(emojiCodePoints, 8205);
        addCodePoint(emojiCodePoints, 8252);
        addCodePoint(emojiCodePoints, 8265);
        addCodePoint(emojiCodePoints, 8419);
        addCodePoint(emojiCodePoints, 8482);
        addCodePoint(emojiCodePoints, 8505);
        // Ranges include both ends, so 8596 to 8601 adds six values.
        addCodePointRange(emojiCodePoints, 8596, 8601);
        addCodePointRange(emojiCodePoints, 8617, 8618);
        addCodePointRange(emojiCodePoints, 8986, 8987);
        addCodePoint(emojiCodePoints, 9000);
        addCodePoint(emojiCodePoints, 9096);
        addCodePoint(emojiCodePoints, 9167);
        addCodePointRange(emojiCodePoints, 9193, 9203);
        addCodePointRange(emojiCodePoints, 9208, 9210);
        addCodePoint(emojiCodePoints, 9410);
        addCodePointRange(emojiCodePoints, 9642, 9643);
        addCodePoint(emojiCodePoints, 9654);
        addCodePoint(emojiCodePoints, 9664);
        addCodePointRange(emojiCodePoints, 9723, 9726);
        addCodePointRange(emojiCodePoints, 9728, 9733);
        addCodePointRange(emojiCodePoints, 9735, 9746);
        addCodePointRange(emojiCodePoints, 9748, 9861);
        addCodePointRange(emojiCodePoints, 9872, 9989);
        addCodePointRange(emojiCodePoints, 9992, 10002);
        addCodePoint(emojiCodePoints, 10004);
        addCodePoint(emojiCodePoints, 10006);
        addCodePoint(emojiCodePoints, 10013);
        addCodePoint(emojiCodePoints, 10017);
        addCodePoint(emojiCodePoints, 10024);
        addCodePointRange(emojiCodePoints, 10035, 10036);
        addCodePoint(emojiCodePoints, 10052);
        addCodePoint(emojiCodePoints, 10055);
        addCodePoint(emojiCodePoints, 10060);
        addCodePoint(emojiCodePoints, 10062);
        addCodePointRange(emojiCodePoints, 10067, 10069);
        addCodePoint(emojiCodePoints, 10071);
        addCodePointRange(emojiCodePoints, 10083, 10087);
        addCodePointRange(emojiCodePoints, 10133, 10135);
        addCodePoint(emojiCodePoints, 10145);
        addCodePoint(emojiCodePoints, 10160);
        addCodePoint(emojiCodePoints, 10175);
        addCodePointRange(emojiCodePoints, 10548, 10549);
        addCodePointRange(emojiCodePoints, 11013, 11015);
        addCodePointRange(emojiCodePoints, 11035, 11036);
        addCodePoint(emojiCodePoints, 11088);
        addCodePoint(emojiCodePoints, 11093);
        addCodePoint(emojiCodePoints, 12336);
        addCodePoint(emojiCodePoints, 12349);
        addCodePoint(emojiCodePoints, 12951);
        addCodePoint(emojiCodePoints, 12953);
        addCodePointRange(emojiCodePoints, 61440, 61483);
        addCodePointRange(emojiCodePoints, 61488, 61587);
        addCodePointRange(emojiCodePoints, 61600, 61614);
        addCodePointRange(emojiCodePoints, 61617, 61631);
        addCodePointRange(emojiCodePoints, 61633, 61647);
        addCodePointRange(emojiCodePoints, 61649, 61685);
        addCodePoint(emojiCodePoints, 61743);
        addCodePointRange(emojiCodePoints, 61808, 61809);
        addCodePointRange(emojiCodePoints, 61822, 61823);
        addCodePoint(emojiCodePoints, 61838);
        addCodePointRange(emojiCodePoints, 61841, 61850);
        addCodePointRange(emojiCodePoints, 61926, 61951);
        addCodePointRange(emojiCodePoints, 61953, 61954);
        addCodePoint(emojiCodePoints, 61978);
        addCodePoint(emojiCodePoints, 61999);
        addCodePointRange(emojiCodePoints, 62002, 62010);
        addCodePointRange(emojiCodePoints, 62032, 62033);
        addCodePointRange(emojiCodePoints, 62048, 62053);
        addCodePointRange(emojiCodePoints, 62208, 62781);
        addCodePointRange(emojiCodePoints, 62790, 63055);
        addCodePointRange(emojiCodePoints, 63104, 63188);
        addCodePointRange(emojiCodePoints, 63200, 63212);
        addCodePointRange(emojiCodePoints, 63216, 63225);
        addCodePointRange(emojiCodePoints, 63445, 63448);
        addCodePointRange(emojiCodePoints, 63760, 63802);
        addCodePointRange(emojiCodePoints, 63804, 63806);
        addCodePointRange(emojiCodePoints, 63808, 63813);
        addCodePointRange(emojiCodePoints, 63815, 63856);
        addCodePointRange(emojiCodePoints, 63859, 63862);
        addCodePoint(emojiCodePoints, 63866);
        addCodePointRange(emojiCodePoints, 63868, 63906);
        addCodePointRange(emojiCodePoints, 63920, 63929);
        addCodePointRange(emojiCodePoints, 63936, 63938);
        addCodePointRange(emojiCodePoints, 63952, 63999);
        addCodePointRange(emojiCodePoints, 64096, 64109);
        addCodePointRange(emojiCodePoints, 65038, 65039);
        // @formatter:on
        Log.d(TAG, "init end  :" + System.currentTimeMillis());
        Log.d(TAG, "set size: " + emojiCodePoints.size());
    }

    /**
     * Private constructor, so only the static members are used.
     */
    private EmojiFilter() {}

    /**
     * Casting keeps only the low 16 bits of codePoint.
     */
    private static void addCodePoint(Set<Character> set, int codePoint) {
        if (null == set) return;
        set.add((char)codePoint);
    }

    private static void addCodePointRange(Set<Character> set, int from, int to) {
        if (null == set) return;
        // from is itself the loop counter. from == to adds one value, and from > to adds none.
        for (; from <= to; from++) {
            addCodePoint(set, from);
        }
    }

    /**
     * 将emoji字符过滤掉
     */
    public static String removeEmoji(String source){
        StringBuilder sb = new StringBuilder();
        // source must be non-null. The walk is over UTF-16 units, not code points.
        char[] chars = source.toCharArray();
        int i = 0, n = chars.length;
        while (i < n) {
            char cp = chars[i];
            // 代理对的起始位置，保留时整对写回
            int start = i;

            // A high surrogate of plane 1 (U+1xxxx, where the listed emoji are) is paired with the
            // next char only when one follows; a high surrogate at the end, or of a higher plane
            // (such as a CJK extension character), is looked up on its own, as is its low
            // surrogate, and neither is in the set.
            if ((cp >= '\uD800') && (cp <= '\uD83F') && (i<n-1)) {
                char cp2 = chars[i+1];
                // Worked example: 0xD83D then 0xDE00 give 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600.
                // The char cast keeps 0xF600 (62976), which lies in the listed range 62790 to
                // 63055, so both chars are dropped.
                cp = (char) (((cp-0xD800)*0x400) + (cp2-0xDC00) + 0x10000);
                // Moves i onto the second char, so the append below covers both chars and the
                // final increment steps past the pair.
                i++;
            }

            // Appends i - start + 1 chars, two for a folded pair and one otherwise. It copies the
            // original chars, not the folded value.
            if(!emojiCodePoints.contains(cp))
                sb.append(chars, start, i - start + 1);

            i++;

        }
        return sb.toString();
    }

    /**
     * 判断字符串中是否包含emoji字符
     */
    public static boolean containsEmoji(String source){
        // Same walk and folding as removeEmoji, but it returns at the first value found in the
        // set. An empty string returns false.
        char[] chars = source.toCharArray();
        int i = 0, n = chars.length;
        while (i < n) {
            char cp = chars[i];
            if ((cp >= '\uD800') && (cp <= '\uD83F') && (i<n-1)) {
                char cp2 = chars[i+1];
                cp = (char) (((cp-0xD800)*0x400) + (cp2-0xDC00) + 0x10000);
                i++;
            }

            if(emojiCodePoints.contains(cp)) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * InputFilter emoji过滤器
     */
    public static class EmojiInputFilter implements InputFilter {
        /**
         * Only source from start to end is filtered, and dest is left alone.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Logs every char of the whole source in hex, not only the start to end range.
            for (int i=0;i < source.length(); i++) {
                LogUtil.debug(Integer.toHexString(source.charAt(i)));
            }
            // getBytes uses the platform default charset, so the logged byte count depends on it.
            LogUtil.debug(source.toString() + " length： " + source.toString().length() + " ；bytes length： " + source.toString().getBytes().length);
            // With nothing removed null keeps the typed text and its spans; otherwise the returned
            // string replaces it, and removeEmoji keeps no spans from the source.
            String kept = EmojiFilter.removeEmoji(source.subSequence(start, end).toString());
            // removeEmoji only drops chars, so equal length means nothing matched. For example, a
            // range of length 4 holding "ab" and one matched pair leaves "ab", length 2, and that
            // string is returned.
            return kept.length() == end - start ? null : kept;
        }
    }

}
