package com.c2.mobile.runtime.view

/**
 * One item of a TitleBar menu: an icon (url or resource, -1 for none) or a text. Items marked
 * isMore stand behind the title bar's overflow button.
 */
class PreMenuItem @JvmOverloads constructor(
    val id: String?,
    val iconUrl: String?,
    val iconRes: Int,
    val text: String?,
    val isMore: Boolean,
    val tag: String? = ""
)
