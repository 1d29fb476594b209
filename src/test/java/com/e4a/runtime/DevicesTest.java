/*
 * Robolectric tests that drive the device components against shadowed Bluetooth, sensor and camera
 * services. The serial port is tested on a real pseudo-terminal pair, and some work runs on
 * background threads whose results arrive through the main looper. Asynchronous results are polled
 * with await, which idles the main looper between checks. Most results are read back as events the
 * form recorded, and lastArg gives the first argument of the latest one.
 */
package com.e4a.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.e4a.runtime.RuntimeTest.TestForm;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.impl.android.BLEu84ddu7259u7c7bu5e93.BluetoothLeService;
import com.e4a.runtime.components.impl.android.n35.BluetoothComponentImpl;
import com.e4a.runtime.components.impl.android.n35.bluetooth.AcceptThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.ConnectThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.ConnectedThread;
import com.e4a.runtime.components.impl.android.n52.u8dddu79bbu4f20u611fu5668Impl;
import com.e4a.runtime.components.impl.android.n63.u6444u50cfu6846Impl;
import com.e4a.runtime.components.impl.android.otg.OTGu901au8bafImpl;
import com.e4a.runtime.components.impl.android.u4e32u53e3u901au8bafu7c7bu5e93.u4e32u53e3u901au8bafImpl;
import com.e4a.runtime.variants.ArrayVariant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Bluetooth, the BLE service, OTG, the serial port, the proximity sensor and the camera,
 * run on Robolectric's shadows and the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    /**
     * Holds the pty links and the missing-file paths used by the serial port test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TestForm form;

    @Before
    public void setUp() {
        // Each test gets a new form, so form.events starts empty.
        form = Robolectric.buildActivity(TestForm.class).setup().get();
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 10 ms each; if the condition never holds, the final assert
        // fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling runs the messages that background threads posted to the main looper, which is
            // how their results reach handlers and the form.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Object readField(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            // A reflection failure becomes a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    private Object lastArg() {
        Object[] event = form.events.get(form.events.size() - 1);
        // Returns null when the latest event has no arguments, and throws when no event has been
        // recorded.
        return ((Object[]) event[2]).length == 0 ? null : ((Object[]) event[2])[0];
    }

    // ---- Bluetooth

    @Test
    public void bluetoothAdapterStatePairedDevicesAndSettingsResult() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice peer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(peer).setName("peer");
        // The bonded devices and the enabled state are set on the shadow adapter before the
        // component is built.
        shadowOf(adapter).setBondedDevices(Set.of(peer));
        shadowOf(adapter).setEnabled(true);

        BluetoothComponentImpl bluetooth = new BluetoothComponentImpl(form);
        assertTrue(bluetooth.是否存在());
        assertTrue(bluetooth.是否已开启());
        assertTrue(bluetooth.置本机名称("phone"));
        assertEquals("phone", bluetooth.取本机名称());
        u96c6u5408 paired = bluetooth.取已配对设备();
        assertEquals(1, paired.size());
        // Each paired device comes back as an array holding its name and then its address.
        assertArrayEquals(new Object[] {"peer", "00:11:22:33:44:55"}, ((ArrayVariant) paired.get(0)).getArray());
        // no connection yet: no name, and no crash
        assertEquals("", bluetooth.取已连接设备名称());

        // asking to turn it on comes back through the form's activity results
        bluetooth.开启蓝牙();
        // The request is taken from the shadow activity and answered with a result, which the form
        // routes back to the component.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, null);
        // A RESULT_OK answer leaves 1 as the last event's argument, and the cancelled discoverable
        // request below leaves 4.
        assertEquals(1, lastArg());
        bluetooth.置可被发现();
        asked = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(4, lastArg());
    }

    @Test
    public void bluetoothThreadsReportTheirMessageCodes() throws Exception {
        // The handler fills this list on the main thread; Message.obtain copies each message
        // because the looper recycles the original after handling it.
        List<Message> messages = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        BluetoothDevice peer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(peer).setName("peer");

        // On the shadow device the connect succeeds, so exactly one message arrives.
        new ConnectThread(peer, handler, false).start();
        await(() -> messages.size() == 1);
        assertEquals(5, messages.get(0).what);   // connected as client
        assertArrayEquals(new String[] {"peer", "00:11:22:33:44:66"}, messages.get(0).getData().getStringArray("device"));

        AcceptThread server = new AcceptThread(handler, BluetoothAdapter.getDefaultAdapter());
        server.start();
        // The listening socket is read by reflection; the thread creates it only after starting,
        // hence the wait for it to become non-null.
        Field listening = AcceptThread.class.getDeclaredField("serverSocket");
        listening.setAccessible(true);
        await(() -> readField(listening, server) != null);
        // Simulates a peer connecting, which lets the pending accept return.
        shadowOf((BluetoothServerSocket) readField(listening, server)).deviceConnected(peer);
        await(() -> messages.size() == 2);
        assertEquals(6, messages.get(1).what);   // connected as server
        assertArrayEquals(new String[] {"peer", "00:11:22:33:44:66"}, messages.get(1).getData().getStringArray("device"));
        messages.clear();

        // The socket accepted above serves as the connected channel.
        BluetoothSocket socket = server.getSocket();
        ConnectedThread connected = new ConnectedThread(socket, handler);
        connected.start();
        // Bytes fed into the socket's input are what the read loop receives.
        shadowOf(socket).getInputStreamFeeder().write("hi".getBytes());
        await(() -> messages.size() == 1);
        assertEquals(7, messages.get(0).what);   // data read
        assertArrayEquals("hi".getBytes(), messages.get(0).getData().getByteArray("data"));

        connected.write("yo".getBytes());
        byte[] sent = new byte[2];
        // What the thread wrote appears at the socket's output sink.
        assertEquals(2, shadowOf(socket).getOutputStreamSink().read(sent));
        assertArrayEquals("yo".getBytes(), sent);
        await(() -> messages.size() == 2);
        assertEquals(8, messages.get(1).what);   // data sent

        shadowOf(socket).getInputStreamFeeder().close();   // the peer hangs up
        await(() -> messages.size() == 3);
        assertEquals(9, messages.get(2).what);   // connection lost
    }

    @Test
    public void bleServiceBinds() throws Exception {
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().bind().get();
        // onBind must return the service's LocalBinder.
        assertTrue(service.onBind(new Intent(form, BluetoothLeService.class)) instanceof BluetoothLeService.LocalBinder);
    }

    // ---- OTG and serial port

    @Test
    public void otgEchoesWhatItSends() throws Exception {
        OTGu901au8bafImpl otg = new OTGu901au8bafImpl(form);
        // Opening must succeed, and each send must then come back as a data event carrying the
        // same bytes.
        assertTrue(otg.打开设备());
        otg.设置参数(9600, 8, 1);
        byte[] bytes = otg.到字节集("0A 1b FF");
        // Hex pairs separated by spaces are accepted in either case, so "0A 1b FF" gives 0x0a,
        // 0x1b and 0xff.
        assertArrayEquals(new byte[] {0x0a, 0x1b, (byte) 0xff}, bytes);
        // 发送数据 returns the number of bytes sent, and -1 once the device has been closed.
        assertEquals(3, otg.发送数据(bytes));
        await(() -> form.events.size() == 1);
        assertArrayEquals(bytes, (byte[]) lastArg());
        otg.关闭设备();
        assertEquals(-1, otg.发送数据(bytes));
    }

    @Test
    public void serialPortTalksToTheOtherEndOfAPty() throws Exception {
        // Every listed device path must exist on this machine.
        for (String path : new u4e32u53e3u901au8bafImpl(form).取设备路径列表()) {
            assertTrue(path, new File(path).exists());
        }
        File ours = new File(folder.getRoot(), "ours");
        File theirs = new File(folder.getRoot(), "theirs");
        // socat joins two raw pseudo terminals without echo at the two link paths, so bytes
        // written at one end are read at the other.
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + ours, "pty,raw,echo=0,link=" + theirs)
                .redirectErrorStream(true).start();
        try {
            // Waits up to five seconds for socat to create both links.
            for (int i = 0; i < 500 && !(ours.exists() && theirs.exists()); i++) {
                Thread.sleep(10);
            }
            u4e32u53e3u901au8bafImpl port = new u4e32u53e3u901au8bafImpl(form);
            assertTrue(port.打开串口(ours.getPath(), 9600));
            // The far end is opened for reading and writing to play the other device.
            try (InputStream in = new FileInputStream(theirs);
                    FileOutputStream out = new FileOutputStream(theirs)) {
                port.发送数据("ping".getBytes());
                byte[] got = new byte[4];
                // read may return fewer bytes than requested, so the loop runs until all four have
                // arrived.
                for (int n = 0; n < 4;) {
                    n += in.read(got, n, 4 - n);
                }
                assertArrayEquals("ping".getBytes(), got);

                out.write("pong".getBytes());
                out.flush();
                // Bytes written at the far end reach the port's reader and come back as an event
                // carrying them.
                await(() -> form.events.size() > 0);
                assertArrayEquals("pong".getBytes(), (byte[]) lastArg());
            }
            port.关闭串口();
            // Opening a path that does not exist returns false.
            assertFalse(new u4e32u53e3u901au8bafImpl(form).打开串口(new File(folder.getRoot(), "none").getPath(), 9600));
        } finally {
            // The socat process is stopped even when an assertion fails.
            socat.destroy();
        }
    }

    // ---- proximity sensor

    @Test
    public void proximityReadingsCrossTheMinimumDistance() {
        SensorManager manager = (SensorManager) form.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(manager).addSensor(sensor);
        u8dddu79bbu4f20u611fu5668Impl proximity = new u8dddu79bbu4f20u611fu5668Impl(form);
        // With a minimum distance of 3, the readings 5, 0, 1 and 8 raise an approach event only on
        // the crossing to 0 and a leave event only on the crossing to 8, each after that reading's
        // distance event; the reading 1 stays near and adds nothing extra.
        proximity.最小距离(3);
        List<String> seen = new ArrayList<String>();
        for (float distance : new float[] {5, 0, 1, 8}) {
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {distance}).build());
        }
        for (Object[] event : form.events) {
            // Each event is rendered as its name, followed by its first argument when it has one.
            seen.add(event[1] + (((Object[]) event[2]).length > 0 ? " " + ((Object[]) event[2])[0] : ""));
        }
        assertEquals(List.of("距离改变 5.0", "距离改变 0.0", "物体靠近", "距离改变 1.0", "距离改变 8.0", "物体离开"), seen);
        // 距离 keeps the last reading.
        assertEquals(8, proximity.距离(), 0);

        // Disabling removes the component as a sensor listener, and enabling adds it back.
        proximity.可用(false);
        assertFalse(shadowOf(manager).hasListener(proximity));
        proximity.可用(true);
        assertTrue(shadowOf(manager).hasListener(proximity));
    }

    // ---- camera

    @Test
    public void cameraPreviewsFocusesAndCloses() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Only a back camera at index 0 is known to the shadow.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        u6444u50cfu6846Impl camera = new u6444u50cfu6846Impl(form);
        camera.开启摄像头(2, 480, 640);
        ViewGroup layout = (ViewGroup) camera.getView();
        // The preview surface is the first child of the component's layout.
        SurfaceView preview = (SurfaceView) layout.getChildAt(0);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // the flash and recording wait for the surface's camera
        camera.开启闪光灯();
        camera.开始录像(new File(form.getCacheDir(), "early.mp4").getPath(), 2, 30, false);
        // Surface creation is triggered by hand through the holder's callbacks, and that is when
        // the preview opens its camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera the preview opened is read from its mCamera field.
        Field field = preview.getClass().getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera opened = (Camera) field.get(preview);
        assertTrue(shadowOf(opened).isPreviewing());
        assertEquals(2, form.events.size());   // the picture and the preview sizes
        // a video file that can't be made starts no recording
        File notAFolder = new File(form.getCacheDir(), "plain");
        assertTrue(notAFolder.createNewFile());
        camera.开始录像(new File(notAFolder, "v.mp4").getPath(), 2, 30, false);

        camera.开启闪光灯();
        camera.关闭闪光灯();
        camera.开始对焦();
        // The shadow invokes the focus callback with success, which the component reports as true.
        shadowOf(opened).invokeAutoFocusCallback(true, opened);
        assertEquals(true, lastArg());

        preview.performClick();
        // A click on the preview adds one event, the fourth after the two size events and the
        // focus event.
        assertEquals(4, form.events.size());
        camera.关闭摄像头();
        assertTrue(shadowOf(opened).isReleased());
        // Closing releases the camera and removes the preview from the layout.
        assertEquals(0, layout.getChildCount());

        // a front camera asked for where there is none: the preview opens nothing, and nothing crashes
        org.robolectric.shadows.ShadowCamera.addCameraInfo(1, back);
        camera.开启摄像头(1, 480, 640);
        preview = (SurfaceView) layout.getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(shadowOf(preview).getFakeSurfaceHolder());
        }
        // mCamera stays null because no camera was opened.
        assertNull(field.get(preview));
    }
}
