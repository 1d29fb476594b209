// Plain stand-in for the update service's listener. The update record is JSON with the fields
// versionCode, versionName, downloadURL and releaseNote.
package com.pgyersdk.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {

    public abstract void onNoUpdateAvailable();

    public abstract void onUpdateAvailable(String appBeanJson);

    public AppBean getAppBeanFromString(String json) {
        try {
            JSONObject record = new JSONObject(json);
            return new AppBean(record.optString("downloadURL"), record.optString("versionCode"),
                    record.optString("versionName"), record.optString("releaseNote"));
        } catch (JSONException e) {
            return new AppBean("", "", "", "");
        }
    }

    /** Hands the download to the system, which opens the address. */
    public static void startDownloadTask(Context context, String downloadUrl) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
