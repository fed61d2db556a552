package com.c2.mobile.runtime.base

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.c2.mobile.core.permission.C2PermissionManager
import com.c2.mobile.core.permission.C2SettingPage
import com.c2.mobile.core.util.C2StatusBarUtil
import com.c2.mobile.core.util.C2ToastUtils
import com.c2.mobile.runtime.base.watermark.C2WaterMarkManager
import com.c2.mobile.runtime.view.C2LoadingDialog
import com.c2.mobile.runtime.vision.theme.C2ThemeManager
import com.c2.mobile.runtime.vision.theme.IThemeUpdate
import com.c2.mobile.runtime.vision.theme.ThemeFactory
import com.c2.mobile.runtime.vision.theme.bean.C2ThemeBean

@Keep
abstract class C2BaseActivity : AppCompatActivity(), IThemeUpdate, C2BaseUI {
    private var mFactory: ThemeFactory? = null
    private var loadingDialog: C2LoadingDialog? = null
    protected var imm: InputMethodManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        imm =
            applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Runs before super.onCreate so ThemeFactory is on the inflater before AppCompat tries to
        // install its own factory. Views inflated later go through it.
        initFactory()
        loadingDialog = C2LoadingDialog(this)
        if (immersiveStatusbar()) {
            C2StatusBarUtil.setLightStatusBar(this, true, true)
        }
        super.onCreate(savedInstanceState)
        C2WaterMarkManager.waterMark(this)
    }

    private fun initFactory() {
        try {
            mFactory = ThemeFactory()
            // LayoutInflater rejects a second factory once mFactorySet is true, so the private
            // flag is reset by reflection. Platforms that hide the flag from apps targeting
            // above API 28 make this fail; the failure is only printed, and the factory is still
            // installed, as nothing has set one on this inflater before super.onCreate.
            val field = LayoutInflater::class.java.getDeclaredField("mFactorySet")
            field.isAccessible = true
            field.setBoolean(layoutInflater, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        layoutInflater.factory = mFactory
    }

    /**
     * 隐藏输入法
     */
    protected open fun hideInputMethod(view: View) {
        if (imm == null) {
            imm =
                applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        }
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 显示输入法
     */
    protected open fun showInputMethod(view: View) {
        if (imm == null) {
            imm =
                applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        }
        imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 判断软件盘是否显示
     */
    protected open fun isSoftShowing(): Boolean {
        //获取当前屏幕内容的高度
        val screenHeight = window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        window!!.decorView.getWindowVisibleDisplayFrame(rect)

        // True when the visible frame ends above the decor bottom by more than the navigation bar
        // inset. For example, a decor height of 2000, a visible bottom of 1200 and no navigation
        // bar give 800, which returns true.
        val navBarBottom = ViewCompat.getRootWindowInsets(window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        return screenHeight - rect.bottom - navBarBottom != 0
    }

    override fun onResume() {
        super.onResume()
        C2ThemeManager.INSTANCE.onResume(this)
    }

    override fun onDestroy() {
        // The theme manager is told before super.onDestroy. Clearing mFactory makes a late
        // updateTheme skip applySkin.
        C2ThemeManager.INSTANCE.onDestroy(this)
        loadingDialog?.dismiss()
        mFactory = null
        super.onDestroy()
    }

    @Keep
    @JvmOverloads
    fun requestPermission(
        array: Array<String>,
        onGrant: (List<String>) -> Unit,
        onDenied: ((List<String>) -> Unit)? = null
    ) {
        //多权限请求
        C2PermissionManager.with(this)
            .request(
                permissions = array,
                onGrant = onGrant,
                onDenied = onDenied
            )
    }

    @SuppressLint("InlinedApi")
    @Keep
    fun openSetting(isNotification: Boolean) {
        // True opens the notification settings page; false opens the general settings page.
        if (isNotification) {
            C2PermissionManager.with(this)
                .openSetting(C2SettingPage.NOTIFICATION)
        } else {
            C2PermissionManager.with(this)
                .openSetting(C2SettingPage.OTHER)
        }
    }

    open fun immersiveStatusbar(): Boolean {
        return true
    }

    override fun onApplyThemeResource(
        theme: Resources.Theme?,
        resid: Int,
        first: Boolean
    ) {
        super.onApplyThemeResource(theme, resid, first)
        // Every theme resource application is reported, including the first one during creation.
        C2ThemeManager.INSTANCE.appUsingChangeTheme(this)
    }

    override fun updateTheme(themeBean: C2ThemeBean?) {
        // Views built by the factory are re-skinned before the subclass hook sees the new theme.
        mFactory?.applySkin()
        onThemeChanged(themeBean)
    }

    protected open fun onThemeChanged(themeBean: C2ThemeBean?) {}

    /**
     * 显示等待框
     */
    override fun showLoading() {
        // No dialog is shown on a finishing activity; a showing one is dismissed in onDestroy.
        if (isFinishing) return
        loadingDialog?.show()
    }

    /**
     * 隐藏等待框
     */
    override fun dismissLoading() {
        if (isFinishing) return

        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun showShortToast(msg: String) {
        C2ToastUtils.showShort(msg)
    }

    override fun showLongToast(msg: String) {
        C2ToastUtils.showLong(msg)
    }

}
