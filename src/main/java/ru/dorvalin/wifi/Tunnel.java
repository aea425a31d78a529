/*
 * Tracks a process-wide running flag, starts and stops WifiVpnService by intent, and keeps the
 * last config and phone number in the private "wifi" preferences. start reads the stored phone, so
 * setPhone must run before it; lastConfig and phone return "" when nothing is stored.
 */
package ru.dorvalin.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

/** Shared control surface + tiny persistence for the tunnel. */
final class Tunnel {
    private Tunnel() {}

    static final String PREFS = "wifi";
    private static final String KEY_CONFIG = "last_config";
    private static final String KEY_PHONE = "phone";

    /** Service runs (VpnService started). */
    static volatile boolean running = false;

    static Intent serviceIntent(Context ctx, String action) {
        return new Intent(ctx, WifiVpnService.class).setAction(action);
    }

    static void start(Context ctx, String configYaml) {
        Intent i = serviceIntent(ctx, "ru.dorvalin.wifi.START")
                .putExtra("config", configYaml)
                .putExtra("phone", phone(ctx));
        ctx.startForegroundService(i);
        // The flag is set as soon as the request is sent, not when the service confirms it is up.
        running = true;
    }

    static void stop(Context ctx) {
        try {
            // Any failure to send the stop intent is swallowed, so running is still cleared below.
            ctx.startService(serviceIntent(ctx, "ru.dorvalin.wifi.STOP"));
        } catch (Throwable ignored) {
        }
        running = false;
    }

    /** true if the VPN consent is already granted. */
    static boolean hasConsent(Context ctx) {
        try {
            // prepare returns null once consent is granted; an exception counts as no consent.
            return VpnService.prepare(ctx) == null;
        } catch (Throwable t) {
            return false;
        }
    }

    static void saveConfig(Context ctx, String cfg) {
        // A null or empty config is ignored, so the previous saved one stays.
        if (cfg != null && !cfg.isEmpty()) {
            ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .edit().putString(KEY_CONFIG, cfg).apply();
        }
    }

    static String lastConfig(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_CONFIG, "");
    }

    static String phone(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_PHONE, "");
    }

    static void setPhone(Context ctx, String p) {
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_PHONE, p).apply();
    }
}
