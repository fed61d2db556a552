package com.c2.mobile.runtime.base

/**
 * What every base screen offers: a loading dialog and toasts.
 */
interface C2BaseUI {
    fun showLoading()

    fun dismissLoading()

    fun showShortToast(msg: String)

    fun showLongToast(msg: String)
}
