/*
 * Robolectric Compose tests of ScreenWrapper's error popups, each fed by a MutableStateFlow of
 * ErrorState. The first two tests provide a monitor that never emits and so counts as online, and
 * the server's popup shows. The third keeps the default monitor, which reports offline, so the
 * offline popup with its retry shows instead.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.providers.DataProviders
import common.ErrorState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import network.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.model.ErrorMessage

@RunWith(RobolectricTestRunner::class)
class ScreenWrapperTest {
    @get:Rule
    val rule = createComposeRule()

    // A monitor that has not answered yet: the screen counts as online until it does.
    private val notYetKnown = object : NetworkMonitor {
        override val isOnline: Flow<Boolean> = emptyFlow()
    }

    @Test
    fun serverErrorPopupButtonsCallTheirListeners() {
        var positive = 0
        var dismissed = 0
        // Non-null from the start, so the popup is open at the first composition.
        val errors = MutableStateFlow<ErrorState?>(
            ErrorState(ErrorMessage("Your shift was taken", positiveButtonText = "Reload", negativeButtonText = "Close"))
        )
        rule.setContent {
            CompositionLocalProvider(DataProviders.LocalNetworkMonitor provides notYetKnown) {
                ScreenWrapper(
                    ScreenWrapperData(
                        errorDialogFlow = errors,
                        onPopupPositiveClick = { positive++ },
                        onPopupDismiss = { dismissed++ },
                    ) { Text("content") }
                )
            }
        }

        rule.onNodeWithText("Reload").performClick()
        // Reload closes the popup and calls only the positive listener.
        rule.onNodeWithText("Your shift was taken").assertDoesNotExist()
        assertEquals(1 to 0, positive to dismissed)

        // A new value reopens the popup; the counts carry over from the first step.
        errors.value = ErrorState(ErrorMessage("Try again later", positiveButtonText = "Reload", negativeButtonText = "Close"))
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Try again later").assertDoesNotExist()
        // Close also hides the popup, yet dismissed stays 0: the negative button doesn't call
        // onPopupDismiss here.
        assertEquals(1 to 0, positive to dismissed)
    }

    @Test
    fun serverPopupWithoutItsOwnTextShowsTheErrorsMessage() {
        // The popup's own text is null, so ErrorState.message fills it.
        val errors = MutableStateFlow<ErrorState?>(ErrorState(message = "Slot already taken", errorMessage = ErrorMessage(null, positiveButtonText = "Reload")))
        rule.setContent {
            CompositionLocalProvider(DataProviders.LocalNetworkMonitor provides notYetKnown) {
                ScreenWrapper(ScreenWrapperData(errorDialogFlow = errors) { Text("content") })
            }
        }
        rule.onNodeWithText("Slot already taken").assertExists()
    }

    @Test
    fun offlinePopupRetriesTheFailedCall() {
        var retries = 0
        // redirect counts its calls and returns a fresh Job, as its type requires.
        val errors = MutableStateFlow<ErrorState?>(ErrorState(message = "timeout", redirect = { retries++; Job() }))
        // The default monitor reports offline.
        rule.setContent {
            ScreenWrapper(ScreenWrapperData(errorDialogFlow = errors) { Text("content") })
        }

        rule.onNodeWithText("No internet connection. Please check your connection.").assertExists()
        rule.onNodeWithText("Try again").performClick()
        // One click on Try again runs redirect exactly once, and then the popup closes.
        assertEquals(1, retries)
        rule.onNodeWithText("No internet connection. Please check your connection.").assertDoesNotExist()
    }
}
