/*
 * Shows the not-signed-in card by inflating its ViewStub in the constructor and wiring the
 * inflated noLoginView so a tap opens the login screen; binding changes nothing.
 */
package com.syroria.module_home.business.me.login

import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewStub
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R

//未登录 view,显示 viewStub
class NoLoginViewHolder(itemView: View):BaseViewHolder(itemView){

    init {
        // Inflation has to come before initView, otherwise noLoginView is not found and no click
        // listener is set.
        itemView.findViewById<ViewStub>(R.id.noLoginViewStub).visibility=View.VISIBLE
        initView(itemView)
    }

    //其实没啥用
    override fun onBindViewHolder(model: Any?, position: Int){
    }

    override fun initView(itemView: View?) {
        super.initView(itemView)
        itemView?.findViewById<ConstraintLayout>(R.id.noLoginView)?.setOnClickListener(OpenLoginClickListener)
    }
}
