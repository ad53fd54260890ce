package app.locale

import com.google.gson.Gson
import java.nio.charset.StandardCharsets

/**
 * The part of CommonUtils that the app calls (CommonUtils.kt itself copies library internals and
 * stays out of the build): the mock repositories' canned replies from the class path.
 */
class CommonUtils {
    fun <T> loadApiResponse(clazz: Class<T>, resName: String): T {
        val stream = CommonUtils::class.java.classLoader!!
            .getResourceAsStream("api-response/$resName.json")
        return Gson()
            .fromJson(stream.reader(StandardCharsets.UTF_8).use { it.readText() }, clazz)
    }

    inline fun <reified T> loadApiResponse(resName: String): T = loadApiResponse(T::class.java, resName)
}
