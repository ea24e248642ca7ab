package app.gamedetail;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * Fills a postcard built by Router with its route data (destination, type, extras); hands on to
 * ARouter's LogisticsCenter. Throws NoRouteFoundException when the path has no route.
 */
public final class RouteCompletion {

    private RouteCompletion() {
    }

    public static void completion(Postcard postcard) {
        LogisticsCenter.completion(postcard);
    }
}
