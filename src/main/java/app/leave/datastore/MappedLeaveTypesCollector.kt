/*
 * Turns each stored LeaveTypes snapshot into a list of LeaveTypeModel and sends it downstream, one
 * list for each upstream emission. It reads back the same proto fields that WriteLeaveTypesLambda
 * writes.
 */
package app.leave.datastore

import com.dorvano.gtCommonAndroid.data.model.AttachmentConditions
import com.dorvano.gtCommonAndroid.data.model.AttachmentUploadType
import com.dorvano.gtCommonAndroid.data.model.LeaveConditionModel
import com.dorvano.gtCommonAndroid.data.model.LeaveTypeModel
import com.dorvano.gtcommon.datastore.LeaveTypes
import kotlinx.coroutines.flow.FlowCollector
import leave.AttachmentUploadType as ProtoAttachmentUploadType

class MappedLeaveTypesCollector(
    private val collector: FlowCollector<List<LeaveTypeModel>>,
    private val store: LeaveTypesLocalDataStore
) : FlowCollector<LeaveTypes> {
    override suspend fun emit(value: LeaveTypes) {
        // An empty stored list yields an empty model list, and that empty list is still emitted.
        val leaveTypes = value.leaveTypesList.map {
            LeaveTypeModel(
                code = it.code,
                name = it.name,
                conditions = LeaveConditionModel(
                    noteMaxCharacterLimit = it.noteMaxCharacterLimit,
                    allowedDaysInPast = it.allowedDaysInPast,
                    attachmentConditions = AttachmentConditions(
                        when (it.attachmentUploadType) {
                            // Reverses the write mapping: a type saved as DOCUMENT_REFERENCE is
                            // stored as REFERENCE and comes back as DOCUMENT_REFERENCE. NONE and
                            // any other proto value map to NONE.
                            ProtoAttachmentUploadType.FILE -> AttachmentUploadType.FILE
                            ProtoAttachmentUploadType.REFERENCE -> AttachmentUploadType.DOCUMENT_REFERENCE
                            else -> AttachmentUploadType.NONE
                        },
                        it.attachmentMinDay,
                        it.isRequired
                    )
                )
            )
        }
        collector.emit(leaveTypes)
    }
}
