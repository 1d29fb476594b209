// Plain stand-in for the offline face detector: it finds faces with Android's own
// android.media.FaceDetector, and gives each face's box as fractions of the picture.
package com.faceplusplus.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;

public class FaceDetecter {

    private static final int MAX_FACES = 10;

    public static class Face {
        public float left, top, right, bottom;
    }

    public boolean init(Context context, String apiKey) {
        return true;
    }

    public Face[] findFaces(Bitmap picture) {
        // FaceDetector wants an RGB_565 picture of even width
        int width = picture.getWidth() & ~1, height = picture.getHeight();
        Bitmap rgb = Bitmap.createBitmap(picture, 0, 0, width, height).copy(Bitmap.Config.RGB_565, false);
        FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
        int count = new FaceDetector(width, height, MAX_FACES).findFaces(rgb, found);
        Face[] faces = new Face[count];
        PointF middle = new PointF();
        for (int i = 0; i < count; i++) {
            // a face is about two eye distances wide and two and a half high
            float half = found[i].eyesDistance();
            found[i].getMidPoint(middle);
            faces[i] = new Face();
            faces[i].left = (middle.x - half) / width;
            faces[i].right = (middle.x + half) / width;
            faces[i].top = (middle.y - half) / height;
            faces[i].bottom = (middle.y + 1.5f * half) / height;
        }
        return faces;
    }
}
