/*
 * Checks what application start leaves behind. The registry holds the eight plugins in the listed
 * order, the start log names them in that order, and the notification channel exists.
 */
package cn.telrovan.mobile

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** App start: every plugin registers (aliases and method names unique), the list is logged, the channel exists. */
@RunWith(RobolectricTestRunner::class)
class TelroVanTest {
    @Test
    fun startRegistersEveryPluginAndTheNotificationChannel() {
        val app = ApplicationProvider.getApplicationContext<TelroVan>()
        val aliases = listOf("base", "notify", "barcode", "file_manager", "datetime", "many2one", "contacts", "voip")
        // The lists are compared as a whole, so a plugin registered in a different position fails
        // the test as well.
        assertEquals(aliases, app.container.registry.all().map { it.alias })
        assertTrue(ShadowLog.getLogs().any { it.msg == "已注册插件: " + aliases.joinToString(", ") })
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(TelroVan.CHANNEL_ID))
    }
}
