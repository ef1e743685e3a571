/*
 * Builds a two-step Compose login screen on top of LoginViewModel, which holds the field values,
 * the busy and progress flags, and the error texts. The screen itself keeps only the current step
 * and whether the settings dialog is open. Every text field, switch and button sends its change
 * straight to a view model setter or action, and the screen redraws from the view model's `ui`.
 * The step moves from the address form to the account form when the view model reports `probed`.
 * The back arrow moves it the other way, or calls `onBack` when already on the first step. The
 * settings dialog and the two-factor dialog are drawn on top of either step.
 */
package cn.telrovan.mobile.feature.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cn.telrovan.mobile.core.accounts.AccountStore
import cn.telrovan.mobile.core.design.AppMark
import cn.telrovan.mobile.core.design.AppStrings
import cn.telrovan.mobile.core.design.CopyrightText
import cn.telrovan.mobile.core.design.LocalAppStrings

/**
 * Two-step login: first the server address is probed, then the account
 * credentials (or WeChat sign-in) are entered.
 */
@Composable
fun LoginScreen(
    store: AccountStore,
    initialServer: String = "",
    onLoggedIn: (String) -> Unit,
    onBack: (() -> Unit)? = null,
) {
    // The initializer runs only when the "login" ViewModel is first created. The view model outlives
    // a recreated activity, so the onLoggedIn of the newest composition is handed on after each one.
    val viewModel: LoginViewModel = viewModel(
        key = "login",
        factory = viewModelFactory { initializer { LoginViewModel(store).apply { this.onLoggedIn = onLoggedIn } }},
    )
    // SideEffect runs only after a composition has been applied, so a composition that is thrown
    // away never installs its callback.
    SideEffect { viewModel.onLoggedIn = onLoggedIn }
    val ui = viewModel.ui
    val strings = LocalAppStrings.current
    val ctx = LocalContext.current
    // 1 = server address step, 2 = account step.
    var step by remember { mutableIntStateOf(1) }
    var showSettings by remember { mutableStateOf(false) }
    // Passed to ConnectStep as the click handler of the app mark. It opens the fixed address in
    // whatever app handles ACTION_VIEW.
    val openWebsite: () -> Unit = {
        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example")))
    }

    // Reruns whenever initialServer changes. A blank value clears the view model and returns to
    // the address step. A non-blank value is pushed only if it differs, so an equal server already
    // in state is left untouched and not reset. The value applied is saved, so a recreated screen
    // (a rotation) does not apply it again over what the user has entered since.
    var appliedServer by rememberSaveable { mutableStateOf<String?>(null) }
    LaunchedEffect(initialServer) {
        // appliedServer starts as null, so even an empty initialServer passes this guard on the
        // first launch. For example, with "" the blank branch runs once, resets the view model and
        // sets step 1, and a later rerun with "" returns here.
        if (appliedServer == initialServer) return@LaunchedEffect
        appliedServer = initialServer
        if (initialServer.isBlank()) {
            viewModel.resetForNewServer()
            step = 1
        } else if (ui.server != initialServer) {
            viewModel.setServer(initialServer)
        }
    }
    // Keyed on probed, so this runs only when probed changes. If the user goes back to step 1
    // while probed stays true, this effect does not move them forward again. It reads the view
    // model's current state, which the reset above may already have cleared in the same frame.
    LaunchedEffect(ui.probed) {
        // This also runs once on first composition. Because `step` uses plain remember, a
        // recreated screen starts at 1 and is moved back to 2 here if the view model still reports
        // probed.
        if (viewModel.ui.probed) step = 2
    }

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // Scroll comes before the inset and padding modifiers, so those paddings sit inside the
        // scrolled content. imePadding adds bottom space the size of the keyboard, which lets the
        // lower fields be scrolled above it.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                .statusBarsPadding().navigationBarsPadding().imePadding()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // On step 2 the arrow is always shown. On step 1 it is shown only when the caller
                // passed onBack.
                if (step == 2 || onBack != null) {
                    IconButton(onClick = {
                        if (step == 2) {
                            // Going back only changes the local step and leaves the view model,
                            // including `probed`, as it is. The server and the probe result are
                            // therefore still filled in, and the probed effect does not push the
                            // user forward again.
                            step = 1
                        } else {
                            onBack?.invoke()
                        }
                    }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = strings.back)
                    }
                }
                // The weighted spacer takes the remaining width, so the settings icon stays at the
                // end whether or not the back arrow is present.
                Spacer(Modifier.weight(1f))
                // Database and HTTP Basic settings are reachable on both steps, so the probe of a
                // server behind HTTP Basic can already send them.
                IconButton(onClick = { showSettings = true }) {
                    Icon(Icons.Outlined.Settings, contentDescription = strings.loginSettings)
                }
            }

            // Neither step wraps itself in a container, so their children are placed directly in
            // this Column and get its 12dp spacing.
            if (step == 1) {
                ConnectStep(ui, strings, viewModel, openWebsite)
            } else {
                AccountStep(ui, strings, viewModel)
            }

            Spacer(Modifier.height(8.dp))
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                CopyrightText()
            }
        }
    }

    // showSettings uses plain remember, so the dialog is closed after the screen is recreated.
    if (showSettings) {
        LoginSettingsDialog(ui, strings, viewModel, onDismiss = { showSettings = false })
    }

    // The dialog's entered code lives in its own remember. Hiding the dialog through totpVisible
    // and showing it again therefore starts with an empty field.
    if (ui.totpVisible) TotpDialog(ui.totpError, ui.loggingIn, viewModel::dismissTotp, viewModel::submitTotp)
}

