/*
 * Shows the personal tab: a paged menu list, a login header, a play-game section and a settings
 * icon in the toolbar. initView wires up the list, builds the header and play-game holders on the
 * content view and then sets up the toolbar, which also subscribes to the view model's red-dot and
 * play-game LiveData. Each time the tab becomes visible, it logs an exposure event and asks the
 * view model to load. Menu clicks are routed by the item's type either to a screen or to an
 * external chat, with a clipboard fallback.
 */
package com.syroria.module_home.business.me

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import app.gamedetail.Router
import app.gamedetail.SpaceItemDecoration
import com.syroria.lib_statistics.UmengUtil
import com.syroria.lib_support.helper.StatusBarHelper
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.ClipboardUtils
import com.syroria.lib_utils.utils.QqChatUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.utils.ToolbarHelper
import com.syroria.module_home.R
import com.syroria.module_home.business.config.ConfigKeys
import com.syroria.module_home.business.me.playGame.PlayGameModel
import com.syroria.module_home.business.me.playGame.PlayGameViewHolder
import com.framework.config.Config
import com.framework.utils.UMengEventUtils
import kotlinx.android.synthetic.main.home_me_fragment.*
import org.jetbrains.anko.imageResource

class MeFragment : PagingFragment<MeViewModel>(),
		BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder> {
	override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = MeMenuAdapter()

	private var loginHeader: LoginHeaderHolder? = null

	private var playGameViewHolder: PlayGameViewHolder? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		title = getString(R.string.home_tab_title_me)
	}

	override fun initToolBar(toolBar: Toolbar) {
		toolBar.inflateMenu(getMenuID())
		StatusBarHelper.fitsToolbarOnBackgroundImage(toolBar)
		(ToolbarHelper.findViewByIds(toolbar, R.id.me_menu_settings, R.id.menuIconIv) as ImageView).imageResource =
				R.mipmap.home_me_menu_settings
		// The red dot view is captured so the click handler can hide it once settings are opened.
		val redIv = ToolbarHelper.findViewByIds(toolbar, R.id.me_menu_settings, R.id.menuRedIv) as ImageView
		ToolbarHelper.findMenuItemView(toolBar, R.id.me_menu_settings).setOnClickListener {
			Router.getInstance().build("/app/setting").navigation()
			redIv.visibility = View.GONE
		}

		// Both observers are tied to this fragment's lifecycle as owner.
		pageDataViewModel.settingRedLiveData.observe(this, Observer {
			showRedDot(redIv, it)
		})
		pageDataViewModel.playGameLiveData.observe(this, Observer {
			bindPlayGame(it)
		})
	}

	/**
	 * A null model is ignored, as is any delivery that arrives before playGameViewHolder exists.
	 */
	private fun bindPlayGame(it: PlayGameModel?) {
		it?.let {
			playGameViewHolder?.onBindViewHolder(it)
		}
	}

	/**
	 * Only ever shows the dot; null or false leaves it as it is, and hiding happens in the
	 * settings click handler.
	 */
	private fun showRedDot(redIv: ImageView, show: Boolean?) {
		show?.let {
			if (show) {
				redIv.visibility = View.VISIBLE
			}
		}
	}

	override fun getMenuID(): Int {
		return R.menu.home_me_menu_setting
	}

	override fun initView() {
		super.initView()
		var decoration = SpaceItemDecoration()
		decoration.setSpaceDpLeft(19f)
		decoration.setSpaceDpRight(19f)
		recycleView!!.addItemDecoration(decoration)
		adapter.setOnItemClickListener(this)
		recycleView!!.setAdapter(adapter)
		recycleView!!.setLayoutManager(LinearLayoutManager(getActivity()))
		// The holders are built before initToolBar registers the LiveData observers, so a value
		// delivered right away reaches a holder instead of being skipped by the null-safe call.
		loginHeader = LoginHeaderHolder(contentView!!)
		playGameViewHolder = PlayGameViewHolder(contentView!!)
		initToolBar(toolbar)
	}

	override fun getLayoutID(): Int {
		return R.layout.home_me_fragment
	}

	override fun onUserVisible(isVisibleToUser: Boolean) {
		super.onUserVisible(isVisibleToUser)
		if (isVisibleToUser) {
			// The exposure event records whether the settings red dot was on, as yes or no.
			var red = if (pageDataViewModel.isSettingRed) "yes" else "no"
			UmengUtil.instance.onEvent("homepage_nav_bar_personal_exposure", "setting", red)
			pageDataViewModel.initLoad()
		}
	}


	override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
		// Every clicked item is assumed to be a MeMenuModel, and the cast throws otherwise.
		var item = data as MeMenuModel
		if (item.type == MeMenuAdapter.MENU_FEEDBACK) {
			Router.getInstance().build("/app/feedback").navigation()
			var source = "我的"
			var new_message = if (Config.getValue<Boolean>(ConfigKeys.UNREAD_ME_TAB_ITEM_FEEDBACK_UNREAD)) "无客服新回复消息" else "有客服新回复消息"
			UMengEventUtils.onEvent("feedback_default_exposure", "source", source, "new_message", new_message)
		} else if (item.type == MeMenuAdapter.MENU_GAME_RECHARGE) {
			UMengEventUtils.onEvent("homepage_personal_problem_click")
			// When startYiWanQiDian returns false, a fixed number is copied to the clipboard and a
			// toast from a string resource is shown.
			if (!QqChatUtils.startYiWanQiDian(getActivity())) {
				ClipboardUtils.copy2clipboard(getActivity(), "1000000001")
				ToastUtils.showToast(getActivity()!!.getString(R.string.home_me_menu_game_recharge_click), getActivity())
			}
		} else if (item.type == MeMenuAdapter.MENU_SYSTEM_MESSAGE) {
			Router.getInstance().build("/app/system_message").navigation()
		}
	}

	override fun isSupportToolBar(): Boolean {
		return false
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
