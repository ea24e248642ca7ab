/*
 * Shows a floating shortcut button over the hosted game's activities and offers two exits back to
 * the host app. After the hosted application is created, it registers itself for activity
 * lifecycle callbacks, keeps a list of created activities, adds the button 500 ms after each
 * resume and removes it on pause. finishGame and feedback both read PlayGameStatMgr.instance, so
 * they depend on that class having already parsed the launch data.
 */
package com.syroria.lib_virtualApp.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_virtualApp.widget.GameShortcutBtn
import com.pm.api.core.AppCallback
import app.gamedetail.RouterPaths
import kotlin.LazyThreadSafetyMode

class GameShortcutMgr : Application.ActivityLifecycleCallbacks,
    AppCallback {
    /**
     * A single lazily created instance per process; SYNCHRONIZED makes concurrent first access
     * build it only once.
     */
    companion object {
        private val lazyInstance =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameShortcutMgr() }


        val instance: GameShortcutMgr by lazyInstance
    }

    /**
     * Created on the first resume with the application context, then reused for every later
     * activity.
     */
    private var gameShortcut: GameShortcutBtn? = null

    /**
     * Holds each activity from its creation until it is destroyed; finishGame walks this list.
     */
    private val activities = ArrayList<Activity>()
    /**
     * Starts the host's home activity with a "show_game_feedback" action and the current game's
     * package name, then sends every tracked activity's task to the back.
     */
    fun finishGame(mContext: Context?) {
        val intent = Intent()
        intent.setPackage("com.syroria.app")
        intent.setClassName(
            "com.syroria.app",
            "com.syroria.module_home.business.HomeActivity"
        )
        // This is empty until PlayGameStatMgr has read a package_name from the launch data.
        intent.putExtra("package_name", PlayGameStatMgr.instance.packageName)
        intent.putExtra("action", "show_game_feedback")
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        mContext?.startActivity(intent)

        // Passing true moves the task even when the activity is not its root.
        activities.forEach {
            it.moveTaskToBack(true)
        }
    }

    /**
     * Opens the host's game feedback screen in its own task, passing the current gameId under
     * "extraData".
     */
    fun feedback(mContext: Context?) {


        val intent = Intent()
        intent.setPackage("com.syroria.app")
        intent.setClassName(
            "com.syroria.app",
            "com.syroria.app.business.feedback.controllers.GameFeedbackActivity"
        )
        intent.putExtra(
            "extraData",
            RouterPaths.WebRoutes.createExtraData(
                "game",
                PlayGameStatMgr.instance.gameId,
                null
            )
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        mContext?.startActivity(intent)


    }


    override fun onActivityResumed(activity: Activity?) {
        if (gameShortcut == null) {
            gameShortcut = GameShortcutBtn(
                context = BaseApplication.get()
            )
        }
        // The delay gives the window time to settle; the check skips activities destroyed during
        // the wait. If the activity has no window yet, nothing is posted, though the button object
        // is still created.
        activity?.window?.decorView?.postDelayed({
            if (!ActivityUtils.isDestroy(activity)) {

                gameShortcut?.addShortcutView(activity)
            }
        }, 500)
    }

    /**
     * The removal happens on every pause, so the button is attached only while an activity is in
     * the foreground.
     */
    override fun onActivityPaused(activity: Activity?) {
        gameShortcut?.removeViewImmediate(activity)


    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        activity?.let {
            // The contains check keeps the same activity from being added twice.
            if (!activities.contains(it)) activities.add(it)
        }
    }

    override fun onActivityDestroyed(activity: Activity?) {
        activity?.let {
            if (activities.contains(it)) activities.remove(it)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity?) {

    }

    override fun onActivityStopped(activity: Activity?) {

    }

    override fun beforeApplicationCreate(packageName: String?, processName: String?, application: Application?) {

    }

    /**
     * Lifecycle tracking starts only here, so activities created before this point are never
     * recorded.
     */
    override fun afterApplicationCreate(packageName: String?, processName: String?, application: Application?) {
        application?.registerActivityLifecycleCallbacks(this)
    }

    override fun beforeStartApplication(packageName: String?, processName: String?, context: Context?) {
    }
}
