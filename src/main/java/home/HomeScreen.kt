package home

import androidx.compose.runtime.Composable
import com.dorvano.gthome.ui.HomeRoute

/** The home route as the nav graph calls it. */
@Composable
fun HomeScreen(
    onCreateLeaveClick: () -> Unit,
    onEditLeaveClick: (String) -> Unit,
    navigateToShifts: () -> Unit,
    navigateToTimesheet: () -> Unit,
    navigateToLogin: () -> Unit,
) = HomeRoute(
    onLeaveBtnClicked = onCreateLeaveClick,
    onLeaveItemClicked = onEditLeaveClick,
    onOpenSlotsClicked = navigateToShifts,
    onTimeSheetClicked = navigateToTimesheet,
    navigateToLogin = navigateToLogin,
)
