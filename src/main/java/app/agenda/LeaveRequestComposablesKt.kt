/*
 * Builds the leave-request and pending-document blocks of an agenda screen out of shared UI
 * components. Both sections show a heading, then either a loading placeholder or a card. That card
 * holds either an empty state or DocumentContent, which draws one bordered card per
 * NotificationModel. Clicks travel up as callbacks only: onDocumentClick receives a document's
 * link string and onCreate fires from CreateLeaveButton. No state is kept here, so everything
 * shown comes from the parameters of each recomposition.
 */
package app.agenda

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.buttonWithProperties
import app.ui.components.AppText
import app.ui.components.ButtonProperties
import app.ui.components.ButtonSize
import app.ui.components.ButtonVariant
import app.ui.components.CardView
import app.ui.components.LoadingPlaceholder
import app.ui.components.LabeledList
import app.ui.components.TextModel
import app.ui.components.loadingBackground
import app.ui.sheet.TopSpacedText
import app.ui.theme.AppThemeLocals
import app.ui.theme.GreyShade
import androidx.compose.foundation.BorderStroke
import com.dorvano.hr.R
import notification2.LocalizedText
import com.dorvano.gtnotifications.ui.NotificationCardContent
import ui.datepicker.NotificationModel

/**
 * Nothing at all is drawn, not even the heading, when documents is null or empty. Because the
 * loading check sits inside that guard, isLoading = true with an empty list also shows nothing.
 * Links are always enabled here and no create button is offered.
 */
@Composable
fun PendingDocumentsSection(
    documents: List<NotificationModel>? = null,
    onDocumentClick: (String) -> Unit = {},
    isLoading: Boolean = false,
) {
    if (!documents.isNullOrEmpty()) {
        TopSpacedText(
            text = stringResource(R.string.pending_documents),
            modifier = Modifier.testTag("DOCUMENT_LR_HEADING"),
        )

        if (isLoading) {
            LoadingIndicator()
        } else {
            CardView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.padding_small),
                        bottom = dimensionResource(R.dimen.padding_normal),
                    ),
            ) {
                DocumentContent(
                    showCreateButton = false,
                    showLinks = true,
                    documents = documents,
                    onDocumentClick = onDocumentClick,
                )
            }
        }
    }
}

/**
 * Shared placeholder used by both sections in place of their card while data loads, with a fixed
 * height and rounded loading background.
 */
@Composable
fun LoadingIndicator() {
    LoadingPlaceholder(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.size_xxxlarge))
            .padding(top = dimensionResource(R.dimen.padding_small))
            .loadingBackground(shape = RoundedCornerShape(dimensionResource(R.dimen.padding_small)))
            .testTag("LEAVE_LOADING"),
    )
}

/**
 * Unlike PendingDocumentsSection, the heading is always shown, and an empty or null list produces
 * an explanatory empty state instead of hiding the block.
 */
@Composable
fun LeaveRequestSection(
    documents: List<NotificationModel>? = null,
    onCreate: () -> Unit = {},
    onDocumentClick: (String) -> Unit = {},
    showCreateButton: Boolean = false,
    isLoading: Boolean = false,
) {
    TopSpacedText(
        text = stringResource(R.string.leave_request),
        modifier = Modifier.testTag("LR_HEADING"),
    )

    if (isLoading) {
        LoadingIndicator()
    } else {
        CardView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.padding_small),
                    bottom = dimensionResource(R.dimen.padding_normal),
                ),
        ) {
            // Null and empty lists are treated alike and both route to EmptyLeaveState.
            if (documents.isNullOrEmpty()) {
                EmptyLeaveState(
                    showCreateButton = showCreateButton,
                    onCreate = onCreate,
                )
            } else {
                // Documents are only clickable when a new request can be created
                DocumentContent(
                    showCreateButton = showCreateButton,
                    showLinks = showCreateButton,
                    documents = documents,
                    onCreate = onCreate,
                    onDocumentClick = onDocumentClick,
                )
            }
        }
    }
}

/**
 * Full-width small tonal button reused by both the empty state and the document list, so its tag
 * LR_CREATE_LEAVE can appear in either place.
 */
@Composable
fun CreateLeaveButton(onCreate: () -> Unit = {}) {
    buttonWithProperties(
        onClick = onCreate,
        modifier = Modifier
            .testTag("LR_CREATE_LEAVE")
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.spacing_normal_plus)),
        properties = ButtonProperties(
            buttonSize = ButtonSize.SMALL,
            buttonType = ButtonVariant.Tonal
        ),
        content = {
            AppText(string = stringResource(R.string.new_request))
        },
    )
}

/**
 * Centered title and secondary-styled warning text, with the create button appended below only
 * when showCreateButton is true.
 */
@Composable
fun EmptyLeaveState(
    showCreateButton: Boolean = false,
    onCreate: () -> Unit = {},
) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .padding(
                vertical = dimensionResource(R.dimen.spacing_large),
                horizontal = dimensionResource(R.dimen.spacing_title),
            )
            .testTag("LR_EMPTY"),
    ) {
        LabeledList(
            modifier = Modifier.fillMaxWidth(),
            title = TextModel(
                text = LocalizedText.ResourceString(R.string.no_active_request),
                testTag = "LR_EMPTY_LEAVE_TITLE",
            ),
            description = TextModel(
                text = LocalizedText.ResourceString(R.string.leave_request_warning),
                testTag = "LR_EMPTY_LEAVE_DESC",
                style = AppThemeLocals.current.textSecondary,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            textAlign = TextAlign.Center,
        )

        if (showCreateButton) {
            CreateLeaveButton(onCreate = onCreate)
        }
    }
}

/**
 * documents must be non-null, and callers check for null or empty beforehand. If an empty list
 * does arrive, only the optional create button is drawn. Cards appear in list order, each tagged
 * DOCUMENT_LR_ITEM.
 */
@Composable
fun DocumentContent(
    showCreateButton: Boolean = false,
    showLinks: Boolean,
    documents: List<NotificationModel>,
    onCreate: () -> Unit = {},
    onDocumentClick: (String) -> Unit = {},
) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .testTag("DOCUMENT_LR_CONTENT")
            .padding(dimensionResource(R.dimen.spacing_normal_plus)),
    ) {
        // Each item is enabled only when showLinks is true and its link is non-null. With
        // showLinks = true and three documents of which one has a null link, two cards respond to
        // clicks.
        documents.forEach { document ->
            CardView(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("DOCUMENT_LR_ITEM")
                    .padding(vertical = dimensionResource(R.dimen.spacing_micro)),
                border = BorderStroke(
                    width = dimensionResource(R.dimen.spacing_line),
                    color = GreyShade._50.color
                ),
                // A document without a link cannot be opened
                enabled = showLinks && document.link != null,
                onClick = { document.link?.let { link -> onDocumentClick(link) } },
            ) {
                NotificationCardContent(document)
            }
        }

        // The button is placed after the whole list, so it always sits below the last document
        // card.
        if (showCreateButton) {
            CreateLeaveButton(onCreate = onCreate)
        }
    }
}
