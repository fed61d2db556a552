/*
 * A singleton text cache on disk: init fixes a directory under the app cache dir, and each key
 * maps to a file named by the hex MD5 of its UTF-8 bytes. Reads run on the caller's thread while
 * writes are queued on one background thread, so a read right after a write may return the old
 * value or null until that write has run.
 */
package com.c2.mobile.core.cache;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A key/value text cache in files under the app's cache directory (one file per key).
 */
public class C2Cache {

    private static C2Cache instance;
    private final File dir;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    private C2Cache(File dir) {
        this.dir = dir;
    }

    public static synchronized void init(Context context) {
        File dir = new File(context.getCacheDir(), "c2_cache");
        // Initialising again with the same directory keeps the current instance and its writer
        // thread; only a different directory replaces it.
        if (instance == null || !instance.dir.equals(dir)) {
            dir.mkdirs();
            instance = new C2Cache(dir);
        }
    }

    public static boolean isInit() {
        return instance != null;
    }

    public static C2Cache getInstance() {
        return instance;
    }

    private File fileOf(String key) {
        try {
            // BigInteger.toString(16) drops leading zeros, so a name can be shorter than 32 hex
            // digits; it still depends only on the key.
            return new File(dir, new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8))).toString(16));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String readCacheString(String key) {
        File f = fileOf(key);
        try {
            // A missing file and a read error both give null, so callers cannot tell the two
            // apart.
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void writeToCacheAsync(String key, String value) {
        // The single-thread executor runs writes in the order they were submitted, so the last
        // write for a key wins; a null value throws inside the task and is only printed.
        writer.execute(() -> {
            try {
                Files.write(fileOf(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
