package com.syroria.module_login.business

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import common.AccountInfo
import app.gamedetail.AuthUiConfig
import common.AppInfo
import app.gamedetail.LoginCallback2
import app.gamedetail.LoginSession
import common.AccountNegotiation
import common.NonPasswordLogin
import app.gamedetail.PhoneLoginDataProvider
import app.gamedetail.PreLoginStatus
import app.gamedetail.ResultCallback2
import app.gamedetail.SdkConfig
import cn.com.chinatelecom.account.sdk.ui.AuthActivity
import cn.m4399.login.union.wo.WoLoginActivity
import com.syroria.lib_framework.BaseApplication
import com.syroria.module_login.LoginUser
import com.syroria.module_login.R
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject
import java.lang.ref.WeakReference

class LoginManager {

    companion object {
        /**
         * These values are compared as raw numbers in checkShowOneClickLogin and passed to
         * listeners as errCode, so they must stay in step with it.
         */
        const val INIT_STEP_NOTING: Int = 0

        //正在初始化
        const val INIT_STEP_LOADING: Int = 1

        //初始化失败
        const val INIT_STEP_FAILED: Int = 2

        //初始化成功
        const val INIT_STEP_SUCCESS: Int = 3

        //初始化步骤
        var noPassSdkInitStep: Int = 0

        //预取号用户运营商状态
        lateinit var mLoginStatus: PreLoginStatus

        //手机号码
        lateinit var mPhoneNum: String

        const val clientId: String = "YOUR_CLIENT_ID"


        /**
         * Process-wide flag. The login methods return silently while it is set, and each result
         * branch clears it before notifying the callback.
         */
        var isDoingLogin = false


        val instance: LoginManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginManager()
        }

