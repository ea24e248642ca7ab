package com.syroria.module_login.business

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.framework.net.ILoadPageEventListener
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.module_login.R
import org.json.JSONObject

/**
 * "Send code" button of the phone login panel. It is usable only while a valid phone number is
 * set; a tap asks the server to send the SMS code, then counts down before another code can be
 * asked for.
 */
class SendSmsCaptchaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val COUNT_DOWN_MS = 60_000L
        private const val TICK_MS = 1_000L
    }

    var phone: String = ""

    private var canUse = false
    private var counting = false
    private var sending = false
    private var timer: CountDownTimer? = null
    private var countDownEnd = 0L
    private var onSendBtnClickListener: View.OnClickListener? = null

    init {
        text = context.getString(R.string.login_sms_send)
        refreshState()
        super.setOnClickListener { sendCaptcha() }
    }

    fun setSendBtnCanUse(canUse: Boolean) {
        this.canUse = canUse
        refreshState()
    }

    fun setOnSendBtnClickListener(listener: View.OnClickListener?) {
        onSendBtnClickListener = listener
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
        if (counting) {
            counting = false
            text = context.getString(R.string.login_sms_resend)
        }
        refreshState()
    }

    private fun refreshState() {
        isEnabled = canUse && !counting && !sending
    }

    private fun sendCaptcha() {
        if (!isEnabled || TextUtils.isEmpty(phone)) {
            return
        }
        sending = true
        refreshState()
        val provider = SmsCaptchaDataProvider()
        provider.phone = phone
        provider.loadData(object : ILoadPageEventListener {
            override fun onBefore() {
            }

            override fun onSuccess() {
                sending = false
                startTimer()
                ToastUtils.showToast(context.getString(R.string.login_sms_sent), context)
                onSendBtnClickListener?.onClick(this@SendSmsCaptchaTextView)
            }

            override fun onFailure(error: Throwable?, code: Int, content: String?, failureType: Int, json: JSONObject?) {
                sending = false
                refreshState()
                ToastUtils.showToast(
                    if (TextUtils.isEmpty(content)) context.getString(R.string.login_sms_send_failed) else content,
                    context
                )
            }
        })
    }

    private fun startTimer(ms: Long = COUNT_DOWN_MS) {
        timer?.cancel()
        counting = true
        countDownEnd = SystemClock.elapsedRealtime() + ms
        refreshState()
        timer = object : CountDownTimer(ms, TICK_MS) {
            override fun onTick(millisUntilFinished: Long) {
                text = context.getString(R.string.login_sms_count_down, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                counting = false
                timer = null
                text = context.getString(R.string.login_sms_resend)
                refreshState()
            }
        }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A countdown cut off by a detach goes on with the time it has left, or ends.
        if (counting && timer == null) {
            val left = countDownEnd - SystemClock.elapsedRealtime()
            if (left > 0) startTimer(left) else stopTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }
}
