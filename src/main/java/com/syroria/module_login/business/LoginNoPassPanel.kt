/*
 * Drives the one-tap login panel that logs in with the device's own phone number. It works on
 * views looked up under parent and reports results through the LoginViewModel held by
 * noPassViewModel. bindView sets the title, inflates the panel stub, hides the sibling phone and
 * no-phone views, wires the buttons to onClick and starts the phone-number request. refreshCompany
 * fills the carrier hint and agreement text from LoginManager's status. onClick gates each login
 * route behind checkAgreementChecked, and setNoPassLoading swaps the button label for a progress
 * animation while the one-tap login runs.
 */
package com.syroria.module_login.business

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_utils.utils.ClickUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.text.URLTextView
import com.syroria.module_login.LoginUser
import com.syroria.module_login.R

import app.gamedetail.Router
import app.gamedetail.TextViewUtils2

/**
 * 本机号一键登录面板。
 */
data class LoginNoPassPanel(var parent: View?, var noPassViewModel: LoginNoPassViewModel) :
    View.OnClickListener {
    /**
     * Set once either phone-number callback runs, success or failure, so later bindView calls keep
     * the last result instead of fetching again; a bindView made before the callback returns
     * starts another request.
     */
    private var isPhoneGet = false
    /**
     * curActivity is not read inside this method; the activity used by the login calls is taken
     * from the clicked view's context in onClick.
     */
    fun bindView(curActivity: Activity) {
        parent?.findViewById<ImageView>(R.id.backIv)!!.visibility = View.GONE
        // isGameLogin only picks the title string; the rest of the panel is set up the same way in
        // both cases.
        if (noPassViewModel.viewModel.isGameLogin) {
            parent?.findViewById<BaseTextView>(R.id.titleTv)?.text =
                BaseApplication.get().getText(R.string.login_by_game)
        } else {
            parent?.findViewById<BaseTextView>(R.id.titleTv)?.text =
                BaseApplication.get().getText(R.string.login_by_yiwan)
        }
        val noPassRl = parent?.findViewById<ViewStub>(R.id.noPassRl)
        // The setup block runs when the stub lookup returns null or finds a stub that is not
        // visible; making a ViewStub visible inflates its layout, so the animation and agreement
        // views looked up below exist only after that call.
        if (noPassRl == null || noPassRl.visibility != View.VISIBLE) {
            parent?.findViewById<ViewStub>(R.id.noPassRl)?.visibility = View.VISIBLE
            parent?.findViewById<LottieAnimationView>(R.id.noPassPb)?.setAnimation("animation/buttonstarting/data.json")
            parent?.findViewById<LottieAnimationView>(R.id.noPassPb)?.loop(true)
            parent?.findViewById<LottieAnimationView>(R.id.phoneNumberPb)?.setAnimation("animation/loading/data.json")
            parent?.findViewById<LottieAnimationView>(R.id.phoneNumberPb)?.loop(true)
            // Every clicked link opens in the web detail route, but the agreement counts as viewed
            // only when the path equals the user protocol or privacy URL, so a click on the
            // carrier agreement link leaves hasViewAgreement unchanged.
            parent?.findViewById<URLTextView>(R.id.noPassAgreementTv)?.setTextClickListener { path: String?, name: String? ->
                LoginManager2.getInstance().userAgreement
                Router.getInstance()
                    .build("/web/detail").withString("url", path).navigation()
                if (!TextUtils.isEmpty(path) && (path == LoginManager2.getInstance().userProtocolUrl || path == LoginManager2.getInstance().privacyUrl)
                ) {
                    noPassViewModel.viewModel.hasViewAgreement = true
                }
            }
        }
        // Shows this panel and hides the phone and no-phone panels if they are visible, so only
        // this login panel stays on screen.
        parent?.findViewById<RelativeLayout>(R.id.noPassView)?.visibility = View.VISIBLE
        if (parent?.findViewById<RelativeLayout>(R.id.phoneView)?.visibility == View.VISIBLE) {
            parent?.findViewById<RelativeLayout>(R.id.phoneView)?.visibility = View.GONE
        }
        if (parent?.findViewById<RelativeLayout>(R.id.noPhoneView)?.visibility == View.VISIBLE) {
            parent?.findViewById<RelativeLayout>(R.id.noPhoneView)?.visibility = View.GONE
        }
        // These four lookups use !!, so the layout must contain these buttons and icons, while the
        // agreement row below uses ?. and may be absent.
        parent?.findViewById<RelativeLayout>(R.id.loginByOtherBtn)!!.setOnClickListener(this)
        parent?.findViewById<RelativeLayout>(R.id.noPassLoginBtn)!!.setOnClickListener(this)
        parent?.findViewById<ImageView>(R.id.wxLoginIv)!!.setOnClickListener(this)
        parent?.findViewById<ImageView>(R.id.qqLoginIv)!!.setOnClickListener(this)
        parent?.findViewById<ImageView>(R.id.yxhLoginIv)!!.setOnClickListener(this)
        parent?.findViewById<LinearLayout>(R.id.noPassAgreementLl)?.setOnClickListener(this)
        // Called before the number is known so the hint and agreement match the current operator
        // type; onSuccess calls it again once LoginManager has the number.
        refreshCompany()
        if (!isPhoneGet) {
            // While the request runs, the number text is INVISIBLE rather than GONE so its space
            // is kept, and the loading animation plays in its place.
            parent?.findViewById<TextView>(R.id.phoneTv)?.visibility = View.INVISIBLE
            parent?.findViewById<LottieAnimationView>(R.id.phoneNumberPb)?.visibility = View.VISIBLE
            parent?.findViewById<LottieAnimationView>(R.id.phoneNumberPb)?.playAnimation()
            LoginManager.instance.requirePhoneNumber(object : LoginManager.LoginListener {
                override fun onSuccess(bundle: Bundle?) {
                    isPhoneGet = true
                    parent?.findViewById<TextView>(R.id.phoneTv)?.visibility = View.VISIBLE
                    parent?.findViewById<LottieAnimationView>(R.id.phoneNumberPb)?.visibility = View.GONE
                    parent?.findViewById<LottieAnimationView>(R.id.phoneNumberPb)?.cancelAnimation()
                    refreshCompany()
                    parent?.findViewById<TextView>(R.id.phoneTv)?.text =
                        LoginManager.mPhoneNum
                }

                // On failure a fixed string replaces the number and refreshCompany is not called,
                // so the carrier hint keeps whatever bindView set.
                override fun onFailure(errCode: Int, msg: String?, bundle: Bundle?) {
                    isPhoneGet = true
                    parent?.findViewById<TextView>(R.id.phoneTv)?.visibility = View.VISIBLE
                    parent?.findViewById<LottieAnimationView>(R.id.phoneNumberPb)?.visibility = View.GONE
                    parent?.findViewById<LottieAnimationView>(R.id.phoneNumberPb)?.cancelAnimation()
                    parent?.findViewById<TextView>(R.id.phoneTv)?.text =
                        BaseApplication.get().getString(R.string.phone_num_cant_get)
                }
            })
        }
    }

    /**
     * An operator type other than 0, 1 or 2 matches no branch and leaves the hint and agreement
     * text as they were.
     */
    fun refreshCompany() {
        // 运营商类型：0 移动，1 联通，2 电信
        when (LoginManager.mLoginStatus.operatorType()) {
            0 -> {
                parent?.findViewById<TextView>(R.id.companyHintTv)?.text =
                    BaseApplication.get().getString(R.string.phone_title_mobile)
                TextViewUtils2.setViewHtmlText(
                    parent?.findViewById<URLTextView>(R.id.noPassAgreementTv),
                    LoginManager2.getInstance().mobileAgreement
                )
            }
            1 -> {
                parent?.findViewById<TextView>(R.id.companyHintTv)?.text =
                    BaseApplication.get().getString(R.string.phone_title_unicon)
                TextViewUtils2.setViewHtmlText(
                    parent?.findViewById<URLTextView>(R.id.noPassAgreementTv),
                    LoginManager2.getInstance().unicomAgreement
                )
            }
            2 -> {
                parent?.findViewById<TextView>(R.id.companyHintTv)?.text =
                    BaseApplication.get().getString(R.string.phone_title_telecom)
                TextViewUtils2.setViewHtmlText(
                    parent?.findViewById<URLTextView>(R.id.noPassAgreementTv),
                    LoginManager2.getInstance().telecomAgreement
                )
            }
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeat clicks are dropped before any branch, so a quick double tap, as judged by
        // isFastClick, does not start a login twice.
        if (ClickUtils.isFastClick()) {
            return
        }
        val curActivity = ActivityUtils.getActivity(v?.context)
        // Each branch compares the clicked view by identity with a view looked up by id; a click
        // on any other view does nothing.
        if (v == parent?.findViewById<RelativeLayout>(R.id.noPassLoginBtn)) {
            if (checkAgreementChecked()) {
                // The loading state is turned on in onBefore and turned off in each of
                // onLoginSuccess, onFailure and onMultiUser, while onSuccess leaves it untouched.
                LoginManager.instance.doNonPasswordLogin(
                    curActivity, object : LoginManager.LoginCallback {
                        override fun onSuccess(bundle: Bundle?) {}
                        override fun onLoginSuccess(user: LoginUser) {
                            //本机一键登录成功回调
                            setNoPassLoading(false)
                            user.loginFrom = "本机一键登录"
                            UserManager.instance.login(user)
                            // Setting userModelLiveData after UserManager.login hands the
                            // logged-in user to observers of the shared LoginViewModel.
                            noPassViewModel.viewModel.userModelLiveData.setValue(user)
                        }

                        override fun onFailure(errCode: Int, msg: String?, bundle: Bundle?) {
                            //本机一键登录失败回调
                            setNoPassLoading(false)
                            // Failure switches to the same panel as the other-login button and
                            // shows msg, falling back to a fixed message when msg is null or
                            // empty.
                            noPassViewModel.viewModel.changeToPanel(2)
                            ToastUtils.showToast(
                                if (TextUtils.isEmpty(msg)) BaseApplication.get()
                                    .getString(R.string.no_pass_login_failed) else msg, BaseApplication.get()
                            )
                        }

                        override fun onMultiUser() {
                            setNoPassLoading(false)
                            ToastUtils.showToast(
                                BaseApplication.get().getString(R.string.no_pass_too_more_user),
                                BaseApplication.get()
                            )
                        }

                        override fun onBefore() {
                            setNoPassLoading(true)
                        }
                    })
            }
        } else if (v == parent?.findViewById<RelativeLayout>(R.id.loginByOtherBtn)) {
            //点其他方式登录
            noPassViewModel.viewModel.changeToPanel(2)
        } else if (v == parent?.findViewById<ImageView>(R.id.wxLoginIv)) {
            //点微信图标登录
            if (checkAgreementChecked()) {
                // WxLogin takes no activity, unlike QQLogin and YXHLogin below, which receive
                // curActivity.
                LoginManager2.getInstance().WxLogin()
            }
        } else if (v == parent?.findViewById<ImageView>(R.id.qqLoginIv)) {
            if (checkAgreementChecked()) {
                LoginManager2.getInstance().QQLogin(curActivity)
            }
        } else if (v == parent?.findViewById<ImageView>(R.id.yxhLoginIv)) {
            if (checkAgreementChecked()) {
                LoginManager2.getInstance().YXHLogin(curActivity)
            }
        } else if (v == parent?.findViewById<LinearLayout>(R.id.noPassAgreementLl)) {
            //点协议
            parent?.findViewById<CheckBox>(R.id.noPassAgreementCb)?.setChecked(!(parent?.findViewById<CheckBox>(R.id.noPassAgreementCb)?.isChecked())!!)
        }
    }

    /**
     * Returns true only when the checkbox exists and is checked; a missing checkbox counts as
     * unchecked and shows the same prompt toast.
     */
    private fun checkAgreementChecked(): Boolean {
        val cb = parent?.findViewById<CheckBox>(R.id.noPassAgreementCb)
        if (cb != null && cb.isChecked) {
            return true
        }
        ToastUtils.showToast(
            BaseApplication.get().getString(R.string.please_select_agreement),
            BaseApplication.get()
        )
        return false
    }

    /**
     * Swaps the button label for the looping progress animation; cancelAnimation on hide stops the
     * loop that bindView turned on.
     */
    private fun setNoPassLoading(loading: Boolean) {
        if (loading) {
            parent?.findViewById<LottieAnimationView>(R.id.noPassPb)!!.visibility = View.VISIBLE
            parent?.findViewById<LottieAnimationView>(R.id.noPassPb)!!.playAnimation()
            parent?.findViewById<BaseTextView>(R.id.noPassTv)!!.visibility = View.GONE
        } else {
            parent?.findViewById<LottieAnimationView>(R.id.noPassPb)!!.visibility = View.GONE
            parent?.findViewById<LottieAnimationView>(R.id.noPassPb)!!.cancelAnimation()
            parent?.findViewById<BaseTextView>(R.id.noPassTv)!!.visibility = View.VISIBLE
        }
    }
}
