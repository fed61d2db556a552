/*
 * Builds a title bar in code as one FrameLayout: a left group with back and close buttons, a
 * centred single-line title, a right-hand menu row and a one-pixel divider along the bottom. The
 * XML attributes title, showBackIcon and showDividerLine set the initial state, and the public
 * setters change it later. Back calls the host activity's onBackPressed until setBackClickListener
 * replaces that. setMenu rebuilds the right row on each call, choosing an image or a text view for
 * each item.
 */
package com.c2.mobile.runtime.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.c2.mobile.runtime.R

/**
 * Title bar: back and close on the left, the title in the middle, menu items on the right and a
 * divider line below.
 */
class TitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backView = textView("‹", 22f)
    private val closeView = textView("关闭", 15f)
    private val titleView = textView("", 17f)
    private val rightLayout = LinearLayout(context)
    private val dividerLine = View(context)

    init {
        // dp scales by screen density, so on a density of 2.0 the minimum height of 48 becomes 96
        // pixels.
        minimumHeight = dp(48)
        val left = LinearLayout(context)
        left.gravity = Gravity.CENTER_VERTICAL
        left.addView(backView)
        left.addView(closeView)
        // Close starts hidden; showCloseBtn reveals it.
        closeView.visibility = View.GONE
        addView(left, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        // The title is capped at half the screen width and ellipsized at its end. On a
        // 1080-pixel-wide screen the cap is 540, leaving a quarter of the width on each side for
        // the button groups.
        titleView.maxWidth = resources.displayMetrics.widthPixels / 2
        titleView.isSingleLine = true
        titleView.ellipsize = TextUtils.TruncateAt.END
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        rightLayout.gravity = Gravity.CENTER_VERTICAL
        addView(rightLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        dividerLine.setBackgroundColor(Color.parseColor("#FFE5E5E5"))
        addView(dividerLine, LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))
        setBackgroundColor(Color.WHITE)
        // Missing attributes fall back to an empty title and a visible back button and divider.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        titleView.text = a.getString(R.styleable.TitleBar_title) ?: ""
        backView.visibility = if (a.getBoolean(R.styleable.TitleBar_showBackIcon, true)) View.VISIBLE else View.GONE
        dividerLine.visibility = if (a.getBoolean(R.styleable.TitleBar_showDividerLine, true)) View.VISIBLE else View.GONE
        a.recycle()
        // If the context is not an Activity, for example a wrapped context, back clicks do
        // nothing.
        backView.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    /**
     * Every text in the bar shares this style: dark centred text at the given sp size with 12dp
     * side padding.
     */
    private fun textView(text: String, sp: Float) = TextView(context).apply {
        this.text = text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        setTextColor(Color.parseColor("#FF191919"))
        gravity = Gravity.CENTER
        setPadding(dp(12), 0, dp(12), 0)
    }

    fun setTitle(title: String?) {
        titleView.text = title ?: ""
    }

    fun setNavigationBgColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setDividerLineVisibility(visible: Boolean) {
        dividerLine.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBackClickListener(listener: (View) -> Unit) {
        // A view holds one click listener, so this replaces the onBackPressed behaviour set in
        // init.
        backView.setOnClickListener { listener(it) }
    }

    fun setCloseClickListener(listener: (View) -> Unit) {
        closeView.setOnClickListener { listener(it) }
    }

    fun showCloseBtn(show: Boolean) {
        closeView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Returns null when no menu has been set or after clearMenu.
     */
    fun getFirstRightView(): View? = rightLayout.getChildAt(0)

    fun clearMenu() {
        rightLayout.removeAllViews()
    }

    /**
     * Shows the items on the right. If some are marked isMore, only the first item is shown and
     * an overflow button ("⋯", or [moreIcon]) calls [onMoreClick].
     */
    @JvmOverloads
    fun setMenu(
        activity: Activity,
        items: List<PreMenuItem>,
        moreIcon: Int?,
        onItemClick: (PreMenuItem, View) -> Unit,
        onMoreClick: (() -> Unit)? = null
    ) {
        // Clearing first makes each call replace the menu rather than append to it.
        clearMenu()
        val hasMore = items.any { it.isMore }
        // When any item is marked isMore, only the first item is shown, even if it is itself an
        // isMore item. For three items where only the third is isMore, the first is shown,
        // followed by the overflow button.
        val shown = if (hasMore) items.take(1) else items
        for (item in shown) {
            // An item gets an image when its resource is not -1 or its URL is non-empty. A
            // non-empty URL wins over the resource and is loaded through Glide.
            val view: View = if (item.iconRes != -1 || !TextUtils.isEmpty(item.iconUrl)) {
                ImageView(activity).apply {
                    setPadding(dp(12), dp(12), dp(12), dp(12))
                    if (!TextUtils.isEmpty(item.iconUrl)) Glide.with(activity).load(item.iconUrl).into(this)
                    else setImageResource(item.iconRes)
                }
            } else textView(item.text ?: "", 15f)
            view.setOnClickListener { onItemClick(item, it) }
            rightLayout.addView(view, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)))
        }
        if (hasMore) {
            // With moreIcon null the overflow button is a text ellipsis; with onMoreClick null,
            // clicking it does nothing.
            val more: View = if (moreIcon != null) ImageView(activity).apply { setImageResource(moreIcon) } else textView("⋯", 18f)
            more.setOnClickListener { onMoreClick?.invoke() }
            rightLayout.addView(more, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)))
        }
    }
}
