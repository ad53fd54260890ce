/*
 * Builds the app's navigation host, which starts at the splash screen, goes on to login or home,
 * and from home to leave creation, open slots and timesheet. The navigation lambdas are defined
 * once inside the NavHost builder and shared by several destinations, so screens get callbacks
 * instead of the controller. Reaching home removes the splash or login entry from the back stack.
 * Each leave navigation also logs a button click through the logger taken from the composition.
 * Profile screens sit in a nested graph entered at profile_route.
 */
package app.navigation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.calendar4.CalendarScreenAction
import app.navigation.login.addLoginRoute
import app.navigation.login.navigateToLogin
import app.providers.DataProviders
import availability4.AvailabilityScreenContent
import home.HomeScreen
import leave.LeaveCreationScreen
import leave.LeaveIdArgument
import leave.SelectedDateArgument
import leave.navigateToLeave
import notification.NotificationScreen
import openslots.ui.OpenSlotsScreenAction
import com.dorvano.gtprofile.profile.ui.ProfileRoute
import com.dorvano.hr.splash.ui.SplashScreen
import timesheet.TimesheetScreen
import web.WebRouteScreen
import web.WebUrlArgument

/**
 * The start destination defaults to splash_route, and showSnackBar defaults to a no-op for callers
 * that show no snackbars.
 */
