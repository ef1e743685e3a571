/*
 * Wraps LoginViewModel.setBasicPassword as a (String) -> Unit function, passing each value
 * straight through.
 */
package cn.telrovan.mobile.feature.login

private class LoginSettingsSetBasicPassword(private val viewModel: LoginViewModel) : (String) -> Unit { override fun invoke(value: String) = viewModel.setBasicPassword(value) }
