package com.dorvano.gtshifts.timesheet.data.model

import com.dorvano.gtcommon.base.BaseResponseModel
import qh.b_2
import timesheet.model.TimesheetDataResponseModel

/**
 * data is nullable, so a response without a payload still parses.
 */
data class TimesheetResponseModel(
	@field:b_2("data")
	val data: TimesheetDataResponseModel?
): BaseResponseModel<TimesheetResponseModel>()
