/*
 * Shows one stored account's web page inside Compose and routes the page's side requests back into
 * the web layer. WebScreen looks up the account, then builds a WebController from the Activity, a
 * WebLaunchers holder and a WebNav callback object. It registers three Activity result launchers;
 * their results flow back through the holder or the controller. The controller's ui state drives a
 * first-load brand screen, a progress bar, an error page and dialogs for SSL errors, HTTP auth and
 * session expiry. The holder's launch lambdas are reinstalled after every composition, and the
 * controller is destroyed when it leaves composition or accountId changes.
 */
package cn.telrovan.mobile.feature.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cn.telrovan.mobile.core.accounts.AccountStore
import cn.telrovan.mobile.core.bridge.BridgeRegistry
import cn.telrovan.mobile.core.design.AppMark
import cn.telrovan.mobile.core.design.CopyrightText
import cn.telrovan.mobile.core.design.LocalAppStrings
import kotlinx.coroutines.launch
import unnamed.lu0

/**
 * Compose 外壳：`AndroidView` 承载 WebView；三个 Activity 结果启动器把结果回填给 [WebLaunchers] / [WebController]；
 * 顶部进度条、错误页，以及 Basic Auth / SSL 错误 / 登录失效对话框。
 */
@Composable
fun WebScreen(
    store: AccountStore,
    registry: BridgeRegistry,
    accountId: String,
    startUrl: String? = null,
    onOpenAccounts: () -> Unit,
    onSessionExpired: () -> Unit,
    onExit: () -> Unit,
) {
    // The lookup runs once per accountId. A null result means the account no longer exists, so
    // exit is requested from an effect rather than during composition, and nothing else is
    // rendered.
    val account = remember(accountId) { store.get(accountId) }
    val strings = LocalAppStrings.current
    if (account == null) {
        LaunchedEffect(Unit) { onExit() }
        return
    }

    // The controller needs a real Activity, so any other kind of context gets only a message and
    // no WebView.
    val activity = LocalContext.current as? Activity
    if (activity == null) {
        Text(strings.cannotCreatePage)
        return
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val composeScope = rememberCoroutineScope()
    // This remember has no key, so the same holder survives an accountId change while the
    // controller and nav object are rebuilt around it.
    val launchers = remember { WebLaunchers() }

    // 导航事件回调；Snackbar 在 Compose 协程作用域中显示。
    val nav = remember(accountId) {
        object : WebNav {
            override fun openAccounts() = onOpenAccounts()
            override fun onSessionExpired() = onSessionExpired.invoke()
            override fun onExit() = onExit.invoke()
            /**
             * A message with no action label uses Short duration. With a label it stays Indefinite
             * until it is acted on or dismissed, and the action runs only on ActionPerformed.
             */
            override fun showSnackBar(message: String, actionText: String?, action: (() -> Unit)?) {
                composeScope.launch {
                    val result = snackbarHostState.showSnackbar(
                        message = message,
                        actionLabel = actionText,
                        duration = if (actionText == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
                    )
                    if (result == SnackbarResult.ActionPerformed) action?.invoke()
                }
            }
        }
    }

    // 控制器随 accountId 重建；离开组合时销毁。
    val controller = remember(accountId) {
        // The account and startUrl are captured when the controller is built. Later startUrl
        // changes reach the WebView only through the LaunchedEffect below.
        WebController(activity, store, registry, account, startUrl, launchers, nav)
    }

    // 外部 Intent / 权限 / 文件选择的结果都从这里回填。
    val activityLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        launchers.deliverActivityResult(result.resultCode, result.data)
    }
    // The result maps each requested permission name to whether it was granted, and it is handed
    // on unchanged.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        launchers.deliverPermissionResult(result)
    }
    // This is a separate launcher from activityLauncher, so file chooser results go straight to
    // the controller and are not delivered as generic activity results.
    val fileChooserLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        controller.deliverFileChooserResult(result.data)
    }
    // This runs after each successful composition, so the holder always calls the launcher
    // instances from the current composition. Each lambda casts its untyped argument to the type
    // its launcher expects.
    SideEffect {
        launchers.launchIntent = lu0 { intent -> activityLauncher.launch(intent as Intent) }
        launchers.requestPermissions = lu0 { permissions -> permissionLauncher.launch(permissions as Array<String>) }
        launchers.launchFileChooser = lu0 { intent -> fileChooserLauncher.launch(intent as Intent) }
    }

    // The effect is keyed on controller, so when accountId changes the old controller is destroyed
    // once the new one has replaced it in composition.
    DisposableEffect(controller) { onDispose { controller.destroy() } }

    // startUrl 变化时，只在与当前 URL 不同时重新 loadUrl。
    LaunchedEffect(startUrl) {
        if (!startUrl.isNullOrBlank()) {
            val webView = controller.webView
            // The reload is skipped when the WebView already reports this exact URL, so an
            // unchanged startUrl does not restart the page.
            if (webView.url != startUrl) {
                webView.loadUrl(startUrl)
            }
        }
    }

    // The controller may first ask for the account switcher. Otherwise back goes to the web layer,
    // and a false from handleBack sends the user to the account list as well.
    BackHandler(enabled = true) {
        if (controller.shouldOpenAccountSwitcherOnBack()) {
            onOpenAccounts()
        } else if (!controller.handleBack()) {
            onOpenAccounts()
        }
    }

    val ui = controller.ui

    // 首次加载完成（或出错）前显示品牌加载屏。
    var firstLoadDone by remember(accountId) { mutableStateOf(false) }
    // Once progress reaches 100 or an error appears, the flag latches true for this accountId.
    // Later reloads then show only the progress bar, not the brand screen.
    LaunchedEffect(ui.progress, ui.error) {
        if (ui.progress >= 100 || ui.error != null) {
            firstLoadDone = true
        }
    }

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { inner ->
        Box(Modifier.fillMaxSize().padding(inner)) {
            // Keyed on the controller, so a rebuilt controller's WebView replaces the old one.
            key(controller) {
                // The factory hands over the controller's own WebView instead of creating one.
                // Without an update block, page changes happen only through the controller.
                AndroidView(
                    factory = { controller.webView },
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // 品牌加载屏：首次加载完成或出错前覆盖。
            if (!firstLoadDone && ui.error == null) {
                // The brand screen is drawn after the WebView in the Box, so it covers the page
                // until the first load finishes.
                BrandLoadingScreen()
            }

            // 进度条：仅在加载中（1..99）显示。
            if (ui.progress in 1..99) {
                // For example, progress 45 fills 0.45 of the bar. Progress 0 and 100 both fall
                // outside 1..99, so the bar is hidden.
                LinearProgressIndicator(
                    progress = { ui.progress / 100f },
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                )
            }

            // 错误页：与品牌屏互斥；显示 [ui.error] 的具体描述。
            ui.error?.let { err ->
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background.copy(alpha = 0.97f),
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(32.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(strings.pageLoadFailed, style = MaterialTheme.typography.titleLarge)
                        Text(
                            err,
                            modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // Retry goes through the controller. Switch account uses the same callback
                        // as an unhandled back press.
                        RowButtons(
                            onRetry = { controller.retry() },
                            onAccounts = onOpenAccounts,
                        )
                    }
                }
            }
        }
    }

    // Tapping outside the dialog counts as a rejection, just like Cancel. The host shown is parsed
    // from the failing URL of the SSL error.
    ui.sslPrompt?.let { prompt ->
        AlertDialog(
            onDismissRequest = { controller.rejectSsl() },
            title = { Text(strings.sslFailed) },
            text = { Text(strings.sslBody(Uri.parse(prompt.error.url).host)) },
            confirmButton = {
                TextButton(onClick = { controller.acceptSslOnce() }) {
                    Text(strings.proceedAnyway)
                }
            },
            dismissButton = {
                TextButton(onClick = { controller.rejectSsl() }) { Text(strings.cancel) }
            },
        )
    }
    // Credentials go to the controller. Dismissing the dialog tells the controller that no
    // credentials will be sent.
    ui.authPrompt?.let { prompt ->
        AuthDialog(
            host = prompt.host,
            realm = prompt.realm,
            onDismiss = { controller.dismissAuth() },
            onSubmit = { u, p -> controller.submitAuth(u, p) },
        )
    }
    // Both buttons and an outside tap clear the flag. Only the relogin button also calls
    // onSessionExpired.
    if (ui.sessionExpired) {
        AlertDialog(
            onDismissRequest = { controller.dismissSessionExpired() },
            title = { Text(strings.sessionExpired) },
            text = { Text(strings.sessionExpiredBody) },
            confirmButton = {
                TextButton(onClick = {
                    controller.dismissSessionExpired()
                    onSessionExpired()
                }) { Text(strings.relogin) }
            },
            dismissButton = {
                TextButton(onClick = { controller.dismissSessionExpired() }) { Text(strings.later) }
            },
        )
    }
}

@Composable
private fun BrandLoadingScreen() {
    val strings = LocalAppStrings.current
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        Box(Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppMark(size = 132)
                Text(
                    strings.brandName,
                    modifier = Modifier.padding(top = 22.dp),
                    color = Color(0xFF1F2937),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium,
                )
                Text(
                    strings.brandTagline,
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color(0xFF6B7280),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            CopyrightText(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 40.dp),
                color = Color(0xFF9CA3AF),
            )
        }
    }
}

