/*
 * Gson model whose nullable data is read from the JSON key "data", extending BaseResponseModel
 * parameterised with itself.
 */
package com.dorvano.gtshifts.timesheet.data.model

import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import timesheet.model.TimesheetDataResponseModel

data class TimesheetResponseModel(
	@field:SerializedName("data")
	val data: TimesheetDataResponseModel?
): BaseResponseModel<TimesheetResponseModel>()
