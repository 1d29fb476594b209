// Plain stand-in for the crash-report service: register() puts a handler in front of the
// thread's uncaught-exception handler that logs the crash, then hands it on. Nothing is sent.
package com.pgyersdk.crash;

import android.content.Context;
import android.util.Log;

public class PgyCrashManager {

    public static void register(final Context context) {
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                Log.e("PgyCrashManager", "crash in " + context.getPackageName(), error);
                if (next != null) {
                    next.uncaughtException(thread, error);
                }
            }
        });
    }
}
