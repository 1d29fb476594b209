// Small working replacement for the serial-port finder: it lists the device files of the
// serial drivers that /proc/tty/drivers reports.
package android_serialport_api;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SerialPortFinder {

    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<String>();
        try {
            BufferedReader drivers = new BufferedReader(new FileReader("/proc/tty/drivers"));
            try {
                for (String line; (line = drivers.readLine()) != null;) {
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
            } finally {
                drivers.close();
            }
        } catch (IOException e) {
            // no /proc/tty/drivers: no serial devices
        }
        return paths.toArray(new String[0]);
    }
}
