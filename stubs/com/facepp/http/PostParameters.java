// Plain stand-in for the face-recognition service's request parameters: the picture and the
// face ids a request carries, sent by HttpRequests as a multipart form.
package com.facepp.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class PostParameters {

    final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    public PostParameters setImg(byte[] image) {
        fields.put("img", image);
        return this;
    }

    public PostParameters setFaceId1(String faceId) {
        fields.put("face_id1", faceId);
        return this;
    }

    public PostParameters setFaceId2(String faceId) {
        fields.put("face_id2", faceId);
        return this;
    }
}
