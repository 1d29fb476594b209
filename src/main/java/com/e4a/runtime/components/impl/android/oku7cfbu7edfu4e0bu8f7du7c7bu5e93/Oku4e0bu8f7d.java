/*
 * Wraps the system DownloadManager. xiazai queues a Wi-Fi-only download into the app's external
 * files directory and returns its ID, 删除任务 removes a download by ID, and 获取下载进度 asks for one
 * status report. The handler produces that report: it queries the manager by ID, turns the row
 * into a state code with the downloaded and total byte counts, and passes them to the Oku8fd4u56de
 * given at construction. The codes are 1 paused, 2 running, 3 done, 4 not found and 5 failed; a
 * pending row produces no report.
 */
package com.e4a.runtime.components.impl.android.oku7cfbu7edfu4e0bu8f7du7c7bu5e93;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import obfuse.NPStringFog;

public class Oku4e0bu8f7d {

    Context context;
    DownloadManager localDownloadManager;
    Oku8fd4u56de ok返回;

    public Oku4e0bu8f7d(Context context, Oku8fd4u56de ok返回) {
        this.context = context;
        this.ok返回 = ok返回;
        // The manager is looked up once here and shared by the enqueue, remove and query calls.
        this.localDownloadManager = (DownloadManager) this.context.getSystemService(NPStringFog.decode(""));


    }


    /**
     * Returns the enqueue ID narrowed to int, or -1 if building or queueing the request throws.
     * Enqueue is the last step, so -1 means nothing was queued.
     */
    public int xiazai(String url, String 类型, String 名称, String 标头值) {
        try {
            DownloadManager.Request localRequest = new DownloadManager.Request(Uri.parse(url));

            // Saves the file as 名称 under the 类型 subdirectory of the app-specific external files
            // directory.
            localRequest.setDestinationInExternalFilesDir(context, 类型, 名称);

            //设定请求头

            localRequest.addRequestHeader(NPStringFog.decode(""), 标头值);
            localRequest.setTitle(名称);
            localRequest.setDescription(NPStringFog.decode(""));
            // The system notification stays visible while the file downloads and after it
            // completes.
            localRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Allows only Wi-Fi, so the manager will not transfer this download over mobile data.
            localRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            return (int) this.localDownloadManager.enqueue(localRequest);
        } catch (Exception localException) {
            localException.printStackTrace();
            return -1;
        }
    }

    /**
     * Pairs headers by index. If 标头值 is shorter than 标头名称, the index error is caught and -1 is
     * returned; extra values are ignored, and empty arrays add no headers.
     */
    public int xiazai(String url, String 类型, String 名称, String[] 标头名称, String[] 标头值) {
        try {
            DownloadManager.Request localRequest = new DownloadManager.Request(Uri.parse(url));

            localRequest.setDestinationInExternalFilesDir(context, 类型, 名称);

            //设定请求头

            for (int i = 0; i < 标头名称.length; i++) {
                localRequest.addRequestHeader(标头名称[i], 标头值[i]);
            }
            localRequest.setTitle(名称);
            localRequest.setDescription(NPStringFog.decode(""));
            localRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            localRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            return (int) this.localDownloadManager.enqueue(localRequest);
        } catch (Exception localException) {
            localException.printStackTrace();
            return -1;
        }
    }

    public void 删除任务(int downId) {
        localDownloadManager.remove(downId);
    }


    /**
     * Only posts the download ID as the message code. The query runs later, when the handler
     * processes the message, and each call yields at most one report.
     */
    public void 获取下载进度(int downId) {
        Message msg = new Message();
        msg.what = downId;
        shizhong.sendMessage(msg);

    }

    /**
     * Handles one message per query. msg.what carries the download ID, and each report goes to
     * On返回 with that same ID.
     */
    Handler shizhong = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            //查询下载进度
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(msg.what);
            Cursor cursor = localDownloadManager.query(query);

            // A null or empty cursor means the manager has no such download, which is reported as
            // code 4 with zero counts.
            if (cursor != null && cursor.moveToFirst()) {


                int status = cursor.getInt(cursor.getColumnIndex(NPStringFog.decode("")));
                int state = cursor.getColumnIndex(NPStringFog.decode(""));
                int uri = cursor.getColumnIndex(NPStringFog.decode(""));
                int title = cursor.getColumnIndex(NPStringFog.decode(""));
                int totalSize = cursor.getColumnIndex(NPStringFog.decode(""));
                int totalDoned = cursor.getColumnIndex(NPStringFog.decode(""));
                String faddress = cursor.getString(uri);
                int rsize = cursor.getInt(totalSize);
                int rSoFar = cursor.getInt(totalDoned);
                int downState = cursor.getInt(state);
                Log.d(NPStringFog.decode(""), faddress + NPStringFog.decode("") + NPStringFog.decode("") + rSoFar + NPStringFog.decode("") + rsize);
                switch (status) {
                    // A pending download is only logged, so no report reaches the caller.
                    case DownloadManager.STATUS_PENDING:
                        Log.v(NPStringFog.decode(""), "");
                        break;
                    case DownloadManager.STATUS_PAUSED:
                        Log.v(NPStringFog.decode(""), "");

                        ok返回.On返回(msg.what, 1, rSoFar, rsize);

                        break;
                    case DownloadManager.STATUS_RUNNING:
                        Log.v(NPStringFog.decode(""), "");
                        // Until both counts are at least 1, the running report carries zeros; for
                        // example, a total of -1 with 0 done yields (id, 2, 0, 0).
                        if ((rsize >= 1) && (rSoFar >= 1)) {
                            ok返回.On返回(msg.what, 2, rSoFar, rsize);
                        } else {
                            ok返回.On返回(msg.what, 2, 0, 0);
                        }

                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        Log.v(NPStringFog.decode(""), "");

                        ok返回.On返回(msg.what, 3, rSoFar, rsize);

                        break;
                    case DownloadManager.STATUS_FAILED:

                        Log.v(NPStringFog.decode(""), "");
                        ok返回.On返回(msg.what, 5, rSoFar, rsize);
                        break;
                }
            } else {
                //当前任务不存在，停止查询
                ok返回.On返回(msg.what, 4, 0, 0);
                shizhong.removeMessages(1);


            }
            // The cursor is closed after either branch so that each query releases its cursor.
            if (cursor != null) {
                cursor.close();
            }
        }

    };

}
