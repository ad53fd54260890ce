/*
 * Wraps a screen in a modal bottom sheet that starts hidden and shares one sheet state with both
 * the screen and the sheet content. Callers show or hide the sheet through that state, and the
 * sheet shows a drag handle and a title from messageId above the caller's content.
 */
package app.ui.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.dorvano.hr.R

import theme.LocalAppTypography
import theme.Secondary

import util.getString

import app.ui.sheet.DragHandle

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScreenWithSheet(
    screenContent: @Composable (
        sheetState: ModalBottomSheetState
    ) -> Unit,
    bottomSheetContent: @Composable (
        sheetState: ModalBottomSheetState
    ) -> Unit,
    messageId: Int
) {
    // Starting hidden means the sheet appears only when code holding sheetState opens it; the
    // spring gives the open and close motion a bounce.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMediumLow
        ),
        // The sheet never stops half-way
        confirmValueChange = { state ->
            state != ModalBottomSheetValue.HalfExpanded
        },
    )

    // Only the top corners are rounded, as the bottom edge rests on the screen's bottom.
    val shape = RoundedCornerShape(
        topStart = dimensionResource(id = R.dimen.spacing_medium),
        topEnd = dimensionResource(id = R.dimen.spacing_medium),
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_medium),
                    vertical = dimensionResource(id = R.dimen.spacing_normal)
                )
            ) {
                DragHandle()
                Text(
                    text = messageId.getString(),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = dimensionResource(id = R.dimen.spacing_medium)),
                    color = Secondary.Base.color,
                    style = LocalAppTypography.current.titleMedium
                )
                // Caller content comes after the handle and title and gets the same state, so it
                // can close the sheet.
                bottomSheetContent(sheetState)
            }
        },
        sheetState = sheetState,
        sheetShape = shape,
    ) {
        // The screen gets the state that drives the sheet, so it can show the sheet.
        screenContent(sheetState)
    }
}
