/*
 * Draws the profile header row: a rounded avatar from the model's picture URL with a placeholder
 * vector as fallback, the person's name above their franchise, and a role icon at the end.
 * PersonInfo fills the row from a PersonInfoModel. PersonInfoLoading draws the same padding,
 * avatar size and corner radius with loading placeholders and empty texts in place of data. Both
 * reuse the NAME_TEXT and PERSON_FRANCHISE_TEXT tags, so tests can find those nodes in either
 * state.
 */
package app.profile.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource

import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel.PersonInfoModel
import com.dorvano.hr.R

import app.ui.components.renderLabeledItem
import app.ui.components.RoundRectButtonProperties
import app.ui.components.TextModel
import app.ui.components.clickableIconItem
import app.ui.components.iconOrDefault

import icons.AppIcons
import icons.IconSpec

import loading.loadingPlaceholder

import notification2.LocalizedText

import app.language.RoleType

import theme.AppTheme
import theme.IconColor
import app.ui.theme.GreyShade

/**
 * Avatar, text block and role icon sit in one vertically centred row. The text block has weight
 * 1f, so it takes the leftover width and pushes the role icon to the end.
 */
@Composable
fun PersonInfo(personInfoModel: PersonInfoModel) {
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.spacing_medium)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val picUrl = personInfoModel.picUrl
        // Size comes before clip and background, so the grey fill is cut to the rounded corners of
        // the already sized box.
        val imgModifier = Modifier
            .size(dimensionResource(id = R.dimen.size_small_lite))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.spacing_normal)))
            .background(GreyShade._50.color)
            .testTag("PERSON_PIC")
        // The URL is passed through as given. The profile placeholder vector is the fallback icon,
        // and R.string.profile supplies the label.
        iconOrDefault(
            url = picUrl,
            defaultIcon = IconSpec.IconSpecFromVector(imageVector = AppIcons.profilePlaceholder),
            modifier = imgModifier,
            labelResId = R.string.profile,
            tintColor = IconColor.Base.color
        )

        // The name is the label and the franchise is the smaller value beneath it. Both are
        // wrapped as dynamic strings, not resource texts.
        renderLabeledItem(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.spacing_medium)),
            label = TextModel(text = LocalizedText.DynamicString(personInfoModel.name), testTag = "NAME_TEXT"),
            value = TextModel(
                text = LocalizedText.DynamicString(personInfoModel.franchise),
                testTag = "PERSON_FRANCHISE_TEXT",
                style = AppTheme.typography.bodySmall
            )
        )

        // The role icon compares codes. If selectedProfile.code equals RoleType.PICKER.code, the
        // picker drawable is shown. Any other code shows the courier drawable.
        val iconOnStatusSelected = personInfoModel.selectedProfile
        val currentRole = RoleType.PICKER.code
        // The test tag is the selected profile's name, so tests find this icon by role instead of
        // by a fixed tag.
        clickableIconItem(
            iconSpec = if (iconOnStatusSelected.code == currentRole) IconSpec.IconSpecFromDrawable(R.drawable.ic_picker) else IconSpec.IconSpecFromDrawable(
                R.drawable.ic_courier
            ),
            properties = RoundRectButtonProperties(),
            modifier = Modifier.testTag(iconOnStatusSelected.name)
        )
    }
}

/**
 * Placeholder version of PersonInfo: same row padding and alignment, but no role icon is drawn.
 */
@Composable
fun PersonInfoLoading() {
    Row(
        modifier = Modifier
            .testTag("PERSON_LOADING")
            .padding(dimensionResource(R.dimen.spacing_medium)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar box copies the real avatar's size and corner clip, with the placeholder
        // effect applied after clipping.
        Box(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.size_small_lite))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.spacing_normal)))
                .loadingPlaceholder()
        )
        // The empty strings keep both text tags present, while the placeholder modifier covers the
        // whole weighted text block.
        renderLabeledItem(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.spacing_medium))
                .loadingPlaceholder(),
            label = TextModel(text = LocalizedText.DynamicString(""), testTag = "NAME_TEXT"),
            value = TextModel(
                text = LocalizedText.DynamicString(""),
                testTag = "PERSON_FRANCHISE_TEXT",
                style = AppTheme.typography.bodySmall
            )
        )
    }
}
