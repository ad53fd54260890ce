/*
 * Builds a ColumnScope composable lambda that lays out one document reference as a single row: its
 * key text, then an optional delete icon. The caller supplies the lambda as card content, and the
 * row fills the card's width with title spacing around it.
 */
package app.docref

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.dorvano.gtCommonAndroid.ui.model.DocumentReferenceUIModel
import com.dorvano.hr.R
import app.ui.components.AppIcon
import icons.IconSpec
import theme.AppTheme

// Content of the card showing a single document reference.
internal fun documentReferenceItem(
    modifier: Modifier,
    documentReference: DocumentReferenceUIModel,
    showDeleteIcon: Boolean,
    onDeleteClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_title))
            .testTag("DOC_REF_ITEM"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null referenceKey shows as empty text; weight(1f) gives the text all width the icon
        // leaves, keeping the icon at the row's end, and long keys are cut to one line with an
        // ellipsis.
        Text(
            modifier = modifier
                .weight(1f)
                .padding(start = dimensionResource(R.dimen.spacing_irrational)),
            text = documentReference.referenceKey.orEmpty(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.itemText
        )
        // The delete icon is composed only when showDeleteIcon is true, so onDeleteClick cannot be
        // triggered otherwise.
        if (showDeleteIcon) {
            AppIcon(
                IconSpec.Resource(R.drawable.ic_delete),
                modifier = modifier
                    .clickable(onClick = { onDeleteClick() })
                    .testTag("DOC_REF_DELETE_ICON")
            )
        }
    }
}
