/*
 * A process-wide singleton that holds three per-user directories. initDirs must run before the
 * getters, which return null until then. Calling initDirs again with another module or user
 * replaces all three paths.
 */
package com.c2.mobile.core.util;

import android.content.Context;

import java.io.File;

/**
 * Per-user directories for images, files and videos: <files>/<module>/<userId>/{image,file,video}.
 */
public class C2PathUtil {

    private static final C2PathUtil instance = new C2PathUtil();
    private File imagePath;
    private File filePath;
    private File videoPath;

    public static C2PathUtil getInstance() {
        return instance;
    }

    public void initDirs(String module, String userId, Context context) {
        // For example, module "im" and user "42" give <filesDir>/im/42/image, .../file and
        // .../video.
        File root = new File(new File(context.getFilesDir(), module), userId);
        imagePath = mkdir(new File(root, "image"));
        filePath = mkdir(new File(root, "file"));
        videoPath = mkdir(new File(root, "video"));
    }

    private static File mkdir(File dir) {
        // mkdirs also returns false when the directory already exists, and the File is returned
        // either way.
        dir.mkdirs();
        return dir;
    }

    public File getImagePath() {
        return imagePath;
    }

    public File getFilePath() {
        return filePath;
    }

    public File getVideoPath() {
        return videoPath;
    }
}
