/*
 * Each constant's code is a two-letter language code, such as "de" for German.
 */
package app.locale

/** The languages the app is translated into, by language code. */
enum class SupportedLanguage(val code: String) {
    ENGLISH("en"),
    GERMAN("de"),
    SPANISH("es"),
    FRENCH("fr"),
    ITALIAN("it"),
    DUTCH("nl"),
    PORTUGUESE("pt"),
    TURKISH("tr")
}
