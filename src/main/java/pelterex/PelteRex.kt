/*
 * Immutable set of boolean flags, all false by default, held by PelteRexStore.
 */
package pelterex

data class PelteRex(
    val callNotificationCountApi: Boolean = false,
    val refreshCalendar: Boolean = false,
    val refreshHome: Boolean = false,
    val tokenUpdated: Boolean = false
) {
}
