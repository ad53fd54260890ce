/*
 * Tests creating, opening, changing and cancelling leave requests, with the courier logged in on a
 * fresh BackendServer. Each test launches MainActivity on home and reaches the leave form through
 * the create link or a listed leave. It fills the form through the compose tree and sends. Results
 * are read from the server's leaves, uploads and request log and from home's approved-leaves
 * count. File picks are answered in the test: pickFile registers the PickedFiles provider and a
 * byte stream, then returns a content uri as the result of the app's GET_CONTENT request. Time
 * pickers are framework dialogs reached through ShadowDialog.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui

import android.app.Activity
import android.app.Application
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvano.hr.R
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.main.MainActivity
import com.dorvano.hr.post
import com.dorvano.hr.saveSession
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import preferences.PreferencesStore.userPreferencesStore
import stubs.backend.BackendServer
import stubs.backend.SeedAttachmentRule
import stubs.backend.SeedLeaveConditions
import stubs.backend.SeedLeaveType

/** Leave requests from home, through the app's own components, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LeaveRequestTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    /**
     * Token from saveSession, used to post leaves to the server as the courier.
     */
    private lateinit var token: String

    @Before
    fun loggedInAtTheStandIn() {
        server = BackendServer.start()
        app.freshInstallAt(server)
        token = app.saveSession(server, "courier", "courier123")
    }

    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun aLeaveThatNeedsAFileIsRefusedWithoutOneAndCreatedWithIt() = onHome { scenario ->
        newLeave("Medical appointment", "Dentist")
        compose.onNodeWithTag("TAG_SWITCH").performScrollTo().performClick()
        send()
        waitForText(app.getString(R.string.upload_warning))
        // A refused send never reaches POST leaves.
        assertTrue(server.requests.none { it.first == "POST leaves" })

        pickFile(scenario, "scan.pdf", byteArrayOf(1, 2, 3, 4))
        // Waits until the server holds bytes for an upload, which shows the file's content
        // arrived.
        waitFor { server.state.uploads.values.any { it.bytes != null } }
        // The file's key takes the upload's timestamp once the PUT's answer is back in the app.
        Thread.sleep(1_000)
        send()
        // Home's count moves from 2 and 2 to 2 and 3 once the leave is created and the app is back
        // on home.
        waitForText(app.getString(R.string.approved_leaves, 2, 3))
        val leave = server.state.leaves.last()
        assertEquals("Dentist", leave.note)
        val upload = server.state.uploads.values.single()
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), upload.bytes)
        // The leave's single attachment carries the upload's timestamp, tying the file to the
        // leave.
        assertEquals(upload.timestamp, leave.attachments.single().asJsonObject.get("timestamp").asLong)
    }

    @Test
    fun theDocumentReferencesLeftAfterARemovalAreSentWithTheLeave() = onHome {
        newLeave("Sick leave", "Flu")
        compose.onNodeWithTag("TAG_SWITCH").performScrollTo().performClick()
        // Two references are added, then the first is removed, so only the second should be sent.
        addReference("REF-1")
        addReference("REF-2")
        // REF-1's delete icon (REF-2 lies below the list's fixed height until REF-1 is gone)
        compose.onNode(hasClickAction() and hasParent(hasAnyChild(hasText("REF-1"))), useUnmergedTree = true).performClick()
        waitForText("REF-2")
        send()
        waitForText(app.getString(R.string.approved_leaves, 2, 3))
        // Only the remaining reference is sent, as the fileKey of the leave's attachments.
        assertEquals(listOf("REF-2"), server.state.leaves.last().attachments.map { it.asJsonObject.get("fileKey").asString })
    }

    /**
     * Runs with the h1000dp qualifier, as CalendarTest does, since it ends on the calendar.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun anAllDayLeaveCoversItsWholeDayAndShowsOnItInTheCalendar() = onHome {
        newLeave("Annual leave", "Day off")
        compose.onNodeWithTag("TAG_SWITCH").performScrollTo().performClick()
        send()
        waitForText(app.getString(R.string.approved_leaves, 2, 3))
        val leave = server.state.leaves.last()
        val today = LocalDate.now(ZoneOffset.UTC)
        // The leave must run from 00:00 to 23:59 of today's UTC date, compared as instants.
        assertEquals(listOf(today.atStartOfDay(), today.atTime(23, 59)).map { it.toInstant(ZoneOffset.UTC) }, listOf(leave.start, leave.end))
        // The calendar opens on today.
        compose.onNode(hasContentDescription(app.getString(R.string.calendar))).performClick()
        // The calendar card's tag ends with the leave's id.
        waitFor { compose.onAllNodesWithTag("NOTIFICATION_CARD_${leave.id}", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anOpenedLeaveShowsItsDatesAndNote() = postLeave().let { id -> onHome {
        openLeave(id)
        // Start and end dates of the posted leave, as the opened form shows them.
        waitForText("17 March 2030")
        waitForText("19 March 2030")
        compose.onNode(noteField() and hasText("Family visit")).assertExists()
    } }

    @Test
    fun anUpdatedNoteIsStored() = postLeave().let { id -> onHome {
        openLeave(id)
        // Waits until the loaded note is shown before replacing the field's text.
        waitFor { compose.onAllNodes(noteField() and hasText("Family visit")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(noteField()).performScrollTo().performTextReplacement("Family visit, by train")
        send()
        // The server's copy of that leave must hold the new note.
        waitFor { server.state.leaves.single { it.id == id }.note == "Family visit, by train" }
        waitForText(app.getString(R.string.approved_leaves, 2, 3))
    } }

    @Test
    fun anUpdatedLeaveWhoseTypeTakesAnOptionalFileIsStoredWithoutOne() {
        // Adds leave type 400, with an attachment rule, to the server's types before a leave of
        // that type is posted; the change is made while holding the state's monitor.
        synchronized(server.state) { server.state.leaveTypes.add(SeedLeaveType(400, "Training", SeedLeaveConditions(attachment = SeedAttachmentRule(type = 100)))) }
        // The app fetches the types again: their store, like the process, outlives an earlier test.
        runBlocking { app.userPreferencesStore.updateData { it.toBuilder().clear().build() } }
        // The test passes only if the update is stored although no file was attached.
        postLeave(type = 400).let { id -> onHome {
            openLeave(id)
            waitFor { compose.onAllNodes(noteField() and hasText("Family visit")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(noteField()).performScrollTo().performTextReplacement("Course")
            send()
            waitFor { server.state.leaves.single { it.id == id }.note == "Course" }
        } }
    }

    @Test
    fun aFileOverTheStatedLimitIsNotUploaded() = onHome { scenario ->
        newLeave("Medical appointment", "Dentist")
        // Five million zero bytes, over the limit the app states.
        pickFile(scenario, "big.pdf", ByteArray(5_000_000))
        // The toast names the file that was refused.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.max_file_size_warning, "big.pdf") }
        // No upload request is made for the refused file.
        assertTrue(server.requests.none { it.first == "POST attachments" })
    }

    @Test
    fun aCancelledLeaveIsDeleted() = postLeave().let { id -> onHome {
        openLeave(id)
        waitForText("17 March 2030")
        // Cancelling asks for confirmation, and Delete confirms it.
        compose.onNodeWithText(app.getString(R.string.cancel_request), useUnmergedTree = true).performScrollTo().performClick()
        waitForText(app.getString(R.string.leave_delete_confirmation))
        compose.onNodeWithText(app.getString(R.string.delete), useUnmergedTree = true).performClick()
        waitFor { server.state.leaves.none { it.id == id } }
        // Home's count returns to 2 and 2 once the leave is gone.
        waitForText(app.getString(R.string.approved_leaves, 2, 2))
    } }

    @Test
    fun anEndBeforeTheStartIsRefused() = onHome {
        newLeave("Annual leave", "Late start")
        // The end is set to 09:00 and then the start to 17:00, so the end falls before the start.
        pickTime(1, 9, 0)
        pickTime(0, 17, 0)
        send()
        waitForText(app.getString(R.string.start_end_date_validation))
        assertTrue(server.requests.none { it.first == "POST leaves" })
    }

    /** A pending leave of 17 to 19 March 2030, posted as another client would; answers its id. */
    private fun postLeave(type: Int = 100): String = server.post("leaves", JSONObject().put("startDatetime", "2030-03-17T09:00:00.000Z")
        .put("endDatetime", "2030-03-19T17:00:00.000Z").put("type", type).put("note", "Family visit"), token).getString("id")

    /** Opens a leave from home's list of leave requests. */
    private fun openLeave(id: String) {
        // The posted leave must be counted on home (2 and 3) before its item can be found.
        waitForText(app.getString(R.string.approved_leaves, 2, 3))
        // The first leave item whose text holds "2030" is taken; the wait below checks the app
        // then fetched exactly that id.
        compose.onAllNodes(hasTestTag("DOCUMENT_LR_ITEM") and hasText("2030", substring = true))
            .onFirst().performScrollTo().performClick()
        waitFor { server.requests.any { it.first == "GET leaves/$id" } }
    }

    /** Sets the start (0) or end (1) time through its time picker dialog. */
    private fun pickTime(picker: Int, hour: Int, minute: Int) {
        // Picker 0 is the start and 1 the end, by the order of the TAG_TIME_PICKER nodes.
        compose.onAllNodesWithTag("TAG_TIME_PICKER")[picker].performScrollTo().performClick()
        compose.waitForIdle()
        // The click opens a framework TimePickerDialog, taken as the latest dialog; updateTime and
        // the positive button deliver the time as a user would.
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
    }

    private fun addReference(key: String) {
        // The reference field is found by its label; the key is typed, then Add is clicked.
        compose.onNode(hasSetTextAction() and hasText(app.getString(R.string.document_reference_number))).performScrollTo().performTextInput(key)
        compose.onNodeWithText(app.getString(R.string.add), useUnmergedTree = true).performScrollTo().performClick()
        compose.waitForIdle()
    }

    private fun noteField() = hasSetTextAction() and hasText(app.getString(R.string.notes))

    private fun newLeave(type: String, note: String) {
        // Requires home to show 2 and 2, so it only fits before any extra leave exists.
        waitForText(app.getString(R.string.approved_leaves, 2, 2))
        compose.onNodeWithTag("LR_CREATE_LEAVE").performScrollTo().performClick()
        waitForText(app.getString(R.string.leave_request_reason))
        // Opens the reason selector, then picks the option named by type.
        compose.onNodeWithText(app.getString(R.string.leave_request_reason), useUnmergedTree = true).performClick()
        waitForText(type)
        compose.onNodeWithText(type, useUnmergedTree = true).performClick()
        // The note field is scrolled to, then typed into.
        compose.onNode(noteField()).performScrollTo().performTextInput(note)
    }

    private fun send() = compose.onNodeWithText(app.getString(R.string.send_request), useUnmergedTree = true).performScrollTo().performClick()

    /** The file picker answers with a file of the test's own content provider. */
    private fun pickFile(scenario: ActivityScenario<MainActivity>, name: String, bytes: ByteArray) {
        // Writes the bytes into the cache directory, where PickedFiles reads the name and size.
        File(app.cacheDir, name).writeBytes(bytes)
        // Registers PickedFiles under AUTHORITY, so queries on the uri reach it.
        Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
        val uri = Uri.parse("content://$AUTHORITY/$name")
        // Reads of this uri's content return the given bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        compose.onNodeWithTag("UPLOAD_FILE_BUTTON").performScrollTo().performClick()
        compose.waitForIdle()
        scenario.onActivity {
            // The upload button started an activity for result; its intent must be
            // ACTION_GET_CONTENT, and the result sent back carries the uri.
            val picker = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
    }

    /**
     * Passes the scenario to the steps, since pickFile needs its activity.
     */
    private fun onHome(steps: (ActivityScenario<MainActivity>) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { steps(it) }

    /** Waits for the app (composition, effects) and then checks [condition], for up to 10 s. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    private fun waitForText(text: String) =
        waitFor { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /** Names and sizes of files in the app's cache directory, as a document provider offers them (the bytes: registerInputStreamSupplier). */
    class PickedFiles : ContentProvider() {
        /**
         * Maps the uri's last segment to a file of that name in the cache directory.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // With no projection, the display name and size are returned.
            val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
            return MatrixCursor(columns).apply {
                // One row: the file's length for SIZE and its name for every other column.
                addRow(columns.map { if (it == OpenableColumns.SIZE) file(uri).length() else file(uri).name })
            }
        }
        /**
         * Writes are not supported: insert gives null, update and delete change no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    private companion object {
        /**
         * Authority of the PickedFiles provider, used both to register it and to build the picked
         * uri.
         */
        const val AUTHORITY = "com.dorvano.hr.test.files"
    }
}
