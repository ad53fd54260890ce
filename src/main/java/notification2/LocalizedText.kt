/*
 * Describes text for Compose in one of three forms: a string resource with format arguments, a
 * plural resource, or literal text. asString resolves it and must be called inside a composition.
 */
package notification2

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.dorvano.hr.R
import java.io.Serializable

sealed class LocalizedText: Serializable {

    class ResourceString(val resId: Int, vararg val args: Any) : LocalizedText()

    class PluralString(vararg val args: Any) : LocalizedText() {
        /**
         * Every PluralString uses this same plurals resource; only its args differ.
         */
        @PluralsRes val pluralId: Int = R.plurals.hours
    }

    data class DynamicString(val text: String): LocalizedText(){}

    @Composable
    fun asString(): String {
        return when (this) {
            is DynamicString -> this.text
            is ResourceString -> {
                stringResource(this.resId, *this.args)
            }
            is PluralString -> {
                // The first argument holds the quantity
                val count = this.args[0].toString().toInt()
                pluralStringResource(
                    id = this.pluralId,
                    count = count,
                    *this.args
                )
            }
        }
    }
}
