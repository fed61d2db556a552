package com.c2.mobile.core.storage;

/**
 * Where a C2StorageManager directory lives: DATA_PATH = the app's internal files directory.
 */
public enum StorageType {
    DATA_PATH
}
