// Small working replacement for the serial-port binding: it opens the device file for reading
// and writing, and sets the baud rate with stty where the system allows it.
package android_serialport_api;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class SerialPort {

    private final RandomAccessFile file;
    private final FileInputStream in;
    private final FileOutputStream out;

    /**
     * flags is ignored here; the library passes it to its native open call.
     */
    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("cannot read and write " + device);
        }
        file = new RandomAccessFile(device, "rw");
        FileDescriptor fd = file.getFD();
        in = new FileInputStream(fd);
        out = new FileOutputStream(fd);
        try {
            new ProcessBuilder("stty", "-F", device.getPath(), Integer.toString(baudrate), "raw", "-echo")
                    .redirectErrorStream(true).start().waitFor();
        } catch (Exception e) {
            // no stty here: the line keeps its settings
        }
    }

    public InputStream getInputStream() {
        return in;
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void close() {
        try {
            file.close();
        } catch (IOException e) {
        }
    }
}
