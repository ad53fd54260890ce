/*
 * Reads JSON fixtures from the class path and parses them with Gson into the type the caller asks
 * for.
 */
package app.locale

import com.google.gson.Gson
import java.nio.charset.StandardCharsets

/**
 * The mock repositories' canned replies, read from the class path.
 */
class CommonUtils {
    fun <T> loadApiResponse(clazz: Class<T>, resName: String): T {
        // resName is the file's base name: "leaves" reads api-response/leaves.json. The resource
        // must exist under that folder on the class path.
        val stream = CommonUtils::class.java.classLoader!!
            .getResourceAsStream("api-response/$resName.json")
        return Gson()
            .fromJson(stream.reader(StandardCharsets.UTF_8).use { it.readText() }, clazz)
    }

    inline fun <reified T> loadApiResponse(resName: String): T = loadApiResponse(T::class.java, resName)
}