@Composable
fun buildNavGraph(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    startDestination: String = "splash_route",
    showSnackBar: (String, SnackbarDuration) -> Unit = { _, _ -> }
) {
    // The logger is read here because CompositionLocal values can only be read in composable code,
    // and the NavHost builder lambda below is not composable.
    val logger = DataProviders.LocalLogger.current
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        val navigateToLogin = {
            navController.navigateToLogin()
        }

        // Popping splash_route inclusively means Back on home does not return to the splash
        // screen.
        val navigateToHome = {
            navController.navigate("home_route") {
                popUpTo("splash_route") { inclusive = true }
            }
        }

        // This does the same for login, so after the login dismiss callback, Back leaves the app
        // instead of reopening login.
        val navigateToHomeFromLogin = {
            navController.navigate(route = "home_route") {
                popUpTo("login_route") {
                    inclusive = true
                }
            }
        }

        // The explicit type is needed because popBackStack returns Boolean, so an untyped lambda
        // would be () -> Boolean and would not fit the () -> Unit callbacks it is passed to.
        val popBackStack: () -> Unit = {
            navController.popBackStack()
        }

        // This lambda is () -> Boolean, so the web route wraps it in a Unit lambda instead of
        // passing it directly.
        val navigateUp = {
            navController.navigateUp()
        }

        val navigateToOpenShifts = {
            navController.navigate(route = "slots_route")
        }

        val navigateToTimesheet = {
            navController.navigate("timesheet")
        }

        // The third log argument is empty because creating a leave has no id yet.
        val navigateToLeaveFromHome = {
            navController.navigateToLeave()
            logger.logButtonClick("screen_home", "click_create_leave", "")
        }

        val navigateToLeaveWithId = { leaveId: String ->
            navController.navigateToLeave(leaveId = leaveId)


            logger.logButtonClick("screen_home", "click_edit_leave", leaveId)
        }

        // A null date becomes "" both in the navigation call and in the log, so the leave form
        // opens with no preselected date.
        val navigateToLeaveFromCalendar = { date: String? ->
            navController.navigateToLeave(date = date ?: "")


            logger.logButtonClick("screen_calendar", "click_create_leave", date ?: "")
        }

        val navigateToLeaveDetailsFromCalendar = { leaveId: String ->
            navController.navigateToLeave(leaveId = leaveId)


            logger.logButtonClick("screen_calendar", "click_leave_detail", leaveId)
        }

        composable(route = "splash_route") {
            SplashScreen(
                navigateToLogin = navigateToLogin, navigateToHome = navigateToHome,
                showSnackBar = showSnackBar
            )
        }

        // The login screen's link opens the web route, with the URL string placed in the webUrl
        // query argument.
        addLoginRoute(
            onRoute = { urlString ->
                navController.navigate("web_route?webUrl=$urlString")
            }, onDismiss = {
                navigateToHomeFromLogin()
            },
            onBack = {
                navigateToLogin()
            }
        )

        // webUrl is an optional query argument, and its value is parsed by the custom
        // WebUrlArgument type.
        composable(
            route = "web_route?webUrl={webUrl}",
            arguments = listOf(
                navArgument("webUrl") {
                    type = WebUrlArgument
                }
            )
        ) {
            // navigateHome pops one entry rather than navigating to home_route, so it returns to
            // whatever screen opened the web view.
            WebRouteScreen(
                navigateToLogin = {
                    navigateToLogin()

                }, onDismissCallback = {
                    navigateUp()

                }, navigateHome = {
                    popBackStack()
                }
            )
        }

        composable(route = "home_route") {
            HomeScreen(
                onCreateLeaveClick = navigateToLeaveFromHome,
                onEditLeaveClick = navigateToLeaveWithId,
                navigateToShifts = {
                    navigateToOpenShifts()
                },
                navigateToTimesheet = navigateToTimesheet,
                navigateToLogin = navigateToLogin
            )
        }

        // CalendarScreenAction builds a value that is then invoked with this destination's
        // NavBackStackEntry.
        composable(route = "calendar_route") {
            CalendarScreenAction(
                navigateToLogin = navigateToLogin,
                onNavigateToLeave = navigateToLeaveFromCalendar,
                onNavigateToLeaveDetails = navigateToLeaveDetailsFromCalendar
            )(it)
        }

        // The arguments are positional, with popBackStack as the back callback and navigateToLogin
        // second.
        composable(route = "shift_pref_route") {
            AvailabilityScreenContent(popBackStack, navigateToLogin)(it)
        }

        composable(route = "notification_route") {
            NotificationScreen(
                navigateToLogin = navigateToLogin,
                navigateHome = popBackStack
            )
        }

        // Opens the language screen from profile with the profile's languages, and logs the click
        // with them.
        val languageChange = ChangeLanguageHandler(navController, logger)

        // Navigating to profile_graph opens profile_route first. Anything ProfileGraphBuilder
        // registers belongs to this same nested graph.
        navigation(
            startDestination = "profile_route",
            route = "profile_graph"
        ) {
            composable(route = "profile_route") {
                ProfileRoute(
                    navigateToLogin = navigateToLogin,
                    onClickChangeLanguage = languageChange
                )
            }

            // The nested graph's builder is passed as this, so ProfileGraphBuilder registers its
            // destinations directly into profile_graph.
            ProfileGraphBuilder(
                navController = navController,
            )(this)
        }

        // Both query arguments are optional, so one route serves both creating a leave (no id,
        // optional date) and editing a leave (an id).
        composable(
            route = "leaveCreation?leaveId={leaveId}&selectedDate={selectedDate}",
            arguments = listOf(
                navArgument("leaveId") {
                    type = LeaveIdArgument
                },
                navArgument("selectedDate") {
                    type = SelectedDateArgument
                }
            )
        ) {
            // Going back by popping returns to whichever screen opened the form, such as home or
            // the calendar.
            LeaveCreationScreen(
                navigateToHome = popBackStack,
                navigateToLogin = navigateToLogin
            )
        }

        composable(route = "slots_route") {
            OpenSlotsScreenAction(navigateToLogin, popBackStack)(it)
        }

        // The route string "timesheet" has no _route suffix, and it must match the literal used in
        // navigateToTimesheet.
        composable(route = "timesheet") {
            TimesheetScreen(
                onNavigateToLogin = navigateToLogin,
                onBackClick = popBackStack
            )
        }
    }
}
