// Plain stand-in (see FloatPlayerHelper): called when the floating player finishes a video.
package com.example.com.ok.xuanfubofangqi;

public interface Bofangwancheng {

    void OnBofangwancheng();
}
