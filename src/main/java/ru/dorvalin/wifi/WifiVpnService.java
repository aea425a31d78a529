/*
 * Runs the VPN as a foreground service driven by intents. A START intent carries the config and
 * phone extras, builds the interface and hands its descriptor to the engine. A STOP intent stops
 * the engine, closes the descriptor and ends the service. The descriptor field is the state the
 * two paths share, so STOP only cleans up what an earlier START in the same instance set.
 */
package ru.dorvalin.wifi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import engine.Engine;

/** The tunnel: START brings up the VPN interface and hands it to the engine, STOP tears it down. */
public class WifiVpnService extends VpnService {

    private static final String CHANNEL = "tunnel";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Package-private so tests can read what the engine was given.
     */
    final Engine engine = new Engine();
    private ParcelFileDescriptor tun;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not restart the service with a null intent after
        // killing it, so intent is expected to be non-null here; intents with any other action do
        // nothing.
        if ("ru.dorvalin.wifi.STOP".equals(intent.getAction())) {
            stopTunnel();
        } else if ("ru.dorvalin.wifi.START".equals(intent.getAction())) {
            startTunnel(intent.getStringExtra("config"), intent.getStringExtra("phone"));
        }
        return START_NOT_STICKY;
    }

    private void startTunnel(String config, String phone) {
        // startForegroundService requires startForeground right away.
        startForeground(NOTIFICATION_ID, notification());
        try {
            tun = new Builder()
                    .setSession(getString(R.string.app_name))
                    .addAddress(InetAddress.getByName("10.8.0.2"), 32)
                    .addRoute(InetAddress.getByName("0.0.0.0"), 0)
                    .establish();
        } catch (UnknownHostException e) {
            // getByName on a literal IP string does no lookup, so this is not expected; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        engine.start(tun, config, phone);
    }

    private void stopTunnel() {
        engine.stop();
        // establish() gives null when the interface can't be made.
        if (tun != null) {
            try {
                tun.close();
            } catch (IOException ignored) {
            }
            tun = null;
        }
        // Removes the notification together with foreground status, before the service stops
        // itself.
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    private Notification notification() {
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_stat)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.status_connected))
                .build();
    }
}
