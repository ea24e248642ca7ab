/*
 * Holds login page state shared by the login panels: one LoginPageMode whose mode number is
 * published through pageModelLiveData, plus user LiveData and per-panel holders created on demand.
 * init checks one-click login after a short delay and picks mode 1 on success or 3 on failure.
 */
package com.syroria.module_login.business

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.os.Bundle
import android.os.Handler
import com.syroria.module_login.LoginUser

class LoginViewModel : ViewModel() {

    /**
     * The same object is changed and reposted each time, so observers keeping an earlier value see
     * it change too.
     */
    private var pageMode = LoginPageMode(0)
    val userModelLiveData: MutableLiveData<LoginUser> by lazy { MutableLiveData<LoginUser>() }
    val pageModelLiveData: MutableLiveData<LoginPageMode> by lazy { MutableLiveData<LoginPageMode>() }

    /**
     * Reading a holder before its create method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneViewModel: LoginPhoneViewModelHolder
    lateinit var noPhoneViewModel: LoginNoPhoneViewModelHolder
    lateinit var noPassViewModel: LoginNoPassViewModel

    var isGameLogin = false
    var hasViewAgreement = false

    fun init() {
        // The 10 ms post needs a looper on the calling thread, and the callbacks assign
        // LiveData.value, which must happen on the main thread.
        Handler().postDelayed(
            {
                LoginManager.instance.checkShowOneClickLogin(object : LoginManager.LoginListener {
                    override fun onSuccess(data: Bundle?) {
                        pageMode.mode = 1
                        pageModelLiveData.value = pageMode
                    }

                    override fun onFailure(errCode: Int, msg: String?, ext: Bundle?) {
                        pageMode.mode = 3
                        pageModelLiveData.value = pageMode
                    }
                })
            }, 10L
        )
    }

    fun changeToPanel(mode: Int) {
        // panel 1 needs the no-pass SDK to be fully initialized (step 3), otherwise fall back to panel 3
        if (LoginManager.noPassSdkInitStep != 3 && mode == 1) {
            // For example, changeToPanel(1) while the step is 2 publishes mode 3, while
            // changeToPanel(2) publishes 2 whatever the step.
            pageMode.mode = 3
        } else {
            pageMode.mode = mode
        }
        pageModelLiveData.value = pageMode
    }

    /**
     * Each create call replaces the previous holder with a new one bound to this view model.
     */
    fun createNoPassViewModel() {
        noPassViewModel = LoginNoPassViewModel(this)
    }

    fun createPhoneViewModel() {
        phoneViewModel = LoginPhoneViewModelHolder(this)

    }

    fun createNoPhoneViewModel() {
        noPhoneViewModel = LoginNoPhoneViewModelHolder(this)

    }
}
