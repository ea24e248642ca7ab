/*
 * Asks the user for a feedback contact in an editable two-button dialog, prefilled with the saved
 * FEEDBACK_CONTACT value. initView restyles the inherited buttons, bottom padding, button row
 * height and corner radius, converting dp to pixels. configDialogSize sizes the window from the
 * device width and getWindowWidthScale. show sets the horizontal blue theme, message, title,
 * current contact and hint before the base dialog appears.
 */
package com.syroria.app.business.feedback.controllers

import android.content.Context
import com.syroria.app.R
import com.syroria.app.business.feedback.config.ConfigKeys
import com.syroria.lib_dialog.EditTextDialog
import com.syroria.lib_dialog.theme.DialogTwoButtonTheme
import com.framework.config.Config
import app.gamedetail.DensityHelper

class FeedbackContactDialog(
    context: Context,
    theme: DialogTwoButtonTheme
) : EditTextDialog(context, theme) {

    override fun initView(buttonTheme: DialogTwoButtonTheme) {
        super.initView(buttonTheme)
        mLeftButton.textSize = 17f
        mRightButton.textSize = 18f
        mDialogContentTop.setPadding(
            mDialogContentTop.paddingLeft,
            mDialogContentTop.paddingTop,
            mDialogContentTop.paddingRight,
            DensityHelper.dip2px(context, 21F)
        )
        mLayoutTwoButton.layoutParams.height = DensityHelper.dip2px(context, 44.5F)
        dialogParent.radius=DensityHelper.dip2px(context, 14F).toFloat()
    }

    override fun getWindowWidthScale(): Float {
        return 0.78f
    }
    override fun configDialogSize() {
        // Without a window the size stays as the base class left it.
        if (window != null) {
            val params = window!!.attributes
            val mDeivceWidth: Int = getDeviceWidthPixelsAbs(context)
            // For a device 1080 px wide, 1080 × 0.78 = 842.4, which toInt truncates to 842 px.
            params.width = (mDeivceWidth * getWindowWidthScale()).toInt()
            window!!.attributes = params
        }

    }
    override fun show() {
        setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue)
        setMessage(context.getString(R.string.app_feedback_contacts_message))
        showContent(
            context.getString(R.string.app_feedback_contacts),
            Config.getValue(ConfigKeys.FEEDBACK_CONTACT) as String,
            context.getString(R.string.app_feedback_contacts_content_hint)
        )
        super.show()
    }

}
