package ru.dorvalin.wifi;

import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.Toast;

/**
 * Quick Settings tile: toggle the tunnel without opening the app.
 *
 * Behaviour:
 *   - if already running  → STOP and repaint
 *   - no VPN consent / no config → open MainActivity instead
 *   - otherwise → START from the last saved config
 */
public class WifiTile extends TileService {

    @Override
    public void onStartListening() {
        super.onStartListening();
        paint();
    }

    @Override
    public void onClick() {
        super.onClick();

        if (Tunnel.running) {
            Tunnel.stop(this);
            paint();
            toast(getString(R.string.tile_off));
            return;
        }

        // Not running: need consent + a prepared config to start from the tile.
        if (!Tunnel.hasConsent(this)) {
            // No consent yet: open the app.
            openApp();
            toast(getString(R.string.tile_need_permission));
            return;
        }

        String cfg = Tunnel.lastConfig(this);
        // Start only from a config the app saved earlier; none saved reads as an empty string.
        if (cfg.isEmpty()) {
            openApp();
            toast(getString(R.string.tile_need_setup));
            return;
        }

        // If the start call throws, running stays false because it is set only after that call
        // returns, so the repaint shows the tile off.
        try {
            Tunnel.start(this, cfg);
            paint();
            toast(getString(R.string.tile_on));
        } catch (Throwable t) {
            paint();
            toast(getString(R.string.tile_error) + " " + t.getMessage());
        }
    }

    /** Open the app (used when we can't start from the tile). */
    private void openApp() {
        Intent i = new Intent(this, MainActivity.class);
        // NEW_TASK is needed to start an activity from a service context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityAndCollapse(i);
    }

    private void toast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /** Reflect service state onto the tile. */
    private void paint() {
        Tile t = getQsTile();
        // Null when no tile is bound; there is nothing to paint then.
        if (t == null) return;

        boolean hasPhone = !Tunnel.phone(this).isEmpty();

        // A missing phone number wins over the running flag: the tile shows unavailable even while
        // running.
        if (!hasPhone) {
            t.setState(Tile.STATE_UNAVAILABLE);
            t.setLabel(getString(R.string.tile_label_unset));
            t.setContentDescription(getString(R.string.tile_label_unset));
        } else if (Tunnel.running) {
            t.setState(Tile.STATE_ACTIVE);
            t.setLabel(getString(R.string.tile_label_on));
            t.setContentDescription(getString(R.string.tile_label_on));
        } else {
            t.setState(Tile.STATE_INACTIVE);
            t.setLabel(getString(R.string.tile_label_off));
            t.setContentDescription(getString(R.string.tile_label_off));
        }
        t.updateTile();
    }
}
