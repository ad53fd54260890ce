/*
 * Builds cache keys from a Uri, normally its plain string form.
 */
package app.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.request.Options

class UriCacheKeyer : Keyer<Uri> {
    override fun key(
            data: Uri,
            options: Options
    ): String? {
        // Android resource URIs can resolve to night-qualified resources, so their key appends the
        // night bits of uiMode, e.g. "<uri>-32" in night mode versus "<uri>-16" in day mode.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${
                options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            }"
        } else {
            data.toString()
        }
    }
}
