/*
 * Sets up the no-phone login screen inside a parent view. bindView reveals the stub-backed layout,
 * fills in the agreement text, attaches click handlers for the login buttons, and hides the other
 * login layouts. The WeChat, QQ and YXH buttons each pass a fast-click guard and
 * checkAgreementAccepted before calling LoginManager2. The phone button skips both checks and asks
 * the shared LoginViewModel to switch to MODE_WITH_VERIFICATION. Tapping an agreement link opens
 * it through Router, and the user-protocol or privacy URL also sets hasViewAgreement on that view
 * model.
 */
package com.syroria.module_login.business

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.ClickUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.text.URLTextView
import com.syroria.module_login.R

import app.gamedetail.TextViewUtils2
import app.gamedetail.Router

/**
 * Holds the root view, whose children are looked up by id on every call, and the holder whose
 * LoginViewModel receives mode changes and the agreement-viewed flag.
 */
data class LoginNoPhonePanel(
    var parent: View?,
    var noPhoneViewModel : LoginNoPhoneViewModelHolder) {
    fun bindView(curActivity: Activity) {
        parent!!.findViewById<ImageView>(R.id.backIv).visibility = View.GONE
        // 展开无手机号登录布局，并设置协议文本
        if (parent == null || parent?.findViewById<ViewStub>(R.id.noPhoneRl) == null
            || parent?.findViewById<ViewStub>(R.id.noPhoneRl)?.visibility != View.VISIBLE
        ) {
            // This block runs unless a noPhoneRl ViewStub is found and already visible. Setting
            // the stub to VISIBLE inflates its layout, so the agreement text view can be found
            // afterwards.
            parent?.findViewById<ViewStub>(R.id.noPhoneRl)?.visibility = View.VISIBLE
            TextViewUtils2.setViewHtmlText(parent?.findViewById(R.id.noPhoneAgreementTv), LoginManager2.getInstance().getUserAgreement())
            parent?.findViewById<URLTextView>(R.id.noPhoneAgreementTv)
                ?.setTextClickListener(object : URLTextView.TextClickListener {
                    override fun onTextClickListener(url: String?, text: String?) {
                        Router.getInstance().build("/web/detail").withString("url", url).navigation()
                        // Every clicked link is opened. Only a non-empty URL equal to the
                        // user-protocol or privacy URL marks the agreement as viewed; any other
                        // link opens but leaves hasViewAgreement unchanged.
                        if(!TextUtils.isEmpty(url)&&(url==LoginManager2.getInstance().userProtocolUrl||url==LoginManager2.getInstance().privacyUrl)){
                            noPhoneViewModel.viewModel.hasViewAgreement = true
                        }
                    }
                })
        }

        parent?.findViewById<RelativeLayout>(R.id.noPhoneView)?.visibility = View.VISIBLE

        parent?.findViewById<BaseTextView>(R.id.titleTv)?.text = BaseApplication.get()
            .getText(R.string.login_by_yiwan)
        //微信登录
        parent!!.findViewById<LinearLayout>(R.id.wxLoginBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // isFastClick is checked first, so a rapid repeat click returns without showing
                // the agreement toast. WeChat login starts only when both checks pass.
                if (ClickUtils.isFastClick() || !checkAgreementAccepted()) {
                    return
                }
                LoginManager2.getInstance().WxLogin()
            }
        })

        //qq登录
        parent!!.findViewById<LinearLayout>(R.id.qqLoginBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (ClickUtils.isFastClick() || !checkAgreementAccepted()) {
                    return
                }
                // Uses the same guard as WeChat, and QQ login receives the activity passed to
                // bindView.
                LoginManager2.getInstance().QQLogin(curActivity)
            }
        })

        //手机登录按钮
        parent!!.findViewById< ImageView>(R.id.phoneLoginIv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Unlike the other login buttons, this one needs neither the fast-click check nor
                // a checked agreement; it only asks the view model to switch panels.
                noPhoneViewModel.viewModel.changeToPanel(LoginPageMode.MODE_WITH_VERIFICATION)
            }
        })

        //游信号登录
        parent!!.findViewById<ImageView>(R.id.yxhLoginIv2).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (ClickUtils.isFastClick() || !checkAgreementAccepted()) {
                    return
                }
                LoginManager2.getInstance().YXHLogin(curActivity)
            }
        })

        // 隐藏其他登录方式
        if (parent?.findViewById<RelativeLayout>(R.id.noPassView)?.visibility == View.VISIBLE) {
            // Each sibling layout is hidden only if it is currently VISIBLE; INVISIBLE or missing
            // views are left as they are.
            parent?.findViewById<RelativeLayout>(R.id.noPassView)?.visibility = View.GONE
        }
        if (parent?.findViewById<RelativeLayout>(R.id.phoneView)?.visibility == View.VISIBLE) {
            parent?.findViewById<RelativeLayout>(R.id.phoneView)?.visibility = View.GONE
        }

        parent?.findViewById<LinearLayout>(R.id.noPhoneAgreementLl)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // 点击协议区域时切换勾选状态
                parent?.findViewById<CheckBox>(R.id.noPhoneAgreementCb)?.isChecked = !parent?.findViewById<CheckBox>(
                    R.id.noPhoneAgreementCb)?.isChecked!!
            }
        })
    }

    /**
     * Returns true only when the checkbox exists and is checked. A missing or unchecked box counts
     * as not accepted and shows the select-agreement toast.
     */
    private fun checkAgreementAccepted(): Boolean {
        if (parent?.findViewById<CheckBox>(R.id.noPhoneAgreementCb)?.isChecked != true) {
            ToastUtils.showToast(
                BaseApplication.get().getString(R.string.please_select_agreement),
                BaseApplication.get()
            )
            return false
        }
        return true
    }
}
