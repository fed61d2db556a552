package com.c2.mobile.core.permission

import android.Manifest

/**
 * Permissions that are asked for together.
 */
enum class C2PermissionGroup(val p: Array<String>) {
    STORAGE(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
    CAMERA(arrayOf(Manifest.permission.CAMERA))
}
