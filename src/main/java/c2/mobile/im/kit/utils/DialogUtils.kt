/*
 * Builds Android dialogs from inflated layouts for a loading spinner, confirm/cancel prompts,
 * single-button alerts and an offline notice, each shown over a transparent window so the layout's
 * rounded background drawable is what the user sees. The confirm, alert and offline builders share
 * one recipe: inflate, set the content view, apply the background, size the window to screen width
 * minus 48dp on each side, fill title, subtitle and buttons, then show and return the dialog.
 * Overloads only fill in defaults and forward to the fullest variant of their group. Button
 * listeners receive the dialog itself and decide whether to dismiss it.
 */
package c2.mobile.im.kit.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import c2.mobile.im.kit.R
import c2.mobile.im.kit.databinding.DialogLoadingLayoutBinding
import com.c2.mobile.core.util.C2DeviceUtils

object DialogUtils {


    @JvmStatic
    fun showLoadingDialog(context: Context, title: String? = "加载中"): Dialog {
        val dialog = Dialog(context)
        with(DialogLoadingLayoutBinding.inflate(dialog.layoutInflater)) {
            loadingTitle.setText(title)
            dialog.window?.setContentView(root)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(false)
            return dialog
        }
    }

    @JvmStatic
    fun showConformDialog(
        context: Context,
        title: String,
        subTitle: String?,
        positiveButtonClickListener: ((Dialog) -> Unit),
        negativeButtonClickListener: ((Dialog) -> Unit)? = null
    ): Dialog {
        return showConformDialog(
            context = context,
            title = title,
            subTitle = subTitle,
            conformButtonTextColor = Color.RED,
            positiveButtonClickListener = positiveButtonClickListener,
            negativeButtonClickListener = negativeButtonClickListener
        )
    }

