/*
 * Keeps the upload files label as one composable lambda held by an object, so every caller shares
 * the same instance.
 */
package app.docref

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalAppTypography
import com.dorvano.hr.R

/**
 * Shared composable lambdas for the upload files action.
 */
internal object UploadFilesComposables {

    /**
     * No color is passed, so it comes from the style or the surrounding content.
     */
    val uploadFilesLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.upload_files),
            style = LocalAppTypography.current.actionLabel,
        )
    }
}