/**
 * Stacks two 220dp-wide buttons 10dp apart for the error page. The filled button retries and the
 * outlined one switches account.
 */
@Composable
private fun RowButtons(onRetry: () -> Unit, onAccounts: () -> Unit) {
    val strings = LocalAppStrings.current
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(onClick = onRetry, modifier = Modifier.width(220.dp)) { Text(strings.retry) }
        OutlinedButton(onClick = onAccounts, modifier = Modifier.width(220.dp)) {
            Text(strings.switchAccount)
        }
    }
}

/**
 * The typed username and password live in local state remembered without a key. They persist while
 * the dialog stays in composition and start empty again after ui.authPrompt becomes null and then
 * returns.
 */
@Composable
private fun AuthDialog(
    host: String,
    realm: String,
    onDismiss: () -> Unit,
    onSubmit: (username: String, password: String) -> Unit,
) {
    val strings = LocalAppStrings.current
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(strings.httpAuthRequired) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The realm is appended in parentheses only when it is not blank. For example,
                // host "intranet" with realm "Admin" shows "intranet (Admin)", while a blank realm
                // shows just "intranet".
                Text(host + if (realm.isNotBlank()) " ($realm)" else "")
                OutlinedTextField(
                    value = username,
                    onValueChange = { username = it },
                    label = { Text(strings.username) },
                    singleLine = true,
                )
                // The password is masked on screen only. onSubmit receives both fields exactly as
                // typed, including empty strings.
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    label = { Text(strings.password) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onSubmit(username, password) }) { Text(strings.ok) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(strings.cancel) }
        },
    )
}
