package app.ui.main

import androidx.compose.material3.Badge
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import theme.AppColor

/** Badge of the notification destination, showing the unread count. */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun BadgedBoxContent(badgeCount: Int?) {
    // Only the content color is set; the container keeps the Badge default.
    Badge(contentColor = AppColor.White.color) {
        NotificationBadgeContent(badgeCount)
    }
}
