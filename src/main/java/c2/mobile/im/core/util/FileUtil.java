/*
 * Extracts a zip archive into one flat output folder, and reads a text file into a Gson JSON tree.
 * unzipFile walks the archive entry by entry and writes each file entry under its bare file name.
 * getAliJsonObject reads the file line by line through Okio and parses the joined text. The two
 * methods share only the log tag.
 */
package c2.mobile.im.core.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * @des   文件操作工具类
 */
public class FileUtil
{
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 解压文件
     *
     * @param inputZipFileName 压缩文件路径
     * @param outputDirectory   解压文件的根目录路径
     * @throws IOException 异常，例如文件不存在等等
     */
    public static void unzipFile(String inputZipFileName, String outputDirectory) throws IOException
    {
        Log.i(TAG, "开始解压的文件： " + inputZipFileName + "\n解压的目标路径：" + outputDirectory);

        // The output folder is created up front, missing parents included, because every extracted
        // file is written straight into it and no per-entry folders are ever made.
        File outDir = new File(outputDirectory);
        if (!outDir.exists())
        {
            outDir.mkdirs();
        }

        FileInputStream fileInputStream = new FileInputStream(inputZipFileName);
        ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
        try {
        //只支持uft-8的文件名
        ZipEntry zipEntry = zipInputStream.getNextEntry();

        // One 1 MB buffer is reused for every entry in the archive.
        byte[] buffer = new byte[1024 * 1024];

        while (zipEntry != null) {
            Log.i(TAG, "解压文件 入口 1： " + zipEntry);
            // Directory entries are skipped, since the folder structure of the archive is not
            // rebuilt.
            if (!zipEntry.isDirectory()) {
                //文件的原来位置
                String fileFullName = zipEntry.getName();
                Log.i(TAG, "解压文件 原来 文件的位置： " + fileFullName);
                //去掉路径之后的文件名字
                fileFullName = fileFullName.substring(fileFullName.lastIndexOf("/") + 1);
                Log.i(TAG, "解压文件 的名字： " + fileFullName);

                // Folder parts were stripped above, so "a/b/c.txt" becomes outputDirectory/c.txt.
                // Two entries with the same base name in different folders therefore write the
                // same output file, and the later one replaces the earlier.
                File file = new File(outputDirectory + File.separator + fileFullName);

                // If the file already exists this returns false, but the stream opened next
                // truncates it, so the old content is overwritten.
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {

                int len;
                // read returns -1 at the end of the current entry, not at the end of the archive,
                // so this loop copies exactly one entry; getNextEntry then moves on.
                while ((len = zipInputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, len);
                }

                } finally {
                    fileOutputStream.close();
                }
            }
            zipEntry = zipInputStream.getNextEntry();
            Log.i(TAG, "解压文件 入口 2： " + zipEntry);
        }
        } finally {
            zipInputStream.close();
        }
        Log.i(TAG, "解压完成");
    }
    /**
     * Returns null when the file is missing or unreadable, holds no text, or fails to parse,
     * because every Throwable is caught and only logged. Lines are joined with no separator, so
     * line breaks vanish, which JSON tolerates between tokens.
     */
    public static JsonElement getAliJsonObject(String filePath) {
        File jsonFile = new File(filePath);
        JsonElement jsonElement = null;
        StringBuffer sbf = new StringBuffer();

        try (Source s = Okio.source(jsonFile); BufferedSource bs = Okio.buffer(s)) {
            String readTemp;
            while ((readTemp = bs.readUtf8Line()) != null) {
                //读取一行内容
                sbf.append(readTemp);
            }
            String jsonStr = sbf.toString();
            if (!TextUtils.isEmpty(jsonStr)) {
                jsonElement = JsonParser.parseString(jsonStr);
            }
        } catch (Throwable e) {
            Log.e(TAG, "读取文件json出错", e);
        }
        return jsonElement;
    }

}
