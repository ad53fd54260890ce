/*
 * Sends a navigation destination to WebViewScreen, reading the page's url from the back stack
 * entry.
 */
package web

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import webview.WebViewScreen

/** The web route's query argument: the page to open. */
val WebUrlArgument: NavType<String?> = NavType.StringType

/**
 * The web route's screen: the page its back stack entry names. Dismiss (back with no page history)
 * goes up; the toolbar's back pops the route.
 */
@Composable
fun WebRouteScreen(
    navigateToLogin: () -> Unit,
    onDismissCallback: () -> Unit,
    navigateHome: () -> Unit,
) {
    // Inside a NavHost destination the ViewModelStoreOwner is the NavBackStackEntry; anywhere else
    // the cast gives null and the url is empty.
    val arguments = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    WebViewScreen(
        url = arguments?.getString("webUrl").orEmpty(),
        navigateToLogin = navigateToLogin,
        navigateUp = onDismissCallback,
        onBackPress = navigateHome,
    )
}
