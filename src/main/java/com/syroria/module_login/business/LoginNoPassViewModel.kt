package com.syroria.module_login.business

/**
 * 一键登录视图模型
 */
data class LoginNoPassViewModel(val viewModel: LoginViewModel)
