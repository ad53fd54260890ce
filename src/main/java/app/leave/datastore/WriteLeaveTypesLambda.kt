/*
 * Builds the DataStore transform that saves a network leave-type response. Each response entry
 * becomes a LeaveType proto, with defaults for absent values, and the result replaces the current
 * stored list.
 */
package app.leave.datastore

import com.dorvano.gtCommonAndroid.data.model.AttachmentUploadType
import com.dorvano.gtCommonAndroid.data.model.LeaveTypeResponseModel
import com.dorvano.gtcommon.datastore.LeaveType
import com.dorvano.gtcommon.datastore.LeaveTypes
import leave.AttachmentUploadType as ProtoAttachmentUploadType
import extensions.orZero

class WriteLeaveTypesLambda(
    private val response: LeaveTypeResponseModel,
    private val store: LeaveTypesLocalDataStore
) {

    /**
     * Defaults for missing values: note limit 200, code and past days 0, isRequired false.
     * Likewise min day 0, name empty and upload type NONE.
     */
    suspend operator fun invoke(leaveTypes: LeaveTypes): LeaveTypes {
        // A null response list leaves leaveTypeProtos null; orEmpty below then stores an empty
        // list, so the old entries are still wiped.
        val leaveTypeProtos = response.leaveTypes?.map {
            LeaveType.newBuilder()
                .setName(it.name.orEmpty())
                .setCode(it.code.orZero())
                .setAttachmentUploadType(
                    // NONE (the proto default) when the model carries no attachment upload type
                    when (it.conditions?.attachmentConditions?.attachmentUploadType?.type) {
                        null -> ProtoAttachmentUploadType.NONE
                        // Matching is by the type value, not by the enum itself: a model whose
                        // type equals DOCUMENT_REFERENCE.type becomes REFERENCE, and an unknown
                        // type falls to NONE.
                        AttachmentUploadType.DOCUMENT_REFERENCE.type -> ProtoAttachmentUploadType.REFERENCE
                        AttachmentUploadType.FILE.type -> ProtoAttachmentUploadType.FILE
                        else -> ProtoAttachmentUploadType.NONE
                    }
                )
                .setNoteMaxCharacterLimit(it.conditions?.noteMaxCharacterLimit ?: 200)
                .setAllowedDaysInPast(it.conditions?.allowedDaysInPast.orZero())
                .setIsRequired(it.conditions?.attachmentConditions?.isRequired ?: false)
                .setAttachmentMinDay(it.conditions?.attachmentConditions?.attachmentsRequiredMinDay.orZero())
                .build()
        }
        // The incoming snapshot only supplies a builder; clear() resets every field, so nothing
        // from the previous state survives.
        return leaveTypes.toBuilder()
            .clearLeaveTypes()
            .clear()
            .addAllLeaveTypes(leaveTypeProtos.orEmpty())
            .build()
    }
}
