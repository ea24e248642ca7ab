/*
 * Thin helpers over RouteTracker that add a point with no title set, or remove one, keyed by an
 * object's hashCode, and read the route as a JSONArray.
 */
package app.gamedetail

import com.syroria.lib_statistics.route.PointAttributes
import com.syroria.lib_statistics.route.RoutePoint
import com.syroria.lib_statistics.route.RouteTracker
import org.json.JSONArray

fun addRoute(pointSource: Any):PointAttributes?{
    val point =  RoutePoint()
    RouteTracker.add(pointSource.hashCode(),point)
    return point
}

fun removeRoute(pointSource: Any){
    RouteTracker.remove(pointSource.hashCode())
}

fun getRouteJSON():JSONArray{
    return RouteTracker.getRouteJSON()
}
