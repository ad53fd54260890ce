/*
 * Bundles the home screen lists, each nullable; only dashboardItems can be reassigned after
 * construction.
 */
package home.model2

import ui.datepicker.NotificationModel

data class HomeUIModel(
    var dashboardItems: List<DashboardItemUIModel>?,
    val agendaItems: List<AgendaItemUIModel>?,
    val leavesItems: List<NotificationModel>?,
    val documentLeaves: List<NotificationModel>?
)
