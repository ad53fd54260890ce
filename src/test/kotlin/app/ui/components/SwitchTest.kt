/*
 * Robolectric tests of the Switch component, clicked through its TAG_SWITCH test tag.
 */
package app.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tappingTogglesThroughTheCallback() {
        // Snapshot state, so the callback's write recomposes Switch with the new value before the
        // next tap.
        var checked by mutableStateOf(false)
        val reported = mutableListOf<Boolean>()
        rule.setContent {
            Switch(checked = checked, onCheckedChange = { reported += it; checked = it })
        }

        rule.onNodeWithTag("TAG_SWITCH").performClick()
        rule.onNodeWithTag("TAG_SWITCH").performClick()
        // The second tap reports false only because checked was set to true in between.
        assertEquals(listOf(true, false), reported)
    }

    @Test
    fun disabledSwitchReportsNothing() {
        val reported = mutableListOf<Boolean>()
        rule.setContent {
            Switch(enabled = false, checked = false, onCheckedChange = { reported += it })
        }

        rule.onNodeWithTag("TAG_SWITCH").performClick()
        // A click on the disabled switch reaches no callback, so nothing is reported.
        assertEquals(emptyList<Boolean>(), reported)
    }
}
