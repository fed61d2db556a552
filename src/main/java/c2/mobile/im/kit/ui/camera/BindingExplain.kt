/*
 * Lazily inflates a view binding for an activity on the first read of value through
 * getViewBinding, then returns the cached instance.
 */
package c2.mobile.im.kit.ui.camera

import android.app.Activity
import androidx.viewbinding.ViewBinding
import kotlin.Lazy
import kotlin.reflect.KClass

class BindingExplain<VM : ViewBinding>(
    private val viewBindingClass: KClass<VM>,
    private val activity: Activity
) : Lazy<VM> {
    private var cached: VM? = null
    override val value: VM
        get() {
            var viewBinding = cached
            if (viewBinding == null) {
                viewBinding = getViewBinding(viewBindingClass, activity)
                cached = viewBinding
            }
            // If getViewBinding returns null, cached stays null, the next read tries again, and !!
            // throws here.
            return viewBinding!!
        }

    override fun isInitialized(): Boolean {
        return cached != null
    }
}