/**
 * Shows the server address form. The address and the HTTP switch feed setServer and setAllowHttp,
 * Next starts probe, and the probe outcome appears below as serverInfo, warning or error. Every
 * input is disabled while state.busy is true.
 */
@Composable
private fun ConnectStep(
    state: LoginUiState,
    strings: AppStrings,
    model: LoginViewModel,
    onMarkClick: () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppMark(size = 88, onClick = onMarkClick)
        Text(
            strings.connectTitle,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            strings.connectSubtitle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    Spacer(Modifier.height(12.dp))
    // The field shows state.server, so typed text appears only once setServer has stored it in the
    // view model.
    OutlinedTextField(
        state.server,
        model::setServer,
        Modifier.fillMaxWidth(),
        enabled = !state.busy,
        label = { Text(strings.serverAddress) },
        leadingIcon = { Icon(Icons.Outlined.Language, contentDescription = null) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Next),
        singleLine = true,
    )
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(strings.allowHttp, style = MaterialTheme.typography.bodyMedium)
            Text(
                strings.allowHttpHint,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Switch(state.allowHttp, model::setAllowHttp, enabled = !state.busy)
    }
    // Needs a non-blank address and an idle model, so this button never starts probe with a blank
    // server.
    Button(
        model::probe,
        Modifier.fillMaxWidth().height(50.dp),
        enabled = !state.busy && state.server.isNotBlank(),
    ) {
        // The spinner and the connecting label follow `probing`, while `enabled` follows `busy`.
        if (state.probing) {
            CircularProgressIndicator(
                Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp,
            )
            Spacer(Modifier.width(8.dp))
            Text(strings.connecting, color = MaterialTheme.colorScheme.onPrimary)
        } else {
            Text(strings.next)
        }
    }
    // The version box appears only while serverInfo is non-null.
    state.serverInfo?.let { info ->
        Surface(
            Modifier.fillMaxWidth(),
            RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Text(
                strings.serverInfo(info.version),
                Modifier.padding(12.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    // The warning and the error are checked separately, so both can be shown at once.
    if (state.warning != null) {
        Text(
            state.warning,
            color = MaterialTheme.colorScheme.tertiary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    if (state.error != null) {
        Surface(
            Modifier.fillMaxWidth(),
            RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.errorContainer,
        ) {
            Text(
                state.error,
                Modifier.padding(12.dp),
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Shows the account form with login, password, the login button and optional WeChat sign-in.
 * Errors come from the same state.error that the address step shows.
 */
@Composable
private fun AccountStep(state: LoginUiState, strings: AppStrings, model: LoginViewModel) {
    // LocalContext may be a wrapper rather than an Activity. In that case the cast gives null, and
    // the WeChat button stays disabled.
    val activity = LocalContext.current as? Activity
    OutlinedTextField(
        state.login,
        model::setLogin,
        Modifier.fillMaxWidth(),
        enabled = !state.busy,
        label = { Text(strings.loginAccount) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        singleLine = true,
    )
    // The password visibility flag is remembered inside this step. Leaving step 2 discards it, so
    // the password is hidden again on return.
    var showPassword by remember { mutableStateOf(false) }
    OutlinedTextField(
        state.password,
        model::setPassword,
        Modifier.fillMaxWidth(),
        enabled = !state.busy,
        label = { Text(strings.password) },
        trailingIcon = {
            IconButton(onClick = { showPassword = !showPassword }) {
                Icon(
                    if (showPassword) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    if (showPassword) "隐藏密码" else "显示密码",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        },
        visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        singleLine = true,
    )
    if (state.error != null) {
        Surface(
            Modifier.fillMaxWidth(),
            RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.errorContainer,
        ) {
            Text(
                state.error,
                Modifier.padding(12.dp),
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    // Unlike Next on the address step, this button does not check the login or password fields
    // itself.
    Button(
        model::login,
        Modifier.fillMaxWidth().height(50.dp),
        enabled = !state.busy,
    ) {
        if (state.loggingIn) {
            CircularProgressIndicator(
                Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp,
            )
            Spacer(Modifier.width(10.dp))
            Text(strings.loggingIn, color = MaterialTheme.colorScheme.onPrimary)
        } else {
            Text(strings.login)
        }
    }
    // isConfigured is checked on every composition. When it returns false, the whole WeChat block,
    // including the stage text, is left out.
    if (WeChatConfig.INSTANCE.isConfigured()) {
        Spacer(Modifier.height(16.dp))
        OutlinedButton(
            onClick = {
                if (activity != null) {
                    model.startWechatLogin(activity)
                }
            },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = activity != null && !state.busy,
            border = BorderStroke(1.dp, Color(0xFF07C160)),
        ) {
            if (state.wechatLoading) {
                CircularProgressIndicator(
                    Modifier.size(18.dp),
                    color = Color(0xFF07C160),
                    strokeWidth = 2.dp,
                )
                Spacer(Modifier.width(8.dp))
                Text(strings.wechatLoggingIn, color = Color(0xFF07C160))
            } else {
                Text(strings.wechatLogin, color = Color(0xFF07C160), fontWeight = FontWeight.SemiBold)
            }
        }
        // wechatStage is a progress text from the view model, shown below the button only while it
        // is non-null.
        if (state.wechatStage != null) {
            Text(
                state.wechatStage,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Edits the database name and the HTTP Basic credentials. Each keystroke goes straight to the view
 * model, so there is nothing to confirm or roll back. OK and an outside tap both just call
 * onDismiss.
 */
@Composable
private fun LoginSettingsDialog(
    state: LoginUiState,
    strings: AppStrings,
    model: LoginViewModel,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(strings.ok) }
        },
        title = { Text(strings.loginSettings) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    state.database,
                    model::setDatabase,
                    Modifier.fillMaxWidth(),
                    enabled = !state.busy,
                    label = { Text(strings.databaseName) },
                    singleLine = true,
                )
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(strings.httpBasic, style = MaterialTheme.typography.bodyMedium)
                        Text(
                            strings.httpBasicHint,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The switch only controls whether the credential fields are shown. This
                    // dialog does not clear basicUser or basicPassword when it is turned off.
                    Switch(state.showBasic, model::setShowBasic, enabled = !state.busy)
                }
                if (state.showBasic) {
                    OutlinedTextField(
                        state.basicUser,
                        model::setBasicUser,
                        Modifier.fillMaxWidth(),
                        enabled = !state.busy,
                        label = { Text(strings.basicUser) },
                        singleLine = true,
                    )
                    // This is remembered inside the showBasic branch, so turning the switch off
                    // and on again resets the field to hidden.
                    var showBasicPassword by remember { mutableStateOf(false) }
                    OutlinedTextField(
                        state.basicPassword,
                        model::setBasicPassword,
                        Modifier.fillMaxWidth(),
                        enabled = !state.busy,
                        label = { Text(strings.basicPassword) },
                        trailingIcon = {
                            IconButton(onClick = { showBasicPassword = !showBasicPassword }) {
                                Icon(
                                    if (showBasicPassword) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                                    if (showBasicPassword) "隐藏密码" else "显示密码",
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        },
                        visualTransformation = if (showBasicPassword) {
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                        singleLine = true,
                    )
                }
            }
        },
    )
}

/** Asks for the 6-digit two-factor code; dismissing is blocked while a login is running. */
@Composable
private fun TotpDialog(
    error: String?,
    loggingIn: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
) {
    // The code starts empty each time the dialog enters composition. It is kept after a failed
    // submit, so the user can correct it while the error text shows.
    var code by remember { mutableStateOf("") }
    val strings = LocalAppStrings.current
    AlertDialog(
        onDismissRequest = {
            if (!loggingIn) {
                onDismiss()
            }
        },
        confirmButton = {
            TextButton(onClick = { onSubmit(code) }, enabled = !loggingIn) {
                Text(if (loggingIn) strings.verifying else strings.ok)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !loggingIn) { Text(strings.cancel) }
        },
        title = { Text(strings.totpTitle) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(strings.totpHint)
                OutlinedTextField(
                    value = code,
                    onValueChange = { raw -> code = raw.filter { it.isDigit() }.take(6) },
                    enabled = !loggingIn,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                    ),
                    singleLine = true,
                )
                // The error comes from the view model and is shown under the field until the view
                // model clears it.
                if (error != null) {
                    Text(error, color = MaterialTheme.colorScheme.error)
                }
            }
        },
    )
}
