package com.syroria.module_home.business

import android.arch.lifecycle.MutableLiveData
import app.gamedetail.UnreadCallback
import app.gamedetail.UnreadService
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.page.net.PageNetRepoViewModel

/**
 * The home screen's view model, scoped to HomeFragment and shared with its tab pages (they look it
 * up through HomeActivity.mainFragment): the tabs, tab navigation requests and the "new message"
 * badge.
 */
class HomeViewModel : PageNetRepoViewModel<TabModel?, HomeDataRepository>() {
    override var dataRepository = HomeDataRepository()

    /**
     * A tab name ("index", "rank", "me") to switch to.
     */
    val tabIndicatorLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * true while a system message or a customer-service reply is unread.
     */
    val hasNewMsgLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    var systemMsgRead: Boolean
        get() = dataRepository.systemMsgRead
        set(value) {
            dataRepository.systemMsgRead = value
        }

    var feedbackRead: Boolean
        get() = dataRepository.feedbackRead
        set(value) {
            dataRepository.feedbackRead = value
        }

    private var lazyInited = false

    /**
     * A null tab is ignored.
     */
    fun tabNavigation(tab: String?) {
        tab ?: return
        tabIndicatorLiveData.value = tab
    }

    fun hiddenNewMsg() {
        hasNewMsgLiveData.value = false
    }

    /**
     * Runs once, after the games index has loaded its first page: starts following the unread state
     * of system messages and customer-service replies, and shows the badge for what is already
     * unread.
     */
    fun lazyInit() {
        if (lazyInited) return
        lazyInited = true
        (BaseApplication.getService("systemMessage") as? UnreadService)?.addUnreadListener(object : UnreadCallback {
            override fun change(isRead: Boolean) {
                systemMsgRead = isRead
                updateNewMsg()
            }

            override fun tag(): String = "home"
        })
        (BaseApplication.getService("feedback") as? UnreadService)?.addUnreadListener(object : UnreadCallback {
            override fun change(isRead: Boolean) {
                feedbackRead = isRead
                updateNewMsg()
            }

            override fun tag(): String = "home"
        })
        updateNewMsg()
    }

    private fun updateNewMsg() {
        hasNewMsgLiveData.postValue(!(systemMsgRead && feedbackRead))
    }
}
