package com.belvoro.player.utils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * 文件工具
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Byte count as readable text with two decimals and the fitting unit, for example "1.50MB".
     */
    public static String formatFileSize(long size) {
        // The 2 is the number of decimals; the unit grows with the size.
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    /**
     * The part after the last separator of a path or url, for example "a.jpg" from
     * "http://host/img/a.jpg".
     */
    public static String getFileName(String path) {
        // Delegates to utilcode's FileUtils.getFileName.
        return FileUtils.getFileName(path);
    }
}
