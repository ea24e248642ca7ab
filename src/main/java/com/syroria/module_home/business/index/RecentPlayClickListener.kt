/*
 * Opens the recent-play page through the router whenever the bound view is clicked.
 */
package com.syroria.module_home.business.index

import android.view.View

import app.gamedetail.Router

object RecentPlayClickListener : View.OnClickListener {
	override fun onClick(v: View) {
         Router.getInstance().build("/virtualApp/recentPlay").navigation()
	}
}
