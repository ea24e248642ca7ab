package common

import com.syroria.lib_statistics.route.RouteTracker

/**
 * Adds a key/value pair to the route point of a page (an activity or fragment), found by the
 * page object itself.
 */
fun property(page: Any, key: String, value: String) {
    RouteTracker.updateProperty(page, key, value)
}
