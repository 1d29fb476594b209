/*
 * Shows a live camera preview inside a black vertical LinearLayout, takes photos and videos from
 * it, and reports results back as events. 开启摄像头 stores the camera type and requested size, records
 * portrait or landscape, and adds a CameraView. That view opens the hardware camera when its
 * surface is created, picks preview and picture sizes in initCamera, and releases the camera when
 * the surface is destroyed or 关闭摄像头 runs. The outer fields 摄像头类型, 闪光灯, 屏幕方向, 拍照方式, width and
 * height are shared state read by the inner view and its callbacks, so they must be set before
 * those callbacks fire.
 */
package com.e4a.runtime.components.impl.android.n63;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import obfuse.NPStringFog;

/**
 * 组件模块——摄像头类
 */
@SimpleObject
public class u6444u50cfu6846Impl extends ViewComponent implements u6444u50cfu6846 {

    /**
     * The current preview view, or null while the camera is closed; every forwarding method checks
     * it and does nothing when it is null.
     */
    private CameraView cv;
    private LinearLayout layout;
    /**
     * The requested size from 开启摄像头, compared in initCamera against each supported size with width
     * and height swapped.
     */
    private int width;
    private int height;

    /**
     * 摄像头类型  1:前置摄像头
     */
    private int 摄像头类型;

    /**
     *  false:关闭 true:开启
     */
    private boolean 闪光灯;

    /**
     * 1:竖屏 2:横屏
     */
    private int 屏幕方向;

    /**
     * 拍照方式  0:无  1.本地保存 2.数据返回
     */
    private int 拍照方式;

