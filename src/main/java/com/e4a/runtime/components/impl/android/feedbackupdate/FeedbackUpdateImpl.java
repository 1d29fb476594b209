/*
 * Connects the component's functions to the SDK's feedback, crash-log and update classes, passing
 * the main activity as context for each call. Shake-to-feedback takes two steps: 摇一摇方式打开反馈 only
 * stores its four settings in fields, and onResume, registered in the constructor, reads them and
 * registers the shake manager, so new settings apply at the next resume. 检查更新2 registers a
 * listener that saves update details into the record fields and raises 是否有更新 with them, while
 * 检查更新1 registers without a listener and raises nothing.
 */
package com.e4a.runtime.components.impl.android.feedbackupdate;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.pgyersdk.activity.FeedbackActivity;
import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.feedback.PgyFeedback;
import com.pgyersdk.feedback.PgyFeedbackShakeManager;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.views.PgyerDialog;

import obfuse.NPStringFog;

/**
* desc   : 蒲公英反馈更新扩展组件实现类
*/

public class FeedbackUpdateImpl extends ComponentImpl implements FeedbackUpdate, mainActivity.OnResumeListener {




    //是否开启该功能
    private boolean 是否开启该功能 = false;
    //灵敏度
    private int 灵敏度 = 950;
    //弹出方式
    private int 弹出方式 = 1;
    //是否打开沉浸模式
    private boolean 是否打开沉浸模式 = false;

    //记录变量
    //是否有新版本更新
    private boolean 是否有新版本更新 = false;
    //下载链接
    private String 下载链接 = NPStringFog.decode("");
    //版本号
    private String 版本号 = NPStringFog.decode("");
    //版本名称
    private String 版本名称 = NPStringFog.decode("");
    //更新信息
    private String 更新信息 = NPStringFog.decode("");

    /**
     * 构造函数
     *
     * @param container 组件容器
     */
    public FeedbackUpdateImpl(ComponentContainer container) {
        super(container);
        // Registering as a resume listener is what lets onResume apply the stored shake settings;
        // without it, 摇一摇方式打开反馈 would have no effect.
        mainActivity.getContext().addOnResumeListener(this);
    }

    @Override
    public void onResume() {
        // This runs on every resume while enabled, so the threshold and registration are repeated
        // each time the activity returns; a popup mode other than 1 or 2 matches no case and
        // registers nothing.
        if (是否开启该功能) {
            //设置摇一摇灵敏度
            PgyFeedbackShakeManager.setShakingThreshold(灵敏度);
            switch (弹出方式) {
                // 对话框方式
                case 1:
                    PgyFeedbackShakeManager.register(mainActivity.getContext());
                    break;
                // Activity方式
                case 2:
                    //是否使用沉浸模式，仅对Activity反馈有效
                    FeedbackActivity.setBarImmersive(是否打开沉浸模式);
                    PgyFeedbackShakeManager.register(mainActivity.getContext(), false);
                    break;
            }
        }

    }


    @Override
    public void 初始化() {
        //注册崩溃日志
        PgyCrashManager.register(mainActivity.getContext());
    }

    @Override
    public void 打开反馈(int mode, boolean immersive) {
        // 1种打开反馈的方式:在您的应用中使用自定义的UI控件，调用如下函数打开反馈界面
        switch (mode) {
            // Any mode other than 1 or 2 does nothing, and immersive is used only in mode 2.
            case 1:
                PgyFeedback.getInstance().showDialog(mainActivity.getContext());
                break;
            case 2:
                // Immersion is set before showActivity so that it is already in place when the
                // page opens.
                FeedbackActivity.setBarImmersive(immersive);
                PgyFeedback.getInstance().showActivity(mainActivity.getContext());
                break;
        }
    }

    @Override
    public void 摇一摇方式打开反馈(boolean enable, int sensitivity, int popupMode, boolean immersive) {
        // This only stores the values and opens nothing now; they take effect at the next
        // onResume, and passing enable as false stops later resumes from registering.
        是否开启该功能 = enable;
        灵敏度 = sensitivity;
        弹出方式 = popupMode;
        是否打开沉浸模式 = immersive;
    }

    @Override
    public void 是否有更新(boolean hasUpdate, String downloadUrl, String versionCode, String versionName, String releaseNote) {
        // Raises the component event with the five values in the same order as the parameters.
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),
                hasUpdate, downloadUrl, versionCode, versionName, releaseNote);
    }

    @Override
    public void 检查更新1() {
        // No listener is passed, so this path never raises 是否有更新.
        PgyUpdateManager.register(mainActivity.getContext());
    }

    @Override
    public void 检查更新2() {
        PgyUpdateManager.register(mainActivity.getContext(),
                new UpdateManagerListener() {
                    // No new details arrive here, so the event reports the stored fields: their
                    // initial values, or whatever an earlier onUpdateAvailable on this instance
                    // left in them.
                    @Override
                    public void onNoUpdateAvailable() {
                        //调用事件
                        FeedbackUpdateImpl.this.是否有更新(是否有新版本更新, 下载链接, 版本号, 版本名称, 更新信息);
                    }

                    @Override
                    public void onUpdateAvailable(final String appBeanJson) {
                        // The JSON string is parsed into an AppBean, and its getters fill the
                        // record fields before the event is raised, so handlers see the new
                        // values.
                        final AppBean appBean = getAppBeanFromString(appBeanJson);

                        //记录变量
                        是否有新版本更新 = true;
                        下载链接 = appBean.getDownloadURL();
                        版本号 = appBean.getVersionCode();
                        版本名称 = appBean.getVersionName();
                        更新信息 = appBean.getReleaseNote();

                        //调用事件
                        FeedbackUpdateImpl.this.是否有更新(是否有新版本更新, 下载链接, 版本号, 版本名称, 更新信息);

                        //弹出窗口
                        new AlertDialog.Builder(mainActivity.getContext())
                                .setTitle(NPStringFog.decode(""))
                                .setMessage(NPStringFog.decode(""))
                                .setNegativeButton(NPStringFog.decode(""), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Tapping the dialog's negative button downloads from the
                                        // same URL that was just stored in 下载链接.
                                        UpdateManagerListener.startDownloadTask(
                                                mainActivity.getContext(),
                                                appBean.getDownloadURL());
                                    }
                                }).show();
                    }
                });
    }

    @Override
    public void 设置反馈对话框样式(String titleBackgroundColor, String titleTextColor) {
        //可选的API
        //设置Banner Dialog标题的样式
        PgyerDialog.setDialogTitleBackgroundColor(titleBackgroundColor);
        // Both colors are passed on as the given strings, without parsing or checking here.
        PgyerDialog.setDialogTitleTextColor(titleTextColor);

    }

    @Override
    public void 设置反馈窗口样式(String barBackgroundColor, String barButtonPressedColor, String colorPickerBackgroundColor) {

        //可选的API
        //设置自定义的title bar的样式
        FeedbackActivity.setBarBackgroundColor(barBackgroundColor);
        FeedbackActivity.setBarButtonPressedColor(barButtonPressedColor);
        // All three colors are passed on unchanged as strings; this method only sets them and
        // opens no page.
        FeedbackActivity.setColorPickerBackgroundColor(colorPickerBackgroundColor);

    }
}
