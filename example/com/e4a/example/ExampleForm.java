/*
 * Builds a demo form. It writes a 64 by 64 blue PNG into the cache directory, gives its path to a
 * u5706u5f62u56feu7247u6846Impl and sets two border styles on it. It then prints the picture and
 * two u5185u5b58u64cdu4f5cImpl values to standard output and clicks the picture box's view in
 * code. onEvent prints every event that reaches the form.
 */
package com.e4a.example;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.Component;
import com.e4a.runtime.components.impl.android.u5185u5b58u64cdu4f5cu7c7bu5e93.u5185u5b58u64cdu4f5cImpl;
import com.e4a.runtime.components.impl.android.u5706u5f62u56feu7247u6846u7c7bu5e93.u5706u5f62u56feu7247u6846Impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The example form: a 圆形图片框 showing a picture and a 内存操作 telling the storage sizes.
 */
public class ExampleForm extends mainActivity {

    private u5706u5f62u56feu7247u6846Impl 图片框;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only after super.onCreate, which sets up the form's layout and the static
        // context.
        图片框 = new u5706u5f62u56feu7247u6846Impl(this);
        u5185u5b58u64cdu4f5cImpl 内存 = new u5185u5b58u64cdu4f5cImpl(this);

        图片框.图像(writePicture().getPath());
        图片框.置边框样式(0, 4);
        图片框.置边框样式(1, Color.YELLOW);
        System.out.println("picture: " + 图片框.图像());
        System.out.println("storage path: " + 内存.取存储卡路径());
        System.out.println("phone memory: " + 内存.取手机总内存());

        // Runs the view's click listener, if it has one, as a touch would.
        图片框.getView().performClick();
    }

    @Override
    public void onEvent(Component component, String eventName, Object... args) {
        System.out.println("event '" + eventName + "' from " + component.getClass().getSimpleName());
    }

    // a plain blue square for the picture box
    private File writePicture() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write ends onCreate with an unchecked exception, so the form never shows
            // without its picture.
            throw new IllegalStateException(e);
        }
        return file;
    }
}
