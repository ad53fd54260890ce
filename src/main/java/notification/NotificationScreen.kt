package notification

import androidx.compose.runtime.Composable
import com.dorvano.gtnotifications.ui.NotificationRoute

/** The notifications route as the nav graph calls it. */
@Composable
fun NotificationScreen(
    navigateToLogin: () -> Unit,
    navigateHome: () -> Unit,
) = NotificationRoute(navigateToLogin = navigateToLogin, onBack = navigateHome)
