/*
 * Robolectric end-to-end tests that launch MainActivity against a local BackendServer, open the
 * open-slots screen from home and drive it through Compose semantics. Each test gets a new server
 * and a fresh install, logs the courier in beforehand and stops the server afterwards. Checks read
 * the slot buttons' texts in list order and, for free counts, the OpenSlotsViewModel found inside
 * the navigation's view model stores; a swipe down on the day list reloads from the server.
 */
package app.openslots

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvano.gtshifts.slots.presentation.viewmodel.OpenSlotsViewModel
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.main.MainActivity
import com.dorvano.hr.post
import com.dorvano.hr.saveSession
import com.dorvano.hr.waitForText
import java.time.LocalDate
import java.time.ZoneOffset
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * Open slots, from home's link, with a saved session, against the backend stand-in. Its seed gives
 * the courier North Hub (in two days 06:00-10:00 and 14:00-18:00 free, in three days the courier's
 * own night shift) and Harbour Store (in two days another's shift, in five days 08:00-12:00 free).
 */
@RunWith(RobolectricTestRunner::class)
class OpenSlotsTest {
    /**
     * An empty rule: ActivityScenario launches the activity in each test, and the rule only finds
     * and drives its composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer

    @Before
    fun loggedInAtTheStandIn() {
        // A new server for each test, started before the app is pointed at it, so every test
        // begins from the seed.
        server = BackendServer.start()
        app.freshInstallAt(server)
        // Online, so that the screen shows an error's own message rather than the offline popup.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // A shadow capability set holding INTERNET becomes the active network's.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The session is saved before the activity launches, so home opens already logged in.
        app.saveSession(server, "courier", "courier123")
    }

    /**
     * Runs even when a test fails, so no server is left running.
     */
    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun theFirstWarehouseIsSelectedOnOpenAndItsSlotsShow() = onOpenSlots {
        // The first slot's time appearing shows that the first warehouse's slots have loaded.
        compose.waitForText("06:00 - 10:00")
        // onFirst because the name can appear in more than one node.
        compose.onAllNodesWithText("North Hub").onFirst().assertExists()
        // The day heading two days ahead, counted in UTC as the seed counts it.
        compose.onNodeWithText(LocalDate.now(ZoneOffset.UTC).plusDays(2).toString()).assertExists()
        // Two free slots two days ahead, then the courier's own night shift three days ahead.
        assertEquals(listOf("Book", "Book", "Drop"), slotActions().take(3))
    }

    @Test
    fun bookingAFreeSlotShowsItAsTheUsersAfterReloadAndLowersTheFreeCount() = onOpenSlots {
        compose.waitForText("06:00 - 10:00")
        // The count comes from the view model, not the screen.
        assertEquals(3, northHubFreeCount())
        confirm(slotAction(0), "Book")
        // The button turns to Drop once the booking succeeds, before any reload.
        compose.waitUntil(10_000) { slotActions().first() == "Drop" }

        // The swipe reloads warehouses and slots from the server.
        compose.onNodeWithTag("SLOTS_DAY_LIST").performTouchInput { swipeDown() }
        // The reloaded count: 3 - 1 = 2.
        compose.waitUntil(10_000) { northHubFreeCount() == 2 }
        compose.waitForText("06:00 - 10:00")
        // After the reload the booked slot is the courier's own and the others are unchanged.
        assertEquals(listOf("Drop", "Book", "Drop"), slotActions().take(3))
    }

    @Test
    fun droppingTheUsersSlotFreesIt() = onOpenSlots {
        // 22:00 - 06:00 is the courier's own night shift, third in the list.
        compose.waitForText("22:00 - 06:00")
        confirm(slotAction(2), "Drop")
        compose.waitUntil(10_000) { slotActions().getOrNull(2) == "Book" }

        compose.onNodeWithTag("SLOTS_DAY_LIST").performTouchInput { swipeDown() }
        // Freeing the night shift raises the seed's 3 to 4.
        compose.waitUntil(10_000) { northHubFreeCount() == 4 }
        compose.waitForText("22:00 - 06:00")
        // All three slots are now free.
        assertEquals(listOf("Book", "Book", "Book"), slotActions().take(3))
    }

    @Test
    fun bookingASlotAnotherTookShowsTheStandInsError() = onOpenSlots {
        compose.waitForText("06:00 - 10:00")
        // The other store, picked in the bottom sheet, which closes.
        compose.onAllNodesWithText("North Hub").onFirst().performClick()
        compose.onNodeWithText("Harbour Store").performClick()
        compose.waitForText("08:00 - 12:00")
        // Waits until the list has settled before checking the booked label.
        compose.waitForIdle()
        // Harbour Store's other shift shows as booked with no Book or Drop button, so
        // slotAction(0) is the free 08:00 slot.
        compose.onNodeWithText("Booked by manager").assertExists()

        // Another courier takes the free slot while this list is open.
        val start = LocalDate.now(ZoneOffset.UTC).plusDays(5)
        // Booked directly on the server with another user's token, so the list on screen still
        // shows the slot as free.
        server.post("slots/book", JSONObject().put("warehouseId", "wh-2").put("startDatetime", "${start}T08:00:00.000Z")
            .put("endDatetime", "${start}T12:00:00.000Z"), token("multi", "multi123"))
        // The confirmation goes out for the slot that is now taken.
        confirm(slotAction(0), "Book")
        // The server's own message shows because the setup reports online.
        compose.waitForText("This shift has already been booked")
        // The failed booking leaves the button as Book.
        assertEquals("Book", slotActions().first())
    }

    /**
     * Launches MainActivity, waits up to 10 s for home's OPEN_SLOTS entry, scrolls it into view
     * and clicks it, then runs the steps with the scenario as receiver; use closes the scenario
     * afterwards.
     */
    private fun onOpenSlots(steps: ActivityScenario<MainActivity>.() -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("OPEN_SLOTS")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("OPEN_SLOTS").performScrollTo().performClick()
        it.steps()
    }

    /** The slots' buttons, in list order: "Book" for a free slot, "Drop" for the user's own. */
    private val slotAction = { index: Int -> compose.onAllNodes(isSlotButton)[index] }
    /**
     * Only these buttons count, so an index means the nth Book or Drop button in the list, not the
     * nth row.
     */
    private val isSlotButton: SemanticsMatcher = hasClickAction() and (hasText("Book") or hasText("Drop"))

    private fun slotActions() = compose.onAllNodes(isSlotButton).fetchSemanticsNodes().map {
        // A button's Text list is joined into one string such as "Book".
        it.config[SemanticsProperties.Text].joinToString()
    }

    /** Clicks a slot's button, then the confirmation's [button]. */
    private fun confirm(slot: SemanticsNodeInteraction, button: String) {
        slot.performClick()
        // Waits for the dialog, then clicks the button inside it rather than the slot's own button
        // with the same text.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(button) and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(button) and hasAnyAncestor(isDialog())).performClick()
    }

    /** North Hub's free-slot count as the open-slots view model last loaded it. */
    private fun ActivityScenario<MainActivity>.northHubFreeCount(): Int {
        var count = -1
        // onActivity runs the block before returning, so count is set when read; first throws if
        // North Hub isn't among the loaded stores.
        onActivity { activity -> count = viewModelOf(activity).state.value.storeUiModel.data.first { it.name == "North Hub" }.count }
        return count
    }

    /** The navigation back stack keeps each destination's view models in a store of its own. */
    @Suppress("UNCHECKED_CAST", "RestrictedApi")
    private fun viewModelOf(activity: ComponentActivity): OpenSlotsViewModel {
        val store = activity.viewModelStore
        // The NavController's own view model is found by its simple name because its class isn't
        // public.
        val navigation = store.keys().mapNotNull { store[it] }.first { it.javaClass.simpleName == "NavControllerViewModel" }
        // Its private viewModelStores map is read by reflection.
        val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation)
        // single throws unless exactly one OpenSlotsViewModel exists across all destinations.
        return (stores as Map<String, ViewModelStore>).values.flatMap { s -> s.keys().mapNotNull { s[it] } }
            .filterIsInstance<OpenSlotsViewModel>().single()
    }

    private fun token(username: String, password: String): String {
        // Logs a second user in: login returns an idToken, which auth/token exchanges for the
        // access token used in the booking call.
        val idToken = server.post("auth/login", JSONObject().put("username", username).put("password", password)).getString("idToken")
        return server.post("auth/token", JSONObject().put("idToken", idToken).put("role", 100)).getString("accessToken")
    }
}
