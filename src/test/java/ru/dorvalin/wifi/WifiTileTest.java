/*
 * Checks WifiTile, a quick settings tile, through its listening and click callbacks. The tests
 * cover how the tile's state and label follow the saved phone and Tunnel.running, and what a click
 * does in each case. The ShadowVpnService prepare result decides whether consent is present.
 * Shared preferences hold the phone and config the tile reads, and the static running flag is
 * reset before each test.
 */
package ru.dorvalin.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.service.quicksettings.Tile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class WifiTileTest {

    private Application app;
    private WifiTile tile;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Tunnel.running = false;
        tile = Robolectric.buildService(WifiTile.class).create().get();
    }

    /**
     * onStartListening repaints the tile, so each check calls it first.
     */
    private void assertTile(int state, int label) {
        tile.onStartListening();
        assertEquals(state, tile.getQsTile().getState());
        assertEquals(app.getString(label), tile.getQsTile().getLabel());
    }

    private void assertOpensApp(int toast) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast());
        // When the app is opened instead, no service intent should be sent.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void paintsUnsetWithoutPhoneElseRunningState() {
        // Without a saved phone the tile stays unavailable, whether or not the running flag is
        // set.
        assertTile(Tile.STATE_UNAVAILABLE, R.string.tile_label_unset);
        Tunnel.running = true;
        assertTile(Tile.STATE_UNAVAILABLE, R.string.tile_label_unset);
        Tunnel.setPhone(app, "79990001122");
        assertTile(Tile.STATE_ACTIVE, R.string.tile_label_on);
        Tunnel.running = false;
        assertTile(Tile.STATE_INACTIVE, R.string.tile_label_off);
    }

    @Test
    public void clickWhileRunningStops() {
        Tunnel.running = true;
        tile.onClick();
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(WifiVpnService.class.getName(), sent.getComponent().getClassName());
        assertEquals("ru.dorvalin.wifi.STOP", sent.getAction());
        // The click itself clears the flag; the service does not have to handle STOP first.
        assertFalse(Tunnel.running);
        assertEquals(app.getString(R.string.tile_off), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clickWithoutConsentOrConfigOpensApp() {
        // The default prepare result is a consent intent, so even with a saved config the tile
        // sends the user to the app with the permission toast.
        Tunnel.saveConfig(app, "server: a");
        tile.onClick();
        assertOpensApp(R.string.tile_need_permission);

        ShadowVpnService.setPrepareResult(null);
        // Clearing the preferences removes the saved config, so once consent is granted the
        // missing setup is reported next.
        app.getSharedPreferences(Tunnel.PREFS, 0).edit().clear().commit();
        tile.onClick();
        assertOpensApp(R.string.tile_need_setup);
        assertFalse(Tunnel.running);
    }

    @Test
    public void clickWithConsentStartsFromSavedConfig() {
        ShadowVpnService.setPrepareResult(null);
        Tunnel.setPhone(app, "79990001122");
        Tunnel.saveConfig(app, "server: a");
        // Null or empty keeps the config saved before.
        Tunnel.saveConfig(app, null);
        Tunnel.saveConfig(app, "");
        // The START intent must carry the earlier non-empty config, which shows the null and empty
        // saves were ignored.
        tile.onClick();

        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(WifiVpnService.class.getName(), sent.getComponent().getClassName());
        assertEquals("ru.dorvalin.wifi.START", sent.getAction());
        assertEquals("server: a", sent.getStringExtra("config"));
        assertEquals("79990001122", sent.getStringExtra("phone"));
        assertTrue(Tunnel.running);
        // The click repaints the tile itself, without another onStartListening.
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        assertEquals(app.getString(R.string.tile_on), ShadowToast.getTextOfLatestToast());
    }
}
