/*
 * Keeps the game card list for the index page in LiveData, together with the IndexViewModel it was
 * built with.
 */
package com.syroria.module_home.business.index.tweetsGame

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.syroria.module_home.business.index.IndexViewModel

class TweetGameViewModel(val viewModel: IndexViewModel) : ViewModel() {
    val tweetGameLiveData: MutableLiveData<List<TweetGameItem>> by lazy {
        MutableLiveData<List<TweetGameItem>>()
    }

    fun setValue(indexTweetGameList: ArrayList<TweetGameItem>) {
        // Setting value must happen on the main thread and notifies active observers.
        tweetGameLiveData.value = indexTweetGameList
    }
}
