/*
 * Renders a titled card where the user types a document reference number, adds it with a button,
 * and sees the current references in a scrolling list with delete icons. Only the draft text is
 * held here; the list, the mismatch flag and the effects of adding and deleting all belong to the
 * caller and arrive through parameters and callbacks. Editing the field clears the caller's error
 * flag through setDocumentReferenceError(false), so the mismatch message stays visible only until
 * the next keystroke. isEnable gates the Add button and the delete icons, but the text field stays
 * editable either way.
 */
package app.docref

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import com.dorvano.gtCommonAndroid.ui.model.DocumentReferenceUIModel
import com.dorvano.hr.R
import app.ui.components.buttonFromConfig
import app.ui.components.Divider
import app.ui.components.ButtonConfig
import app.ui.components.ButtonVariant
import app.ui.components.CardView
import components.TextInformation
import components.noRippleClickableNotAnimated
import theme.AppTypography
import theme.BorderColors
import theme.ContainerColors
import theme.ErrorColors
import theme.OutlineColors
import theme.TextColors

/**
 * Shows exactly the documentRefList passed in on each recomposition; nothing here changes the
 * list, so an add or delete appears only once the caller supplies an updated list.
 */
@Composable
fun DocumentReferenceSection(
    modifier: Modifier = Modifier,
    isEnable: Boolean,
    documentRefList: List<DocumentReferenceUIModel>,
    isReferenceIDMismatch: Boolean,
    setDocumentReferenceError: (Boolean) -> Unit,
    addDocumentReference: (String) -> Unit,
    deleteDocumentReference: (Int) -> Unit
) {
    // The draft starts empty, survives recomposition through remember, and is reset to empty after
    // each Add click.
    var identifierText by remember { mutableStateOf("") }
    // The outer Column gets a fresh Modifier, while the caller's modifier is chained into each
    // child below, so any padding passed in is applied once per child.
    Column(modifier = Modifier) {
        Text(
            modifier = modifier.padding(top = dimensionResource(R.dimen.spacing_large_lite)),
            text = stringResource(R.string.document_reference),
            style = AppTypography.current.TitleBase,
            color = TextColors.Base.color,
        )
        // An empty Spacer with only vertical padding gets its height from that padding, which is
        // spacing_micro above plus spacing_micro below.
        Spacer(
            modifier = modifier
                .padding(vertical = dimensionResource(R.dimen.spacing_micro))
        )
        CardView {
            Column(modifier = modifier.padding(dimensionResource(R.dimen.spacing_normal_plus))) {
                // Each keystroke both stores the new draft and reports false to the caller's error
                // setter, so a mismatch shown for earlier text does not linger while the user
                // edits.
                OutlinedTextField(
                    modifier = modifier
                        .fillMaxWidth(),
                    value = identifierText,
                    onValueChange = {
                        identifierText = it
                        setDocumentReferenceError(false)
                    },
                    label = {
                        Text(text = stringResource(R.string.document_reference_number))
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_document),
                            contentDescription = null
                        )
                    },
                    supportingText = {
                        if (isReferenceIDMismatch) {
                            // Appears only while the caller's isReferenceIDMismatch is true, and
                            // it goes away after the next edit if the caller acts on the false it
                            // receives.
                            Text(
                                text = stringResource(R.string.document_reference_mismatch),
                                color = ErrorColors.Base.color
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    colors = TextFieldDefaults.colors(
                        disabledTextColor = TextColors.ALPHA.color,
                        focusedContainerColor = ContainerColors._100.color,
                        unfocusedContainerColor = ContainerColors._100.color,
                        disabledContainerColor = ContainerColors._100.color,
                        focusedIndicatorColor = BorderColors._200.color,
                        unfocusedIndicatorColor = BorderColors._200.color,
                        disabledIndicatorColor = BorderColors._200.color,
                        errorIndicatorColor = ErrorColors.Base.color
                    )
                )
                // The raw draft is passed on as typed, so it may be empty, blank or a repeat of an
                // existing reference. The field is cleared right after the callback returns.
                AddDocumentReferenceButton(
                    isEnable = isEnable,
                    onClick = {
                        addDocumentReference(identifierText)
                        identifierText = ""
                    }
                )
                Divider(
                    modifier = modifier
                        .padding(vertical = dimensionResource(R.dimen.spacing_normal))
                )
                // A fixed height of size_xxxlarge keeps the list in a bounded area of the card,
                // and references beyond that height scroll inside it.
                LazyColumn(
                    modifier = modifier
                        .height(dimensionResource(R.dimen.size_xxxlarge))
                        .padding(
                            top = dimensionResource(R.dimen.spacing_normal_plus),
                            bottom = dimensionResource(R.dimen.spacing_normal_plus)
                        )
                ) {
                    // No keys are given, so the index handed to deleteDocumentReference is the
                    // position in documentRefList at this composition; for example, tapping the
                    // delete icon on the third card calls deleteDocumentReference(2).
                    itemsIndexed(items = documentRefList) { index, model ->
                        DocumentReferenceItem(
                            isEnable = isEnable,
                            model = model,
                            onClickDelete = { deleteDocumentReference(index) }
                        )
                        // Follows every item, including the last one, so the list ends with the
                        // same gap that separates the cards.
                        Spacer(
                            modifier = modifier
                                .padding(vertical = dimensionResource(R.dimen.spacing_micro))
                        )
                    }
                }
            }
        }
    }
}

/**
 * With the default arguments the button is disabled and has a no-op click, so callers must pass
 * isEnable = true and a handler to make it usable.
 */
@Composable
fun AddDocumentReferenceButton(
    isEnable: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The enabled flag travels inside ButtonConfig, along with the add string and the Primary
    // variant. The button spans the full width below the text field.
    buttonFromConfig(
        onClick = onClick,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing_normal))
            .fillMaxWidth(),
        config = ButtonConfig(text = R.string.add, isEnabled = isEnable, buttonType = ButtonVariant.Primary)
    )
}

/**
 * Draws one bordered card per reference, with the key and a type label on the left and a delete
 * icon on the right.
 */
@Composable
fun DocumentReferenceItem(
    modifier: Modifier = Modifier,
    isEnable: Boolean,
    model: DocumentReferenceUIModel,
    onClickDelete: () -> Unit
) {
    CardView(
        border = BorderStroke(dimensionResource(R.dimen.spacing_line), OutlineColors._50.color)
    ) {
        Row(
            modifier = modifier.padding(
                vertical = dimensionResource(R.dimen.spacing_micro),
                horizontal = dimensionResource(R.dimen.spacing_micro)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width the icon does not take, so long keys do not
            // push the icon out. A null referenceKey shows as an empty title.
            TextInformation(
                modifier = Modifier.weight(1.0f),
                isHighEmphasis = true,
                isExpanded = false,
                titleStyle = AppTypography.current.BodyBase,
                title = model.referenceKey.orEmpty(),
                detailStyle = AppTypography.current.BodyBase,
                content = model.getTypeText()
            )
            // The icon is always clickable, but its handler checks isEnable at tap time, so taps
            // in a disabled section are ignored instead of deleting anything.
            Icon(
                modifier = modifier
                    .padding(all = dimensionResource(R.dimen.spacing_micro))
                    .size(size = dimensionResource(R.dimen.size_xsmall))
                    .noRippleClickableNotAnimated { if (isEnable) onClickDelete() },
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_delete),
                contentDescription = null
            )
        }
    }
}
