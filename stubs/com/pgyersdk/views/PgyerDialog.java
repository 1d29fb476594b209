// Plain stand-in for the feedback service's dialog style: the colours of the feedback
// dialog's title, as "#rrggbb" text.
package com.pgyersdk.views;

public class PgyerDialog {

    static String titleBackgroundColor = "#2e7d32", titleTextColor = "#ffffff";

    public static void setDialogTitleBackgroundColor(String color) {
        titleBackgroundColor = color;
    }

    public static void setDialogTitleTextColor(String color) {
        titleTextColor = color;
    }

    public static String getDialogTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public static String getDialogTitleTextColor() {
        return titleTextColor;
    }
}
