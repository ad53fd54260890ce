/*
 * No-op handler for a nullable string, used as a default callback.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

internal object EmptyStringAction: (String?) -> Unit {
    override fun invoke(s: String?) {

    }
}
