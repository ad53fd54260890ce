/*
 * Parcelable value holder for one leave type: its code, name, note and past-day limits, and
 * attachment rules. Every field defaults to zero, empty, false or NONE.
 */
package app.uimodel

import android.os.Parcelable
import com.dorvano.gtCommonAndroid.data.model.AttachmentUploadType
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveTypeUIModel(
    val code: Int = 0,
    val name: String = "",
    val noteMaxCharacterLimit: Int = 0,
    val allowedDaysInPast: Int = 0,
    val attachmentUploadType: AttachmentUploadType = AttachmentUploadType.NONE,
    val attachmentsRequiredMinDay: Int = 0,
    val isAttachmentRequired: Boolean = false
) : Parcelable
