/*
 * Lets the user pick a saved Odoo account, uploads every shared file to it one after another, and
 * then reports the last attachment id through onOpen. ShareScreen is the entry for Java callers:
 * it turns ShareContent into a composable lambda and runs it in the unwrapped real composer.
 * ShareContent keeps busy and failure in Compose state. upload runs in the composition's coroutine
 * scope, reads each file on the IO dispatcher, and sends it base64-encoded. Any exception stops
 * the loop and shows its message in a dialog, and the account rows are disabled while busy is
 * true.
 */
package cn.telrovan.mobile.feature.share

import android.net.Uri
import android.util.Base64
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cn.telrovan.mobile.TelroVan
import cn.telrovan.mobile.core.accounts.OdooAccount
import cn.telrovan.mobile.core.network.OdooApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ComposerImpl
import unnamed.ju0
import unnamed.p60
import unnamed.z40
import unnamed.zu0

/**
 * 分享到 Odoo：选择已保存的账号，把分享的文件逐个上传为 ir.attachment，然后在该账号打开最后一个附件。
 * Called from ShareActivity (Java) with its composer; draws in the real one.
 */
fun ShareScreen(uris: List<Uri>, onCancel: ju0, onOpen: zu0, composer: p60, changed: Int) {
    // A @Composable lambda is called through its (Composer, Int) function type so that the body
    // runs in the caller's composition; the changed bits from the Java caller are not passed on,
    // and 0 is used instead.
    val body: @Composable () -> Unit = { ShareContent(uris, onCancel, onOpen) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(ComposerImpl.real(composer), 0)
}

/** A singleton composable lambda of the Java code as the function type it stands for (a plain cast: it is several FunctionN at once). */
@Suppress("UNCHECKED_CAST")
private fun <T> composable(lambda: Any): T = lambda as T

@Composable
private fun ShareContent(uris: List<Uri>, onCancel: ju0, onOpen: zu0) {
    // The context is cast to z40, and the same object also supplies the content resolver and the
    // application that holds the account store.
    val activity = LocalContext.current as z40
    val store = remember(activity) { (activity.applicationContext as TelroVan).container.store }
    val accounts = remember(store) { store.list() }
    // Names are worked out once for each uri list, falling back to the last path segment and then
    // to "file". Entry i of names belongs to entry i of uris, and upload relies on that.
    val names = remember(uris) { uris.map { ShareActivityKt.displayNameOf(activity, it) ?: it.lastPathSegment ?: "file" } }
    val scope = rememberCoroutineScope()
    var busy by remember { mutableStateOf(false) }
    var failure by remember { mutableStateOf<String?>(null) }
    val singletons = `ComposableSingletons$ShareScreenKt`.INSTANCE

    fun upload(account: OdooAccount) {
        busy = true
        scope.launch {
            try {
                // The session and credentials are read from the store on every tap, so the client
                // uses whatever is stored at that moment.
                val secrets = store.secretsOf(account.accountName)
                val api = OdooApi.create(account.host, secrets.sessionId, secrets.basicCredentials)
                // Only the id returned by the latest upload is kept. With an empty uri list it
                // stays null, and onOpen receives null.
                var attachmentId: Int? = null
                uris.forEachIndexed { i, uri ->
                    val resolver = activity.contentResolver
                    // A uri whose stream cannot be opened raises an error here, which the catch
                    // below turns into the dialog; files after it are not uploaded.
                    val data = withContext(Dispatchers.IO) {
                        resolver.openInputStream(uri)?.use { it.readBytes() } ?: error("无法读取文件")
                    }
                    // An unknown type is sent as generic binary.
                    val type = resolver.getType(uri) ?: "application/octet-stream"
                    attachmentId = api.uploadAttachment(names[i], type, Base64.encodeToString(data, Base64.NO_WRAP))
                }
                // Reached only when every file has uploaded; the caller opens the last attachment
                // in this account.
                onOpen.invoke(account.accountName, attachmentId)
            } catch (e: Exception) {
                // An exception with no message shows its toString instead, so the dialog always
                // has some text.
                failure = e.message ?: e.toString()
            } finally {
                // busy is reset on success and on failure alike, which enables the account rows
                // again and hides the progress bar.
                busy = false
            }
        }
    }

    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(16.dp)) {
            IconButton(onClick = { onCancel.invoke() }, content = composable(singletons.`getLambda$1511978679$share`()))
            names.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
            // Shown only while an upload is running.
            if (busy) LinearProgressIndicator(Modifier.fillMaxWidth().padding(vertical = 8.dp))
            // Each row starts an upload for its own account. The clickable is disabled while busy,
            // so a second upload cannot start in parallel.
            accounts.forEach { account ->
                Column(
                    Modifier.fillMaxWidth().clickable(enabled = !busy) { upload(account) }.padding(vertical = 12.dp),
                ) {
                    Text(account.displayName, style = MaterialTheme.typography.titleMedium)
                    Text("${account.login} · ${account.host}", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    // The dialog stays up while failure is non-null; dismissing it or pressing its button clears
    // failure and closes it.
    failure?.let { message ->
        AlertDialog(
            onDismissRequest = { failure = null },
            confirmButton = {
                TextButton(onClick = { failure = null }, content = composable<@Composable RowScope.() -> Unit>(singletons.`getLambda$_1251515810$share`()))
            },
            title = composable(singletons.`getLambda$_1715857333$share`()),
            text = { Text(message) },
        )
    }
}
