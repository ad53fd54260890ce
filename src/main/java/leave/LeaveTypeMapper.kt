/*
 * Maps a leave type response into a list of leave type UI models, filling in defaults for missing
 * fields. A missing name becomes an empty string, a missing note limit becomes 200, and a missing
 * upload type becomes NONE. Numeric fields go through orZero, and a missing required flag becomes
 * false.
 */
package leave

import app.uimodel.LeaveTypeUIModel
import app.uimodel.LeaveTypesUIModel
import com.dorvano.gtCommonAndroid.data.model.AttachmentUploadType
import com.dorvano.gtCommonAndroid.data.model.LeaveTypeResponseModel
import result.mapper.ResultMapper
import extensions.orZero

class LeaveTypeMapper : ResultMapper<LeaveTypeResponseModel, LeaveTypesUIModel>() {

    override fun transform(response: LeaveTypeResponseModel?): LeaveTypesUIModel? {
        return try {
            val leaveTypeList = ArrayList<LeaveTypeUIModel>()
            // map is used only for its side effect of adding to leaveTypeList. A null response or
            // list leaves the list empty, which gives a model with an empty list rather than null.
            response?.leaveTypes?.map { model ->
                leaveTypeList.add(
                    LeaveTypeUIModel(
                        model.code.orZero(),
                        model.name ?: "",
                        model.conditions?.noteMaxCharacterLimit ?: 200,
                        model.conditions?.allowedDaysInPast.orZero(),
                        model.conditions?.attachmentConditions?.attachmentUploadType
                            ?: AttachmentUploadType.NONE,
                        model.conditions?.attachmentConditions?.attachmentsRequiredMinDay.orZero(),
                        model.conditions?.attachmentConditions?.isRequired ?: false
                    )
                )
            }
            LeaveTypesUIModel(leaveTypeList)
        } catch (x: Exception) {
            null
        }
    }

}
