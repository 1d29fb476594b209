// Plain stand-in for the update service: register() reads the app's update record (JSON, see
// UpdateManagerListener) from the address the system property "pgyer.update.url" gives, on a
// worker thread, and tells the listener on the main thread whether its versionCode is newer
// than the app's. Without a listener, a newer version is offered in a plain dialog.
package com.pgyersdk.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

public class PgyUpdateManager {

    public static void register(final Context context) {
        register(context, new UpdateManagerListener() {
            @Override
            public void onNoUpdateAvailable() {
            }

            @Override
            public void onUpdateAvailable(String appBeanJson) {
                final AppBean bean = getAppBeanFromString(appBeanJson);
                new AlertDialog.Builder(context).setTitle(bean.getVersionName()).setMessage(bean.getReleaseNote())
                        .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int w) {
                                startDownloadTask(context, bean.getDownloadURL());
                            }
                        })
                        .setNegativeButton("Cancel", null).show();
            }
        });
    }

    public static void register(final Context context, final UpdateManagerListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String record = null;
                try {
                    Scanner in = new Scanner(new URL(System.getProperty("pgyer.update.url", "")).openStream(), "UTF-8");
                    try {
                        String json = in.useDelimiter("\\A").next();
                        long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                        if (new JSONObject(json).optLong("versionCode") > installed) {
                            record = json;
                        }
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    // no record to be had: no update
                }
                final String update = record;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (update != null) {
                            listener.onUpdateAvailable(update);
                        } else {
                            listener.onNoUpdateAvailable();
                        }
                    }
                });
            }
        }).start();
    }
}
