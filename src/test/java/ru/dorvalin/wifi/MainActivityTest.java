/*
 * Runs MainActivity under Robolectric against a local HTTP config server that serves one config
 * file. It checks the consent, fetch, start and stop path, and the paths where blank or unknown
 * input starts nothing. Tunnel.running is static state shared between tests, so it is reset before
 * each one.
 */
package ru.dorvalin.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import api.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The static flag outlives a test, so it is cleared first.
        Tunnel.running = false;
        Path dir = Files.createTempDirectory("configs");
        Files.writeString(dir.resolve("79990001122.yaml"), "server: a\n");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The port comes from the api_base resource, so the URL the activity builds reaches this
        // server.
        server = ConfigServer.start(dir, Uri.parse(activity.getString(R.string.api_base)).getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void click(String phone) {
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        activity.findViewById(R.id.btn).performClick();
    }

    /** Waits for the config fetch to post its result to the main thread. */
    private String statusAfterFetch() throws InterruptedException {
        TextView status = activity.findViewById(R.id.status);
        String idle = activity.getString(R.string.status_idle);
        // Polls up to 100 times, 50 ms apart (about 5 seconds), draining main-looper tasks each
        // time so the runnable posted by runOnUiThread runs; the loop ends as soon as the text
        // leaves the idle value.
        for (int i = 0; i < 100 && idle.contentEquals(status.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return status.getText().toString();
    }

    @Test
    public void connectsWithFetchedConfigAfterConsentThenStops() throws Exception {
        click("79990001122");
        // The default prepare result is a consent intent, so the click opens the consent activity
        // instead of connecting.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);

        assertEquals(activity.getString(R.string.status_connected), statusAfterFetch());
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("ru.dorvalin.wifi.START", start.getAction());
        // The response body reaches the START intent byte for byte, trailing newline included.
        assertEquals("server: a\n", start.getStringExtra("config"));
        assertEquals("79990001122", start.getStringExtra("phone"));

        activity.findViewById(R.id.btn).performClick();
        assertEquals("ru.dorvalin.wifi.STOP",
                shadowOf(activity.getApplication()).getNextStartedService().getAction());
        assertFalse(Tunnel.running);
    }

    @Test
    public void emptyOrUnknownPhoneStartsNothing() throws Exception {
        click(" ");
        assertEquals(activity.getString(R.string.phone_hint),
                ((EditText) activity.findViewById(R.id.phone)).getError().toString());
        // A blank input saves no phone.
        assertEquals("", Tunnel.phone(activity));

        // A null prepare result means consent was already given, so the click fetches at once.
        ShadowVpnService.setPrepareResult(null);
        // No file exists for this phone, so the server answers 404 and the fetch yields null; with
        // no earlier config saved, the status becomes tile_need_setup.
        click("70000000000");
        assertEquals(activity.getString(R.string.tile_need_setup), statusAfterFetch());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertFalse(Tunnel.running);
    }
}
