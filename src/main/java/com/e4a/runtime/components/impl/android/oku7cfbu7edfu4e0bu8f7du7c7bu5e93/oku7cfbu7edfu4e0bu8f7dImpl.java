/*
 * Component wrapper that forwards download calls to a single Oku4e0bu8f7d, built with the app
 * context and with this component as the receiver of progress reports. Each report that arrives
 * through On返回 is raised again as the 获取进度完毕 event with the same four values. Scripts therefore
 * receive progress only after calling 获取下载进度.
 */
package com.e4a.runtime.components.impl.android.oku7cfbu7edfu4e0bu8f7du7c7bu5e93;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import obfuse.NPStringFog;

public class oku7cfbu7edfu4e0bu8f7dImpl extends ComponentImpl implements oku7cfbu7edfu4e0bu8f7d, Oku8fd4u56de {

    /**
     * Created during field initialization, before the constructor body runs, using mainActivity's
     * context.
     */
    Oku4e0bu8f7d ok下载 = new Oku4e0bu8f7d(mainActivity.getContext(), this);

    public oku7cfbu7edfu4e0bu8f7dImpl(ComponentContainer container) {
        super(container);
    }


    @Override
    public void On返回(int 下载任务ID, int 进度状态, int 已下载字节, int 总字节) {
        获取进度完毕(下载任务ID, 进度状态, 已下载字节, 总字节);
    }

    @Override
    public void 删除任务(int 下载任务ID) {
        ok下载.删除任务(下载任务ID);
    }

    @Override
    public int 添加下载(String 下载地址, String 目录, String 保存名称, String 标头值) {
        return ok下载.xiazai(下载地址, 目录, 保存名称, 标头值);
    }

    @Override
    public int 添加下载2(String 下载地址, String 目录, String 保存名称, String[] 标头名称, String[] 标头值) {
        return ok下载.xiazai(下载地址, 目录, 保存名称, 标头名称, 标头值);
    }

    @Override
    public void 获取下载进度(int 下载任务ID) {
        ok下载.获取下载进度(下载任务ID);
    }

    @Override
    public void 获取进度完毕(int 下载任务ID, int 进度状态, int 已下载字节, int 总字节) {
        // Passes the ID, state code, downloaded bytes and total bytes to the script in that order.
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 下载任务ID, 进度状态, 已下载字节, 总字节);
    }

}