        //预取号状态是否已赋值
        private fun hasLoginStatus(): Boolean = ::mLoginStatus.isInitialized
    }


    interface LoginListener {
        fun onFailure(errCode: Int, msg: String?, ext: Bundle?)
        fun onSuccess(data: Bundle?)
    }


    interface LoginCallback : LoginListener {
        //开始登录
        abstract fun onBefore()

        abstract fun onLoginSuccess(loginUser: LoginUser)


        abstract fun onMultiUser()


    }

    interface PhoneLoginCallback : LoginListener {
        abstract fun onBefore()
        abstract fun onLoginSuccess(loginUser: LoginUser)
    }


    fun checkShowOneClickLogin(listener: LoginListener) {
        // Branches use the raw numbers of the INIT_STEP constants. Steps 0 and 2 start another
        // init and report not ready with the current step as errCode; only step 3 reports success.
        when (noPassSdkInitStep) {
            0 -> {
                initNoPassSdk(BaseApplication.get())
                listener.onFailure(INIT_STEP_NOTING, "", null)
            }
            1 -> {
                listener.onFailure(INIT_STEP_LOADING, "", null)
            }
            2 -> {
                initNoPassSdk(BaseApplication.get())
                listener.onFailure(INIT_STEP_FAILED, "", null)
            }
            3 -> {
                listener.onSuccess(null)
            }
        }
    }


    fun requirePhoneNumber(listener: LoginListener?) {
        NonPasswordLogin.canSupport(object : ResultCallback2 {
            override fun onResult(code: Long, msg: String?) {
                if (code == 0L) {
                    mLoginStatus = NonPasswordLogin.getPreLoginStatus();
                    noPassSdkInitStep = INIT_STEP_SUCCESS
                } else {
                    noPassSdkInitStep = INIT_STEP_FAILED
                }

                // Falls back to LoginManager2 when no pre-login status was ever stored or the
                // operator type is anything other than 1.
                if (!hasLoginStatus() || mLoginStatus.operatorType() != 1) {
                    LoginManager2.getInstance()
                        .getPhone(object : LoginManager2.PhoneCallback {
                            override fun onFailure() {
                                listener?.onFailure(3, "", null)
                            }

                            override fun onGetPhone(number: String?) {
                                mPhoneNum = number!!
                                listener?.onSuccess(null)
                            }
                        })
                } else {
                    // Stores the masked number from the pre-login status, not a full number.
                    mPhoneNum = mLoginStatus.desensitisedPhone()
                    listener?.onSuccess(null)
                }
            }
        })
    }


    fun doNonPasswordLogin(activity: Activity?, callback: LoginCallback?) {
        // A second call while a login is running gets no callback at all.
        if (isDoingLogin) return;
        isDoingLogin=true
        callback?.onBefore()

        val authUiConfig = AuthUiConfig()
            .appLogo(R.mipmap.login_ic_launcher)
            .appName(R.string.app_name)
            .loginActivityLayout(R.layout.login_union_activity_ct_account_auth)


        // When either carrier authorization screen resumes, its login button is clicked
        // programmatically, so the flow continues without a user tap.
        val lifecycleWatcher = object : ActivityLifecycleAdapter() {
            override fun onActivityResumed(activity: Activity) {
                val activityName = activity.javaClass.name
                if (AuthActivity::class.java.name == activityName
                    || WoLoginActivity::class.java.name == activityName
                ) {
                    activity.findViewById<View>(cn.m4399.login.union.R.id.ct_account_login_btn)
                        .performClick();
                }
            }
        }
        // Registered on the application so it sees the SDK's activities. It is removed on a code-0
        // result, on the multi-account result, or when LoginActivity is destroyed.
        BaseApplication.get()
            .registerActivityLifecycleCallbacks(lifecycleWatcher);

        NonPasswordLogin.login(WeakReference(activity).get(),
            object : LoginCallback2 {
                override fun onLoginFinished(code: Long, msg: String?, session: LoginSession?) {
                    // Code 0 only means the carrier step passed. The user exists only after the
                    // session token is exchanged through PhoneLoginDataProvider.
                    if (code == 0L) {
                        BaseApplication.get()
                            .unregisterActivityLifecycleCallbacks(lifecycleWatcher);
                        if (session == null) {
                            isDoingLogin = false;
                            callback?.onFailure(0,"user is null",null)
                        } else {
                            val phoneData = PhoneLoginDataProvider()
                            phoneData.accessToken=session.accessToken()
                            phoneData.loadData(object :ILoadPageEventListener{
                                override fun onBefore() {

                                }

                                override fun onSuccess() {
                                    isDoingLogin = false;
                                    callback?.onLoginSuccess(phoneData.mUser)
                                }

                                override fun onFailure(
                                    error: Throwable?,
                                    errorCode: Int,
                                    message: String?,
                                    subCode: Int,
                                    response: JSONObject?
                                ) {
                                    isDoingLogin = false;
                                    callback?.onFailure(0,message,null)
                                }

                            })
                        }
                    } else {
                        isDoingLogin = false;
                        callback?.onFailure(code.toInt(), msg, null)
                    }
                }
            },object :AccountNegotiation{
                override fun onMultiAccount(token: String?, accounts: List<AccountInfo>?) {
                    BaseApplication.get()
                        .unregisterActivityLifecycleCallbacks(lifecycleWatcher);
                    isDoingLogin = false;
                    // A null or empty account list is reported as a failure with code 0 instead of
                    // the multi-user callback.
                    if (accounts==null || accounts.isEmpty()){
                        callback?.onFailure(0,"用户列表数据为空",null)
                    }else{
                        callback?.onMultiUser()
                    }

                }

            },authUiConfig)
    }
    fun doPhoneLogin(phone:String,sms:String,callback: PhoneLoginCallback?) {
        if (isDoingLogin) return;
        isDoingLogin=true
        callback?.onBefore()
        val phoneData = PhoneLoginDataProvider()
        // Set explicitly to false. The one-click path leaves the default and supplies accessToken
        // instead of phone and sms.
        phoneData.isNoPass=false
        phoneData.phone=phone
        phoneData.sms=sms
        phoneData.loadData(object :ILoadPageEventListener{
            override fun onBefore() {

            }

            override fun onSuccess() {
                isDoingLogin = false;
                callback?.onLoginSuccess(phoneData.mUser)
            }

            override fun onFailure(
                error: Throwable?,
                errorCode: Int,
                message: String?,
                subCode: Int,
                response: JSONObject?
            ) {
                isDoingLogin = false;
                callback?.onFailure(0,message,null)
            }

        })

    }


    /**
     * Empty callbacks so subclasses override only what they need. Unregistering on LoginActivity's
     * destruction keeps a watcher from outliving the login screen.
     */
    private abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity.javaClass.name == LoginActivity::class.java.name) {
                BaseApplication.get().unregisterActivityLifecycleCallbacks(this)
            }
        }
    }

    /**
     * Only the check-and-set of the step is under the lock. The later writes happen in SDK
     * callbacks outside it.
     */
    @Synchronized
    fun initNoPassSdk(context: Context) {
        if (noPassSdkInitStep == INIT_STEP_LOADING) return

        noPassSdkInitStep = INIT_STEP_LOADING

        // Two stages: init, then canSupport. The step becomes SUCCESS, and the pre-login status is
        // stored, only if both return 0.
        NonPasswordLogin.init(SdkConfig().appContext(context),
            AppInfo().withId(clientId),
            object : ResultCallback2 {
                override fun onResult(code: Long, msg: String?) {
                    if (code == 0L) {
                        NonPasswordLogin.canSupport(object : ResultCallback2 {
                            override fun onResult(code: Long, msg: String?) {
                                if (code == 0L) {
                                    mLoginStatus = NonPasswordLogin.getPreLoginStatus();
                                    noPassSdkInitStep = INIT_STEP_SUCCESS
                                } else {
                                    noPassSdkInitStep = INIT_STEP_FAILED
                                }
                            }
                        })
                    } else {
                        noPassSdkInitStep = INIT_STEP_FAILED
                    }
                }
            })
    }
}
