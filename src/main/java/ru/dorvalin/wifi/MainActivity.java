/*
 * Drives the one-screen connect flow: the button either stops a running tunnel, or saves the typed
 * phone, asks for VPN consent if needed, fetches a config for that phone on a worker thread and
 * starts the tunnel from the saved config. Tunnel holds the shared state read here: the running
 * flag, the saved phone and the last saved config. Consent comes back through onActivityResult,
 * which reads the phone from Tunnel rather than from the text field, so setPhone must run before
 * prepare.
 */
package ru.dorvalin.wifi;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Main screen: phone number, VPN consent and the connect / disconnect button. */
public class MainActivity extends Activity {

    /**
     * Request code matched in onActivityResult; results with any other code are ignored there.
     */
    private static final int REQ_CONSENT = 1;

    private EditText phone;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        phone = findViewById(R.id.phone);
        status = findViewById(R.id.status);
        phone.setText(Tunnel.phone(this));
        // The status follows the process-wide Tunnel.running flag, so reopening the screen while
        // connected shows the connected text.
        status.setText(Tunnel.running ? R.string.status_connected : R.string.status_idle);
        findViewById(R.id.btn).setOnClickListener(v -> onButton());
    }

    private void onButton() {
        if (Tunnel.running) {
            Tunnel.stop(this);
            status.setText(R.string.status_idle);
            return;
        }
        // Trimming makes input of only spaces count as empty, so it is rejected below.
        String p = phone.getText().toString().trim();
        if (p.isEmpty()) {
            phone.setError(getString(R.string.phone_hint));
            return;
        }
        // Saved before consent so the phone survives the trip through the consent activity;
        // onActivityResult reads it back from Tunnel.
        Tunnel.setPhone(this, p);
        // prepare() answers an Intent while the user has not yet allowed the VPN.
        Intent consent = VpnService.prepare(this);
        if (consent != null) {
            startActivityForResult(consent, REQ_CONSENT);
        } else {
            connect(p);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQ_CONSENT) return;
        if (resultCode == RESULT_OK) {
            connect(Tunnel.phone(this));
        } else {
            // Consent refused: nothing is fetched or started.
            status.setText(R.string.tile_need_permission);
        }
    }

    /** Fetches the config off the main thread, then saves it and starts from the saved one. */
    private void connect(String p) {
        new Thread(() -> {
            // A network call, which Android refuses on the main thread, so it runs on a plain
            // thread and only the UI work is posted back.
            String cfg = fetchConfig(p);
            runOnUiThread(() -> {
                // A null result from a non-200 answer or an I/O error leaves the previously saved
                // config in place, so a failed fetch can still start with an older config;
                // lastConfig comes back empty only when nothing was ever saved.
                Tunnel.saveConfig(this, cfg);
                String last = Tunnel.lastConfig(this);
                if (last.isEmpty()) {
                    status.setText(R.string.tile_need_setup);
                    return;
                }
                Tunnel.start(this, last);
                status.setText(R.string.status_connected);
            });
        }).start();
    }

    /** GET api_base + "config?phone=P": the body is the YAML config; anything but 200 is none (null). */
    private String fetchConfig(String p) {
        try {
            URL url = new URL(getString(R.string.api_base) + "config?phone="
                    + URLEncoder.encode(p, "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            try {
                // Any non-200 status, for example a 404 for a phone with no config, yields null
                // without reading the body.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[4096];
                    // Copies chunks of up to 4096 bytes until read returns -1 at end of stream.
                    for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                // Runs on every exit, including the early null return.
                c.disconnect();
            }
        } catch (IOException e) {
            // A malformed URL lands here too, as MalformedURLException is an IOException.
            return null;
        }
    }
}
