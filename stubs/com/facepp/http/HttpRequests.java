// Plain stand-in for the face-recognition web service's client. It posts the PostParameters,
// with the key and the secret, as a multipart form to the service address that the system
// property "facepp.server" gives, and returns the reply as a JSONObject.
package com.facepp.http;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpRequests {

    private static final String BOUNDARY = "----facepp-form";
    private final String apiKey, apiSecret;

    /**
     * The china and debug flags are ignored here: in the SDK they choose the service address and
     * whether to use plain or secure HTTP, while this stub takes the address only from the
     * facepp.server property.
     */
    public HttpRequests(String apiKey, String apiSecret, boolean china, boolean debug) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
    }

    /**
     * Failures surface here as IOException or JSONException, where the SDK's request methods throw
     * its own FaceppParseException.
     */
    public JSONObject detectionDetect(PostParameters params) throws IOException, JSONException {
        return post("/detection/detect", params);
    }

    public JSONObject recognitionCompare(PostParameters params) throws IOException, JSONException {
        return post("/recognition/compare", params);
    }

    private JSONObject post(String path, PostParameters params) throws IOException, JSONException {
        String server = System.getProperty("facepp.server");
        if (server == null) {
            throw new IOException("no face service address: set facepp.server");
        }
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        field(form, "api_key", apiKey);
        field(form, "api_secret", apiSecret);
        for (Map.Entry<String, Object> entry : params.fields.entrySet()) {
            field(form, entry.getKey(), entry.getValue());
        }
        form.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));

        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        OutputStream out = connection.getOutputStream();
        try {
            form.writeTo(out);
        } finally {
            out.close();
        }
        try {
            InputStream in = connection.getInputStream();
            try {
                return new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void field(ByteArrayOutputStream form, String name, Object value) throws IOException {
        boolean file = value instanceof byte[];
        form.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
                + (file ? "; filename=\"" + name + "\"\r\nContent-Type: application/octet-stream" : "")
                + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        form.write(file ? (byte[]) value : String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        form.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }

    /** Reads the stream to its end (InputStream.readAllBytes needs Android 13). */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
