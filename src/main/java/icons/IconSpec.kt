/*
 * Holds the app's icon vocabulary. IconSpec wraps either a drawable resource id or a Compose
 * ImageVector, and the objects group ready-made vectors and drawable ids for navigation and
 * placeholders. Code that draws an IconSpec only needs to tell the two open base classes apart,
 * since every concrete subclass just forwards its argument.
 */
package icons

import androidx.annotation.DrawableRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector
import com.dorvano.hr.R

// An icon drawn from a drawable resource or from an ImageVector. The nested subclasses are the
// names callers build it under.
sealed class IconSpec {
    open class IconSpecFromDrawable(@DrawableRes val resId: Int) : IconSpec()
    open class IconSpecFromImageVector(val imageVector: ImageVector) : IconSpec()

    /**
     * These five variants differ only in name; each stores its id in resId.
     */
    class FromDrawable(@DrawableRes resId: Int) : IconSpecFromDrawable(resId)
    class Resource(@DrawableRes resId: Int) : IconSpecFromDrawable(resId)
    class Drawable(@DrawableRes resId: Int) : IconSpecFromDrawable(resId)
    class Data(@DrawableRes resId: Int) : IconSpecFromDrawable(resId)
    class NavItem(@DrawableRes resId: Int) : IconSpecFromDrawable(resId)
    /**
     * The four vector variants likewise store their vector in imageVector.
     */
    class FromVector(imageVector: ImageVector) : IconSpecFromImageVector(imageVector)
    class Vector(imageVector: ImageVector) : IconSpecFromImageVector(imageVector)
    class Bundled(imageVector: ImageVector) : IconSpecFromImageVector(imageVector)
    class IconSpecFromVector(imageVector: ImageVector) : IconSpecFromImageVector(imageVector)
}

/**
 * Some entries share a vector: ExpandedArrow and ArrowUp are the same, as are CollapsedArrow and
 * ArrowDown.
 */
object AppIcons {
    val ExpandedArrow = Icons.Filled.KeyboardArrowUp
    val CollapsedArrow = Icons.Filled.KeyboardArrowDown
    val ArrowUp = Icons.Filled.KeyboardArrowUp
    val ArrowDown = Icons.Filled.KeyboardArrowDown
    val Calendar = Icons.Filled.DateRange
    val profilePlaceholder = Icons.Filled.AccountCircle
}

/**
 * Holds drawable resource ids for the main screens, plus one vector.
 */
object DrawableIds {
    val home = R.drawable.ic_home
    val calendar = R.drawable.ic_calendar
    val shiftPreference = R.drawable.ic_shift_preference
    val notifications = R.drawable.ic_notifications
    val profile = R.drawable.ic_profile
    val arrow = R.drawable.ic_arrow
    /**
     * PreviewIcon is an ImageVector, not an Int id like the other members.
     */
    val PreviewIcon = Icons.Filled.Info
}

object IconDefaults {
    val placeholder = R.drawable.ic_placeholder
}

/**
 * The AutoMirrored arrow flips in right-to-left layouts.
 */
val backIcon = Icons.AutoMirrored.Filled.ArrowBack
