/*
 * Builds a toggle from an outer track Box that takes taps and an inner thumb Box that slides by
 * animated alignment. checked drives every visual choice: the track colour, the thumb's target
 * position, the thumb icon and, when expanded, the label's text, padding side, alignment and
 * colour. The caller owns the state. The switch only reports the requested value and moves once
 * checked comes back changed.
 */
package app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import icons.IconSpec
import app.ui.theme.AppThemeLocals
import app.ui.theme.NeutralColors
import app.ui.theme.SecondaryColors
import app.ui.theme.BrandPalette
import com.dorvano.hr.R

/**
 * A switch drawn as a rounded track with a round thumb. Tapping the track reports !checked to
 * onCheckedChange while enabled. With expanded, the track is wider and shows checkedText or
 * uncheckedText beside the thumb.
 */
@Composable
fun Switch(
    size: Dp = dimensionResource(R.dimen.compose_switch_height),
    checkedTrackColor: Color = BrandPalette.Base.color,
    uncheckedTrackColor: Color = NeutralColors._600.color,
    spacing: Dp = dimensionResource(R.dimen.spacing_tiny),
    cornerRadius: Dp = dimensionResource(R.dimen.compose_switch_track_corner),
    thumbSize: Dp = dimensionResource(R.dimen.compose_switch_thumb_size),
    uncheckedIcon: IconSpec = IconSpec.Vector(Icons.Filled.Close),
    checkedIcon: IconSpec = IconSpec.Vector(Icons.Filled.Done),
    thumbIcon: Boolean = false,
    thumbColor: Color = SecondaryColors._100.color,
    expanded: Boolean = false,
    checkedButtonText: Color = Color.White,
    uncheckedButtonText: Color = Color.Black,
    checkedText: String = stringResource(R.string.active),
    uncheckedText: String = stringResource(R.string._off),
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // This is remembered so the same source survives recomposition. clickable receives it with a
    // null indication, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Thumb position goes from -1 (start) to 1 (end) and drives its horizontal alignment.
    // Animates between -1 and 1 whenever checked flips.
    val thumbTarget = if (checked) 1.0f else -1.0f
    // It animates with the default spec toward thumbTarget. On the first composition it starts at
    // the target, so the thumb appears in place without sliding in.
    val animatedOffset = animateFloatAsState(thumbTarget)
    // The derived state is built once and reads animatedOffset through the provider, so each frame
    // yields a fresh BiasAlignment. For example, an offset of 0.5 gives BiasAlignment(0.5, 0),
    // three quarters of the way across the free width.
    val thumbAlignment = remember { derivedStateOf(AnimatedOffsetProvider(animatedOffset)) }
    // expanded picks the wider width resource so the label fits beside the thumb. The height stays
    // size either way.
    val trackWidth = dimensionResource(
        if (expanded) R.dimen.compose_switch_width else R.dimen.compose_switch_width_small,
    )
    // The track is tagged TAG_SWITCH, sized trackWidth by size, filled with the colour for
    // the current state, rounded by cornerRadius, and padded inside by spacing.
    // When disabled the track still takes clicks but never calls onCheckedChange.
    Box(
        modifier = Modifier
            .testTag("TAG_SWITCH")
            .size(trackWidth, size)
            .background(if (checked) checkedTrackColor else uncheckedTrackColor, RoundedCornerShape(cornerRadius))
            .padding(spacing)
            .clickable(interactionSource, null) {
                // The click sends the negation of checked as captured in this composition. The
                // thumb only moves after the caller passes the new checked value back.
                if (enabled) {
                    onCheckedChange(!checked)
                }
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        // The thumb is a thumbSize circle placed inside the padded track by the animated
        // alignment. At -1 it meets the start padding, and at 1 it meets the end padding.
        Box(
            modifier = Modifier
                .size(thumbSize)
                .background(thumbColor, CircleShape)
                .align(thumbAlignment.value),
        ) {
            // With thumbIcon set, the icon gets a thumbSize circle in the track colour as its
            // background modifier and thumbColor as its tint.
            if (thumbIcon) {
                iconWithPadding(
                    icon = if (checked) checkedIcon else uncheckedIcon,
                    modifier = Modifier
                        .size(thumbSize)
                        .background(if (checked) checkedTrackColor else uncheckedTrackColor, CircleShape),
                    tintColor = thumbColor,
                )
            }
        }
        // The label is a later child of the track Box, so it is drawn above the thumb and spans
        // the track width.
        if (expanded) {
            // This padding is used on the side of the label away from the thumb.
            val noSpacing = dimensionResource(R.dimen.no_spacing)
            // The thumbSize padding goes on the thumb's side. When checked, the thumb sits at the
            // end, so the text gets end padding and aligns to the start. Unchecked mirrors this.
            // With a thumbSize of 20dp and checked true, the start padding is no_spacing and the
            // end padding is 20dp.
            Text(
                text = if (checked) checkedText else uncheckedText,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_micro))
                    .fillMaxWidth()
                    .testTag("TAG_TEXT")
                    .padding(
                        start = if (checked) noSpacing else thumbSize,
                        end = if (checked) thumbSize else noSpacing,
                    ),
                color = if (checked) checkedButtonText else uncheckedButtonText,
                textAlign = if (checked) TextAlign.Start else TextAlign.End,
                style = AppThemeLocals.current.labelStyle,
            )
        }
    }
}
