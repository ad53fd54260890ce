/*
 * Converts a leave detail response into a UI model. It parses the start and end datetimes as UTC,
 * maps the attachments to file models and derives an action state from the leave's status and
 * whether its end has passed. A null input, or any exception thrown while parsing or mapping,
 * yields null instead of a model.
 */
package leave

import com.dorvano.gtCommonAndroid.ui.model.FileUIModel
import com.dorvano.gtleavemanagement.leavemanagement.data.model.LeaveDetailResponseModel
import com.dorvano.gtleavemanagement.leavemanagement.ui.model.LeaveDetailUIModel
import java.time.LocalDateTime
import java.time.ZoneOffset
import leave.ui.LeaveUIItem
import result.mapper.ResultMapper
import ui.datepicker.LeaveActionState
import util.DateUtils
import extensions.orZero

class LeaveDetailMapper : ResultMapper<LeaveDetailResponseModel, LeaveDetailUIModel>() {

    override fun transform(model: LeaveDetailResponseModel?): LeaveDetailUIModel? {
        if (model == null) return null
        return try {
            val leave = model.leave
            // The pattern expects milliseconds and a literal trailing Z. The result is epoch
            // millis in UTC, which is divided by 1000 further down.
            val startDate = DateUtils.toEpochMillis(
                DateUtils.parseDateTime(leave?.startDatetime ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                "UTC"
            )
            val endDate = DateUtils.toEpochMillis(
                DateUtils.parseDateTime(leave?.endDatetime ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                "UTC"
            )

            // Stays null when the leave or its attachment list is null; a missing type or
            // timestamp goes through orZero.
            val attachments = leave?.attachments?.let { attachments ->
                attachments.map { item ->
                    FileUIModel(item.fileKey, item.type.orZero(), item.timestamp.orZero())
                }
            }

            val status = leave?.status
            val actionState = if (leave != null && status != null) {
                val statusId = status.id
                val endDatetime = leave.endDatetime
                // A leave without an end date counts as already ended
                val isEnded = if (endDatetime != null) {
                    // Compares UTC epoch seconds. For example, an end of 10:00:00.000Z checked at
                    // 10:00:01 UTC gives 36000 < 36001 within that day, so the leave counts as
                    // ended.
                    DateUtils.parseDateTime(endDatetime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        .toEpochSecond(ZoneOffset.UTC) <
                            LocalDateTime.now(ZoneOffset.UTC).toEpochSecond(ZoneOffset.UTC)
                } else {
                    true
                }
                LeaveActionState.from(isEnded, statusId)
            } else {
                // Without a leave or a status, LeaveActionState.from is skipped and both flags are
                // set to false directly.
                LeaveActionState(false, false)
            }

            LeaveDetailUIModel(
                LeaveUIItem(
                    attachments,
                    startDate / 1000,
                    endDate / 1000,
                    leave?.startDatetime,
                    leave?.endDatetime,
                    leave?.note,
                    leave?.personId,
                    leave?.courierId,
                    leave?.id,
                    leave?.status,
                    leave?.type,
                    leave?.allDay,
                    actionState
                )
            )
        } catch (x: Exception) {
            null
        }
    }

}
