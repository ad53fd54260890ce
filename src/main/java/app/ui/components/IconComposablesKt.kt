package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import icons.IconSpec
import app.ui.image.LoadRoundedImage
import androidx.compose.ui.res.stringResource
import app.ui.theme.BrandPalette

/**
 * Renders an [IconSpec] as an [Icon].
 *
 * [IconSpec.IconSpecFromDrawable] resolves its drawable resource to a painter with [painterResource]
 * before it is drawn. The optional [labelResId] is resolved with
 * [stringResource] and used as the content description.
 *
 * @param spec The icon to render.
 * @param modifier Modifier for the icon.
 * @param labelResId Optional string resource id for the content description.
 * @param tintColorRes Optional color resource id used to tint the icon.
 * @param tintColor Optional already-resolved [Color] tint; takes
 * precedence over [tintColorRes].
 */
@Composable
fun iconWithLabel(
    spec: IconSpec,
    modifier: Modifier,
    labelResId: Int? = null,
    tintColorRes: Int?,
    tintColor: Color? = null,
) {
    // tintColor wins over tintColorRes. The resource is only looked up when tintColor is null.
    val resolvedTint: Color? = tintColor ?: tintColorRes?.let { colorResource(it) }
    // With neither tint given, the icon is drawn in the current content colour rather than left
    // without a tint.
    val resolvedTintColor: Color = resolvedTint ?: LocalContentColor.current
    // A null labelResId leaves the content description null.
    val label: String? = labelResId?.let { stringResource(it) }

    when (spec) {
        is IconSpec.IconSpecFromImageVector -> Icon(
            imageVector = spec.imageVector,
            contentDescription = label,
            modifier = modifier,
            tint = resolvedTintColor,
        )
        is IconSpec.IconSpecFromDrawable -> Icon(
            painter = painterResource(spec.resId),
            contentDescription = label,
            modifier = modifier,
            tint = resolvedTintColor,
        )
    }
}

/**
 * Renders an [IconSpec] through [iconWithLabel] after adjusting [modifier].
 *
 * @param icon The icon to render.
 * @param modifier Modifier for the icon.
 * @param labelResId Optional string resource id for the content description.
 * @param sizeRes Dimension resource id applied to [modifier] when [wrapContent] is `false`.
 * @param wrapContent When `true`, [modifier] goes through `wrapContentSize` instead of being
 * given the [sizeRes] dimension.
 * @param tintColorRes Optional color resource id used to tint the icon.
 * @param tintColor Optional already-resolved [Color] tint; takes
 * precedence over [tintColorRes].
 */
@Composable
fun iconWithPadding(
    icon: IconSpec,
    modifier: Modifier = Modifier,
    labelResId: Int? = null,
    sizeRes: Int = 0,
    wrapContent: Boolean = true,
    tintColorRes: Int? = null,
    tintColor: Color? = null,
) {
    // sizeRes is only read when wrapContent is false. With the defaults (wrapContent = true,
    // sizeRes = 0) the dimension is never resolved.
    val sizedModifier = when {
        wrapContent -> modifier.wrapContentSize()
        else -> modifier.size(dimensionResource(sizeRes))
    }
    iconWithLabel(
        spec = icon,
        modifier = sizedModifier,
        labelResId = labelResId,
        tintColorRes = tintColorRes,
        tintColor = tintColor,
    )
}

/**
 * Renders an icon on a clipped background with padding.
 *
 * @param modifier Modifier for the root composable.
 * @param icon The icon to render.
 * @param labelResId Optional string resource id for the content description.
 * @param sizeRes Dimension resource id passed on to [iconWithPadding].
 * @param wrapContent Passed on to [iconWithPadding].
 * @param tintColor Optional already-resolved [Color] tint.
 * @param backgroundColor Colour of the background.
 */
@Composable
fun iconWithBackground(
    modifier: Modifier = Modifier,
    icon: IconSpec,
    labelResId: Int? = null,
    sizeRes: Int = com.dorvano.hr.R.dimen.no_spacing,
    wrapContent: Boolean = true,
    tintColor: Color? = null,
    backgroundColor: Color = BrandPalette._50.color,
) {
    // The chain is built inside-out: the caller's modifier comes first, then the clip, the
    // background colour and finally spacing_normal_plus. Anything the caller sets therefore
    // applies before the steps added here.
    iconWithPadding(
        icon = icon,
        modifier = modifier.clip(CircleShape).background(backgroundColor).padding(
            dimensionResource(com.dorvano.hr.R.dimen.spacing_normal_plus),
        ),
        labelResId = labelResId,
        sizeRes = sizeRes,
        wrapContent = wrapContent,
        tintColor = tintColor,
    )
}

