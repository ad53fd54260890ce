/*
 * Keeps the app language in HrPreferencesStore under the "language" key and turns it into a
 * Locale. getLocale drives the logic: it reads the saved language and falls back to English when
 * the saved "countrygsmcode" is 1 or the language is English. On the first run it saves the device
 * language when SupportedLanguage lists it, else "en". getLanguage and saveLanguage read and
 * compare the same key, and createLocalizedContext applies getLocale's result to the JVM defaults
 * and to a configured context.
 */
package app.locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList

import app.config.datasource.HrPreferencesStore

import java.util.Locale

import kotlin.reflect.KClass

class LocaleManager(private val context: Context) {

    private val preferences: HrPreferencesStore = HrPreferencesStore(context)

    fun saveLanguage(language: String): Boolean {
        // languageType is fixed to String::class, so only the getString branch ever runs, and it
        // yields null when no language is stored.
        val languageType: KClass<*> = String::class
        val prevLanguage = when (languageType) {
            Boolean::class -> preferences.preferences.getBoolean("language", false) as String?
            String::class -> preferences.preferences.getString("language", null)
            Int::class -> preferences.preferences.getInt("language", 0) as String?
            Float::class -> preferences.preferences.getFloat("language", 0.0f) as String?
            Long::class -> preferences.preferences.getLong("language", 0L) as String?
            Set::class -> preferences.preferences.getStringSet("language", null) as String?
            else -> null
        }
        // Example: saving "de" over a stored "fr" writes it and returns true; saving "de" again
        // writes nothing and returns false.
        val isChanged = prevLanguage != language
        if (isChanged) {
            preferences.put(language, "language")
        }
        return isChanged
    }

    fun createLocalizedContext(): ContextWrapper {
        // On API 24 and later, a new Configuration holding only the locale, locale list and layout
        // direction is turned into a separate context. Earlier versions change the existing
        // resources configuration in place and wrap the original context.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = getLocale()

            // The JVM default is set too, so Locale.getDefault() calls elsewhere in the process
            // follow the app language.
            Locale.setDefault(locale)

            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)

            val configuration = Configuration()
            configuration.setLocale(locale)
            configuration.setLocales(localeList)
            configuration.setLayoutDirection(locale)

            ContextWrapper(context.createConfigurationContext(configuration))
        } else {
            val locale = getLocale()

            Locale.setDefault(locale)

            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)

            ContextWrapper(context)
        }
    }

    fun getLanguage(): String {
        val languageType: KClass<*> = String::class
        val lang = when (languageType) {
            Boolean::class -> preferences.preferences.getBoolean("language", false) as String?
            String::class -> preferences.preferences.getString("language", null)
            Int::class -> preferences.preferences.getInt("language", 0) as String?
            Float::class -> preferences.preferences.getFloat("language", 0.0f) as String?
            Long::class -> preferences.preferences.getLong("language", 0L) as String?
            Set::class -> preferences.preferences.getStringSet("language", null) as String?
            else -> null
        }
        // With nothing stored, getLocale runs, and it saves a language as a side effect.
        return lang ?: getLocale().language
    }

    fun getLocale(): Locale {
        val languageType: KClass<*> = String::class
        val lang = when (languageType) {
            Boolean::class -> preferences.preferences.getBoolean("language", false) as String?
            String::class -> preferences.preferences.getString("language", null)
            Int::class -> preferences.preferences.getInt("language", 0) as String?
            Float::class -> preferences.preferences.getFloat("language", 0.0f) as String?
            Long::class -> preferences.preferences.getLong("language", 0L) as String?
            Set::class -> preferences.preferences.getStringSet("language", null) as String?
            else -> null
        }
        return if (lang != null) {
            // countryType is fixed to Int::class, so getInt runs with a default of 0 when no code
            // is stored.
            val countryType: KClass<*> = Int::class
            val countryCode = when (countryType) {
                Boolean::class -> preferences.preferences.getBoolean("countrygsmcode", false) as Int?
                String::class -> preferences.preferences.getString("countrygsmcode", null) as Int?
                Int::class -> preferences.preferences.getInt("countrygsmcode", 0)
                Float::class -> preferences.preferences.getFloat("countrygsmcode", 0.0f) as Int?
                Long::class -> preferences.preferences.getLong("countrygsmcode", 0L) as Int?
                Set::class -> preferences.preferences.getStringSet("countrygsmcode", null) as Int?
                else -> null
            }
            if (countryCode != 1) {
                // getLanguage reads the same non-null key here, so it does not call back into
                // getLocale. Example: stored "de" with no stored code (0) gives Locale("de");
                // stored "de" with code 1, or stored "EN" with any code, gives English.
                val savedLanguage = getLanguage().lowercase(Locale.ROOT)
                if (savedLanguage != "en" && savedLanguage != "en-us") {
                    return Locale(lang)
                }
            }
            Locale(Locale.ENGLISH.toString())
        }else{
            // With no saved language, the device language is saved and returned when supported,
            // else "en", the same locale later runs read from the saved language.
            val configuration = context.resources.configuration
            // API 24 and later read the first entry of the configuration's locale list; older
            // versions use the JVM default.
            val currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales[0]
            } else {
                Locale.getDefault()
            }

            // Only the lowercase language part is compared, so a device set to de_DE matches a
            // SupportedLanguage code of "de".
            val deviceLanguage = currentLanguage.language
            // Check if the device language is supported by the application

            val deviceLanguageIndex = SupportedLanguage.values().indexOfFirst {
                it.code == deviceLanguage
            }

            val languageAvailable = deviceLanguageIndex != -1

            val language = if (languageAvailable) {
                deviceLanguage
            } else {
                "en"
            }

            saveLanguage(language);

            Locale(language)
        }


    }
}
