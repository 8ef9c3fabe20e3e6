/*
 * A SurfaceView that runs a legacy android.hardware.Camera preview through SurfaceHolder
 * callbacks. When the surface appears it attaches the camera and starts the preview. When the size
 * changes it may choose new preview and picture sizes, then restarts the preview after 300 ms.
 * When the surface goes away it stops and releases the camera and sets
 * CameraSurfaceActivity.mCameraReleasedFlag, which the delayed restart checks. Failures while
 * creating or resizing go to the RestartCamera callback.
 */
package com.ixsaren.bzcard;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixsaren.util.IxsarenLog;

public class CameraPreview
        extends SurfaceView
        implements SurfaceHolder.Callback {
    /**
     * Released by this view in surfaceDestroyed, after which the camera cannot be used again.
     */
    private Camera mCamera;
    private RestartCamera restartCamera;

    public CameraPreview(Context context, Camera camera, RestartCamera restartCamera) {
        super(context);
        mCamera = camera;
        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // deprecated setting
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.restartCamera = restartCamera;
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            IxsarenLog.e("", "Surface Created");
            // attach the surface and start camera preview
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            // Any failure attaching or starting the preview is passed to the restart callback
            // instead of being thrown.
            restartCamera.restartCamera();
        }

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // stop and release the camera
        try {
            IxsarenLog.e("", "Surface destroyed");
            mCamera.stopPreview();
            mCamera.release();
            // Set only after release succeeds, so the delayed startPreview posted from
            // surfaceChanged skips a camera that is no longer usable.
            CameraSurfaceActivity.mCameraReleasedFlag = true;
        } catch (Exception e) {
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        IxsarenLog.e("", "Surface Changed: " + w + "  :  " + h);
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            Camera.Parameters parameters = mCamera.getParameters();
            // Sizes are changed only when the current picture width is under 800; otherwise the
            // camera's existing parameters stay as they are.
            if (parameters.getPictureSize().width < 800) {
                // set preview size and make any resize, rotate or
                // reformatting changes here
                Camera.Size cameraPreviewSize = getBestPreviewSize(w, h, parameters);
                Camera.Size pictureSize = getSmallestPictureSize(parameters);
                // Either helper returns null when no supported size fits its bounds, and then no
                // parameters are changed.
                if (cameraPreviewSize != null && pictureSize != null) {
                    IxsarenLog.e("", "Preview Size: " + pictureSize.width + " : " + cameraPreviewSize.width);
                    parameters.setPreviewSize(cameraPreviewSize.width, cameraPreviewSize.height);
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    mCamera.setParameters(parameters);
                }
            }
            // start preview with new settings
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        // Runs 300 ms later, so by then the surface may already be destroyed; the
                        // released flag guards that case.
                        public void run() {
                            try {
                                if (CameraSurfaceActivity.mCameraReleasedFlag != true) {
                                    mCamera.startPreview();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    300);

        } catch (Exception e) {
            IxsarenLog.e("", "Surface change failed: " + e);
            restartCamera.restartCamera();
        }
    }

    /**
     * Returns the supported preview size with the largest area that fits within the surface,
     * compared without rotation. For example, with a 720x1280 surface and 640x480 and 1280x720
     * supported, 1280x720 fails because 1280 > 720, so 640x480 is chosen. Returns null if none
     * fits.
     */
    private Camera.Size getBestPreviewSize(int width, int height,
                                           Camera.Parameters parameters) {
        Camera.Size result = null;

        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width <= width && size.height <= height) {
                if (result == null) {
                    result = size;
                } else {
                    int resultArea = result.width * result.height;
                    int newArea = size.width * size.height;
                    if (newArea > resultArea) result = size;
                }
            }
        }

        return (result);
    }

    /**
     * Returns the supported picture size with the largest area whose width and height are both at
     * most 4096, or null if none qualifies.
     */
    private Camera.Size getSmallestPictureSize(Camera.Parameters parameters) {
        Camera.Size result = null;

        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (size.width <= 4096 && size.height <= 4096) {
                IxsarenLog.e("", "Width: " + size.width + "  :  height: " + size.height);
                if (result == null) {
                    result = size;
                } else {
                    int resultArea = result.width * result.height;
                    int newArea = size.width * size.height;
                    // Only a strictly larger area replaces the current choice, so on equal areas
                    // the size listed first is kept.
                    if (newArea > resultArea) result = size;
                }
            }
        }

        return (result);
    }
}
