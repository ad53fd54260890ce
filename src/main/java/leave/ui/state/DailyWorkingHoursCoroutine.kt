package leave.ui.state

import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel

/**
 * Delegates to dailyWorkingHoursRepository.getDailyWorkingHours and returns its result unchanged.
 */
suspend fun DailyWorkingHoursCoroutine(viewModel: LMSViewModel) = viewModel.dailyWorkingHoursRepository.getDailyWorkingHours()
