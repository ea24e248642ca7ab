/*
 * Application base that serves as an ApplicationProvider and tracks the resumed activity.
 * attachBaseContext stores the instance and forwards to the lifecycle registry. onCreate sets
 * ApplicationProvider.app, runs utility setup, registers itself for activity callbacks, then lets
 * the registry and the route module initialize. The interface overrides delegate to the companion
 * helpers, which read the stored instance and topActivity.
 */
package com.syroria.lib_framework

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.multidex.MultiDexApplication
import android.util.AndroidRuntimeException
import com.syroria.lib_framework.lifecycle.ApplicationLifecycleRegistry
import com.syroria.lib_route.core.RouteAppLifecycle
import com.syroria.lib_utils.utils.PageVisibility
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.syroria.lib_utils.utils.core.UtilsAppLifecycle
import com.framework.service.ServiceRegistry

open class BaseApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks,
    ApplicationProvider {

    companion object {
        private var instance: ApplicationProvider? = null
        var topActivity: Activity? = null




        @Synchronized
        fun get(): BaseApplication {
            return instance as BaseApplication;
        }

        fun <T> getService(name: String?):T{
            return ServiceRegistry.get(get(),name);
        }

        /**
         * Returns true only when the last resumed activity implements PageVisibility and its
         * pageVisible flag is true. A null flag, no activity or any other activity type gives
         * false.
         */
        fun isForeGround(): Boolean {
            topActivity?.let {
                if (it is PageVisibility) {
                    return it?.pageVisible ?: return false
                }
            }

            return false;
        }

    }




    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this;
        ApplicationLifecycleRegistry.INSTANCE?.attachBaseContext(this);
    }


    override fun onCreate() {
        super.onCreate()
        ApplicationProvider.app = this;
        UtilsAppLifecycle().onCreate(this);
        registerActivityLifecycleCallbacks(this)

        ApplicationLifecycleRegistry.INSTANCE?.onCreate(this);
        RouteAppLifecycle().onCreate(this);


    }


    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity?) {

    }

    /**
     * The most recently resumed activity becomes topActivity. It is kept through pause and stop,
     * and is cleared only when that same activity is destroyed.
     */
    override fun onActivityResumed(activity: Activity?) {
        topActivity = activity
    }

    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityStopped(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {
        if (activity == topActivity) {
            topActivity = null;
        }
    }

    override fun topActivity(): Activity? {
        return topActivity
    }

    override fun <T> getService(name: String?): T {
        return Companion.getService(name);
    }

    override val isForeGround: Boolean
        get() = Companion.isForeGround();

    override val application: Application
        get() = this;
    override fun startActivity(intent: Intent?, options: Bundle?) {
        // Starting an activity from the application context without FLAG_ACTIVITY_NEW_TASK throws.
        // This retries once with the flag when the message says so, and rethrows any other
        // failure.
        try {
            super.startActivity(intent, options)
        } catch (e: AndroidRuntimeException) {
            if (e.toString().contains("requires the FLAG_ACTIVITY_NEW_TASK")) {
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                super.startActivity(intent, options)
            } else {
                throw e
            }
        }
    }

}
