package leave.ui.state

import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel

/**
 * Delegates to documentRepository.getDailyWorkingHours and returns its result unchanged.
 */
suspend fun DailyWorkingHoursCoroutine(viewModel: LMSViewModel) = viewModel.documentRepository.getDailyWorkingHours()
