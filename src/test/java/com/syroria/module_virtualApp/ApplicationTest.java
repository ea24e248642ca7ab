package com.syroria.module_virtualApp;

import com.framework.swapper.ApplicationSwapper;
import com.syroria.app.host.AppTestBase;
import com.syroria.lib_network.NetworkConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The virtual-app shell Application starts the base app, then statistics and network. */
@Config(application = Application.class)
public class ApplicationTest extends AppTestBase {

    @Test
    public void shellApplicationStartsStatisticsAndNetwork() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        // the network lifecycle chose the online line and registered the app's swapper (user agent)
        assertEquals(0, NetworkConfig.current_net);
        assertNotNull(ApplicationSwapper.getInstance().getHttpAgent());
        assertNotNull(ApplicationSwapper.getInstance().getHttpAgent().getHttpRequestAgent());
    }
}
