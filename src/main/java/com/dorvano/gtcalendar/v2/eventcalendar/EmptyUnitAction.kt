/*
 * No-op handler with no arguments, used as a default callback.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

internal object EmptyUnitAction: () -> Unit {
    override fun invoke() {

    }
}