    public u6444u50cfu6846Impl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        // The layout is created empty; a CameraView is added only when 开启摄像头 runs, and removed by
        // 关闭摄像头.
        layout = new LinearLayout( mainActivity.getContext() );
        layout.setOrientation( LinearLayout.VERTICAL );
        layout.setHorizontalGravity( Gravity.CENTER_HORIZONTAL );
        layout.setBackgroundColor( Color.BLACK );
        return layout;
    }

    @Override
    public void 停止录像() {
        if( cv != null ) cv.stopVideo();
    }

    @Override
    public void 关闭摄像头() {
        if( cv != null ){
            // close runs before removeView. When a camera is open it removes the holder callback,
            // so detaching the view does not re-enter surfaceDestroyed.
            cv.close();
            layout.removeView( cv );
            cv = null;
        }
    }

    @Override
    public void 关闭闪光灯() {
        if( cv != null ){
            cv.closeFlashlight();
        }
    }

    public void 对焦完毕( boolean 是否成功 ){
        // Raised from the autofocus callback in CameraView.focus with the success flag reported by
        // the camera.
        EventDispatcher.dispatchEvent(this, NPStringFog.decode("") ,
                是否成功);
    }

    @Override
    public void 开启摄像头(int type, int width, int height) {
        // Any earlier view is closed first, so calling this twice replaces the camera instead of
        // stacking two previews.
        关闭摄像头();
        摄像头类型 = type;
        this.width = width;
        this.height = height;
        // The orientation is captured once here; initCamera and the picture callback both read
        // 屏幕方向 and do not follow later rotations until the camera is reopened.
        if( mainActivity.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ){
            屏幕方向 = 1;
        }else{
            屏幕方向 = 2;
        }
        // The hardware camera is not opened here but in surfaceCreated, which runs once addView
        // attaches the view and its surface exists.
        cv=new CameraView( mainActivity.getContext() );
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT );
        layout.addView( cv , params );

        cv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                被单击();
            }
        });
    }

    @Override
    public void 开启闪光灯() {
        if( cv != null ) cv.openFlashlight();
    }

    @Override
    public void 开始对焦() {
        if( cv == null )return;
        cv.focus();
    }


    @Override
    public void 开始录像(String savePath, int 类型, int 帧率, boolean 录制声音 ) {
        if( cv != null ) cv.takeVideo( savePath , 类型 , 帧率 , 录制声音 );
    }

    @Override
    public void 拍摄照片(String savePath , int 图片格式 , int 压缩率) {
        if( cv != null ){
            // 拍照方式 must be set before takePicture because jpegCallback reads it asynchronously to
            // choose between writing a file and returning bytes.
            拍照方式 = 1;
            cv.takePicture( savePath , 图片格式 , 压缩率 );
        };
    }

    @Override
    public void 拍摄照片2( int 图片格式 , int 压缩率 ){
        if( cv != null ){
            拍照方式 = 2;
            // In mode 2 the path is stored but never read, since the callback returns the encoded
            // bytes instead.
            cv.takePicture( NPStringFog.decode("") , 图片格式 , 压缩率 );
        };
    }


    public void 拍照完毕( String savePath ){
        EventDispatcher.dispatchEvent(this, NPStringFog.decode("") ,
                savePath);
    }

    /**
     * Carries the compressed image bytes rather than a path, despite the parameter name.
     */
    public void 拍照完毕2( byte[] savePath ){
        EventDispatcher.dispatchEvent(this, NPStringFog.decode("") ,
                savePath);
    }

    /**
     * Raised once per CameraView with the supported picture sizes joined into one string, height
     * before width for each entry.
     */
    public void 获得照片尺寸列表( String 列表 ){
        EventDispatcher.dispatchEvent(this, NPStringFog.decode("") ,
                列表);
    }

    public void 获得预览尺寸列表( String 列表 ){
        EventDispatcher.dispatchEvent(this, NPStringFog.decode("") ,
                列表);
    }

    @Override
    public  void 被单击( ){
        EventDispatcher.dispatchEvent(this, NPStringFog.decode("") );
    }

    /**
     * SurfaceView that owns the Camera and MediaRecorder, driven by SurfaceHolder callbacks for
     * open, parameter setup and release.
     */
    public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
        private MediaRecorder mMediaRecorder;
        private Camera mCamera;
        private SurfaceHolder mHolder;
        private String savePath;
        private int 图片格式;
        private int 压缩率;
        /**
         * Cached on the first initCamera call, so the size lists are sorted and reported only once
         * per view; the best sizes stay -1 when no candidate was found.
         */
        private List<Camera.Size> pictureSizes = null;
        private List<Camera.Size> previewSizes = null;
        private int 最佳照片宽度 = -1;
        private int 最佳照片高度 = -1;

        private int 最佳预览宽度 = -1;
        private int 最佳预览高度 = -1;

        CameraView(Context context) {
            super(context);
            mHolder = getHolder();
            mHolder.addCallback( this );
            // Push-buffer surfaces are required for camera preview on old Android releases and are
            // ignored by newer ones.
            mHolder.setType( SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS );
            mHolder.setKeepScreenOn( true );
        }

        /**
         * If the file is missing, creates its parent directories and an empty file; if it exists,
         * deletes it and returns the File for the now-absent path. Returns null on IOException.
         */
        private File createFile(String path){
            try {
                File file = new File(path);
                if(!file.exists()){
                    File fileDir = file.getParentFile();
                    if(!fileDir.exists()) fileDir.mkdirs();
                    file.createNewFile();
                }else
                    file.delete();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        private void initCamera(){
            // Runs when the surface is created, after each successful autofocus in surfaceChanged,
            // and on every flash toggle. Each run reapplies all parameters and restarts the
            // preview.
            Camera.Parameters parameters = mCamera.getParameters();

            parameters.setPictureFormat(PixelFormat.JPEG);

            if( pictureSizes == null ){
                pictureSizes = parameters.getSupportedPictureSizes();
                boolean 宽度是否符合 = false;
                if( pictureSizes != null ){
                    // Ascending by width, so the loop below visits small sizes first.
                    Collections.sort(pictureSizes,sizeComparator);
                    String 列表 = NPStringFog.decode("");
                    for(int i = 0; i < pictureSizes.size() ; i++) {
                        if ( 列表.equals(NPStringFog.decode(""))) {
                            列表 = NPStringFog.decode("") + pictureSizes.get(i).height + NPStringFog.decode("") + pictureSizes.get(i).width;
                        } else {
                            列表 = 列表 + NPStringFog.decode("") + pictureSizes.get(i).height + NPStringFog.decode("") + pictureSizes.get(i).width;
                        }
                        // 提取正常尺寸
                        if( 宽度是否符合 == false ){
                            // Example: width 720, height 1280 and sorted sizes 640x480, 1280x720,
                            // 1920x1080. Size 640x480 has height 480 <= 720 and is kept. Size
                            // 1280x720 matches exactly and sets the flag, so 1920x1080 is never
                            // taken. Without an exact match, the last size whose height is at most
                            // width wins.
                            if( width == pictureSizes.get(i).height && height == pictureSizes.get(i).width ){
                                最佳照片宽度 = height;
                                最佳照片高度 = width;
                                宽度是否符合 = true;
                            }else if( pictureSizes.get(i).height <= width ){
                                最佳照片宽度 = pictureSizes.get(i).width;
                                最佳照片高度 = pictureSizes.get(i).height;
                            }
                        }
                    }
                    // Reports the list through an event, which runs synchronously inside the
                    // camera setup.
                    获得照片尺寸列表( 列表 );
                }
            }

            if( previewSizes == null ){
                previewSizes = parameters.getSupportedPreviewSizes();
                boolean 宽度是否符合 = false;
                if( previewSizes != null ){
                    Collections.sort(previewSizes,sizeComparator);
                    String 列表 = NPStringFog.decode("");
                    for(int i = 0; i < previewSizes.size() ; i++) {
                        if ( 列表.equals(NPStringFog.decode(""))) {
                            列表 = NPStringFog.decode("") + previewSizes.get(i).height + NPStringFog.decode("") + previewSizes.get(i).width;
                        } else {
                            列表 = 列表 + NPStringFog.decode("") + previewSizes.get(i).height + NPStringFog.decode("") + previewSizes.get(i).width;
                        }
                        // 提取正常尺寸
                        if( 宽度是否符合 == false ){
                            if( width == previewSizes.get(i).height && height == previewSizes.get(i).width ){
                                最佳预览宽度 = height;
                                最佳预览高度 = width;
                                宽度是否符合 = true;
                            }else if( previewSizes.get(i).height <= width ){
                                最佳预览宽度 = previewSizes.get(i).width;
                                最佳预览高度 = previewSizes.get(i).height;
                            }
                        }
                    }
                    获得预览尺寸列表( 列表 );
                }
            }

            // A value of -1 means no candidate was found, so the camera keeps its own default
            // size.
            if( 最佳预览宽度 != -1 )parameters.setPreviewSize(最佳预览宽度, 最佳预览高度);
            if( 最佳照片宽度 != -1 )parameters.setPictureSize(最佳照片宽度, 最佳照片高度);

            // Only the flash mode string differs between the two branches, chosen by the 闪光灯 flag
            // that openFlashlight and closeFlashlight set.
            if( 闪光灯 ){
                parameters.setFlashMode(NPStringFog.decode(""));
            }else{
                parameters.setFlashMode(NPStringFog.decode(""));
            }

            // The focus mode is changed only when 摄像头类型 is 2; other types keep the camera's
            // default focus mode.
            if( 摄像头类型 == 2 ){
                parameters.setFocusMode(NPStringFog.decode(""));
            }

            // In portrait the preview is turned 90 degrees. Before FROYO the rotation parameter is
            // set instead, which affects captured images rather than the preview.
            if( 屏幕方向 == 1 ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
                    setDisplayOrientation(mCamera, 90);
                }else{
                    parameters.setRotation(90);
                }
            }

            mCamera.setParameters( parameters );
            mCamera.startPreview();
            // Clears any focus lock left by an earlier autofocus so the restarted preview focuses
            // freely.
            mCamera.cancelAutoFocus();
        }

        // 通过反射调用，兼容旧版本系统
        private void setDisplayOrientation(Camera camera, int angle) {
            Method method;
            try {
                // Looks the method up by name with a single int parameter. Any failure is
                // swallowed, leaving the display orientation unchanged.
                method = camera.getClass().getMethod(NPStringFog.decode(""), new Class[] { Integer.TYPE } );
                if (method != null) method.invoke(camera, new Object[] { Integer.valueOf(angle) } );
            } catch (Exception e1) {

            }
        }


        /**
         * Returns true only when the recorder reaches the prepared state. The calls follow
         * MediaRecorder's required order: sources, then output format, then encoders, then output
         * file and preview surface, then prepare.
         */
        protected boolean prepareRecord(String path, int 类型, int frameRate , boolean 录制声音 ) {

            if( mCamera == null ) return false;
            File mRecVideoPath = createFile( path );
            if( mRecVideoPath == null ) return false;

            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.reset();
            // The camera must be unlocked before setCamera so the recorder process can take it
            // over during recording.
            mCamera.unlock();
            mMediaRecorder.setCamera(mCamera);

            if(录制声音) {
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // 类型 1 selects 3GPP; any other value selects MPEG-4. H.264 video is used in both
            // cases.
            if( 类型 == 1 ){
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            }else{
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            }

            if(录制声音) {
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            }

            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setVideoFrameRate(frameRate);

            mMediaRecorder.setOutputFile(mRecVideoPath.getAbsolutePath());
            mMediaRecorder.setPreviewDisplay(mHolder.getSurface());

            // After an error the recorder is released and nulled, so a later stopVideo or close
            // finds nothing to stop.
            mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {

                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    mMediaRecorder.stop();
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
            });

            try {
                mMediaRecorder.prepare();
                return true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Toggling the flash rewrites every parameter through initCamera; with no camera open,
         * only the flag changes, and it takes effect on the next open.
         */
        public void openFlashlight() {
            闪光灯 = true;
            if( mCamera != null ) initCamera();
        }

        public void closeFlashlight(){
            闪光灯 = false;
            if( mCamera != null ) initCamera();
        }

        public void focus(){
            if( mCamera != null ){
                // The result goes to 对焦完毕 first; cancelAutoFocus then releases the focus lock so
                // later focus calls start fresh.
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        对焦完毕( success );
                        mCamera.cancelAutoFocus();
                    }
                });
            };
        }

        /**
         * Path, format and quality are stored in fields because the only callback supplied,
         * jpegCallback, runs later and reads them.
         */
        public void takePicture(String 保存路径,int 类型, int 质量) {
            if( mCamera != null) {
                savePath = 保存路径;
                压缩率 = 质量;
                图片格式 = 类型;
                mCamera.takePicture(null, null, jpegCallback);
            }
        }

        public void takeVideo(String savePath , int 类型, int 帧率 , boolean 录制声音 ){
            if( prepareRecord( savePath , 类型, 帧率 , 录制声音 ) ){
                // Recording starts only if preparation succeeded; otherwise the call has no
                // visible effect.
                mMediaRecorder.start();
            }
        }

        public void stopVideo() {
            if(mMediaRecorder != null){
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }

        /**
         * The recorder is released without stop, so an active recording is dropped rather than
         * finalized.
         */
        public void close() {
            if(mMediaRecorder != null){
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            if(mCamera != null){
                mHolder.removeCallback(this);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }

        private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Decodes the camera's JPEG, then rotates it about its centre in portrait: 270
                // degrees for the front camera, 90 for the back one. In landscape the identity
                // matrix leaves it unchanged.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                //创建matrix对象  
                Matrix matrix = new Matrix();
                if( 摄像头类型 == 1 ){
                    if( 屏幕方向 == 1 )matrix.setRotate(270f, (float)bitmap.getWidth()/2, (float)bitmap.getHeight()/2);
                }else{
                    if( 屏幕方向 == 1 )matrix.setRotate(90f, (float)bitmap.getWidth()/2, (float)bitmap.getHeight()/2);
                }
                Bitmap dstbmp =  Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                // Mode 1 writes to savePath and raises 拍照完毕 only after the stream closes. Any
                // exception skips the event.
                if( 拍照方式 == 1 ){
                    File f = new File(savePath);
                    try{
                        FileOutputStream fStream = new FileOutputStream(f);
                        BufferedOutputStream bos = new BufferedOutputStream(fStream);
                        // 图片格式 1 means JPEG; any other value means PNG, for which the quality
                        // argument is ignored.
                        if( 图片格式 == 1 ){
                            dstbmp.compress( Bitmap.CompressFormat.JPEG , 压缩率,bos);
                        }else{
                            dstbmp.compress( Bitmap.CompressFormat.PNG , 压缩率,bos);
                        }
                        bos.flush();
                        bos.close();
                        拍照完毕( savePath );
                    }catch (Exception e){
                        e.getMessage();
                    }
                }else{
                    //创建ByteArrayOutputStream对象
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if( 图片格式 == 1 ){
                        dstbmp.compress( Bitmap.CompressFormat.JPEG , 压缩率,baos);
                    }else{
                        dstbmp.compress( Bitmap.CompressFormat.PNG , 压缩率,baos);
                    }
                    byte[] photodata = baos.toByteArray();     //获得位图的数据的字节数据

                    拍照完毕2( photodata );
                }

                // The preview stops after a capture, so it is restarted to keep the live view
                // running for the next shot.
                mCamera.stopPreview();
                mCamera.startPreview();
            }
        };

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Parameters are reapplied only after a successful autofocus; a failed focus leaves
            // the setup from surfaceCreated in place.
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if( success ){
                        initCamera();
                        mCamera.cancelAutoFocus();
                    }
                }
            });
        }

        @Override
        public void surfaceCreated( SurfaceHolder holder ) {
            // With one camera, the default camera opens whatever 摄像头类型 is. Otherwise the loop
            // opens the camera whose facing matches: front for type 1, back for any other value.
            int cameraCount = 0;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            cameraCount = Camera.getNumberOfCameras();
            if( cameraCount == 1 ){
                mCamera = Camera.open();
            }else{
                for (int i = 0; i < cameraCount; i++ ) {
                    Camera.getCameraInfo( i , cameraInfo );
                    if( 摄像头类型 == 1 ){
                        if ( cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ) {
                            try {
                                // Open failures are only logged, leaving mCamera null so the check
                                // below ends setup without a preview.
                                mCamera = Camera.open( i );
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        if ( cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK ) {
                            try {
                                mCamera = Camera.open( i );
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            if( mCamera == null ) return;
            try {
                mCamera.setPreviewDisplay(holder);
                initCamera();
                mCamera.startPreview();
            } catch (IOException exception) {
                // If the surface cannot be attached, the camera is released so it is not held by a
                // view that cannot show it.
                mCamera.release();
                mCamera = null;
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releasing here matters because the camera is a shared system resource that other
            // apps cannot open while this view holds it.
            if( mCamera == null ) return;
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * A single shared instance, used by initCamera to sort both the picture and the preview size
     * lists.
     */
    private final CameraSizeComparator sizeComparator = new CameraSizeComparator();

    public class CameraSizeComparator implements Comparator<Camera.Size> {
        /**
         * Compares width only, ascending. Sizes with equal widths compare as equal, and the stable
         * sort keeps their original relative order.
         */
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if(lhs.width == rhs.width){
                return 0;
            }
            else if(lhs.width > rhs.width){
                return 1;
            }
            else{
                return -1;
            }
        }

    }


}
