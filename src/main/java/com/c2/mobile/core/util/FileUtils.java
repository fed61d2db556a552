/*
 * Independent static file helpers: existence checks, human-readable sizes, MIME lookup by
 * extension, and FileProvider URIs under the authority <package>.provider along with a view intent
 * built on them. It also copies a content URI into the cache directory, saves bitmaps as JPEG, and
 * runs a recursive suffix search that collects matches into a JSON array.
 */
package com.c2.mobile.core.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.c2.mobile.core.application.C2ApplicationWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * File checks, sizes, MIME types and content/FileProvider URIs.
 */
public class FileUtils {

    public static boolean checkFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean checkFolderExistAndHasChild(String path) {
        if (TextUtils.isEmpty(path)) return false;
        // list() returns null when the path isn't a directory or can't be read, so both cases
        // count as having no children.
        String[] children = new File(path).list();
        return children != null && children.length > 0;
    }

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String formatFileSize(long size) {
        // The pattern keeps two decimals, so 1536 bytes gives 1536 / 1024 = 1.5, printed as
        // 1.50KB.
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero and negative sizes both print as 0B.
        if (size <= 0) return "0B";
        if (size < 1024) return size + "B";
        if (size < 1048576) return df.format(size / 1024.0) + "KB";
        if (size < 1073741824) return df.format(size / 1048576.0) + "MB";
        return df.format(size / 1073741824.0) + "GB";
    }

    public static String getMIMEType(String fileName) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(fileName);
        // getFileExtensionFromUrl can return an empty string for names it won't parse as a URL. In
        // that case the text after the last dot is used instead.
        if (TextUtils.isEmpty(ext) && fileName != null && fileName.lastIndexOf('.') >= 0) {
            ext = fileName.substring(fileName.lastIndexOf('.') + 1);
        }
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return type == null ? "*/*" : type;
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority must match a FileProvider declared as <package>.provider whose paths cover
        // the file; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static Uri getUri(File file) {
        // Uses the application context held by C2ApplicationWrapper, so that wrapper must already
        // be initialised.
        return getUriForFile(C2ApplicationWrapper.getContext(), file);
    }

    /**
     * An intent that views the file in an app that handles its type.
     */
    public static Intent openFile(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a non-activity context. The read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUri(file), getMIMEType(file.getName()));
        return intent;
    }

    /**
     * The local path of a picked file: a file: URI's own path, else the content is copied into
     * the app's cache directory.
     */
    public static String getPath(Context context, Uri uri) throws Exception {
        // A file: URI already names a local path, so nothing is copied.
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String name = "file_" + System.currentTimeMillis();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Only the last path segment of the display name is kept, so the copy lands directly
            // in the cache directory.
            if (c != null && c.moveToFirst() && !TextUtils.isEmpty(c.getString(0))) name = new File(c.getString(0)).getName();
            // Empty, "." and ".." fall back to a timestamp name, because those would name the
            // cache directory or its parent rather than a file.
            if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) name = "file_" + System.currentTimeMillis();
        }
        // A cached file with the same name is overwritten.
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            // Copies in 8 KB chunks until read reports the end of the stream.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        }
        return out.getAbsolutePath();
    }

    /**
     * Writes the bitmap as JPEG; returns the file's path, or "" on failure.
     */
    public static String saveBitmapToPath(Bitmap bitmap, File file) {
        // Creates any missing parent directories before opening the stream.
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            // JPEG quality is 90 of 100. The path is returned once the stream closes without an
            // exception.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Every file under dir (recursively) whose name ends with suffix, as {"name", "path"} objects.
     */
    public static JSONArray searchAllFiles(String dir, String suffix) {
        JSONArray result = new JSONArray();
        search(new File(dir), suffix, result);
        return result;
    }

    private static void search(File dir, String suffix, JSONArray result) {
        File[] files = dir.listFiles();
        // listFiles returns null for a missing, unreadable or non-directory path, which ends that
        // branch and leaves result unchanged.
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                search(f, suffix, result);
            } else if (f.getName().endsWith(suffix)) {
                try {
                    result.put(new JSONObject().put("name", f.getName()).put("path", f.getAbsolutePath()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
