/*
 * Measures the bytes of one file or, recursively, of a whole folder tree, then divides by the
 * power of 1024 that matches the chosen unit.
 */
package com.bradarel.konka.other.utils;

import java.io.File;

public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Size of a file, or of everything in a folder, in the given unit (1 B, 2 KB, 3 MB, 4 GB).
     * A missing path is 0.
     */
    public static double getFolderOrFileSize(String filePath, int sizeType) {
        long bytes = size(new File(filePath));
        switch (sizeType) {
            case SIZETYPE_KB:
                // For example, 1536 bytes gives 1.5.
                return bytes / 1024.0;
            case SIZETYPE_MB:
                return bytes / 1048576.0;
            case SIZETYPE_GB:
                return bytes / 1073741824.0;
            // Any other sizeType, SIZETYPE_B included, returns plain bytes.
            default:
                return bytes;
        }
    }

    private static long size(File file) {
        if (file.isDirectory()) {
            long total = 0;
            File[] children = file.listFiles();
            // listFiles gives null for a folder that can't be read, which then counts as 0.
            if (children != null) {
                for (File child : children) {
                    total += size(child);
                }
            }
            return total;
        }
        // length() is 0 for a path that doesn't exist, which is how a missing path ends up as 0.
        return file.length();
    }
}
