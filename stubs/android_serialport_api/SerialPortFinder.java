// Small working replacement for the serial-port finder: it lists the device files of the
// serial drivers that /proc/tty/drivers reports.
package android_serialport_api;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class SerialPortFinder {

    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<String>();
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/tty/drivers"))) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length < 5 || !fields[fields.length - 1].equals("serial")) {
                    continue;
                }
                File node = new File(fields[1]);
                File[] files = node.getParentFile() == null ? null : node.getParentFile().listFiles();
                for (File file : files == null ? new File[0] : files) {
                    if (file.getPath().startsWith(node.getPath())) {
                        paths.add(file.getPath());
                    }
                }
            }
        } catch (IOException e) {
            // no /proc/tty/drivers: no serial devices
        }
        return paths.toArray(new String[0]);
    }
}
