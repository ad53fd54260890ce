/*
 * Passes the given attachment model to the view model as a GetUploadLink action.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import attachments.AttachmentUIModel

suspend fun getUploadLinkCoroutine(
    model: LMSViewModel,
    attachmentUIModel: AttachmentUIModel
) {
    model.sendAction(LMSReduceAction.GetUploadLink(attachmentUIModel))
}
