/*
 * Wraps composable content in rounded, colored containers whose corner radius is looked up from a
 * dimension resource, and adds a column that turns vertical drags into week-mode requests. The
 * drag column only reports the mode it wants through its callback. The caller has to pass the new
 * isWeekMode back in before the column stops asking.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import com.dorvano.hr.R
import theme.CommonColor

// cornerRadiusRes is the dimension resource of the card's corner radius.
@Composable
fun CardView(
    modifier: Modifier = Modifier,
    containerColor: Color = CommonColor.White.color,
    border: BorderStroke? = BorderStroke(dimensionResource(R.dimen.no_spacing), CommonColor.Transparent.color),
    cornerRadiusRes: Int = R.dimen.spacing_normal,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The click is forwarded only while enabled is true.
    Card(
        onClick = {
            if (enabled) {
                onClick()
            }
        },
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(cornerRadiusRes)),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        border = border,
    ) {
        content()
    }
}

@Composable
fun DraggableCalBox(
    isWeekMode: Boolean,
    dragEnabled: Boolean = true,
    weekModeToggled: (Boolean) -> Unit,
    calContent: @Composable () -> Unit,
) {
    // The gesture lambda starts only once, so it reads this state holder to see the latest
    // isWeekMode instead of the value captured at first composition.
    val weekModeTracked = rememberUpdatedState(isWeekMode)
    var modifier: Modifier = Modifier
    // When dragEnabled is false, no drag handler is attached and calContent is laid out without
    // gestures.
    if (dragEnabled) {
        // Because the key is Unit, the detector coroutine keeps running across recompositions and
        // is not restarted when parameters change.
        modifier = modifier.pointerInput(Unit) {
            detectVerticalDragGestures { _, dragAmount ->
                // Dragging up enters week mode, dragging down leaves it.
                if (dragAmount >= 6f && weekModeTracked.value) {
                    // For example, a downward delta of 8 in week mode requests false, and the same
                    // delta outside week mode does nothing. Deltas from -6 up to but not including
                    // 6 are ignored. Each drag event is checked on its own, so one gesture can
                    // fire the callback several times until the caller updates isWeekMode.
                    weekModeToggled(false)
                } else if (dragAmount < -6f && !weekModeTracked.value) {
                    weekModeToggled(true)
                }
            }
        }
    }
    Column(modifier = modifier) {
        calContent()
    }
}

// cornerRadiusRes is the dimension resource of the box's corner radius.
@Composable
fun CardBox(
    modifier: Modifier = Modifier,
    backgroundColor: Color = CommonColor.White.color,
    cornerRadiusRes: Int = R.dimen.spacing_normal,
    cardContent: @Composable () -> Unit,
) {
    // Clipping comes before background so the color is painted inside the rounded shape; in the
    // other order the background would keep square corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(cornerRadiusRes)))
            .background(backgroundColor),
    ) {
        cardContent()
    }
}
