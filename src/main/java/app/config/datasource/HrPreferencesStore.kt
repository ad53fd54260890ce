/*
 * Writes values of any type into one private SharedPreferences file, picking the typed put from
 * the value's runtime type.
 */
package app.config.datasource

import android.content.Context

class HrPreferencesStore (context: Context) {

    @JvmField
    val preferences = context.getSharedPreferences(
        "getir-hr",
        Context.MODE_PRIVATE,
    )

    /**
     * Every put shares this editor and applies at once, so each write shows in memory immediately
     * and reaches disk later.
     */
    private val editor = preferences.edit()

    fun put(value: Any, key: String) {
        // Unmatched types use the string branch: a Double 1.5 is saved as "1.5" and must be read
        // back with getString.
        when (value) {
            is Boolean -> {
                editor.putBoolean(key, value).apply()
            }
            is String -> {
                editor.putString(key, value).apply()
            }
            is Int -> {
                editor.putInt(key, value).apply()
            }
            is Float -> {
                editor.putFloat(key, value).apply()
            }
            is Long -> {
                editor.putLong(key, value).apply()
            }
            is Set<*> -> {
                // Only sets made entirely of strings are stored; any other set clears the entry.
                editor.putStringSet(key, value.takeIf { it.all { it is String } } as? Set<String>)
                    .apply()
            }
            else ->
                editor.putString(key, value.toString()).apply()
        }
    }

}
