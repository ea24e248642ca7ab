/*
 * Wraps the shared LoginViewModel for the phone login panel, overriding toString.
 */
package com.syroria.module_login.business

data class LoginPhoneViewModelHolder(val viewModel: LoginViewModel) {
    override fun toString(): String = "LoginPhoneViewModel(viewModel=$viewModel)"
}