    @JvmStatic
    fun showConformDialog(
        context: Context,
        title: String,
        subTitle: String?,
        v: View? = null,
        conformButtonText: String? = "确定",
        conformButtonTextColor: Int? = Color.RED,
        positiveButtonClickListener: ((Dialog) -> Unit),
        negativeButtonClickListener: ((Dialog) -> Unit)? = null
    ): Dialog {
        // Horizontal margin for the window; if 48dp resolves to 144px on a 1080px-wide screen, the
        // dialog becomes 1080 - 2*144 = 792px wide.
        val padding = C2DeviceUtils.dip2px(context, 48f)
        val layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_conform, null)
        val dialog = Dialog(context)
        dialog.window?.setContentView(layoutView)
        layoutView.background =
            ContextCompat.getDrawable(context, R.drawable.shape_dialog_background)
        // Clearing the window background lets the layout's shape drawable show without the default
        // dialog frame behind it.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The attributes are assigned back rather than only mutated, so the window applies the new
        // width.
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            width = C2DeviceUtils.getScreenWidth(context) - padding * 2
        }
        val DialogTitle = layoutView.findViewById<TextView>(R.id.mDialogTitle).apply {
            text = title
        }
        // Only null hides the subtitle and drops the title's padding; an empty string takes the
        // else branch and leaves the subtitle view as inflated, with no text.
        if (subTitle == null) {
            layoutView.findViewById<TextView>(R.id.mDialogSubTitle).visibility = View.GONE
            DialogTitle.setPadding(0, 0, 0, 0)
        } else {
            layoutView.findViewById<TextView>(R.id.mDialogSubTitle)
                .text = subTitle
        }

        // An optional custom view is appended to the subtitle container, filling it in both
        // directions (-1 is MATCH_PARENT).
        v?.run {
            layoutView.findViewById<LinearLayout>(R.id.mSubTitleLayout)
                .addView(this, LinearLayout.LayoutParams(-1, -1))
        }

        // A null color keeps the button's color from the layout. The confirm click never dismisses
        // on its own, so the positive listener must close the dialog if that is wanted.
        layoutView.findViewById<TextView>(R.id.btn_conform).apply {
            text = conformButtonText
            conformButtonTextColor?.let { setTextColor(it) }
        }.setOnClickListener { positiveButtonClickListener.invoke(dialog) }
        // With a negative listener, closing is left to it; without one, the fallback lambda
        // dismisses the dialog, and the isShowing check avoids dismissing one that is no longer
        // shown.
        layoutView.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            negativeButtonClickListener?.invoke(dialog) ?: {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                Unit
            }.invoke()
        }
        // Unlike showLoadingDialog, this shows the dialog before returning it, and cancelable
        // stays at Dialog's default.
        dialog.show()
        return dialog
    }


    /**
     * Title-only alert: forwards a null subtitle, so the subtitle view is never filled.
     */
    @JvmStatic
    fun showAlarDialog(
        context: Context,
        title: String,
        conformButtonBoldText: Boolean? = false,
        positiveButtonClickListener: ((Dialog) -> Unit)
    ): Dialog {
        return showAlarDialog(
            context, title, null, conformButtonBoldText, positiveButtonClickListener
        )
    }

    /**
     * Forwards with the default button text; despite its name, the Boolean flag bolds the title,
     * not the button.
     */
    @JvmStatic
    fun showAlarDialog(
        context: Context,
        title: String,
        subTitle: String?,
        conformButtonBoldText: Boolean? = false,
        positiveButtonClickListener: ((Dialog) -> Unit)
    ): Dialog {
        return showAlarDialog(
            context, title, subTitle, "确定", conformButtonBoldText, positiveButtonClickListener
        )
    }

    /**
     * Forwards with the default button text and a non-bold title.
     */
    @JvmStatic
    fun showAlarDialog(
        context: Context,
        title: String,
        subTitle: String?,
        positiveButtonClickListener: ((Dialog) -> Unit)
    ): Dialog {
        return showAlarDialog(
            context, title, subTitle, "确定", false, positiveButtonClickListener
        )
    }

    @JvmStatic
    fun showAlarDialog(
        context: Context,
        title: String,
        subTitle: String?,
        conformButtonText: String? = "确定",
        conformButtonBoldText: Boolean? = false,
        positiveButtonClickListener: ((Dialog) -> Unit)? = null,
    ): Dialog {
        val padding = C2DeviceUtils.dip2px(context, 48f)
        val layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_alarm, null)
        val dialog = Dialog(context)
        // Back presses and outside taps cannot close alerts, so closing goes through the confirm
        // button or code.
        dialog.setCancelable(false)
        dialog.window?.setContentView(layoutView)
        layoutView.background =
            ContextCompat.getDrawable(context, R.drawable.shape_dialog_background)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            width = C2DeviceUtils.getScreenWidth(context) - padding * 2
        }
        // An empty title leaves the title view as inflated, so the layout's own visibility decides
        // whether it shows.
        if (title.isNotEmpty()) {
            layoutView.findViewById<TextView>(R.id.mDialogTitle).apply {
                if (conformButtonBoldText == true) {
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                visibility = View.VISIBLE
                text = title
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the subtitle view
        // untouched; the scrolling movement method lets text taller than the view scroll.
        if (!TextUtils.isEmpty(subTitle)) {
            layoutView.findViewById<TextView>(R.id.mDialogSubTitle)
                .apply {
                    text = subTitle
                    movementMethod = ScrollingMovementMethod.getInstance()
                    visibility = View.VISIBLE
                }
        }

        layoutView.findViewById<TextView>(R.id.btn_conform).apply {
            text = conformButtonText
        }.setOnClickListener {
            // A null positive listener falls back to dismissing the dialog if it is showing; a
            // supplied listener must dismiss it itself.
            positiveButtonClickListener?.invoke(dialog) ?: {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                Unit
            }.invoke()
        }
        dialog.show()
        return dialog
    }

    /**
     * Offline notice on the alert layout: non-cancelable, bold multi-line title, fixed button text
     * and no subtitle, and the click only calls the listener, which must dismiss the dialog.
     */
    @JvmStatic
    fun showOfflineDialog(
        context: Context,
        title: String,
        positiveButtonClickListener: ((Dialog) -> Unit)
    ): Dialog {
        val padding = C2DeviceUtils.dip2px(context, 48f)

        val dialog_layout = LayoutInflater.from(context).inflate(R.layout.dialog_alarm, null, false)
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog_layout.findViewById<TextView>(R.id.mDialogTitle).apply {
            visibility = View.VISIBLE
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            isSingleLine = false
            text = title
        }

        dialog_layout.findViewById<TextView>(R.id.btn_conform).apply {
            text = "确定"
        }.setOnClickListener {
            positiveButtonClickListener.invoke(dialog)
        }
        // Views are filled before setContentView here, while window sizing still comes after it,
        // as in the other builders.
        dialog.window?.setContentView(dialog_layout)
        dialog_layout.background =
            ContextCompat.getDrawable(context, R.drawable.shape_dialog_background)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            width = C2DeviceUtils.getScreenWidth(context) - padding * 2
        }
        dialog.show()
        return dialog
    }
}
