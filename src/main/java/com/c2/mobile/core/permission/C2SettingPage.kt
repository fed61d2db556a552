package com.c2.mobile.core.permission

/**
 * Which system settings page C2PermissionManager.openSetting opens.
 */
enum class C2SettingPage {
    NOTIFICATION, OTHER
}
