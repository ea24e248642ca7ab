/*
 * Builds a statistics route of page points as activities and fragments appear, handing them to
 * RouteTracker keyed by their hashCode values. Once init registers this object with the
 * Application, each created BaseActivity gets a point and a visibility listener; each fragment
 * that becomes user-visible then goes through createRoute before commit is called. A
 * BaseActivity's main fragment gets no point of its own: its title and properties go to the
 * activity's entry. Destroying a BaseActivity removes its entry, and the lifecycle callbacks catch
 * and print any Throwable.
 */
package app.gamedetail

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.syroria.lib_statistics.route.PointAttributes
import com.syroria.lib_statistics.route.RoutePoint
import com.syroria.lib_statistics.route.RouteTracker
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.LifeCycleFragment
import com.syroria.lib_support.controllers.SupportFragment

object  StatisticsLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Returns the new point, or null for a main fragment, which only renames the activity's entry
     * with a title ending in 页; e.g. "Home" becomes "Home页", while "首页" stays as it is.
     */
    internal fun createRoute(pointSource: Any?): PointAttributes? {
        var routePoint: PointAttributes? = null
        if (pointSource is SupportFragment) {
            if (isMainFragment(pointSource)) {
                if (!TextUtils.isEmpty(pointSource.title)) {
                    var title = pointSource.title as String
                    if (!title.endsWith("页")) {
                        title += "页"
                    }
                    // The activity entry is keyed by the activity's hash, or by 0 when the
                    // fragment has no activity.
                    RouteTracker.updateTitle(pointSource.activity?.hashCode() ?: 0, title)
                }
                return routePoint
            }
            val parent: Any? = pointSource.parentFragment
            // A child of the main fragment counts as a top-level page: both root and parent hashes
            // are the activity's, because the main fragment never gets an entry of its own.
            if (parent != null && isMainFragment(parent)) {
                val point = RoutePoint()
                routePoint = point
                point.rootHashCode = pointSource.activity?.hashCode() ?: 0
                point.parentHashCode = pointSource.activity?.hashCode() ?: 0
                // An empty fragment title falls back to the fragment's class name.
                point.setTitle(
                    if (TextUtils.isEmpty(pointSource.title)) pointSource.javaClass.name else pointSource.title as String)
                RouteTracker.add(pointSource.hashCode(), point)
                return routePoint
            }
            // Deeper fragments record their direct parent fragment's hash as parent, or 0 when
            // there is none.
            val point = RoutePoint()
            routePoint = point
            point.rootHashCode = pointSource.activity?.hashCode() ?: 0
            point.parentHashCode = pointSource.parentFragment?.hashCode() ?: 0
            point.setTitle(
                if (TextUtils.isEmpty(pointSource.title)) pointSource.javaClass.name else pointSource.title as String)
            RouteTracker.add(pointSource.hashCode(), point)
            // A titled BaseActivity gets the 页 suffix; root and parent hashes are not set here.
            return routePoint
        } else if (pointSource is BaseActivity && !TextUtils.isEmpty(
                pointSource.title
            )
        ) {
            val point = RoutePoint()
            routePoint = point
            var title = pointSource.title.toString()
            if (!title.endsWith("页")) {
                title += "页"
            }
            point.setTitle(title)
            RouteTracker.add(pointSource.hashCode(), point)
            return routePoint
        }
        // Fallback for everything else, including a BaseActivity without a title, named by its
        // class; a null pointSource throws a NullPointerException at the !!.
        val point = RoutePoint()
        routePoint = point
        point.setTitle(pointSource!!::class.java.name)
        RouteTracker.add(pointSource.hashCode(), point)
        return routePoint
    }

    /**
     * Uses the same keys as createRoute: a main fragment clears its activity's entry, other
     * fragments are removed under their activity's hash as root, and anything else by its own
     * hash.
     */
    private fun remove(pointSource: Any?) {
        if (isMainFragment(pointSource)) {
            RouteTracker.remove((pointSource as SupportFragment).activity?.hashCode() ?: 0)
        } else if (pointSource is SupportFragment) {
            RouteTracker.removeFromRoot(
                pointSource.activity?.hashCode() ?: 0,
                    pointSource.hashCode()
            )
        } else {
            RouteTracker.remove(pointSource.hashCode())
        }
    }

    @JvmStatic
    fun updateProperty(any: Any, key: String, value: String) {
        if (isMainFragment(any)) {
            RouteTracker.updateProperty((any as SupportFragment).activity?.hashCode() ?: 0, key, value)
        } else {
            RouteTracker.updateProperty(any, key, value)
        }
    }

    /**
     * Routes titles the same way updateProperty routes properties.
     */
    fun updateTitle(any: Any, title: String) {
        if (isMainFragment(any)) {
            RouteTracker.updateTitle((any as SupportFragment).activity?.hashCode() ?: 0, title)
        } else {
            RouteTracker.updateTitle(any, title)
        }
    }

    /**
     * True only for a SupportFragment whose activity is a BaseActivity reporting it as the main
     * fragment; false for null.
     */
    private fun isMainFragment(pointSource: Any?): Boolean {
        return pointSource is SupportFragment && pointSource.activity is BaseActivity &&
                (pointSource.activity as BaseActivity).getMainFragment() == pointSource
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        try {
            if (activity != null) {
                if (activity is BaseActivity) {
                    createRoute(activity)
                    // Commits at creation only when there is no main fragment; otherwise the
                    // commit comes from VisibleFragmentListener once a fragment becomes visible.
                    if (activity.getMainFragment() == null) {
                        RouteTracker.commit()
                    }
                    // Each activity gets its own listener, which adds points for fragments as they
                    // become visible.
                    activity.addFragmentVisible(VisibleFragmentListener())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onActivityStarted(activity: Activity?) {}
    override fun onActivityResumed(activity: Activity?) {}
    override fun onActivityPaused(activity: Activity?) {}
    override fun onActivityStopped(activity: Activity?) {}
    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
    /**
     * Only BaseActivity instances got points in onActivityCreated, so only they are removed here.
     */
    override fun onActivityDestroyed(activity: Activity?) {
        try {
            if ((activity != null) && (activity is BaseActivity)) {
                remove(activity)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * Skips visibility events for fragments not visible to the user, then sends the fragment
     * through createRoute and commits the route.
     */
    private class VisibleFragmentListener : BaseActivity.FragmentVisibleListener {

        override fun onVisible(fragment: LifeCycleFragment) {
            if (!fragment.isUserVisible()) {
                return
            }
            createRoute(fragment)
            RouteTracker.commit()
        }

    }
}
