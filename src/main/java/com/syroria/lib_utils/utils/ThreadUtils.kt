/*
 * Dispatches Runnables to threads through RxJava 1 schedulers. Each method wraps its work in a
 * one-item Observable and moves it with observeOn to the main thread, the io pool or a new thread,
 * where a small Action1 runs it. The two-argument runIOThread chains a map on io with a subscriber
 * on the main thread, so the main-thread callback starts only after the io work returns.
 */
package com.syroria.lib_utils.utils

import android.os.Looper
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * 线程相关工具类
 */
class ThreadUtils {
    companion object {

        fun runOnUiThread(runnable: Runnable) {
            // On the main thread, the runnable runs at once and synchronously; otherwise it is
            // queued to run later on the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run()
            } else {
                Observable.just<Runnable>(runnable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MainThreadAction.mainThreadAction)
            }
        }

        fun runIOThread(runnable: Runnable) {
            Observable.just(runnable)
                .observeOn(Schedulers.io())
                .subscribe(RunnableAction.runnableAction)
        }

        /**
         * 在异步线程执行一些耗时操作，然后回调到主线程
         * @param ioRunnable io线程runnable
         * @param mainRunnable 主线程runnable
         */
        fun runIOThread(ioRunnable: Runnable, mainRunnable: Runnable) {
            // The single null item just triggers the chain: IoMapper runs the io work, then
            // MainCallback runs on the main thread.
            Observable.just(null)
                .observeOn(Schedulers.io())
                .map(IoMapper(ioRunnable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainCallback(mainRunnable))
        }

        fun runNewThread(runnable: Runnable) {
            Observable.just(runnable)
                .observeOn(Schedulers.newThread())
                .subscribe(NewThreadAction.newThreadAction)
        }

        /**
         * The action classes hold no state, so one shared instance of each serves every call.
         */
        private class MainThreadAction : Action1<Runnable?> {
            override fun call(runnable: Runnable?) {
                runRunnable(runnable)
            }

            private fun runRunnable(runnable: Runnable?) {
                runnable?.run()
            }

            companion object {
                val mainThreadAction = MainThreadAction()
            }
        }

        private class NewThreadAction : Action1<Runnable?> {
            override fun call(runnable: Runnable?) {
                runRunnable(runnable)
            }

            private fun runRunnable(runnable: Runnable?) {
                runnable?.run()
            }

            companion object {
                val newThreadAction = NewThreadAction()
            }
        }

        /**
         * The Unit passed in is ignored; only the stored runnable is run.
         */
        private class MainCallback(private val mainRunnable: Runnable) :
            Action1<Unit> {
            override fun call(unit: Unit?) {
                runCallback(unit)
            }

            private fun runCallback(unit: Unit?) {
                mainRunnable.run()
            }
        }

        private class IoMapper(private val ioRunnable: Runnable) :
            Func1<Void?, Unit> {
            override fun call(aVoid: Void?): Unit {
                ioRunnable.run()
                return Unit
            }
        }

        private class RunnableAction : Action1<Runnable?> {
            override fun call(runnable: Runnable?) {
                runRunnable(runnable)
            }

            private fun runRunnable(runnable: Runnable?) {
                runnable?.run()
            }

            companion object {
                val runnableAction = RunnableAction()
            }
        }
    }
}
