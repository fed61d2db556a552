/*
 * A view-binding activity whose only behavior is this: toggling switch2 in either direction asks
 * C2ThemeManager to set the current theme for this activity, with a null theme argument.
 */
package com.c2.mobile.library

import c2.chinacreate.mobile.databinding.ActivityThemeMainBinding
import com.c2.mobile.runtime.base.C2ViewBindActivity
import com.c2.mobile.runtime.vision.theme.C2ThemeManager

class ThemeActivity : C2ViewBindActivity<ActivityThemeMainBinding>() {
    override fun inflateView(): ActivityThemeMainBinding {
        return ActivityThemeMainBinding.inflate(layoutInflater)
    }

    override fun ActivityThemeMainBinding.initView() {
        switch2.setOnCheckedChangeListener { _, _ ->
            C2ThemeManager.INSTANCE.setCurrentTheme(this@ThemeActivity,null)
        }
    }
}
