// Plain stand-in for the vendor's CH34x USB-to-serial driver. It stands for one attached
// adapter whose line is looped back: what WriteData sends comes back to ReadData.
package cn.wch.ch34xuartdriver;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;

public class CH34xUARTDriver {

    private final Context context;
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();
    private boolean attached, open;

    public CH34xUARTDriver(UsbManager manager, Context context, String permissionAction) {
        this.context = context;
    }

    /** Looks for the adapter: the one looped-back adapter is always attached. */
    public boolean ResumeUsbList() {
        attached = true;
        return true;
    }

    public synchronized boolean UartInit() {
        open = attached;
        return open;
    }

    /**
     * Every setting is ignored here; the vendor driver applies baud rate, framing and flow control
     * to the adapter.
     */
    public boolean SetConfig(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowControl) {
        return open;
    }

    public synchronized int WriteData(byte[] data, int length) {
        if (!open) {
            return -1;
        }
        line.write(data, 0, length);
        notifyAll();
        return length;
    }

    /** Reads what came back, waiting a moment for it; 0 when nothing came. */
    public synchronized int ReadData(byte[] buffer, int length) {
        if (open && line.size() == 0) {
            try {
                wait(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!open) {
            return 0;
        }
        byte[] pending = line.toByteArray();
        int n = Math.min(length, pending.length);
        System.arraycopy(pending, 0, buffer, 0, n);
        line.reset();
        line.write(pending, n, pending.length - n);
        return n;
    }

    public synchronized void CloseDevice() {
        open = false;
        line.reset();
        notifyAll();
    }

    public boolean UsbFeatureSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
    }
}
