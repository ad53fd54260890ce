/*
 * Defines the app's Compose buttons as wrappers around the Material 3 TextButton and
 * OutlinedButton. buttonWithProperties is the shared entry point: it computes content padding,
 * picks the outlined or text variant from the button type, and fills the button with either a
 * loading animation or the slot layout from buttonSlots. buttonFromConfig and labelButton turn a
 * ButtonConfig or a string resource id into ButtonProperties plus a centered text, and pass them
 * on to buttonWithProperties. Both textButton and outlinedButton remember their own interaction
 * source, so the pressed state can drive their colors.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvano.designsystem.util.LoadingAnimation
import com.dorvano.hr.R
import theme.DisabledColors
import theme.EnabledColors
import theme.LocalAppTypography
import theme.PressedColors

/**
 * Button with providing styling properties
 */
@Composable
fun buttonWithProperties(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    properties: ButtonProperties,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Padding depends on the size and on which icon slots are non-null, so adding or removing an
    // icon changes the horizontal padding.
    val contentPadding = AppButtonDefaults.contentPadding(
        properties.buttonSize,
        leadingContent != null,
        trailingContent != null
    )

    // Only ButtonVariant.Elevated gets the bordered outlined button; every other variant becomes a
    // text button styled by its type.
    if (properties.buttonType == ButtonVariant.Elevated) {
        // No size argument is passed here, so outlinedButton keeps its own default size and only
        // properties.buttonSize reaches the padding.
        outlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = properties.enabled,
            contentPadding = contentPadding
        ) {
            // While loading, the whole slot row, including any leading or trailing icon, is
            // replaced by an animation sized to the button.
            if (properties.isLoading) {
                LoadingAnimation(
                    size = properties.buttonSize
                )
            } else {
                buttonSlots(
                    leadingContent = leadingContent,
                    centerContent = content,
                    trailingContent = trailingContent
                )
            }
        }
    } else {
        // Text buttons get a minimum width from the size, so short labels still fill the standard
        // width.
        textButton(
            onClick = onClick,
            modifier = modifier.widthIn(
                min = properties.buttonSize.width
            ),
            enabled = properties.enabled,
            buttonType = properties.buttonType,
            contentPadding = contentPadding
        ) {
            if (properties.isLoading) {
                LoadingAnimation(
                    size = properties.buttonSize
                )
            } else {
                buttonSlots(
                    leadingContent = leadingContent,
                    centerContent = content,
                    trailingContent = trailingContent
                )
            }
        }
    }


}


/**
 * Button built from a [ButtonConfig]
 */
@Composable
fun buttonFromConfig(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    config: ButtonConfig
) {
    // Only enabled and buttonType are copied into ButtonProperties, so config.isLoading is not
    // passed into the properties.
    buttonWithProperties(
        onClick = onClick,
        modifier = modifier,
        properties = ButtonProperties(
            enabled = config.isEnabled,
            buttonType = config.buttonType
        ),
        leadingContent = config.leadingIcon,
        trailingContent = config.trailingIcon,
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Here loading swaps only the center text for a default-sized animation, and the
                // icon slots around it still render.
                if (config.isLoading) {
                    LoadingAnimation()
                } else {
                    Text(
                        text = stringResource(config.text),
                        style = LocalAppTypography.current.button
                    )
                }
            }
        }
    )
}


/**
 * Function provides text button for us
 */
@Composable
fun textButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_normal)),
    buttonType: ButtonVariant,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // Remembered so that the same source survives recomposition, and the button and
    // collectIsPressedAsState observe one stream of interactions.
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true while a press is in progress, which recomposes the button with pressed colors.
    val isPressed by interactionSource.collectIsPressedAsState()
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = AppButtonDefaults.colors(isPressed, buttonType),
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        // Gives any Text inside the content the app's button style, unless the caller sets a style
        // of its own.
        ProvideTextStyle(value = LocalAppTypography.current.button) {
            content()
        }

    }
}

/**
 * The method provides outlined button for us
 */
@Composable
fun outlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.MEDIUM,
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_normal)),
    contentPadding: PaddingValues = AppButtonDefaults.contentPadding(size, false, false),
    content: @Composable (RowScope.() -> Unit)
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Colors always use the Elevated variant here, whatever variant the caller has in mind.
    val colors = AppButtonDefaults.colors(isPressed, ButtonVariant.Elevated)
    // Border follows the pressed, enabled and disabled states
    val borderColor = when {
        // Pressed is checked first, so a pressed button shows the pressed border even though it is
        // also enabled.
        isPressed -> PressedColors.Base.color
        enabled -> EnabledColors.Base.color
        else -> DisabledColors._100.color
    }
    // Only SMALL buttons get a minimum width, so other sizes wrap their content.
    OutlinedButton(
        onClick = onClick,
        modifier = if (size == ButtonSize.SMALL) modifier.widthIn(min = size.width) else modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = BorderStroke(1.dp, borderColor),
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        ProvideTextStyle(value = LocalAppTypography.current.button) {
            content()
        }

    }
}


/**
 * Button placed in a padded box with a background; [textRes] is a string resource id
 */
@Composable
fun labelButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    textRes: Int,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null
) {
    // The caller's modifier goes to the inner button, not to this Box, so the white padded
    // backdrop cannot be resized from outside.
    Box(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .padding(dimensionResource(R.dimen.spacing_medium))
    ) {
        // Only enabled is set, so the button type, size and loading flag keep the ButtonProperties
        // defaults, and loading is shown only in the center text.
        buttonWithProperties(
            onClick = onClick,
            modifier = modifier,
            properties = ButtonProperties(
                enabled = enabled
            ),
            content = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (isLoading) {
                        LoadingAnimation()
                    } else {
                        Text(
                            text = stringResource(textRes),
                            style = LocalAppTypography.current.button
                        )
                    }
                }
            },
            leadingContent = leadingContent,
            trailingContent = trailingContent
        )
    }
}

/**
 * Lays out the optional leading and trailing slots around the center content,
 * spacing the center content only on the sides that have a slot
 */
@Composable
fun buttonSlots(
    centerContent: (@Composable () -> Unit),
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?,
) {
    // buttonSlots emits its boxes in order inside the button's RowScope, so the leading, center
    // and trailing parts lay out left to right.
    leadingContent?.let { leading ->
        Box(
            modifier = Modifier.sizeIn(
                maxHeight = AppButtonDefaults.IconSize
            )
        ) {
            leading()
        }
    }
    // Spacing is added only on a side that has an icon. For example, with a leading icon and no
    // trailing one, start is IconSpacing and end is the no_spacing dimension.
    Box(
        modifier = Modifier.padding(
            start = leadingContent?.let {
                AppButtonDefaults.IconSpacing
            } ?: dimensionResource(R.dimen.no_spacing),
            end = trailingContent?.let {
                AppButtonDefaults.IconSpacing
            } ?: dimensionResource(R.dimen.no_spacing)
        )
    ) {
        centerContent()
    }
    // The trailing icon is capped at IconSize in height, like the leading one, so a large icon
    // cannot make the button taller.
    trailingContent?.let { trailing ->
        Box(
            modifier = Modifier.sizeIn(
                maxHeight = AppButtonDefaults.IconSize
            )
        ) {
            trailing()
        }
    }
}
