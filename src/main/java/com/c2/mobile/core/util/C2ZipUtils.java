/*
 * Extracts ZIP archives into a directory and lists the entries of an archive. The three extract
 * methods read entries one at a time through ZipInputStream and pass every entry name through
 * resolveEntry to get its target under the output directory. They create directories for directory
 * entries and stream file entries out in 1024-byte chunks. The file-path overload checks that the
 * archive exists and closes its stream in a finally block, while the stream overloads close it
 * after the last entry. GetFileList walks the same entries without extracting and returns them as
 * relative File objects.
 */
package com.c2.mobile.core.util;

import com.c2.mobile.log.C2Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class C2ZipUtils {
    /**
     * 解压一个压缩文档 到指定位置
     *
     * @param zipFileString 压缩包的名字
     * @param outPathString 指定的路径
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
        File file = new File(zipFileString);
        if (!file.exists()) {
            // The existence check runs before the stream is opened, so a missing archive gets this
            // message instead of a FileNotFoundException from FileInputStream.
            throw new Exception(file.getPath() + "所指文件不存在");
        }
        C2Log.d("UnZipFolder zipFileString = " + zipFileString + "  outPathString = " + outPathString);
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
        ZipEntry zipEntry;
        String szName;
        // getNextEntry returns null after the last entry, and each call positions the stream at
        // the start of that entry's data.
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            // Directory entry names end with a separator, so the last character is dropped before
            // resolving; for example "img/" becomes "img".
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveEntry(outPathString, szName);
                folder.mkdirs();
            } else {
                // resolveEntry throws for a name that escapes the output directory, which aborts
                // the whole extraction; entries already written stay on disk.
                File file1 = resolveEntry(outPathString, szName);
                // An existing file is not removed here; the FileOutputStream opened below
                // truncates it, so extracting again overwrites earlier content.
                if (!file1.exists()) {
                    // Parent directories are created here because an archive can list a file
                    // before its directory entry, or without any directory entry.
                    file1.getParentFile().mkdirs();
                    file1.createNewFile();
                }
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file1);
                try {
                int len;
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // this loop copies exactly one entry's bytes.
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
            }
        }
        } finally {
            // Closing the ZipInputStream also closes the FileInputStream it wraps.
            inZip.close();
        }
    }

    /**
     * 解压一个压缩文档 到指定位置
     *
     * @param inputStream 压缩包的输入流
     * @param outPathString 指定的路径
     */
    public static void UnZipFolder(InputStream inputStream, String outPathString) throws Exception {
        // Only null is rejected; an empty stream yields no entries and creates nothing.
        if (inputStream == null) {
            throw new Exception("所指文件不存在");
        }
        ZipInputStream inZip = new ZipInputStream(inputStream);
        ZipEntry zipEntry;
        String szName;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveEntry(outPathString, szName);
                folder.mkdirs();
            } else {
                File file1 = resolveEntry(outPathString, szName);
                if (!file1.exists()) {
                    file1.getParentFile().mkdirs();
                    file1.createNewFile();
                }
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file1);
                try {
                int len;
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
            }
        }
        // Closing here also closes the caller's inputStream. This line is reached only when every
        // entry was extracted without an exception.
        inZip.close();
    }

    /**
     * 解压一个压缩文档 到指定位置
     *
     * @param inputStream 压缩包的输入流
     * @param outPathString 指定的路径
     */
    public static void UnZipFolderAndSave(InputStream inputStream, String outPathString) throws Exception {
        // Takes the same steps as the InputStream overload of UnZipFolder, including closing the
        // caller's stream at the end.
        if (inputStream == null) {
            throw new Exception("所指文件不存在");
        }
        ZipInputStream inZip = new ZipInputStream(inputStream);
        ZipEntry zipEntry;
        String szName;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveEntry(outPathString, szName);
                folder.mkdirs();
            } else {
                File file1 = resolveEntry(outPathString, szName);
                if (!file1.exists()) {
                    file1.getParentFile().mkdirs();
                    file1.createNewFile();
                }
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file1);
                try {
                int len;
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
            }
        }
        inZip.close();
    }

    /**
     * Returns the target File for an entry only if its canonical path is the base directory or
     * lies under it. For example, with base "/data/out", the entry "../etc/x" resolves to
     * "/data/etc/x" and throws.
     */
    private static File resolveEntry(String outPathString, String szName) throws IOException {
        String basePath = new File(outPathString + File.separator).getCanonicalPath();
        File target = new File(outPathString + File.separator + szName);
        String targetPath = target.getCanonicalPath();
        // The trailing separator keeps a sibling such as "/data/out2/x" from matching the base
        // "/data/out" as a plain string prefix.
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // The equals test accepts an entry that resolves to the base itself, such as a directory
        // name that is empty after its slash is stripped.
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
            throw new IOException("Entry is outside of the target dir: " + szName);
        }
        return target;
    }

    /**
     * 获取压缩文档内的文件列表
     *
     * @param zipFileString 压缩包的名字
     * @param bContainFolder 是否包含文件夹
     * @param bContainFile 是否包含文件
     * @return 由文件和文件夹组成的List
     * @throws Exception
     */
    public static List<File> GetFileList(String zipFileString, boolean bContainFolder, boolean bContainFile) throws Exception {
        // There is no existence check, so a missing archive surfaces as the FileNotFoundException
        // from FileInputStream.
        List<File> fileList = new ArrayList<>();
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
        ZipEntry zipEntry;
        String szName;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // 获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                // The File is built from the entry name alone, so it is relative to the working
                // directory and not to the archive or any output directory.
                File folder = new File(szName);
                if (bContainFolder) {
                    fileList.add(folder);
                }
            } else {
                File file = new File(szName);
                if (bContainFile) {
                    fileList.add(file);
                }
            }
        }
        } finally {
            inZip.close();
        }
        return fileList;
    }

}
