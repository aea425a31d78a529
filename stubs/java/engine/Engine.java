package engine;

import android.os.ParcelFileDescriptor;

/**
 * Stand-in for the packet engine, outside code that can't be had here. The real one reads the VPN
 * interface and carries traffic as the config says; this one keeps what it was given until stop()
 * and moves no packets.
 */
public final class Engine {
    public ParcelFileDescriptor tun;
    public String config;
    public String phone;

    public void start(ParcelFileDescriptor tun, String config, String phone) {
        this.tun = tun;
        this.config = config;
        this.phone = phone;
    }

    public void stop() {
        tun = null;
        config = null;
        phone = null;
    }
}
