package app.gamedetail;

import android.os.Environment;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_utils.utils.AppConfig;
import com.syroria.lib_web.WebActivity;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The route interceptors let a route through, and a developer build writes each route with its flat extras to the route log. */
public class PathInterceptorTest extends AppTestBase {

    @Test
    public void developBuildAppendsEachRouteWithItsFlatExtrasToTheRouteLog() throws Exception {
        HomeActivityTest.agree();
        AppConfig.isDevelopMode = true;
        File log = new File(Environment.getExternalStorageDirectory(), "routers_yw.txt");
        log.getParentFile().mkdirs();
        log.createNewFile();
        PathInterceptor.Companion.setInit(-1);

        Router.getInstance().build("/web/detail").withString("url", "http://h5.test/a.html")
                .withStringArrayList("tags", new ArrayList<>(Arrays.asList("a", "b"))).navigation();
        waitFor(() -> log.length() > 0 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(WebActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        JSONObject line = new JSONObject(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).trim());
        assertEquals("/web/detail", line.getString("router"));
        assertEquals("http://h5.test/a.html", line.getJSONObject("params").getString("url"));
        assertFalse(line.getJSONObject("params").has("tags"));
        assertEquals(1, PathInterceptor.Companion.isInit());
    }
}
