package app.leave.datastore

import com.dorvano.gtCommonAndroid.data.model.AttachmentUploadType
import com.dorvano.gtCommonAndroid.data.model.LeaveTypeResponseModel
import com.dorvano.gtcommon.datastore.LeaveType
import com.dorvano.gtcommon.datastore.LeaveTypes
import extensions.orZero
import proto.ProtoAttachmentUploadType

/**
 * Replaces the stored leave types with the response's, keeping nothing from the previous message.
 */
class WriteLeaveTypesLambda(
    private val response: LeaveTypeResponseModel,
    private val store: LeaveTypesLocalDataStore
) {

    /**
     * Defaults for missing values: note limit 200, code and past days 0, isRequired false.
     */
    suspend operator fun invoke(leaveTypes: LeaveTypes): LeaveTypes {
        val leaveTypeProtos = response.leaveTypes?.map {
            LeaveType.newBuilder()
                .setName(it.name)
                .setCode(it.code.orZero())
                .setAttachmentUploadType(
                    // null when the model carries no attachment upload type
                    when (it.conditions?.attachmentConditions?.attachmentUploadType?.type) {
                        null -> null
                        // Matches on the type value, not the enum instance itself.
                        AttachmentUploadType.DOCUMENT_REFERENCE.type -> ProtoAttachmentUploadType.REFERENCE
                        AttachmentUploadType.FILE.type -> ProtoAttachmentUploadType.FILE
                        else -> ProtoAttachmentUploadType.NONE
                    }
                )
                .setNoteMaxCharacterLimit(it.conditions?.noteMaxCharacterLimit ?: 200)
                .setAllowedDaysInPast(it.conditions?.allowedDaysInPast.orZero())
                .setIsRequired(it.conditions?.attachmentConditions?.isRequired ?: false)
                .build()
        }
        // clear() already empties every field, so the result holds only the new protos.
        return leaveTypes.toBuilder()
            .clearLeaveTypes()
            .clear()
            .addAllLeaveTypes(leaveTypeProtos)
            .build()
    }
}