/**
 * Renders an icon on a clipped background with two separate padding dimensions.
 *
 * @param modifier Modifier for the root composable.
 * @param icon The icon to render.
 * @param labelResId Optional string resource id for the content description.
 * @param sizeRes Dimension resource id passed on to [iconWithPadding].
 * @param wrapContent Passed on to [iconWithPadding].
 * @param tintColor Optional already-resolved [Color] tint.
 * @param backgroundColor Colour of the background.
 */
@Composable
fun iconWithSpacedBackground(
    modifier: Modifier = Modifier,
    icon: IconSpec,
    labelResId: Int? = null,
    sizeRes: Int = com.dorvano.hr.R.dimen.no_spacing,
    wrapContent: Boolean = true,
    tintColor: Color? = null,
    backgroundColor: Color = BrandPalette._50.color,
) {
    // Same chain as iconWithBackground, except that padding takes two dimensions: spacing_irrational
    // first and spacing_normal_plus second.
    iconWithPadding(
        icon = icon,
        modifier = modifier.clip(CircleShape).background(backgroundColor).padding(
            dimensionResource(com.dorvano.hr.R.dimen.spacing_irrational),
            dimensionResource(com.dorvano.hr.R.dimen.spacing_normal_plus),
        ),
        labelResId = labelResId,
        sizeRes = sizeRes,
        wrapContent = wrapContent,
        tintColor = tintColor,
    )
}

/**
 * Renders [icon] with [properties]-driven background, size, tint and click
 * behaviour.
 *
 * @param modifier Modifier for the root composable.
 * @param icon The icon to render.
 * @param properties Button properties (background colour, size, tint, click).
 * @param onClick Click action; does nothing by default.
 */
@Composable
fun clickableIconItem(
    modifier: Modifier = Modifier,
    iconSpec: IconSpec,
    properties: RoundRectButtonProperties,
    onClick: () -> Unit = {},
) {
    // The Box carries the background, the corners from spacing_normal, the size_small_lite
    // dimension and the click handling. properties.clickable and onClick are passed here, so the
    // whole box is the click target rather than the icon alone.
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(com.dorvano.hr.R.dimen.spacing_normal)))
            .background(properties.backgroundColor)
            .size(dimensionResource(com.dorvano.hr.R.dimen.size_small_lite))
            .clickable(
            enabled = properties.clickable,
            role = properties.role,
            onClick = onClick,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The inner icon starts from a fresh Modifier, so the caller's modifier only shapes the
        // Box. No labelResId or tintColorRes is passed, so this icon never has a content
        // description and is tinted only through properties.tintColor.
        iconWithPadding(
            icon = iconSpec,
            modifier = Modifier.padding(
                dimensionResource(com.dorvano.hr.R.dimen.spacing_micro),
            ).align(Alignment.CenterStart),
            sizeRes = properties.sizeRes,
            wrapContent = properties.wrapContent,
            tintColor = properties.tintColor,
        )
    }
}

/**
 * Renders the default icon when no remote [url] is available,
 * otherwise loads [url] with [LoadRoundedImage].
 *
 * @param url Optional remote image URL.
 * @param defaultIcon Spec for the fallback icon rendered when [url] is null/empty.
 * @param modifier Modifier for the root composable.
 * @param labelResId String resource id for the content description.
 * @param tintColorRes Optional tint color resource id for the fallback icon.
 * @param tintColor Optional resolved [Color] tint for the fallback icon.
 */
@Composable
fun iconOrDefault(
    url: String?,
    defaultIcon: IconSpec,
    modifier: Modifier = Modifier,
    labelResId: Int,
    tintColorRes: Int? = null,
    tintColor: Color? = null,
) {
    // An empty url is handled like null, so a remote load is only attempted for a non-empty
    // string.
    if (url.isNullOrEmpty()) {
        // labelResId is non-nullable here, so the fallback icon always gets a content description.
        iconWithLabel(
            spec = defaultIcon,
            modifier = modifier,
            labelResId = labelResId,
            tintColorRes = tintColorRes,
            tintColor = tintColor,
        )
    } else {
        // The same labelResId gives the remote image and the fallback icon the same content
        // description.
        LoadRoundedImage(
            url = url,
            modifier = modifier,
            contentDescription = stringResource(labelResId),
        )
    }
}
