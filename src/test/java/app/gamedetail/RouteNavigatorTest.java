package app.gamedetail;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.syroria.app.business.activity.ActivityActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.lib_web.WebActivity;
import com.syroria.lib_web.WebFragment;
import com.syroria.lib_web.WebViewBase;
import com.syroria.lib_web.js.MyWebView;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page's route JSON ("open.navigation") opens the routed screen with its params, or the url outside. */
public class RouteNavigatorTest extends AppTestBase {

    @Test
    public void pageRouteOpensTheScreenWithItsParamsAndOutsideOpensTheUrl() throws Exception {
        HomeActivityTest.agree();
        Application app = RuntimeEnvironment.getApplication();
        Router.getInstance().build(RouterPaths.WebRoutes.DETAIL).withString("url", backend.url() + "/h5/event.html").navigation();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebViewBase webView = ((WebFragment<?>) page.getMainFragment()).getWebView();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, backend.url() + "/h5/event.html");
        waitFor(webView::isAttachedToWindow);
        Object bridge = shadowOf(webView).getJavascriptInterface(MyWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class);
        call.setAccessible(true);

        // an event's page: the route's params become the screen's extras
        call.invoke(bridge, "open.navigation", new JSONObject().put("callbackId", "1").put("data", new JSONObject()
                .put("router", RouterPaths.AppRoutes.ACTIVITY).put("params", new JSONObject().put("id", 7).put("url", "https://example.org/e7"))).toString());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent event = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(7, event.getIntExtra("id", 0));
        assertEquals("https://example.org/e7", event.getStringExtra("url"));

        // "/web/outside": the url goes to whatever opens it outside the app
        call.invoke(bridge, "open.navigation", new JSONObject().put("callbackId", "2").put("data", new JSONObject()
                .put("router", RouterPaths.WebRoutes.OUTSIDE).put("params", new JSONObject().put("url", "https://example.org/event"))).toString());
        Intent outside = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse("https://example.org/event"), outside.getData());

        // a path no screen has: nothing opens and the page hears the failure
        call.invoke(bridge, "open.navigation", new JSONObject().put("callbackId", "3").put("data", new JSONObject()
                .put("router", "/nowhere/page")).toString());
        waitFor(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("\"3\""));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript(), shadowOf(webView).getLastEvaluatedJavascript().contains("check fail"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void everyFlagOfTheRouteReachesTheScreen() throws Exception {
        HomeActivityTest.agree();
        Application app = RuntimeEnvironment.getApplication();
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertTrue(RouteNavigator.Companion.navigation(new JSONObject().put("router", RouterPaths.AppRoutes.ACTIVITY)
                .put("params", new JSONObject().put("id", 7))
                .put("flags", Intent.FLAG_ACTIVITY_CLEAR_TOP + "," + Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent event = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(flags, event.getFlags() & flags);
    }
}
