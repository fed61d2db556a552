package com.c2.mobile.core.storage;

import com.c2.mobile.core.application.C2ApplicationWrapper;

import java.io.File;

/**
 * A named directory of the app (created on demand).
 */
public class C2StorageManager {

    private final File dir;

    private C2StorageManager(File dir) {
        this.dir = dir;
    }

    public static C2StorageManager getStorageManager(String name, StorageType type) {
        File root = C2ApplicationWrapper.getContext() == null ? null : C2ApplicationWrapper.getContext().getFilesDir();
        return new C2StorageManager(root == null ? null : new File(root, name));
    }

    /**
     * The directory's path, or null when the app is not initialised.
     */
    public String getFilePath() {
        if (dir == null) return null;
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
