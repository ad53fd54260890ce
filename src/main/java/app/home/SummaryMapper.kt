/*
 * Builds the four dashboard tiles (next shift, weekly work, upcoming leaves, role) from a
 * DashboardModel. buildSummary derives each display value, substituting defaults for missing data,
 * and buildItems lays out the tiles with fixed ids, resource strings and icons. transform only
 * delegates, and because buildSummary catches its own errors it never returns null.
 */
package app.home

import app.language.RoleModel
import app.language.RoleType
import com.dorvano.hr.R
import datetime.formatDate
import datetime.fromEpochMillis
import datetime.parseDate
import timeutils.timeZoneOffsetMillis
import datetime.toEpochMillis
import home.model.DashboardModel
import home.model2.DashboardItemUIModel
import icons.IconSpec
import notification2.LocalizedText
import extensions.orZero
import result.mapper.ResultMapper

class SummaryMapper : ResultMapper<DashboardModel?, List<DashboardItemUIModel>?>() {

    override fun transform(input: DashboardModel?): List<DashboardItemUIModel>? {
        return buildSummary(input)
    }

    companion object {
        fun buildSummary(dashboard: DashboardModel?): List<DashboardItemUIModel> {
            return try {
                // nearestWorkTime is parsed as a UTC timestamp, the offset from
                // timeZoneOffsetMillis for that instant is added, and the result is formatted as
                // UTC, so the shown day and month follow the shifted time.
                val nextShiftTitle = dashboard?.nearestWorkTime?.let {
                    val epochMillis = it.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").toEpochMillis("UTC")
                    val date = (timeZoneOffsetMillis(epochMillis, null) + epochMillis).fromEpochMillis("UTC").formatDate("dd MMM")
                    date
                }
                // Blank or missing parts become "-", e.g. a date of "05 Oct" with no warehouse
                // gives "05 Oct / -", and a null dashboard gives "- / -".
                val nextShift = ((nextShiftTitle.takeUnless { it.isNullOrBlank() } ?: "-") + " / " + (dashboard?.nearestShiftWarehouse.takeUnless { it.isNullOrBlank() } ?: "-"))

                // Missing counts become zero through orZero, so the tiles always have numbers.
                buildItems(
                    nextShift,
                    dashboard?.weekYouWork.orZero(),
                    dashboard?.leavesInfo?.approved.orZero(),
                    dashboard?.leavesInfo?.requested.orZero(),
                    role = dashboard?.role
                )
            } catch (e: Exception) {
                // On any failure, such as a timestamp in another format, every tile falls back to
                // "-", zero counts and no role.
                buildItems(
                    "-",
                    0,
                    0,
                    0,
                    null
                )
            }
        }


        /**
         * Tiles always appear in the same order with ids 1 to 4, and the count arguments are
         * passed as format arguments to their resource strings.
         */
        private fun buildItems(nextShift: String, workingDays: Long, approvedLeaves: Long, pendingLeaves: Long, role: RoleModel?): List<DashboardItemUIModel> {
            // The role tile shows role.info or "-", and it uses the picker icon only when
            // role.code equals the PICKER code; every other role, including a null one, gets the
            // courier icon.
            val list = listOf(
                DashboardItemUIModel(
                    1,
                    LocalizedText.ResourceString(R.string.next_shift),
                    LocalizedText.DynamicString(nextShift),
                    IconSpec.IconSpecFromDrawable(R.drawable.ic_month)
                ),
                DashboardItemUIModel(
                    2,
                    LocalizedText.ResourceString(R.string.weekly_work),
                    LocalizedText.ResourceString(R.string.day, workingDays),
                    IconSpec.IconSpecFromDrawable(R.drawable.ic_week)
                ),
                DashboardItemUIModel(
                    3,
                    LocalizedText.ResourceString(R.string.upcoming_leaves),
                    LocalizedText.ResourceString(
                        R.string.approved_leaves,
                        approvedLeaves,
                        pendingLeaves
                    ),
                    IconSpec.IconSpecFromDrawable(R.drawable.ic_leaves)
                ),
                DashboardItemUIModel(
                    4,
                    LocalizedText.ResourceString(R.string.your_role),
                    role?.info?.let { LocalizedText.DynamicString(it) } ?: LocalizedText.DynamicString("-"),
                    if (role?.code == RoleType.PICKER.code)
                        IconSpec.IconSpecFromDrawable(R.drawable.ic_picker)
                    else
                        IconSpec.IconSpecFromDrawable(R.drawable.ic_courier)
                )
            )
            return list
        }
    }
}
