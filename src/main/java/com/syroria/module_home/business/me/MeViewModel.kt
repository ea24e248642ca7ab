/*
 * Holds the personal tab's state: the red-dot flag, the play-game data and their LiveData, backed
 * by a MeRepository. After the first page loads, it has the repository start its side data; when
 * cleared, it drops the upgrade listener and calls removeFeedback.
 */
package com.syroria.module_home.business.me

import android.arch.lifecycle.MutableLiveData
import com.syroria.lib_support.paging.net.NetworkPagingViewModelNew
import com.syroria.lib_upgrade.AppUpgradeController
import com.syroria.module_home.business.me.playGame.PlayGameModel

class MeViewModel : NetworkPagingViewModelNew<MeRepository>() {
	var isSettingRed = false
	val playGameModel = PlayGameModel()
	override var dataRepository: MeRepository = MeRepository()
	val settingRedLiveData: MutableLiveData<Boolean> by lazy {
		MutableLiveData<Boolean>()
	}
	val playGameLiveData: MutableLiveData<PlayGameModel> by lazy {
		MutableLiveData<PlayGameModel>()
	}

	override fun onFirstLoadSuccess() {
		super.onFirstLoadSuccess()
		dataRepository.initSettingRed()
		dataRepository.initSystemMessage()
		dataRepository.initPlayGameData()
		dataRepository.initFeedback()
	}

	override fun onCleared() {
		super.onCleared()
		AppUpgradeController.getInstance().setAppUpgradeListener(null)
		dataRepository.removeFeedback()
	}

}
