/*
 * Builds the home screen HomeUIModel by handing each part of the response to its own mapper:
 * dashboard to SummaryMapper, agenda to ShiftMapper, and both leave and document requests to
 * LeaveMapper.
 */
package app.home

import com.dorvano.gthome.data.model.HomeResponseModel
import home.model2.HomeUIModel
import result.mapper.ResultMapper

class HomeMapper(
    private val summaryMapper: SummaryMapper,
    private val shiftMapper: ShiftMapper,
    private val leaveMapper: LeaveMapper
) : ResultMapper<HomeResponseModel?, HomeUIModel?>() {

    override fun transform(input: HomeResponseModel?): HomeUIModel? {
        return try {
            val summaryList = summaryMapper.transform(input?.data?.dashboard)
            val agendaList = shiftMapper.transform(input?.data?.agenda)
            val leaveList = leaveMapper.transform(input?.data?.leaveRequests)
            // Document requests reuse LeaveMapper, so they get the same status mapping and
            // date-range text as leaves.
            val documentList = leaveMapper.transform(input?.data?.documentsRequests)
            HomeUIModel(summaryList, agendaList, leaveList, documentList)
        } catch (e: Exception) {
            // If any section throws, every section is rebuilt from null input, so the screen still
            // receives a model instead of null.
            HomeUIModel(
                summaryMapper.transform(null),
                shiftMapper.transform(null),
                leaveMapper.transform(null),
                leaveMapper.transform(null))

        }

    }


}
