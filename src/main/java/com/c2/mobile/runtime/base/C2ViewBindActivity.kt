/*
 * An activity base that inflates a view binding, makes its root the content view, then calls the
 * subclass hooks on it in a fixed order: view model, saved state, views, data, then view model
 * handling.
 */
package com.c2.mobile.runtime.base

import android.os.Bundle
import androidx.annotation.Keep
import androidx.viewbinding.ViewBinding
import com.c2.mobile.runtime.base.watermark.C2WaterMarkManager

@Keep
abstract class C2ViewBindActivity<T : ViewBinding> : C2BaseActivity(){
    var viewBinding: T? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate has installed the theme factory on layoutInflater, which
        // ThemeActivity's inflateView uses.
        viewBinding = inflateView()

        setContentView(viewBinding?.root)

        initViewModel()
        viewBinding?.let {
            it.initViewSavedInstance(savedInstanceState)
        }
        viewBinding?.let {
            it.initView()
        }
        viewBinding?.let {
            it.initData()
        }
        viewBinding?.let {
            it.handleViewModel()
        }
        C2WaterMarkManager.waterMark(this)
    }

    @Keep
    abstract fun inflateView():T

    @Keep
    protected open fun initViewModel() {}

    @Keep
    open fun T.initViewSavedInstance(savedInstanceState: Bundle?){}

    @Keep
    abstract fun T.initView()
    @Keep

    protected open fun T.initData(){}

    protected open fun T.handleViewModel(){}
}
