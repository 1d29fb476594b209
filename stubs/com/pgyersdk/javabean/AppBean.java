// Plain stand-in for the update service's record of a published version.
package com.pgyersdk.javabean;

public class AppBean {

    private final String downloadURL, versionCode, versionName, releaseNote;

    public AppBean(String downloadURL, String versionCode, String versionName, String releaseNote) {
        this.downloadURL = downloadURL;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.releaseNote = releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }
}
