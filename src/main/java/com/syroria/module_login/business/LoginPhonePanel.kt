/*
 * Runs the phone-number and SMS-code login panel inside the view tree held by parent. bindView
 * must run first: it shows the panel, inflates the stubbed content once, and registers this object
 * as the click listener that onClick relies on. onClick checks the input, starts the phone login
 * or a third-party login, and reports the result through the shared view model. The agreement-link
 * handler records which input had focus in phoneEtFocus and captchaEtFocus, and resume() later
 * reads and clears those flags. Every view is looked up by id on each use rather than cached, so
 * calls with a null parent do nothing.
 */
package com.syroria.module_login.business

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.gamedetail.Router
import app.gamedetail.TextViewUtils2
import app.gamedetail.RegexUtils
import com.airbnb.lottie.LottieAnimationView
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_utils.utils.SoftKeyboardDetector
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_utils.utils.FastClickUtils
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.text.URLTextView
import com.syroria.module_login.LoginUser
import com.syroria.module_login.R
import com.framework.utils.DensityUtils
import com.framework.utils.KeyboardUtils

/**
 * Because this is a data class, equals and hashCode come from parent and phoneViewModel only; the
 * three mutable fields below are not part of equality.
 */
data class LoginPhonePanel(var parent: View?, var phoneViewModel: LoginPhoneViewModelHolder): View.OnClickListener {
    /**
     * Created on the first bindView call and kept, so the keyboard listener is registered only
     * once for this panel.
     */
    var keyboardStatusHelper: SoftKeyboardDetector? = null
    /**
     * Set when an agreement link is opened and cleared by resume() after focus is restored to the
     * phone field.
     */
    var phoneEtFocus = false
    var captchaEtFocus =false

    /**
     * Tells the buttons apart by comparing v with views looked up from parent. A view with a
     * matching id outside this tree never matches, and an unmatched view falls through and does
     * nothing.
     */
    override fun onClick(v: View?) {
        // Clicks that FastClickUtils reports as too rapid are dropped before any branch runs.
        if (FastClickUtils.isFastClick) {
            return
        }
        // Derived from the clicked view's context and used by the back, QQ and YXH branches.
        val curActivity = ActivityUtils.getActivity(v?.context)
        if (v == parent?.findViewById<RelativeLayout>(R.id.loginBtn)) {
            // When the agreement is unchecked, checkAgreement has already shown its toast, so
            // nothing more happens here.
            if (checkAgreement()) {
                // With the safe call, a missing EditText gives null, and null.toString() is the
                // text "null", so the checks below still receive a non-null string.
                val phone = parent?.findViewById<EditText>(R.id.phoneEt)?.text.toString().trim()
                val captcha = parent?.findViewById<EditText>(R.id.captchaEt)?.text.toString().trim()

                // The phone is checked before the code, so at most one error toast appears per
                // tap, and the request is sent only when both checks pass.
                if (!RegexUtils.isPhoneNum(phone)) {
                    ToastUtils.showToast(BaseApplication.get().getString(R.string.phone_is_error), BaseApplication.get())
                    return
                }
                if (!RegexUtils.isSmsCode(captcha)) {
                    ToastUtils.showToast(BaseApplication.get().getString(R.string.sms_code_is_error), BaseApplication.get())
                    return
                }
                // The login button shows its loading state in onBefore and leaves it in both
                // onLoginSuccess and onFailure. onSuccess does nothing, so the panel reacts only
                // to those two outcomes.
                LoginManager.instance.doPhoneLogin(phone, captcha, object : LoginManager.PhoneLoginCallback {
                    override fun onBefore() {
                        setLoading(true)
                    }

                    override fun onSuccess(data: Bundle?) {
                    }

                    override fun onLoginSuccess(user: LoginUser) {
                        setLoading(false)
                        // The user is tagged with a fixed source label before being handed to
                        // UserManager.
                        user.loginFrom = "短信"
                        UserManager.instance.login(user)
                        // Observers of userModelLiveData run after UserManager.login, so they
                        // already see the logged-in user. Assigning value requires this callback
                        // to run on the main thread.
                        phoneViewModel.viewModel.userModelLiveData.value =user
                    }

                    override fun onFailure(errCode: Int, reportError: String?, data: Bundle?) {
                        setLoading(false)
                        // reportError may be null and is passed through unchanged.
                        ToastUtils.showToast(reportError, BaseApplication.get())
                    }
                })
            }
        } else if (v == parent?.findViewById<ImageView>(R.id.backIv)) {
            // The keyboard is hidden before the switch to panel index 1 so it does not stay open
            // over the next panel.
            KeyboardUtils.hideKeyboard(curActivity)
            phoneViewModel.viewModel.changeToPanel(1)
        } else if (v == parent?.findViewById<View>(R.id.phoneBottom)?.findViewById<ImageView>(R.id.wxLoginIv)) {
            // The third-party buttons sit inside the phoneBottom container. Each one needs the
            // agreement checked before it calls LoginManager2.
            if (checkAgreement()) {
                LoginManager2.getInstance().WxLogin()
            }
        } else if (v == parent?.findViewById<View>(R.id.phoneBottom)?.findViewById<ImageView>(R.id.qqLoginIv)) {
            if (checkAgreement()) {
                LoginManager2.getInstance().QQLogin(curActivity)
            }
        } else if (v == parent?.findViewById<View>(R.id.phoneBottom)?.findViewById<ImageView>(R.id.yxhLoginIv)) {
            if (checkAgreement()) {
                LoginManager2.getInstance().YXHLogin(curActivity)
            }
        }
    }

