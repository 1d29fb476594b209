package com.e4a.runtime.components.impl.android.oku7cfbu7edfu4e0bu8f7du7c7bu5e93;

/**
 * 下载进度的回调: 任务ID, 进度状态 (1 暂停, 2 下载中, 3 完成, 4 任务不存在, 5 失败), 已下载字节, 总字节
 */
public interface Oku8fd4u56de {

    /**
     * 进度状态 takes the 1 to 5 codes listed above.
     */
    void On返回(int 下载任务ID, int 进度状态, int 已下载字节, int 总字节);
}
