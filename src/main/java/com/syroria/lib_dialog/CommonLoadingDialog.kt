/*
 * Loading dialog with a message line. The constructors inflate the layout and keep its text view,
 * and show(text) or show(resId) sets the message before displaying. Back cancels it, but outside
 * touches do not.
 */
package com.syroria.lib_dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

class CommonLoadingDialog : BaseDialog {


    constructor(context: Context?) : super(context, R.style.Common_Loading_Dialog) {
        initView()
    }

    constructor(context: Context?, theme: Int) : super(context, theme) {
        initView()
    }

    private var loadingTextView: TextView? = null

    private fun initView() {
        val content = LayoutInflater.from(context)
            .inflate(R.layout.m4399_view_common_loading_dialog, null) as LinearLayout
        loadingTextView = content.findViewById(R.id.mLoadingText) as TextView
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(
            content, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Dismisses first when already visible, so calling show while shown replaces the message and
     * redisplays the dialog. A null message leaves the text empty.
     */
    fun show(loadingMessage: String?) {
        if (isShowing) {
            dismiss()
        }
        loadingTextView!!.text = loadingMessage
        super.show()
    }

    /**
     * Resolves the string resource with the dialog's context, then goes through show(String).
     */
    fun show(loadingMessageRes: Int) {
        show(context.getString(loadingMessageRes))
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        protected const val TAG = "CommonLoadingDialog"
    }
}
