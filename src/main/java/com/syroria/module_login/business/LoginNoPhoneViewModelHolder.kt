/*
 * Wraps the shared LoginViewModel for the no-phone panel, with a custom toString.
 */
package com.syroria.module_login.business

/**
 * 无电话号码登录模式
 */
data class LoginNoPhoneViewModelHolder(
    val viewModel: LoginViewModel
) {
    override fun toString(): String = "LoginNoPhoneViewModel(viewModel=$viewModel)"
}
