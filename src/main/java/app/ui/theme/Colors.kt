/*
 * Fixed colour constants grouped into enums, each entry wrapping one Compose Color built from a
 * literal. The enums hold no logic and refer to nothing else. Each enum owns its own constants, so
 * two enums that repeat the same literal do not share a value. For example, PrimaryColor.Base,
 * AppColor.Base, BrandPalette.Base and EmphasisColor.Base each hold their own copy, and a palette
 * change must touch every one of them.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

// Colour palettes of the app theme: each entry is one colour, read as Palette.Entry.color.
enum class AccentColor(val color: Color) {
    OTHER(Color(0xFF9E9E9E)), Base(Color(0xFF00897B));
}

enum class AppColor(val color: Color) {
    Base(Color(0xFF00695C));
}

enum class BackgroundColor(val color: Color) {
    ALPHA(Color(0x1400695C));
}

enum class BaseColor(val color: Color) {
    White(Color(0xFFFFFFFF)), Body(Color(0xFF212121));
}

/**
 * ColorPalette and InfoColor declare identical entries and literals, and they are still separate
 * types.
 */
enum class ColorPalette(val color: Color) {
    _50(Color(0xFFE3F2FD)), _700(Color(0xFF1565C0));
}

enum class ContentColor(val color: Color) {
    Base(Color(0xFF212121));
}

enum class ErrorColor(val color: Color) {
    Base(Color(0xFFC62828));
}

enum class FillColor(val color: Color) {
    Transparent(Color(0x00000000));
}

enum class GreyColor(val color: Color) {
    _50(Color(0xFFFAFAFA)), _200(Color(0xFFEEEEEE));
}

enum class IconColor(val color: Color) {
    Base(Color(0xFF616161));
}

enum class InfoColor(val color: Color) {
    _50(Color(0xFFE3F2FD)), _700(Color(0xFF1565C0));
}

enum class NeutralColor(val color: Color) {
    White(Color(0xFFFFFFFF)), _50(Color(0xFFF5F5F5));
}

/**
 * NeutralColors differs from NeutralColor by one letter and holds different values; the same
 * applies to SecondaryColors and SecondaryColor.
 */
enum class NeutralColors(val color: Color) {
    _50(Color(0xFFE0E0E0)), _600(Color(0xFF757575));
}

enum class PrimaryColor(val color: Color) {
    Base(Color(0xFF00695C)), _200(Color(0xFF80CBC4)), _400(Color(0xFF00897B));
}

enum class SecondaryColor(val color: Color) {
    Base(Color(0xFF455A64)), _100(Color(0xFFECEFF1));
}

enum class SecondaryColors(val color: Color) {
    _100(Color(0xFFFAFAFA));
}

enum class GreyShade(val color: Color) {
    _50(Color(0xFFBDBDBD)), _300(Color(0xFF757575));
}

enum class TextShade(val color: Color) {
    /**
     * Entry order fixes ordinal and the order of values(), from Base through DISABLED.
     */
    Base(Color(0xFF212121)), OTHER(Color(0xFF616161)), SECONDARY(Color(0xFF757575)), DISABLED(Color(0xFF9E9E9E));
}

enum class SurfaceColor(val color: Color) {
    _100(Color(0xFFF5F5F5));
}

enum class TextColor(val color: Color) {
    Base(Color(0xFF212121)), ALPHA(Color(0x99000000));
}

enum class BrandPalette(val color: Color) {
    Base(Color(0xFF00695C)), _50(Color(0xFFE0F2F1)), _700(Color(0xFF004D40));
}

enum class EmphasisColor(val color: Color) {
    Base(Color(0xFF00695C));
}

enum class WhiteColor(val color: Color) {
    Body(Color(0xFFFFFFFF));
}
