/*
 * Holds three composable lambdas, each built once and reused as slot content: a section title for
 * the document reference, an add-reference icon, and an add button label.
 */
package app.docref

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.iconWithPadding
import icons.IconSpec
import app.ui.theme.AppColor
import app.ui.theme.LocalAppTypography
import com.dorvano.hr.R

/**
 * Shared composable lambdas for the leave creation content.
 */
internal object LeaveCreationComposables {

	/**
	 * Uses the base color and the section title style, the same as the notes label.
	 */
	val documentReferenceLabel: @Composable () -> Unit = {
		Text(
			text = stringResource(R.string.document_reference),
			color = AppColor.Base.color,
			style = LocalAppTypography.current.sectionTitle,
		)
	}

	val addReferenceIcon: @Composable () -> Unit = {
		iconWithPadding(IconSpec.IconSpecFromDrawable(R.drawable.ic_add_reference))
	}

	/**
	 * No color is passed here, so the text color comes from the style or the surrounding content.
	 */
	val addButtonLabel: @Composable () -> Unit = {
		Text(
			text = stringResource(R.string.add),
			style = LocalAppTypography.current.actionLabel,
		)
	}
}
