package com.e4a.runtime.components.impl.android.feedbackupdate;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * desc   : 蒲公英反馈更新扩展组件接口
 */

@SimpleObject
@SimpleComponent
@UsesPermissions(
        /**
         * 网络权限
         */
        permissionNames = "android.permission.INTERNET"
)
public interface FeedbackUpdate extends Component {
    /**
     * 初始化：注册崩溃日志
     */
    @SimpleFunction
    void 初始化();


    /**
     * 1种打开反馈的方式:在您的应用中使用自定义的UI控件，调用如下函数打开反馈界面
     */
    @SimpleFunction
    void 打开反馈(
            /**
             * 参数说明:1为对话框方式，2为Activity方式
             */

            int mode,
            /**
             * 仅模式2下起作用，是否使用沉浸模式，参数可选是或否
             */
            boolean immersive);


    /**
     * 2种打开反馈的方式:摇一摇方式打开反馈界面
     */
    @SimpleFunction
    void 摇一摇方式打开反馈(
            /**
             * 是否启用该功能
             */
            boolean enable,
            /**
             * 灵敏度
             */
            int sensitivity,
            /**
             * 弹出方式:1为对话框方式，2为Activity方式
             */
            int popupMode,
            /**
             * 仅模式2下起作用，是否使用沉浸模式，参数可选是或否
             */
            boolean immersive
    );

    /**
     * 检查更新的结果
     */
    @SimpleEvent
    void 是否有更新(
            boolean hasUpdate,
            String downloadUrl,
            String versionCode,
            String versionName,
            String releaseNote
    );

    /**
     * 方式1:注册检查更新接口，不会产生回调，如果需要获取信息请使用方式2
     */
    @SimpleFunction
    void 检查更新1();

    /**
     * 方式2:注册检查更新接口，会产生回调，可以获取信息展示
     */
    @SimpleFunction
    void 检查更新2();

    /**
     * （可选的API）设置反馈对话框标题样式
     */
    @SimpleFunction
    void 设置反馈对话框样式(
            /**
             * 标题背景颜色
             */
            String titleBackgroundColor,
            /**
             * 标题文字颜色
             */
            String titleTextColor
    );

    /**
     * （可选的API）设置全屏反馈页面的样式
     */
    @SimpleFunction
    void 设置反馈窗口样式(
            /**
             * 顶部标题栏的背景色
             */
            String barBackgroundColor,
            /**
             * 标题栏按钮按下时的颜色
             */
            String barButtonPressedColor,
            /**
             * 标注涂色选择器中的背景色
             */
            String colorPickerBackgroundColor
    );


}
