/*
 * Wraps LoginViewModel.setDatabase as a (String) -> Unit function, passing each value straight
 * through.
 */
package cn.telrovan.mobile.feature.login

private class LoginSettingsSetDatabase(private val viewModel: LoginViewModel) : (String) -> Unit { override fun invoke(value: String) = viewModel.setDatabase(value) }
