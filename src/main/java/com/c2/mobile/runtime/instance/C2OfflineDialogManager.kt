/*
 * Singleton that shows a non-cancelable offline notice whose single button click is handed to
 * onConfirm; the showing flag blocks any further dialog until restore() clears it, even after this
 * one closes.
 */
package com.c2.mobile.runtime.instance

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog

/**
 * Shows the "device went offline" dialog at most once until restore() is called.
 */
class C2OfflineDialogManager private constructor() {

    private var showing = false

    companion object {
        private val instance = C2OfflineDialogManager()

        @JvmStatic
        fun getInstance(): C2OfflineDialogManager = instance
    }

    fun showOfflineDialog(activity: Activity?, message: String, onConfirm: (Dialog) -> Unit) {
        if (showing || activity == null || activity.isFinishing) return
        showing = true
        val dialog = AlertDialog.Builder(activity)
            .setTitle("下线通知")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("确定", null)
            .create()
        // The button gets a null listener and is wired here once shown, so a click does not
        // dismiss by itself; onConfirm receives the dialog to close it.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onConfirm(dialog) }
        }
        dialog.show()
    }

    fun restore() {
        showing = false
    }
}
