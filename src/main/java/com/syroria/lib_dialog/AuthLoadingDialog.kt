/*
 * Bottom-anchored loading dialog. Both constructors inflate the same layout, fill the window with
 * it and place it near the bottom of the screen. Back cancels it, but touches outside do not.
 */
package com.syroria.lib_dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.gamedetail.DensityHelper

class AuthLoadingDialog : BaseDialog {
    constructor(context: Context?) : super(context, R.style.Theme_Dialog) {
        initView()
    }

    constructor(context: Context?, theme: Int) : super(context, theme) {
        initView()
    }

    @SuppressLint("ResourceAsColor")
    private fun initView() {
        val content =
            LayoutInflater.from(context).inflate(R.layout.m4399_view_auth_loading_dialog, null)
                    as LinearLayout
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(
            content, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        val lp = window?.attributes
        // With BOTTOM gravity, y is the offset up from the bottom edge, here 175dp converted to
        // pixels for the screen density.
        lp?.y = DensityHelper.dip2px(context, 175F)
        window?.setGravity(Gravity.BOTTOM)
    }
}