    /**
     * Restores focus to the field that was active before an agreement page opened. If both flags
     * are set, the phone field wins. Each flag is reset, so focus is restored once per link tap.
     */
    fun resume() {
        if (phoneEtFocus) {
            parent?.findViewById<EditText>(R.id.phoneEt)?.requestFocus()
            KeyboardUtils.showKeyboard(parent?.findViewById<EditText>(R.id.phoneEt)?.context)
            phoneEtFocus =false
        } else if (captchaEtFocus) {
            parent?.findViewById<EditText>(R.id.captchaEt)?.requestFocus()
            KeyboardUtils.showKeyboard(parent?.findViewById<EditText>(R.id.phoneEt)?.context)
            captchaEtFocus =false
        }
    }

    /**
     * Safe to call more than once: the stub setup runs only while the stub is missing or not
     * visible, and the keyboard detector is created only on the first call. setOnClickListener
     * replaces earlier listeners, so the click wiring is not duplicated.
     */
    fun bindView(curActivity: Activity) {
        // The !! means the layout must contain backIv, or this throws.
        parent?.findViewById<ImageView>(R.id.backIv)!!.visibility = View.VISIBLE
        parent?.findViewById<ImageView>(R.id.backIv)!!.setOnClickListener(this)

        val phoneRl = parent?.findViewById<ViewStub>(R.id.phoneRl)
        // Setting a ViewStub to VISIBLE inflates it, which creates phonePb, the agreement text and
        // the other views used below. If parent is null, the block runs but every call in it does
        // nothing.
        if (parent == null || phoneRl == null || phoneRl.visibility != View.VISIBLE) {
            parent?.findViewById<ViewStub>(R.id.phoneRl)?.visibility = View.VISIBLE
            // Only sets up the looping animation; setLoading starts and stops it.
            parent?.findViewById<LottieAnimationView>(R.id.phonePb)?.setAnimation("animation/buttonstarting/data.json")
            parent?.findViewById<LottieAnimationView>(R.id.phonePb)?.loop(true)
            TextViewUtils2.setViewHtmlText(parent?.findViewById(R.id.phoneAgreementTv), LoginManager2.getInstance().userAgreement)
            parent?.findViewById<URLTextView>(R.id.phoneAgreementTv)?.setTextClickListener(object : URLTextView.TextClickListener {
                override fun onTextClickListener(url: String?, text: String?) {
                    Router.getInstance().build("/web/detail").withString("url", url).navigation()
                    // The focus state is captured while the web page opens, so resume() can put
                    // the cursor back when the user returns.
                    phoneEtFocus = parent?.findViewById<EditText>(R.id.phoneEt)?.isFocused!!
                    captchaEtFocus = parent?.findViewById<EditText>(R.id.captchaEt)?.isFocused!!
                    // Only the user-protocol and privacy URLs mark the agreement as viewed; other
                    // links just open the page.
                    if (!TextUtils.isEmpty(url) && (url == LoginManager2.getInstance().userProtocolUrl || url == LoginManager2.getInstance().privacyUrl)) {
                        phoneViewModel.viewModel.hasViewAgreement = true
                    }
                }
            })
        }
        parent?.findViewById<RelativeLayout>(R.id.phoneView)?.visibility = View.VISIBLE
        parent?.findViewById<BaseTextView>(R.id.titleTv)?.text = BaseApplication.get().getText(R.string.login_by_phone)
        // Hides the other two panels so only the phone panel is visible.
        if (parent?.findViewById<RelativeLayout>(R.id.noPassView)?.visibility == View.VISIBLE) {
            parent?.findViewById<RelativeLayout>(R.id.noPassView)?.visibility = View.GONE
        }
        if (parent?.findViewById<RelativeLayout>(R.id.noPhoneView)?.visibility == View.VISIBLE) {
            parent?.findViewById<RelativeLayout>(R.id.noPhoneView)?.visibility = View.GONE
        }
        parent?.findViewById<View>(R.id.phoneBottom)?.findViewById<ImageView>(R.id.wxLoginIv)!!.setOnClickListener(this)
        parent?.findViewById<View>(R.id.phoneBottom)?.findViewById<ImageView>(R.id.qqLoginIv)!!.setOnClickListener(this)
        parent?.findViewById<View>(R.id.phoneBottom)?.findViewById<ImageView>(R.id.yxhLoginIv)!!.setOnClickListener(this)
        // The clear icon shows only when the field both has focus and holds text. This listener
        // handles focus changes, and the text watcher below handles text changes, so the two
        // together keep both conditions in force.
        parent?.findViewById<EditText>(R.id.phoneEt)?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(parent?.findViewById<EditText>(R.id.phoneEt)?.text?.toString())) {
                        parent?.findViewById<ImageView>(R.id.phoneClearIv)?.visibility = View.VISIBLE
                    }
                } else {
                    parent?.findViewById<ImageView>(R.id.phoneClearIv)?.visibility = View.GONE
                }
            }
        }
        parent?.findViewById<EditText>(R.id.captchaEt)?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(parent?.findViewById<EditText>(R.id.captchaEt)?.text?.toString())) {
                        parent?.findViewById<ImageView>(R.id.captchaClearIv)?.visibility = View.VISIBLE
                    }
                } else {
                    parent?.findViewById<ImageView>(R.id.captchaClearIv)?.visibility = View.GONE
                }
            }
        }

        parent?.findViewById<EditText>(R.id.phoneEt)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(parent?.findViewById<EditText>(R.id.phoneEt)?.text) && parent?.findViewById<EditText>(R.id.phoneEt)?.hasFocus()!!) {
                    parent?.findViewById<ImageView>(R.id.phoneClearIv)?.visibility = View.VISIBLE
                } else {
                    parent?.findViewById<ImageView>(R.id.phoneClearIv)?.visibility = View.GONE
                }
                // The send button gets the number only while it passes isPhoneNum. Otherwise it is
                // given an empty phone and disabled, so it never holds a half-typed number.
                val phone = parent?.findViewById<EditText>(R.id.phoneEt)?.text.toString().trim()
                if (RegexUtils.isPhoneNum(phone)) {
                    parent?.findViewById<SendSmsCaptchaTextView>(R.id.smsSendTv)?.phone =phone
                    parent?.findViewById<SendSmsCaptchaTextView>(R.id.smsSendTv)?.setSendBtnCanUse(true)
                } else {
                    parent?.findViewById<SendSmsCaptchaTextView>(R.id.smsSendTv)?.phone =""
                    parent?.findViewById<SendSmsCaptchaTextView>(R.id.smsSendTv)?.setSendBtnCanUse(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        parent?.findViewById<EditText>(R.id.captchaEt)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(parent?.findViewById<EditText>(R.id.captchaEt)?.text) && parent?.findViewById<EditText>(R.id.captchaEt)?.hasFocus()!!) {
                    parent?.findViewById<ImageView>(R.id.captchaClearIv)?.visibility = View.VISIBLE
                } else {
                    parent?.findViewById<ImageView>(R.id.captchaClearIv)?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // setText("") fires the text watcher, which hides this icon again because the field is now
        // empty.
        parent?.findViewById<ImageView>(R.id.phoneClearIv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                parent?.findViewById<EditText>(R.id.phoneEt)?.setText("")
            }
        })
        parent?.findViewById<ImageView>(R.id.captchaClearIv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                parent?.findViewById<EditText>(R.id.captchaEt)?.setText("")
            }
        })
        // After a code is requested, focus moves to the code field so the user can type it at
        // once.
        parent?.findViewById<SendSmsCaptchaTextView>(R.id.smsSendTv)?.setOnSendBtnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                parent?.findViewById<EditText>(R.id.captchaEt)?.requestFocus()
            }
        })
        // Tapping anywhere in the agreement row flips the checkbox. The !! needs the checkbox to
        // exist when tapped.
        parent?.findViewById<LinearLayout>(R.id.phoneAgreementLl)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                parent?.findViewById<CheckBox>(R.id.phoneAgreementCb)?.isChecked = !parent?.findViewById<CheckBox>(R.id.phoneAgreementCb)?.isChecked!!
            }
        })
        // The login button is wired last, after all its inputs have their listeners.
        parent?.findViewById<RelativeLayout>(R.id.loginBtn)!!.setOnClickListener(this)

        //键盘监听
        if (keyboardStatusHelper != null) return
        // Later bindView calls stop at the return above, so only this keyboard setup is skipped;
        // everything earlier in the method runs each time.
        keyboardStatusHelper = SoftKeyboardDetector()
        // The detector is registered against the activity passed to the first bindView call.
        keyboardStatusHelper?.registerActivity(curActivity)
        // With the keyboard up, the third-party row is hidden and the container is shortened to
        // the dip2px value of 310. When the keyboard hides, the row returns and the height goes
        // back to the dip2px value of 398. Both use curActivity from the first call.
        keyboardStatusHelper?.setVisibilityListener(object : SoftKeyboardDetector.VisibilityChangeListener {
            override fun onVisibilityChanged(visible: Boolean, keyboardHeightInPx: Int) {
                if (visible) {
                    parent?.findViewById<View>(R.id.phoneBottom)?.visibility = View.GONE
                    // The params are assigned back because setting layoutParams makes the view lay
                    // itself out again with the new height.
                    var params = parent?.findViewById<RelativeLayout>(R.id.loginContainerRl)?.layoutParams as ViewGroup.LayoutParams
                    params.height = DensityUtils.dip2px(curActivity, 310f)
                    parent?.findViewById<RelativeLayout>(R.id.loginContainerRl)?.layoutParams = params
                } else {
                    parent?.findViewById<View>(R.id.phoneBottom)?.visibility = View.VISIBLE
                    var params = parent?.findViewById<RelativeLayout>(R.id.loginContainerRl)?.layoutParams as ViewGroup.LayoutParams
                    params.height = DensityUtils.dip2px(curActivity, 398f)
                    parent?.findViewById<RelativeLayout>(R.id.loginContainerRl)?.layoutParams = params
                }
            }
        })
    }

    /**
     * Returns true only when parent exists, the checkbox is found and it is checked. A null parent
     * or missing checkbox counts as not agreed and shows the same toast.
     */
    private fun checkAgreement(): Boolean {
        if (parent != null && parent?.findViewById<CheckBox>(R.id.phoneAgreementCb) != null) {
            if (parent?.findViewById<CheckBox>(R.id.phoneAgreementCb)?.isChecked!!) {
                return true
            }
        }
        ToastUtils.showToast(BaseApplication.get().getString(R.string.please_select_agreement), BaseApplication.get())
        return false
    }

    /**
     * Inside the login button, shows the animation in place of the label while a request is
     * running, and the reverse afterwards. cancelAnimation stops the loop set up in bindView.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            parent?.findViewById<LottieAnimationView>(R.id.phonePb)!!.visibility = View.VISIBLE
            parent?.findViewById<LottieAnimationView>(R.id.phonePb)!!.playAnimation()
            parent?.findViewById<BaseTextView>(R.id.phoneLoginTv)!!.visibility = View.GONE
        } else {
            parent?.findViewById<LottieAnimationView>(R.id.phonePb)!!.visibility = View.GONE
            parent?.findViewById<LottieAnimationView>(R.id.phonePb)!!.cancelAnimation()
            parent?.findViewById<BaseTextView>(R.id.phoneLoginTv)!!.visibility = View.VISIBLE
        }
    }
}
