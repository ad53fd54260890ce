/*
 * Renders the profile menu. ProfileList feeds each ProfileItemModel into ProfileListItem inside a
 * lazy column, and ProfileListItemLoading draws a placeholder row with the same padding for the
 * loading state. Each item's uiConfig drives its row: the icon and title resource, whether the
 * title takes the additional info as a format argument, whether that info also appears as an
 * end-aligned description, and whether a right icon is shown. The right icon also decides whether
 * the row is clickable. A click passes the item through ItemClickCallback to the caller's
 * listener.
 */
package app.profile.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel.ProfileItemModel
import com.dorvano.hr.R

import app.ui.components.iconWithBackground
import app.ui.components.iconWithPadding

import loading.loadingPlaceholder

import theme.AppTheme
import theme.BackgroundColor
import theme.IconColor
import theme.TextColor

/**
 * Placeholder row whose padding and vertical alignment match ProfileListItem, so it can stand in
 * for a row while data loads.
 */
@Composable
fun ProfileListItemLoading() {
    Row(
        modifier = Modifier
            .testTag("PROFILE_LIST_ITEM_LOADING")
            .padding(dimensionResource(R.dimen.spacing_medium)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This circle has no explicit size. Its extent comes only from the small padding applied
        // after the placeholder.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .loadingPlaceholder()
                .padding(dimensionResource(R.dimen.padding_small))
        )

        // The empty text gets its height from the body style, so the placeholder bar lines up with
        // a real title.
        Text(
            text = "",
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.spacing_medium))
                .testTag("ITEM_TITLE")
                .loadingPlaceholder(),
            color = TextColor.Base.color,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Every row shares the same itemClickListener. The PROFILE_LIST tag is added on top of the
 * caller's modifier.
 */
@Composable
fun ProfileList(itemList: List<ProfileItemModel>, itemClickListener: (model: ProfileItemModel) -> Unit, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier.testTag("PROFILE_LIST"),
    ) {
        // No key is passed to items, so rows are identified by their position in itemList.
        items(itemList) { item ->
            ProfileListItem(item, itemClickListener)
        }
    }
}

@Composable
fun ProfileListItem(item: ProfileItemModel, onItemClick: (model: ProfileItemModel) -> Unit) {
    // Clicks are enabled only when uiConfig.rightIcon is non-null, so rows without an arrow ignore
    // taps. When enabled, the row passes this item to onItemClick.
    Row(
        modifier = Modifier
            .testTag("PROFILE_LIST_ITEM")
            .clickable(
                enabled = item.uiConfig.rightIcon != null,
                onClick = ItemClickCallback(onItemClick, item)
            )
            .padding(dimensionResource(R.dimen.spacing_medium)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconSpec = item.uiConfig
        val text = item.additionalInfo
        iconWithBackground(
            modifier = Modifier.testTag("PROFILE_LIST_ITEM_IMAGE_ICON"),
            icon = iconSpec.icon,
            labelResId = iconSpec.titleRes,
            tintColor = IconColor.Base.color,
            backgroundColor = BackgroundColor._80.color
        )

        // The title resource takes the additional info as its format argument when configured so
        val itemTitle = if (iconSpec.hasTitleArgument) {
            // The additional info is turned into a String first. For example, a title pattern with
            // one placeholder and info "Picker" yields the pattern filled with "Picker".
            stringResource(id = iconSpec.titleRes, text.asString())
        } else {
            // Without the flag, the resource is shown as is and the additional info is not read
            // for the title.
            stringResource(id = iconSpec.titleRes)
        }
        Text(
            text = itemTitle,
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.spacing_medium))
                .testTag("ITEM_TITLE"),
            color = TextColor.Base.color,
            style = AppTheme.typography.body
        )
        // If both hasTitleArgument and showDescription are set, the additional info appears twice:
        // once inside the title and once as the secondary end-aligned text.
        if (iconSpec.showDescription) {
            val description = text.asString()
            Text(
                text = description,
                modifier = Modifier.testTag("ITEM_DESC"),
                color = TextColor.SECONDARY.color,
                textAlign = TextAlign.End,
                style = AppTheme.typography.bodySmall
            )
        }

        // With no right icon, the row shows no arrow and, by the clickable rule above, does not
        // respond to taps.
        val rightArrow = iconSpec.rightIcon
        rightArrow?.let {
            iconWithPadding(
                icon = it,
                modifier = Modifier
                    .testTag("PROFILE_LIST_ITEM_RIGHT_ARROW")
                    .padding(start = dimensionResource(id = R.dimen.padding_normal_plus)),
                sizeRes = R.dimen.spacing_medium,
                tintColor = IconColor.Base.color
            )
        }
    }
}
