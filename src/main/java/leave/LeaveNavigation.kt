/*
 * Builds the leave screen's route string and, on arrival, reads leaveId and selectedDate back from
 * the back stack entry, handing them to LeaveCreationRoute with the home and login callbacks.
 */
package leave

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavType
import leavemanagement.ui.LeaveCreationRoute

/** The leave route's query arguments: the leave's id ("" for a new leave) and a preset day (yyyy-MM-dd, or ""). */
val LeaveIdArgument: NavType<String?> = NavType.StringType
val SelectedDateArgument: NavType<String?> = NavType.StringType

/**
 * Opens the leave screen: a leave by its id, or a new leave, optionally preset to a day. Both
 * query arguments are always given, so the route matches with either left empty.
 */
fun NavController.navigateToLeave(leaveId: String = "", date: String = "") {
    // For leaveId "42" and no date, the route is "leaveCreation?leaveId=42&selectedDate=".
    navigate("leaveCreation?leaveId=$leaveId&selectedDate=$date")
}

/**
 * The leave route's screen: it reads the route's arguments from its back stack entry.
 */
@Composable
fun LeaveCreationScreen(
    navigateToHome: () -> Unit,
    navigateToLogin: () -> Unit
) {
    // Only a NavBackStackEntry owner carries route arguments; under any other owner, both values
    // passed on are null.
    val arguments = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    LeaveCreationRoute(
        leaveId = arguments?.getString("leaveId"),
        selectedDate = arguments?.getString("selectedDate"),
        onBackPress = navigateToHome,
        navigateToLogin = navigateToLogin
    )
}
