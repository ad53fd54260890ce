/*
 * Keeps the notes section title as one composable lambda held by an object, so callers share one
 * instance instead of building a new lambda.
 */
package app.docref

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColor
import app.ui.theme.LocalAppTypography
import com.dorvano.hr.R

/**
 * Shared composable lambdas for the notes section.
 */
internal object NotesComposables {

    /**
     * Same color and section title style as the document reference label.
     */
    val notesLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.notes),
            color = AppColor.Base.color,
            style = LocalAppTypography.current.sectionTitle,
        )
    }
}
