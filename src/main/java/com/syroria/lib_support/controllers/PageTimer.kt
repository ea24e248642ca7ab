/*
 * Calls run() on the view's queue at once on ON_RESUME and then every interval milliseconds, until
 * ON_PAUSE removes the pending callback.
 */
package com.syroria.lib_support.controllers

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.view.View

abstract class PageTimer(lifecycle: Lifecycle?, private var view: View?, private val interval: Long) : LifecycleObserver, Runnable {
    /**
     * Each tick schedules the next, so removing this one object stops the chain.
     */
    private var runnable: Runnable = Runnable {
        this.run()
        scheduleNext()
    }

    private fun scheduleNext() {
        view?.postDelayed(runnable, interval)
    }

    init {
        lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        view?.post(runnable)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {

        view?.removeCallbacks(runnable)

    }
}
