/*
 * Sends the init result's daily working hours to the view model; a null result sends null.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import result.model.InitResultData

suspend fun setDailyWorkingHoursCoroutine(
    model: LMSViewModel,
    initResultData: InitResultData?,
) {
    model.sendAction(LMSReduceAction.SetDailyWorkingHours(initResultData?.dailyWorkingHours))
}
