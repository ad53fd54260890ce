package app.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import app.ui.theme.AppThemeLocals
import app.ui.theme.BrandPalette

import com.dorvano.hr.R

/**
 * The style comes from LocalAppStyles, which HrAppTheme sets to DefaultAppStyles for its
 * content.
 */
val usernameField: @Composable () -> Unit = {
    val label = stringResource(R.string.username)
    Text(
        text = label,
        color = BrandPalette.Base.color,
        style = AppThemeLocals.LocalAppStyles.current.inputLabel
    )
}

val passwordField: @Composable () -> Unit = {
    val label = stringResource(R.string.password)
    Text(
        text = label,
        color = BrandPalette.Base.color,
        style = AppThemeLocals.LocalAppStyles.current.inputLabel
    )
}

/**
 * No color is given to the button text, so it takes the ambient content color instead of
 * BrandPalette.Base.
 */
val loginButton: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.login),
            style = AppThemeLocals.LocalAppStyles.current.buttonLabel
        )
    }
}
