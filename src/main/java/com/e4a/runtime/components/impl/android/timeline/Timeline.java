/*
 * Declares a visible timeline component in which each item holds a title, date, year-month, image,
 * tag and info string, addressed by index. Most properties come in pairs under one name: the
 * one-argument form sets a value and the no-argument form reads it back. The functions add,
 * insert, remove and edit items, set point and bubble images, and configure a download engine. The
 * events report item clicks, long presses and finished image loads.
 */
package com.e4a.runtime.components.impl.android.timeline;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

@SimpleObject
@SimpleComponent
public interface Timeline extends VisibleComponent {

    /**
     * Paired with the getter of the same name that follows; the property pairs below follow the
     * same pattern.
     */
    @SimpleProperty
    void 图片高度(int h);
    @SimpleProperty
    int 图片高度();
    @SimpleProperty
    void 图片宽度(int h);
    @SimpleProperty
    int 图片宽度();

    @SimpleProperty
    void 轴线颜色(int color);
    @SimpleProperty
    int 轴线颜色();
    @SimpleProperty
    void 轴线宽度(int w);
    @SimpleProperty
    int 轴线宽度();
    @SimpleProperty
    void 轴点高度(int h);
    @SimpleProperty
    int 轴点高度();
    @SimpleProperty
    void 轴点宽度(int w);
    @SimpleProperty
    int 轴点宽度();
    @SimpleProperty
    void 日期字体颜色(int color);
    @SimpleProperty
    int 日期字体颜色();
    @SimpleProperty
    void 日期字体大小(float size);
    @SimpleProperty
    float 日期字体大小();
    @SimpleProperty
    void 信息字体颜色(int color);
    @SimpleProperty
    int 信息字体颜色();
    @SimpleProperty
    void 信息字体大小(float size);
    @SimpleProperty
    float 信息字体大小();
    /**
     * Switches that decide whether item images and the full date are shown.
     */
    @SimpleProperty
    void 显示图片(boolean show);
    @SimpleProperty
    boolean 显示图片();
    @SimpleProperty
    void 显示年月日(boolean show);
    @SimpleProperty
    boolean 显示年月日();
    @SimpleProperty
    void 标题字体颜色(int color);
    @SimpleProperty
    int 标题字体颜色();
    @SimpleProperty
    void 标题字体大小(float size);
    @SimpleProperty
    float 标题字体大小();
    @SimpleProperty
    void 年月字体颜色(int color);
    @SimpleProperty
    int 年月字体颜色();
    @SimpleProperty
    void 年月字体大小(float size);
    @SimpleProperty
    float 年月字体大小();

    /**
     * Item fields are given in the order title, date, yearMonth, image, tag, info; 插入项目 takes the
     * same six after an index.
     */
    @SimpleFunction
    void 添加项目(String title,String date,String yearMonth,String image,String tag,String info);
    @SimpleFunction
    void 插入项目(int index,String title,String date,String yearMonth,String image,String tag,String info);
    @SimpleFunction
    void 删除项目(int index);
    @SimpleFunction
     int 取项目数();
    @SimpleFunction
    void 清空项目();
    @SimpleFunction
    void 清空下载缓存();
    @SimpleFunction
    String 取项目标题(int index);
    @SimpleFunction
    void 置项目标题(int index, String title);
    @SimpleFunction
    String 取项目日期(int index);
    @SimpleFunction
    void 置项目日期(int index, String Date);
    @SimpleFunction
    String 取项目年月(int index);
    @SimpleFunction
    void 置项目年月(int index, String yearMonth);
    @SimpleFunction
    String 取项目图片(int index);
    @SimpleFunction
    void 自动拉伸高度(boolean autoHeight);
    @SimpleFunction
    void 置项目图片(int index, String url);
    @SimpleFunction
    String 取项目标记(int index);
    @SimpleFunction
    void 置项目标记(int index, String data);
    @SimpleFunction
    String 取项目信息(int index);
    @SimpleFunction
    void 置项目信息(int index, String info);
    /**
     * Takes a thread count, buffer size, timeout in seconds, retry count and a logging switch.
     */
    @SimpleFunction
    void 初始化下载引擎(int threadCount,int buffSize,int timeOutSec,int reTryTime,
                            boolean logEnabled);
    @SimpleFunction
    String 取轴点图片(int index);
    /**
     * Accepts either a local path or a url, as its parameter name states; 置气泡图片 takes the same
     * kind of value.
     */
    @SimpleFunction
    void 置轴点图片(int index, String pathOrUrl);
    @SimpleFunction
    String 取气泡图片(int index);
    @SimpleFunction
    void 置气泡图片(int index, String pathOrUrl);
    @Override
    @SimpleFunction
    void 绑定弹出菜单();

    /**
     * Receives the index of the item that was clicked; 表项被长按 does the same for a long press.
     */
    @SimpleEvent
    void 表项被单击(int clickIndex);
    @SimpleEvent
    void 表项被长按(int clickIndex);
    /**
     * Carries a success flag, the url that was loaded and the loaded bytes.
     */
    @SimpleEvent
    void 图片加载完毕(boolean result,String  url,byte[] data);
}
