/*
 * Tests ShareActivity launched directly with an ACTION_SEND_MULTIPLE intent, against a local
 * OdooServer started when each test instance is created. share() stores one account with a chosen
 * session id, installs SharedFiles for file names, registers each uri's bytes with the shadow
 * content resolver and then launches the activity. The tests then tap the account, or close, and
 * check the server's ir.attachment records and the activity started next. Only the first test
 * holds a session the server issued; the others use literal ids.
 */
package cn.telrovan.mobile.feature.share

import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cn.telrovan.mobile.MainActivity
import cn.telrovan.mobile.TelroVan
import cn.telrovan.mobile.core.accounts.OdooAccount
import cn.telrovan.mobile.core.network.OdooApi
import cn.telrovan.mobile.saveScreenshot
import java.io.File
import java.nio.file.Path
import java.util.Base64
import kotlinx.coroutines.runBlocking
import odoostub.OdooServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Sharing files into Odoo: ShareActivity started by a SEND intent, against the stand-in Odoo server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareJobsTest {
    /**
     * An empty rule, because the activity is launched later by ActivityScenario with a custom
     * intent.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TelroVan>()
    /**
     * Started at construction on a free port; JUnit makes a new instance for each test, so each
     * test gets its own server.
     */
    private val server = OdooServer(OdooServer.load(Path.of("stubs/odoo-server/odoo-data.properties"))).start(0)
    private lateinit var activity: ShareActivity

    @After fun stopServer() = server.stop()

    /** Shared files' names and types: display name "notes-N.txt"; the content ("shared N") is registered per uri. */
    class SharedFiles : ContentProvider() {
        override fun onCreate() = true
        // Projection and selection are ignored: every query returns one row whose display name is
        // built from the uri's last segment, so .../files/2 yields notes-2.txt.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("notes-${uri.lastPathSegment}.txt")) }
        // Every shared file is reported as text/plain, which the attachments' mimetype later
        // reflects.
        override fun getType(uri: Uri) = "text/plain"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun pickedAccountGetsEachFileAndTheAppOpensAtTheAttachment() {
        // authenticate runs outside the UI on the test thread; only the session id it returns is
        // kept.
        val session = runBlocking { OdooApi.create(server.url(), null, null).authenticate("demo", "admin", "admin") }.sessionId
        share(session, "1", "2")
        screenshot("share")
        compose.onNodeWithText("notes-2.txt").assertExists()
        compose.onNodeWithText("Mitchell Admin").performClick()
        // The activity finishes once every file has been uploaded.
        compose.waitUntil(10_000) { activity.isFinishing }

        val stored = server.records("ir.attachment")
        // The attachments are stored in the order the uris were shared.
        assertEquals(listOf("notes-1.txt", "notes-2.txt"), stored.map { it["name"] })
        assertEquals(listOf("text/plain", "text/plain"), stored.map { it["mimetype"] })
        // Odoo keeps attachment content in datas as Base64, so the second file's bytes are
        // compared in that form.
        assertEquals(Base64.getEncoder().encodeToString("shared 2".toByteArray()), stored[1]["datas"])
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("admin-demo", next.getStringExtra(MainActivity.EXTRA_ACCOUNT))
        // The app is opened at the last attachment's hash, and EXTRA_HASH_ONLY marks the URL as a
        // hash only.
        assertEquals("#id=${stored[1]["id"]}&model=ir.attachment", next.getStringExtra(MainActivity.EXTRA_URL))
        assertTrue(next.getBooleanExtra(MainActivity.EXTRA_HASH_ONLY, false))
    }

    @Test
    fun failedUploadShowsTheDialogUntilGotIt() {
        // This session id was never issued by the server, so the upload fails.
        share("expired-session", "1")
        compose.onNodeWithText("Mitchell Admin").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("上传失败").fetchSemanticsNodes().isNotEmpty() }
        screenshot("share-failed")
        compose.onNodeWithText("知道了").performClick()
        // Dismissing the failure dialog leaves the share screen open and nothing stored.
        compose.onAllNodesWithText("上传失败").assertCountEquals(0)
        assertFalse(activity.isFinishing)
        assertEquals(0, server.records("ir.attachment").size)
    }

    @Test
    fun closeIconCancelsTheShare() {
        // The session is never used, since the share is cancelled before any upload.
        share("unused", "1")
        compose.onNodeWithContentDescription("关闭").performClick()
        assertTrue(activity.isFinishing)
        // null means no activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Stores one account of the server with the given session, then starts ShareActivity with SEND_MULTIPLE of the files. */
    private fun share(sessionId: String, vararg files: String) {
        // The server URL fills both address fields, so the stored account points at the local
        // server.
        val account = OdooAccount("admin-demo", server.url(), server.url(), "demo", 2, "admin", "Mitchell Admin", null, true, "17.0", false)
        app.container.store.upsert(account, sessionId, null)
        // The authority matches the content uris built below.
        Robolectric.setupContentProvider(SharedFiles::class.java, "share.test")
        val uris = files.map { Uri.parse("content://share.test/files/$it") }
        // Each uri's content is "shared N", the uri's last segment, matching the names SharedFiles
        // reports.
        uris.forEach { shadowOf(app.contentResolver).registerInputStream(it, "shared ${it.lastPathSegment}".byteInputStream()) }
        // The first uri opens the ClipData and the rest are added as items, so the clip and
        // EXTRA_STREAM carry the same files in the same order.
        val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        val intent = Intent(app, ShareActivity::class.java).setAction(Intent.ACTION_SEND_MULTIPLE)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris)).setType("text/plain")
        intent.clipData = clip
        // onActivity keeps the launched instance for the assertions and the screenshots.
        ActivityScenario.launch<ShareActivity>(intent).onActivity { activity = it }
        compose.waitForIdle()
    }

    private fun screenshot(name: String) {
        compose.waitForIdle()
        saveScreenshot(activity, name)
    }
}
