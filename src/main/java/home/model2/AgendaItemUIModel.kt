/*
 * Agenda entry with label and value texts and start and end timestamps.
 */
package home.model2

import java.time.LocalDateTime
import notification2.LocalizedText

data class AgendaItemUIModel(
    val label: LocalizedText,
    val value: LocalizedText,
    val startTs: LocalDateTime,
    val endTs: LocalDateTime
)
