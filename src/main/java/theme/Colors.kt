/*
 * Theme colours as single- or few-entry enums whose values are 0xAARRGGBB, so the first byte is
 * opacity. Several palettes hold equal values but are separate constants, so changing one leaves
 * the others unchanged.
 */
package theme

import androidx.compose.ui.graphics.Color

// Colour palettes of the design system: each entry is one colour, read as Palette.Entry.color.
enum class AccentColors(val color: Color) {
    _50(Color(0xFFE0F2F1));
}

enum class AppColor(val color: Color) {
    /**
     * MODAL has alpha 0x66, which is 102 of 255, so it is black at about 40% opacity.
     */
    MODAL(Color(0x66000000)), White(Color(0xFFFFFFFF));
}

enum class BackgroundColor(val color: Color) {
    _80(Color(0xFFF5F5F5));
}

enum class BackgroundColors(val color: Color) {
    _50(Color(0xFFFAFAFA));
}

enum class BorderColors(val color: Color) {
    _200(Color(0xFFE0E0E0));
}

enum class BrandColor(val color: Color) {
    Base(Color(0xFF00695C));
}

enum class CommonColor(val color: Color) {
    /**
     * Transparent has alpha 0, so it draws nothing whatever its colour bytes are.
     */
    Transparent(Color(0x00000000)), White(Color(0xFFFFFFFF));
}

enum class ContainerColors(val color: Color) {
    _100(Color(0xFFF1F3F4));
}

enum class DisabledColors(val color: Color) {
    _100(Color(0xFFBDBDBD));
}

enum class DividerColors(val color: Color) {
    _100(Color(0xFFE0E0E0));
}

/**
 * This is the same value as BrandColor.Base and Primary.Base, while PressedColors.Base is a darker
 * shade.
 */
enum class EnabledColors(val color: Color) {
    Base(Color(0xFF00695C));
}

enum class ErrorColors(val color: Color) {
    Base(Color(0xFFC62828));
}

/**
 * GrayScale._200 is the fill of loadingPlaceholder blocks.
 */
enum class GrayScale(val color: Color) {
    _200(Color(0xFFEEEEEE));
}

enum class Grey(val color: Color) {
    _100(Color(0xFF212121));
}

enum class HighlightColors(val color: Color) {
    _50(Color(0xFFFFF8E1));
}

enum class IconColor(val color: Color) {
    Base(Color(0xFF616161));
}

enum class InfoColor(val color: Color) {
    Base(Color(0xFF1565C0));
}

enum class Neutral(val color: Color) {
    _200(Color(0xFF9E9E9E));
}

enum class NeutralColor(val color: Color) {
    White(Color(0xFFFFFFFF)), _200(Color(0xFF9E9E9E));
}

/**
 * Despite the same entry name, NeutralColors._200 differs from Neutral._200 and NeutralColor._200.
 */
enum class NeutralColors(val color: Color) {
    _200(Color(0xFFBDBDBD));
}

enum class OutlineColors(val color: Color) {
    _50(Color(0xFFE0E0E0));
}

enum class PaletteColor(val color: Color) {
    _50(Color(0xFFE8F5E9));
}

enum class PressedColors(val color: Color) {
    Base(Color(0xFF004D40));
}

enum class Primary(val color: Color) {
    Base(Color(0xFF00695C));
}

enum class PrimaryColor(val color: Color) {
    _50(Color(0xFFE0F2F1));
}

enum class PrimaryTextColors(val color: Color) {
    Base(Color(0xFF212121));
}

enum class Secondary(val color: Color) {
    Base(Color(0xFF616161));
}

/**
 * SecondaryTextColors.Base is the colour of HintText.
 */
enum class SecondaryTextColors(val color: Color) {
    Base(Color(0xFF616161)), OTHER(Color(0xFF9E9E9E));
}

enum class SurfaceRole(val color: Color) {
    Base(Color(0xFFFFFFFF));
}

enum class Tertiary(val color: Color) {
    /**
     * ALPHA is black at alpha 0x1F, which is 31 of 255, about 12% opaque.
     */
    Base(Color(0xFF616161)), ALPHA(Color(0x1F000000));
}

enum class TextColor(val color: Color) {
    Base(Color(0xFF212121)), SECONDARY(Color(0xFF757575));
}

enum class TextColors(val color: Color) {
    /**
     * ALPHA is black at alpha 0x99, which is 153 of 255, 60% opaque.
     */
    Base(Color(0xFF212121)), ALPHA(Color(0x99000000)), DISABLED(Color(0xFFBDBDBD));
}

/**
 * WarningText uses this colour, or ErrorColors.Base when isError is set.
 */
enum class WarningColors(val color: Color) {
    Base(Color(0xFFEF6C00));
}
