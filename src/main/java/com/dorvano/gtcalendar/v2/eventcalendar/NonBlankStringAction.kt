/*
 * No-op handler for a non-null string, used as a default callback.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

internal object NonBlankStringAction: (String) -> Unit {
    override fun invoke(s: String) {

    }
}
