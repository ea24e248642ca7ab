/*
 * Holds a login page mode as an Int, with named constants for the four modes.
 */
package com.syroria.module_login.business

data class LoginPageMode(var mode: Int){
    companion object {
        const val mode_init = 0
        const val MODE_NO_PASS = 1
        const val MODE_WITH_VERIFICATION = 2
        const val MODE_WITHOUT_PHONE = 3
    }
}
