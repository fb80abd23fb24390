/*
 * Shows a live camera preview and decodes EAN-13 and Code 128 barcodes from its frames. Callers
 * turn the camera on or off with setCameraState. That only queues the request on a subject, and an
 * io-scheduler thread later opens, configures or releases the camera. After each preview start, a
 * one-shot callback allocates a frame buffer, switches to the buffered per-frame callback and
 * emits on the ready observable. Each frame is then rotated when needed and decoded, and any
 * non-empty text is published on the scan observable. setAnimationRunning(true) pauses decoding
 * without stopping the preview.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lanrodex.pluginui.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ScannerCameraFrame extends FrameLayout {

    private static final String TAG = "SCANNER_CAMERA_FRAME";

    private ScannerCameraPreview mScannerCameraPreview;

    /**
     * Checked on every preview frame; while it is true, frames go straight back to the camera
     * without being decoded.
     */
    private boolean isAnimationRunning;

    /**
     * Carries enable and disable requests to the preview; init subscribes mCameraStateObserver to
     * it.
     */
    private PublishSubject<Boolean> mCameraStateSubject = PublishSubject.create();

    private Observer<Boolean> mCameraStateObserver = new Observer<Boolean>() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Boolean data) {
            try {
                mScannerCameraPreview.setCameraState(data);
            } catch (RuntimeException e) {
                // a failed request does not stop later requests from being handled
            }
        }
    };

    public ScannerCameraFrame(Context context) {
        super(context);
        init(context);
    }

    public ScannerCameraFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Observable<String> getScanObservable() {
        return mScannerCameraPreview.getScanObservable();
    }

    public Observable<Boolean> getCameraReadyObservable() {
        return mScannerCameraPreview.getCameraReadyObservable();
    }

    public void setCameraState(boolean enabled) {
        // Returns at once; the camera opens later on an io thread. Listeners should wait for
        // getCameraReadyObservable, which emits only after a successful enable has delivered its
        // first frame.
        mCameraStateSubject.onNext(enabled);
    }

    public void setAnimationRunning(boolean isAnimationRunning) {
        this.isAnimationRunning = isAnimationRunning;
    }

    private void init(Context context) {
        if(mScannerCameraPreview == null) {
            mScannerCameraPreview = new ScannerCameraPreview(context);
            addView(mScannerCameraPreview);
        }
        // Because of observeOn, the observer runs on an io worker and not on the caller's thread.
        // Requests are delivered one at a time and in order, so a quick on-then-off sequence is
        // applied in that sequence.
        mCameraStateSubject.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(mCameraStateObserver);
    }

    /**
     * Owns the Camera. setCameraState and surfaceChanged both synchronize on this instance, so an
     * io-thread request and a surface change cannot reconfigure the camera at the same moment.
     */
    private class ScannerCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

        private static final String TAG = "CAMERA_PREVIEW";

        private Camera mCamera;
        private SurfaceHolder mHolder;
        private android.hardware.Camera.Size mPreviewSize;

        // columns is going to be width, rows will be height
        private int mSourceWidth, mSourceHeight;

        /**
         * The only buffer given to the camera. With one buffer, the camera can deliver the next
         * frame only after this one is handed back through addCallbackBuffer.
         */
        private byte[] mFrameBuffer;
        /**
         * A reused output array for rotation, reallocated only when the frame length changes.
         */
        private byte[] mRotatedPreview;

        // to store the result of the scan
        private Result result;

        // the object that will decode our barcodes
        private MultiFormatReader mMultiFormatReader;

        private LuminanceSource mSource;
        private BinaryBitmap mBitmap;

        /**
         * Emits each decoded text. Because it is a PublishSubject, subscribers receive only scans
         * made after they subscribe, and the same code is emitted again for every frame that
         * decodes it.
         */
        private PublishSubject<String> mScanPublishSubject = PublishSubject.create();

        /**
         * Emits true each time the one-shot callback fires, which happens once per preview start
         * or restart.
         */
        private PublishSubject<Boolean> mCameraReadySubject = PublishSubject.create();

        // a hints table to help the multi-format reader decode the supported bar code types
        private Hashtable hints = new Hashtable();

        private Display mDisplay;

        // per-frame preview callback that decodes barcodes from the buffered frames
        private android.hardware.Camera.PreviewCallback mPreviewCallback =
                new android.hardware.Camera.PreviewCallback() {

                    @Override
                    public void onPreviewFrame(byte[] data, android.hardware.Camera camera) {
                        if(!isAnimationRunning) { // don't scan while animations are running
                            try {
                                // In ROTATION_0 the frame is turned a quarter turn before
                                // decoding, so width and height swap: a 640x480 preview becomes a
                                // source 480 wide and 640 high. Other rotations decode the frame
                                // as it arrives.
                                mSourceWidth = mDisplay.getRotation() == Surface.ROTATION_0 ?
                                        mPreviewSize.height : mPreviewSize.width;
                                mSourceHeight = mDisplay.getRotation() == Surface.ROTATION_0 ?
                                        mPreviewSize.width : mPreviewSize.height;
                                // The luminance source reads only the first width*height bytes,
                                // the Y plane, and crops nothing: it uses the full frame from
                                // offset 0,0 with no horizontal flip.
                                mSource = new PlanarYUVLuminanceSource(
                                        mDisplay.getRotation() == Surface.ROTATION_0 ?
                                                rotateImageData(data) : data, mSourceWidth, mSourceHeight,
                                        0, 0, mSourceWidth,
                                        mSourceHeight, false);

                                mBitmap = new BinaryBitmap(new HybridBinarizer(mSource));

                                // decodeWithState reuses the hints set in the constructor. A frame
                                // with no barcode makes it throw NotFoundException, which the
                                // empty catch absorbs, so such frames pass silently.
                                result = mMultiFormatReader.decodeWithState(mBitmap);
                                if (!TextUtils.isEmpty(result.getText())) {
                                    mScanPublishSubject.onNext(result.getText());
                                }
                            } catch (Exception e) {
                            }
                        }
                        // The buffer must go back to the camera on every frame, whether skipped,
                        // failed or decoded; without this the camera has no buffer and frames stop
                        // arriving.
                        camera.addCallbackBuffer(data);
                    }
                };

        // one shot preview callback that sets up the frame buffer and the per-frame callback
        private android.hardware.Camera.PreviewCallback mOneShotPreviewCallback =
                new android.hardware.Camera.PreviewCallback() {

                    @Override
                    public void onPreviewFrame(byte[] data, android.hardware.Camera camera) {
                        // The buffer size is computed from the preview size and format that are
                        // active now, so setSizeAndOrientation must already have applied them
                        // before the preview starts.
                        mFrameBuffer = new byte[getFrameBufferSize(camera)];
                        camera.addCallbackBuffer(mFrameBuffer);
                        // From here on frames arrive only through mPreviewCallback and only into
                        // buffers added with addCallbackBuffer.
                        camera.setPreviewCallbackWithBuffer(mPreviewCallback);
                        mCameraReadySubject.onNext(true);
                    }
                };

        public ScannerCameraPreview(Context context) {
            super(context);

            mDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();

            mHolder = getHolder();
            mHolder.addCallback(this);
            // The preHoneyComb resource flag selects the push-buffers surface type, which older
            // platforms need in order to show a camera preview.
            if (ScannerCameraPreview.this.getResources().getBoolean(R.bool.preHoneyComb)) {
                mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }

            // set the formats we can recognize and the text encoding
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            // Limiting the possible formats means barcodes of any other type in view are not
            // reported.
            hints.put(DecodeHintType.POSSIBLE_FORMATS, getSupportedFormats());
            mMultiFormatReader = new MultiFormatReader();
            mMultiFormatReader.setHints(hints);

        }

        private List<BarcodeFormat> getSupportedFormats() {
            return Arrays.asList(BarcodeFormat.EAN_13, BarcodeFormat.CODE_128);
        }

        private Observable<String> getScanObservable() { return mScanPublishSubject; }

        private Observable<Boolean> getCameraReadyObservable() {
            return mCameraReadySubject;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        /**
         * Enabling reuses a held camera or opens one, sizes it to this view, attaches the surface
         * and arms the one-shot callback before startPreview, so the first frame sets up
         * buffering. Disabling releases the camera, so the next enable opens it again.
         */
        private synchronized void setCameraState(boolean enabled) {
            if(enabled) {
                try {
                    if(mCamera == null) {
                        mCamera = getCameraInstance();
                    }
                    // When no camera can be opened, the request ends quietly: nothing starts and
                    // no ready signal is sent.
                    if(mCamera == null) return;
                    setSizeAndOrientation(ScannerCameraPreview.this.getWidth(),
                            ScannerCameraPreview.this.getHeight());
                    mCamera.setPreviewDisplay(getHolder());
                    mCamera.setOneShotPreviewCallback(mOneShotPreviewCallback);
                    mCamera.startPreview();
                } catch (IOException e) {
                    // preview cannot be displayed
                }
            } else {
                if(mCamera != null) {
                    // The frame callback is cleared before release so that no frame reaches the
                    // decoder once the camera is gone.
                    mCamera.setPreviewCallback(null);
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            setCameraState(false);
        }

        @Override
        public synchronized void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (mHolder.getSurface() == null) { // if our surface doesn't exist, don't do anything
                return;
            }

            // The preview is stopped before the size changes, since the preview size may only
            // change while the preview is stopped. Any exception is ignored, including the
            // NullPointerException thrown when the camera has not been enabled yet; in that case
            // the second block below fails the same way and does nothing.
            try {
                mCamera.setPreviewCallback(null);
                mCamera.setOneShotPreviewCallback(null);
                mCamera.stopPreview();
            } catch (Exception e) {
            }

            try {
                setSizeAndOrientation(width, height);
                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
                // Re-arming the one-shot callback reallocates the frame buffer for the new preview
                // size and signals readiness again.
                mCamera.setOneShotPreviewCallback(mOneShotPreviewCallback);
            } catch (Exception e) {
            }
        }

        private void setSizeAndOrientation(int width, int height)  {
            android.hardware.Camera.Parameters parameters = mCamera.getParameters();
            // The postICS flag selects continuous-picture focus; without it the camera falls back
            // to plain auto focus.
            if (this.getResources().getBoolean(R.bool.postICS)) {
                parameters.setFocusMode(android.hardware.Camera.Parameters
                        .FOCUS_MODE_CONTINUOUS_PICTURE);
            } else {
                parameters.setFocusMode(android.hardware.Camera.Parameters
                        .FOCUS_MODE_AUTO);
            }
            List<android.hardware.Camera.Size> sizes = parameters.getSupportedPreviewSizes();

            mPreviewSize = getOptimalPreviewSize(sizes,
                    width, height, mDisplay.getRotation());

            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            // setDisplayOrientation turns only the on-screen preview, not the bytes sent to the
            // callbacks. In ROTATION_0 the decoder therefore rotates each frame itself to match
            // the 90-degree preview.
            switch (mDisplay.getRotation()) {
                case Surface.ROTATION_0:
                    mCamera.setDisplayOrientation(90);
                    break;
                case Surface.ROTATION_90:
                    mCamera.setDisplayOrientation(0);
                    break;
                case Surface.ROTATION_180:
                    mCamera.setDisplayOrientation(270);
                    break;
                case Surface.ROTATION_270:
                    mCamera.setDisplayOrientation(180);
                    break;
                default:
                    break;
            }
            mCamera.setParameters(parameters);
        }

        /**
         * Picks the supported size whose width/height ratio is within 0.2 of the view's and whose
         * height is closest to the view height h. Example: a 1080x1920 view in ROTATION_0 has a
         * target of 1920/1080, about 1.78. A 1920x1080 size (ratio 1.78) qualifies, while 640x480
         * (1.33, off by 0.44) is skipped. Returns null when sizes is null.
         */
        private android.hardware.Camera.Size getOptimalPreviewSize(List<android.hardware
                .Camera.Size> sizes, int w, int h, int rotation) {
            final double ASPECT_TOLERANCE = 0.2;
            double targetRatio;
            // In ROTATION_0 and ROTATION_180 the view is compared as h/w against preview sizes
            // given as width/height, which treats the preview as landscape.
            if(rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                targetRatio = (double) h / w;
            } else {
                targetRatio = (double) w / h;
            }

            if (sizes == null) return null;

            android.hardware.Camera.Size optimalSize = null;
            double minDiff = Double.MAX_VALUE;

            int targetHeight = h;

            // Try to find a size that matches the aspect ratio and size
            for (android.hardware.Camera.Size size : sizes) {

                double ratio = (double) size.width / size.height;
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }

            // Cannot find one matching the aspect ratio, ignore the requirement
            if (optimalSize == null) {
                minDiff = Double.MAX_VALUE;
                for (android.hardware.Camera.Size size : sizes) {
                    if (Math.abs(size.height - targetHeight) < minDiff) {
                        optimalSize = size;
                        minDiff = Math.abs(size.height - targetHeight);
                    }
                }
            }
            return optimalSize;
        }

        private android.hardware.Camera getCameraInstance() {
            android.hardware.Camera c = null;
            try {
                // Camera.open() opens the first back-facing camera and returns null when there is
                // none. An exception, such as when the camera is in use, is swallowed, and the
                // method again returns null.
                c = android.hardware.Camera.open();
            } catch (Exception e) {
            }
            return c;
        }

        /**
         * Turns the Y plane a quarter turn clockwise. Pixel (x, y) of a W-wide, H-high frame moves
         * to row x, column H-1-y of an H-wide output. With W=4 and H=2, index 0 (0,0) goes to
         * 0*2+2-0-1=1, and index 7 (3,1) goes to 3*2+2-1-1=6. Only the W*H luminance bytes are
         * moved, which is all the luminance source reads.
         */
        private byte[] rotateImageData(byte[] data) {
            if (mRotatedPreview == null || mRotatedPreview.length != data.length) {
                mRotatedPreview = new byte[data.length];
            }

            for (int y = 0; y < mPreviewSize.height; y++) {
                for (int x = 0; x < mPreviewSize.width; x++) {
                    mRotatedPreview[x * mPreviewSize.height + mPreviewSize.height - y - 1]
                            = data[x + y * mPreviewSize.width];
                }
            }
            return mRotatedPreview;
        }

        /**
         * Uses the current preview format's bits per pixel over 8, times the preview area. For
         * example, NV21 at 12 bits per pixel and 640x480 gives 640*480*1.5 = 460800 bytes.
         */
        private int getFrameBufferSize(android.hardware.Camera camera) {
            int pixelFormat = camera.getParameters().getPreviewFormat();
            float bytesPerPixel = (float) ImageFormat.getBitsPerPixel(pixelFormat) / 8;
            return (int) (camera.getParameters().getPreviewSize().width
                    * camera.getParameters().getPreviewSize().height * bytesPerPixel);
        }
    }
}
