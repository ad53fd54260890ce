/*
 * Shows the badge count as text; a null count is rendered as "null".
 */
package app.ui.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun NotificationBadgeContent(
    badgeCount: Int?
) {
    Text(text = badgeCount.toString())
}
