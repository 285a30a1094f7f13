package com.belvoro.player.utils;

import java.util.List;

/**
 * List 判空
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * A null list counts as empty.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True only for a non-null list with at least one element.
     */
    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
