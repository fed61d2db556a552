/*
 * Provides the by binding() delegate for activities. binding wraps a BindingExplain, which calls
 * getViewBinding on first use to run the binding class's static inflate(LayoutInflater) through
 * reflection.
 */
@file:JvmName("CommissionedKitKt")

package c2.mobile.im.kit.ui.camera

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import kotlin.Lazy
import kotlin.reflect.KClass

inline fun <reified VM : ViewBinding> Activity.binding(viewBindingClass: KClass<VM> = VM::class)
        : Lazy<VM> {
    return BindingExplain(viewBindingClass, this)
}

@Suppress("UNCHECKED_CAST")
fun <VM : ViewBinding> getViewBinding(viewBindingClass: KClass<VM>, activity: Activity): VM? {
    var result: VM? = null
    try {
        val method = viewBindingClass.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
        // inflate is static, so invoke gets a null receiver. The reflection errors caught below
        // are printed and give null.
        result = method.invoke(null, activity.layoutInflater)!! as VM
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    } catch (e: InvocationTargetException) {
        e.printStackTrace()
    }
    return result
}
