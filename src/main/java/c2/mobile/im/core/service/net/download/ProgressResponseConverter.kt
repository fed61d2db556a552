/*
 * Unwraps the ProgressResponseBody held in a wrapping body's private "delegate" field, using
 * reflection.
 */
package c2.mobile.im.core.service.net.download

import okhttp3.ResponseBody
import retrofit2.Converter

internal object ProgressResponseConverter :
    Converter<ResponseBody, ProgressResponseBody> {
    override fun convert(value: ResponseBody): ProgressResponseBody? {
        return try {
            val declaredField = value::class.java.getDeclaredField("delegate");
            declaredField.isAccessible = true
            declaredField.get(value) as ProgressResponseBody
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
