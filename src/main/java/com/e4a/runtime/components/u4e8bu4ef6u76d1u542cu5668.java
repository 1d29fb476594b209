package com.e4a.runtime.components;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleObject;

/**
 * 事件监听器: one listener that several components are bound to; each reports
 * its clicks and long clicks here with its own index.
 */
@SimpleComponent
@SimpleObject
public interface u4e8bu4ef6u76d1u542cu5668 extends Component {

    /**
     * These names are the strings the Impl passes to EventDispatcher.dispatchEvent.
     */
    @SimpleEvent
    void 被单击(int 索引);

    @SimpleEvent
    void 被长按(int 索引);
}
