package cn.telrovan.mobile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cn.telrovan.mobile.core.accounts.AccountStore
import cn.telrovan.mobile.core.accounts.OdooAccount
import java.io.File
import org.robolectric.shadows.ShadowDialog

/** MainActivity started over accounts kept in the real AccountStore, for the screen job tests. */
class MainScreens(private val compose: ComposeTestRule) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val store = AccountStore(context)
    lateinit var activity: MainActivity
    private lateinit var scenario: ActivityScenario<MainActivity>

    fun account(name: String, displayName: String, database: String, login: String) = OdooAccount(
        name, "https://$name.example.com", "https://$name.example.com", database, 2, login, displayName, null, false, "17.0", false)

    /** Stores the accounts (most recently used first), makes [active] the active one (null: none) and starts the app. */
    fun start(vararg accounts: OdooAccount, active: String? = null): MainScreens {
        accounts.forEach { store.upsert(it, "session-${it.accountName}", null) }
        context.getSharedPreferences("telrovan_accounts", Context.MODE_PRIVATE).edit().apply {
            accounts.forEachIndexed { i, it -> putLong("lastUsed:${it.accountName}", 1000L - i) }
            if (active == null) remove("active_account") else putString("active_account", active)
        }.commit()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        compose.waitForIdle()
        return this
    }

    fun close() = scenario.close()

    fun back() {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** The window, with a showing dialog drawn over it, as PNG under the build directory. */
    fun screenshot(name: String) {
        compose.waitForIdle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.drawColor(0x99000000.toInt())
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val buildDir = File(javaClass.getResource("/robolectric.properties")!!.toURI()).parentFile.parentFile
        File(buildDir, "screenshots/$name.png").apply { parentFile.mkdirs() }.outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
