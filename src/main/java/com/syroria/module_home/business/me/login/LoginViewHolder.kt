/*
 * Shows the signed-in user's card. The constructor inflates the login layout, and each bind fills
 * the avatar, nickname and formatted uid from a UserInfo model. Tapping the uid copies it to the
 * clipboard, shows a toast and logs an analytics event.
 */
package com.syroria.module_home.business.me.login

import android.view.View
import android.view.ViewStub
import app.gamedetail.UserInfo
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_statistics.UmengUtil
import com.syroria.lib_utils.utils.ClipboardUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.CircleImageView
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class LoginViewHolder(itemView: View):BaseViewHolder(itemView){

    init {
        // Making the ViewStub visible inflates its layout, which has to happen before
        // onBindViewHolder looks up userIconView, nickTv and uidTv.
        itemView.findViewById<ViewStub>(R.id.loginViewStub).visibility=View.VISIBLE
    }

    override fun onBindViewHolder(model: Any?, position: Int){
        // A null model is accepted; icon, nick and uid then read as null through the safe calls.
        val userInfo=model as UserInfo?
        itemView.apply {
            ImageLoader.getInstance().loadImage(userInfo?.icon,findViewById<CircleImageView>(R.id.userIconView))
            findViewById<BaseTextView>(R.id.nickTv).text=userInfo?.nick
            findViewById<BaseTextView>(R.id.uidTv).text=context.getString(R.string.home_me_login_uid,userInfo?.uid)
            // Each bind sets a new listener in place of the old one, so a tap copies the uid of
            // the most recently bound model.
            findViewById<BaseTextView>(R.id.uidTv).onClick {
                val userInfo=model
                ClipboardUtils.copy2clipboard(context,userInfo?.uid)
                ToastUtils.showToast(context.getString(R.string.home_me_login_uid_click),context)
                UmengUtil.instance.onEvent("homepage_personal_uid_copy")
            }
        }
    }

    fun hide(){
       itemView.visibility=View.GONE
    }
}
