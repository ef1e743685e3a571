/*
 * Wraps LoginViewModel.setShowBasic as a (Boolean) -> Unit function, passing each flag straight
 * through.
 */
package cn.telrovan.mobile.feature.login

private class LoginSettingsSetShowBasic(private val viewModel: LoginViewModel) : (Boolean) -> Unit { override fun invoke(value: Boolean) = viewModel.setShowBasic(value) }
