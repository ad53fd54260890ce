/*
 * Lays out a tab row above content supplied by the caller. Each string resource id in tabs becomes
 * a Tab whose click reports its index through onTabSelect. selectedIndex drives both the
 * brand-colored indicator and each title's styling. Selection is not stored here, so the caller
 * must pass the new selectedIndex back before the change shows.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.components.Divider
import app.ui.components.IndexCallbackAction
import app.ui.components.TabTitleText
import app.ui.theme.BaseColor
import theme.BrandColor
import theme.GrayScale

@Composable
fun tabRow(
    tabs: Array<Int>,
    selectedIndex: Int,
    onTabSelect: (Int) -> Unit,
    tabContent: @Composable () -> Unit
) {
    // selectedIndex must lie within tabs, because the indicator indexes tabPositions with it
    // directly.
    Column {
        // The built-in divider is left empty; Divider below draws the line instead.
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.testTag(selectedIndex.toString()),
            backgroundColor = BaseColor.White.color,
            indicator = { tabPositions ->
                val tabPosition = tabPositions[selectedIndex]
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(currentTabPosition = tabPosition),
                    color = BrandColor.Base.color
                )
            },
            divider = {
            }
        ) {
            tabs.forEachIndexed { index: Int, titleResId: Int ->
                val selected = selectedIndex == index

                // Keyed on callback and index, so the same action instance is kept across
                // recompositions and rebuilt only when either of them changes.
                val onClick = remember(onTabSelect, index) {
                    IndexCallbackAction(
                        index = index,
                        callback = onTabSelect
                    )
                }

                // TabTitleText returns composable content, which the trailing parentheses invoke
                // at once inside the text slot.
                Tab(
                    selected = selected,
                    onClick = onClick,
                    text = { TabTitleText(
                        titleResId = titleResId,
                        index = index,
                        selectedIndex = selectedIndex
                    )() }
                )
            }
        }

        // This gray line takes the place of the TabRow's empty divider slot.
        Divider(
            color = GrayScale._200.color
        )

        // Content is placed below the divider, in the same Column.
        tabContent()

    }
}
