/*
 * Retrofit converter factory that routes only endpoints declared to return ProgressResponseBody to
 * ProgressResponseConverter.
 */
package c2.mobile.im.core.service.net.download

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Hands ProgressResponseBody return types to ProgressResponseConverter; other types go to the next factory.
 */
class ProgressResponseConverterFactory private constructor() : Converter.Factory() {

    /**
     * Compares the exact class, so a subtype or parameterized type never matches; returning null
     * lets Retrofit ask its next factory.
     */
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == ProgressResponseBody::class.java) ProgressResponseConverter else null

    companion object {
        @JvmStatic
        fun create(): ProgressResponseConverterFactory = ProgressResponseConverterFactory()
    }
}
