/*
 * Holds a single language string, with data-class value equality.
 */
package app.uimodel

data class ChangeLanguageUIModel(val language :String)
