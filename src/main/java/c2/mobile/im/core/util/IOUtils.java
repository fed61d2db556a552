/*
 * Deletes a path recursively and depth first, so each directory is emptied before its own delete.
 */
package c2.mobile.im.core.util;

import java.io.File;

/**
 * 文件工具
 */
public class IOUtils {

    /**
     * 删除文件或文件夹（含其中所有内容）
     */
    public static boolean delFileOrFolder(String path) {
        // A null path returns false without touching the file system.
        return path != null && delFileOrFolder(new File(path));
    }

    private static boolean delFileOrFolder(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delFileOrFolder(child);
            }
        }
        // Child results are ignored; the result is this entry's own delete, which fails if any
        // child remained.
        return file.delete();
    }
}
