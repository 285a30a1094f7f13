package com.belvoro.player.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputFilter;
import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input filter drops emoji from the typed range only, and leaves clean text as typed. */
@RunWith(RobolectricTestRunner.class)
public class EmojiFilterTest {
    @Test
    public void inputFilterFiltersItsRangeAndKeepsCleanText() {
        InputFilter filter = new EmojiFilter.EmojiInputFilter();
        SpannableString dest = new SpannableString("");
        assertEquals("ab", filter.filter("ab\uD83D\uDE00cd", 0, 4, dest, 0, 0).toString());
        assertNull(filter.filter("你好", 0, 2, dest, 0, 0));
    }
}
