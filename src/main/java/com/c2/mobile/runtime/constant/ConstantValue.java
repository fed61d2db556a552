package com.c2.mobile.runtime.constant;

import android.os.Environment;

/**
 * Storage locations of the PDF signing screens: SDCARD_PATH holds the seal and signature images,
 * FILEDIR_PATH the annotation files and their temporary signatures.
 */
public interface ConstantValue {
    String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    String FILEDIR_PATH = SDCARD_PATH + "/files";
}
