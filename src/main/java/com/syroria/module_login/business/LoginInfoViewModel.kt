/*
 * Declares a ViewModel that adds no fields or methods.
 */
package com.syroria.module_login.business

import android.arch.lifecycle.ViewModel

class LoginInfoViewModel : ViewModel()
