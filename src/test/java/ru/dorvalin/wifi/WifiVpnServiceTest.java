/*
 * Takes the START intent that Tunnel.start sends and delivers it to a Robolectric-built
 * WifiVpnService. It then checks the foreground notification and what reached the engine. Next it
 * delivers the STOP intent from Tunnel.stop to the same controller, and checks that the engine was
 * cleared and the service stopped itself.
 */
package ru.dorvalin.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class WifiVpnServiceTest {

    @Test
    public void startRunsEngineInForegroundAndStopEndsIt() {
        Application app = RuntimeEnvironment.getApplication();
        Tunnel.setPhone(app, "79990001122");
        Tunnel.start(app, "server: a");
        ServiceController<WifiVpnService> controller =
                Robolectric.buildService(WifiVpnService.class, shadowOf(app).getNextStartedService());
        // create() runs first, then startCommand runs onStartCommand with the START intent given
        // to buildService.
        WifiVpnService service = controller.create().startCommand(0, 1).get();

        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.status_connected), shadowOf(n).getContentText());
        assertEquals("server: a", service.engine.config);
        assertEquals("79990001122", service.engine.phone);

        Tunnel.stop(app);
        // withIntent swaps in the STOP intent on the same service instance, so stopTunnel sees the
        // state that START left.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertNull(service.engine.config);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
