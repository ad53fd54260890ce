/*
 * Draws an indeterminate spinner tinted with the surrounding content colour, so inside a button it
 * matches the label.
 */
package com.dorvano.designsystem.util

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonSize

// Spinner shown inside a button while it loads, sized for the button.
@Composable
fun LoadingAnimation(size: ButtonSize = ButtonSize.MEDIUM) {
    // SMALL gets 16 dp and every other ButtonSize gets 20 dp. The test tag lets UI tests find the
    // spinner.
    CircularProgressIndicator(
        modifier = Modifier
            .size(if (size == ButtonSize.SMALL) 16.dp else 20.dp)
            .testTag("LOADING_ANIMATION"),
        color = LocalContentColor.current,
        strokeWidth = 2.dp,
    )
}
