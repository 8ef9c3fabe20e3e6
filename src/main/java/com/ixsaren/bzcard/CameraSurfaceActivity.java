/*
 * Captures a photo of a business card with the legacy android.hardware.Camera API, stores it
 * locally, and either opens CardConfirmActivity for it or, in batch mode, uploads it and
 * relaunches this screen for the next card. onCreate opens the camera, picks a picture size,
 * attaches a CameraPreview and wires the buttons. A capture either shoots directly after a 500 ms
 * delay when the last focus is still valid, or first calls autoFocus, whose callback then takes
 * the picture and hands the JPEG to mPicture. Accelerometer readings count large movements in a
 * three-slot array, and filling it makes onPictureTaken discard the shot and triggers a refocus.
 * Static fields carry the card id, retake source and flag, and mCameraReleasedFlag, which the
 * camera callbacks check before touching the camera.
 */
package com.ixsaren.bzcard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PictureCallback;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.squareup.picasso.Picasso;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bzcard.models.Bizcard;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.tasks.UploadMyBZCardTask;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.IxsarenLog;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own accelerometer listener, as the upload callback passed to UploadBZCardTask in
 * saveAndUploadCardImg, and as the RestartCamera target handed to CameraPreview.
 */
public class CameraSurfaceActivity extends BoostActivity implements RestartCamera,
        SensorEventListener, UploadBZCardCallBack {

    /* Constant */
    private static final String TAG = "CameraSurfaceActivity";
    /**
     * Intent extra keys read in onCreate; a caller sets them to retake an existing card instead of
     * scanning a new one.
     */
    public static final String RETAKE_CARD_FLAG   = "com.ixsaren.bzcard.CameraSurfaceActivity.retake_card_flag";
    public static final String RETAKE_CARD_ID     = "com.ixsaren.bzcard.CameraSurfaceActivity.retake_card_id";
    public static final String RETAKE_CARD_SOURCE = "com.ixsaren.bzcard.CameraSurfaceActivity.retake_card_source";
    public static final String RETAKE_CARD_NOTE   = "com.ixsaren.bzcard.CameraSurfaceActivity.retake_card_note";
    /**
     * Shown by the flash button whenever flash cannot be used.
     */
    private static final String FlashErrMsg = "Flash is not supported on this device.";
    /**
     * Side length of the tap-to-focus square in the camera's -1000..1000 focus coordinate space.
     */
    private static final int FOCUS_AREA_SIZE= 300;

    /**
     * These static values are reassigned from the intent in every onCreate, including the instance
     * relaunched after each batch shot.
     */
    public static String mCurrCardID = null;
    public static String mRetakeCardSrc = null;
    private String mRetakeCardNote = null;
    public static Boolean mRetakeCardFlag = false;
	/**
	 * Set to true just before each release of mCamera and to false after opening it; callbacks and
	 * delayed runnables check it so they skip work on a released camera.
	 */
	public static boolean mCameraReleasedFlag = false;
    private Camera mCamera = null;

    private ImageView mCameraImageView;
    private ImageView mFlashImageView;
    private TextView mNumTextView = null;
    private TextView mDoneTextView = null;
    private ImageView mBatchModeSwitch = null;
    private ImageView mCancelImageView = null;
    private boolean mBatchModeFlag = false;
    private TextView mProcessMsgTextView = null;

    private CameraPreview mPreview;

    /**
     * Set by focusOnTouch; once true, each autofocus result for mCamera resets the focus mode to
     * auto.
     */
    boolean touch = false;
    boolean autoFocused = false;
    boolean captureClicked = false;
    /**
     * Counts large movements since the last successful focus: each big accelerometer change fills
     * the next free slot, and filling the third sets positionChanged.
     */
    private final boolean[] disableImageCapture = new boolean[3];
    private boolean mInitialized = false;
    /**
     * True when the last focus result lets a capture skip refocusing; movement is counted in
     * onSensorChanged only while this holds.
     */
    private boolean mAutoFocus = false;
    private boolean mIsFlashSupported = true;
    /**
     * Marks that the pending autofocus was started by the capture button, so its callback takes a
     * picture instead of only recording the focus result.
     */
    private boolean ImagecaptureStarted = false;
    private boolean positionChanged = false;
    /**
     * The chosen mode is written into params only just before takePicture, not when the flash
     * button is tapped.
     */
    private int mFlashNum = 2; //1:auto,2:off,3:on

    /**
     * Shared parameter object: focusOnTouch and the autofocus callback re-read it from the camera,
     * other paths edit it and push it back with setParameters.
     */
    private Camera.Parameters params;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    /**
     * Previous accelerometer reading, used to measure the change between consecutive readings.
     */
    private float  mLastX;
    private float  mLastY;
    private float  mLastZ;
    private LinearLayout mComponentTapToFocus = null;
    private TextView mMsgTextView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        hideToolbar();
        // Registers the back-press handler that releases the camera before finishing.
        initUI();

        /* Retrieve intent extras */
        try {
            // Missing extras come back as null or false; if reading throws, the catch below
            // applies the same defaults to all four fields.
            Intent intent = getIntent();
            mCurrCardID = intent.getStringExtra(RETAKE_CARD_ID);
            mRetakeCardSrc = intent.getStringExtra(RETAKE_CARD_SOURCE);
            mRetakeCardFlag = intent.getBooleanExtra(RETAKE_CARD_FLAG, false);
            mRetakeCardNote = intent.getStringExtra(RETAKE_CARD_NOTE);
        }
        catch (Exception err) {
            err.printStackTrace();
            mCurrCardID = null;
            mRetakeCardSrc = null;
            mRetakeCardFlag = false;
            mRetakeCardNote = null;
        }
        /* UI init */
        mDoneTextView           = (TextView)  findViewById(R.id.text_done);
        mCancelImageView      = (ImageView) findViewById(R.id.image_cancel);
        mNumTextView            = (TextView)  findViewById(R.id.text_num);
        mFlashImageView        = (ImageView) findViewById(R.id.image_flash);
        mBatchModeSwitch      = (ImageView) findViewById(R.id.image_switch);
        TextView batchModeTextView = (TextView) findViewById(R.id.text_batch_mode);
        // num of already token
        int nAlreadyToken = BZCardConstantSetting.getInstance().numOfAlreadyTokenPhoto();
        mNumTextView.setText(String.valueOf(nAlreadyToken));

        mProcessMsgTextView = (TextView) findViewById(R.id.process_msg_text_view);
        mProcessMsgTextView.setVisibility(View.GONE);

        mBatchModeFlag = BZCardConstantSetting.getInstance().getBatchModeFlag();
        // The batch switch is offered only for a fresh scan, that is with no retake source and the
        // retake flag false.
        if(mRetakeCardSrc == null && mRetakeCardFlag==false) {
            mBatchModeSwitch.setVisibility(View.VISIBLE);
            batchModeTextView.setVisibility(View.VISIBLE);
        } else {
            mBatchModeSwitch.setVisibility(View.GONE);
            batchModeTextView.setVisibility(View.GONE);
        }

        // A supplied card id means an existing card is being retaken, so the batch counter and
        // Done button are hidden.
        if((mCurrCardID != null)) {
            /* Hide the Done button */
            mDoneTextView.setVisibility(View.GONE);
            mNumTextView.setVisibility(View.GONE);
        } else {
            /* generate new card id */
            if ((mCurrCardID == null) || (mCurrCardID.length()==0)) {
                // A new scan gets a freshly generated card id.
                mCurrCardID = BZCardConstantSetting.generateCardID();
            }
            /* set batch mode swith */
            if(mBatchModeFlag == false) {
                try {
                    Picasso.get()
                            .load(R.drawable.visibility_switch_off)
                            .into(mBatchModeSwitch);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            else {
                mNumTextView.setVisibility(View.VISIBLE);
                mDoneTextView.setVisibility(View.VISIBLE);
                mCancelImageView.setVisibility(View.GONE);
                mBatchModeSwitch.setVisibility(View.GONE);
                batchModeTextView.setVisibility(View.GONE);
            }
        }

        // Toggling swaps Done and counter against the cancel button and saves the flag in
        // BZCardConstantSetting, which the next onCreate and onPictureTaken read back.
        mBatchModeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBatchModeFlag == true) {
                    mDoneTextView.setVisibility(View.GONE);
                    mNumTextView.setVisibility(View.GONE);
                    mCancelImageView.setVisibility(View.VISIBLE);
                    try {
                        Picasso.get()
                                .load(R.drawable.visibility_switch_off)
                                .into(mBatchModeSwitch);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    BZCardConstantSetting.getInstance().setBatchModeFlag(false);
                    mBatchModeFlag = false;
                }
                else {
                    mDoneTextView.setVisibility(View.VISIBLE);
                    mNumTextView.setVisibility(View.VISIBLE);
                    mCancelImageView.setVisibility(View.GONE);
                    try {
                        Picasso.get()
                                .load(R.drawable.visibility_switch_on)
                                .into(mBatchModeSwitch);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    BZCardConstantSetting.getInstance().setBatchModeFlag(true);
                    mBatchModeFlag = true;
                }
            }
        });

        // Sets the released flag before releasing so pending focus or picture callbacks return
        // early, then closes the screen.
        mCancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(mCamera!= null) {
                        mCameraReleasedFlag = true;
                        mCamera.release();		// release the camera for other applications
                    }
                }
                catch (Exception err) {
                    err.printStackTrace();
                }
                finish();
            }
        });
        /* Camera Init */
        mCameraImageView = (ImageView) findViewById(R.id.image_camera);
        mMsgTextView = (TextView) findViewById(R.id.text_msg);
        mMsgTextView.setVisibility(View.GONE);
        FrameLayout previewFrameLayoutView = (FrameLayout) findViewById(R.id.fl_camera);
        mComponentTapToFocus = (LinearLayout) findViewById(R.id.component_coachmark);
        // May be null when the camera cannot be opened; params then stays null and the parameter
        // setup below is skipped.
        mCamera = getCameraInstance();
        mCameraReleasedFlag = false;
        if(mCamera!= null) {
            params = mCamera.getParameters();
        }
        final Handler mHandler = new Handler();

        // Start with no movement recorded.
        int i = 0;
        while (i < disableImageCapture.length) {
            disableImageCapture[i] = false;
            i++;
        }
        // The preview receives the possibly null camera and this activity twice, once as Context
        // and once as the restart target.
        mPreview = new CameraPreview(this, mCamera, this);
        previewFrameLayoutView.addView(mPreview);

        if(mCamera!= null) {
            if (params != null) {
                //Flash is supported on current model
                if (params.getFlashMode() == null)
                    mIsFlashSupported = false;
                List<String> modes = params.getSupportedFlashModes();
                if (modes == null || modes.isEmpty() || (modes.size() == 1 && modes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF)))
                    mIsFlashSupported = false;
                // A null result keeps the camera's default picture size; a size the driver rejects
                // is only logged.
                Camera.Size size = findSuitablePictureSize(params);
                if (size != null) {
                    try {
                        params.setPictureSize(size.width, size.height);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mCamera.setParameters(params);
            }
        }
        // Sensor registration waits 800 ms; on first start onResume runs before this, finds
        // mSensorManager null and skips, so only this registration applies; later resumes reuse
        // the fields set here.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                if (mSensorManager != null) {
                    mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    mSensorManager.registerListener(CameraSurfaceActivity.this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }, 800);

        // Add a listener to the Capture button
        mCameraImageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignored after the camera is released; in batch mode a capture is allowed
                        // only while fewer than 20 photos have been taken.
                        if(mCameraReleasedFlag == false) {
                            if ((mBatchModeFlag == false) || (BZCardConstantSetting.getInstance().numOfAlreadyTokenPhoto() < 20)) {
                                try {
                                    // The button stays disabled until the shot is handled or
                                    // focusing fails; onPictureTaken and the failed-focus branch
                                    // re-enable it.
                                    mCameraImageView.setEnabled(false);
                                    captureClicked = true;
                                    ImagecaptureStarted = true;
                                    positionChanged = false;
                                    int i = 0;
                                    while (i < disableImageCapture.length) {
                                        disableImageCapture[i] = false;
                                        i++;
                                    }
                                    IxsarenLog.e("", "Focus Mode: " + mCamera.getParameters().getFocusMode());
                                    // When the last focus is still valid the flash mode is applied
                                    // and the picture is taken 500 ms later without refocusing;
                                    // clearing ImagecaptureStarted keeps a later autofocus
                                    // callback from taking a second picture.
                                    if (mAutoFocus) {
                                        switch (mFlashNum) {
                                            case 1:
                                                params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                                                break;
                                            case 2:
                                                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                                break;
                                            case 3:
                                                params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                                                break;
                                        }
                                        mCamera.setParameters(params);
                                        ImagecaptureStarted = false;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // get an image from the camera
                                                if (mCameraReleasedFlag == false) {
                                                    mCamera.takePicture(null, null, mPicture);
                                                }
                                            }

                                        }, 500);
                                        return;
                                    }
                                    // Otherwise focus first; mAutoFocusCallBack sees
                                    // ImagecaptureStarted and takes the picture on success.
                                    mCamera.autoFocus(mAutoFocusCallBack);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else {
                                // Batch limit reached: tell the user unless the screen is already
                                // closing.
                                if (!isFinishing()) {
                                    ToastUtil.showLongToastUpper(CameraSurfaceActivity.this,
                                            getResources().getString(R.string.msg_bizcard_batch_mode_limit_reached_msg));
                                }
                            }
                        }
                    }
                }
        );

        mFlashImageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The first check uses the camera's reported modes from onCreate; the
                            // second asks the package manager and also covers a missing camera.
                            if (!mIsFlashSupported) {
                                ToastUtil.showLongToast(CameraSurfaceActivity.this, FlashErrMsg);
                                return;
                            }
                            //check if device has flash feature
                            boolean isFlashEnabled = CameraSurfaceActivity.this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
                            if (!isFlashEnabled || mCamera == null) {
                                ToastUtil.showLongToast(CameraSurfaceActivity.this, FlashErrMsg);
                                return;
                            }
                            // The icon shows the mode being switched to: from 2 (off) it shows on
                            // and becomes 3, from 3 it shows auto and becomes 1, from 1 it shows
                            // off and becomes 2.
                            switch (mFlashNum) {
                                case 1:
                                    mFlashImageView.setImageResource(R.drawable.camera_flash_off);
                                    break;
                                case 2:
                                    mFlashImageView.setImageResource(R.drawable.camera_flash_on);
                                    break;
                                case 3:
                                    mFlashImageView.setImageResource(R.drawable.camera_flash_auto);
                                    break;
                            }
                            if (mFlashNum == 3) {
                                mFlashNum = 1;
                            }
                            else {
                                mFlashNum++;
                            }
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                            ToastUtil.showLongToast(CameraSurfaceActivity.this, FlashErrMsg);
                        }
                    }
                }
        );

        // Greys out Done and returns RESULT_OK asking the caller to refetch its card list.
        mDoneTextView.setOnClickListener( doneView -> {
            mDoneTextView.setTextColor(getResources().getColor(R.color.gray, null));
            mDoneTextView.setBackgroundResource(R.drawable.shape_round_rectangle_bg_gray);
            setResultAndFinish(true);
        });

        // A tap on the preview area focuses at the lift point; returning true consumes the whole
        // gesture so ACTION_UP is delivered.
        previewFrameLayoutView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    focusOnTouch(event.getX(), event.getY());
                }
                return true;
            }
        });
    }

    /**
     * Back press releases the camera; when retaking the user's own card it also clears the
     * scan-my-card flag before finishing.
     */
    private void initUI() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                stopCamera();
                /* set scan my card flag back to false if needed */
                if(mRetakeCardFlag) {
                    if((mRetakeCardSrc != null) && (mRetakeCardSrc.equalsIgnoreCase("retake_card_src_my_card"))){
                        BZCardConstantSetting.getInstance().setScanMyCardFlag(false);
                    }
                }

                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Returns RESULT_OK with the refetch flag under "result_should_refetch_bizcard_list" and
     * closes this screen.
     */
    private void setResultAndFinish(boolean update){
        Intent intent = new Intent();
        intent.putExtra("result_should_refetch_bizcard_list", update);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onStart() {
        super.onStart();
        Tracking.trackScreenView("Whole Card Scan View");
    }



    /**
     * mCamera keeps its reference after release; mCameraReleasedFlag is what records that it must
     * no longer be used.
     */
    private void stopCamera() {
        if (mCamera != null) {
            mCameraReleasedFlag = true;
            mCamera.release();    // release the camera for other applications
        }
    }

    /**
     * Releases the camera and stops accelerometer updates whenever the activity leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    /**
     * Re-registers the accelerometer only if the delayed setup in onCreate has already run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mSensorManager != null && mAccelerometer != null) {
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }


    /**
     * Handles every autofocus result, whether started by the capture button, by a tap, or by
     * detected movement.
     */
    private final AutoFocusCallback mAutoFocusCallBack =new AutoFocusCallback(){
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // The camera may have been released while focusing was in progress.
            if(mCameraReleasedFlag) return;
            try {
                // A successful focus resets the movement count, so shake detection starts over
                // from this focus.
                if (success) {
                    positionChanged = false;
                    int i = 0;
                    while (i < disableImageCapture.length) {
                        disableImageCapture[i] = false;
                        i++;
                    }
                }
                // Capture-initiated focus: on success apply the flash mode, mark focus valid and
                // shoot 500 ms later.
                if (ImagecaptureStarted) {
                    ImagecaptureStarted = false;
                    if (success) {
                        switch (mFlashNum) {
                            case 1:
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                                break;
                            case 2:
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                break;
                            case 3:
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                                break;
                        }
                        mCamera.setParameters(params);
                        mAutoFocus = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // get an image from the camera
                                if (mCameraReleasedFlag == false) {
                                    mCamera.takePicture(null, null, mPicture);
                                }
                            }

                        }, 500);
                    } else {
                        // On failure the button is re-enabled; if the tap-to-focus hint is
                        // showing, it is hidden after 4 s and focus is retried, and because
                        // ImagecaptureStarted is already false that retry takes no picture.
                        mCameraImageView.setEnabled(true);
                        if (mComponentTapToFocus.getVisibility() == View.VISIBLE) {
                            mComponentTapToFocus.setVisibility(View.VISIBLE);
                            mMsgTextView.setVisibility(View.GONE);
                            mComponentTapToFocus.postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            mComponentTapToFocus.setVisibility(View.GONE);
                                        }
                                    },
                                    4000
                            );
                            mAutoFocus = false;
                            mCamera.autoFocus(mAutoFocusCallBack);
                        }
                    }
                } else {
                    // A focus not started by capture marks focus as usable on any result, so the
                    // next capture skips autofocus.
                    mAutoFocus = true;
                }
                // Only results for the current camera count; after a tap-to-focus, autofocus is
                // cancelled and the focus mode set back to auto.
                if(camera == mCamera){
                    if (touch) {
                        if (mCamera != null) {
                            mCamera.cancelAutoFocus();
                            params = mCamera.getParameters();
                            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            mCamera.setParameters(params);
                        }
                    }
                    autoFocused = true;
                }
            } catch(Exception ignored){}
        }
    };

    /**
     * Receives the JPEG bytes from takePicture and decides between discarding, confirming or
     * continuing the batch.
     */
    private final PictureCallback mPicture = new PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

             if(mCameraReleasedFlag) return;

            // Movement during focusing invalidates the shot: show a message for 2.5 s, restart the
            // frozen preview and allow another capture.
            if (positionChanged) {
                if (mMsgTextView.getVisibility() != View.VISIBLE) {
                    mMsgTextView.setText("Capture  Failed. Camera lens position changed.");
                    mMsgTextView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mMsgTextView.setVisibility(View.GONE);
                        }
                    }, 2500);
                }
                mCamera.startPreview();
                mCameraImageView.setEnabled(true);

                return;
            }
            // Swaps the capture icon to an inactive one and shows the processing message while the
            // image is saved.
            try {
                Picasso.get()
                        .load(R.drawable.edit_photo_inactive)
                        .into(mCameraImageView);
                // show progress message
                mProcessMsgTextView.setVisibility(View.VISIBLE);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            /* Save the card image to local store and upload it */
            try {
                // Failures while saving or uploading are only logged; the flow below continues
                // either way.
                saveAndUploadCardImg(data);
            }
            catch (Exception err) {
                err.printStackTrace();
            }
            // Single and retake scans go to the confirm screen with the card id, note and retake
            // flag, then release the camera and close.
            if (mRetakeCardFlag || !BZCardConstantSetting.getInstance().getBatchModeFlag()) {
                /* Go to the confirm card activity */
                Intent intent = new Intent(CameraSurfaceActivity.this, CardConfirmActivity.class);
                intent.putExtra("com.ixsaren.bzcard.CardConfirmActivity.current_card_id", mCurrCardID);
                intent.putExtra("com.ixsaren.bzcard.CardConfirmActivity.current_card_note", mRetakeCardNote);
                intent.putExtra("com.ixsaren.bzcard.CardConfirmActivity.current_retake_flag", mRetakeCardFlag);
                startActivity(intent);
                mCameraReleasedFlag = true;
                mCamera.release();
                finish();
            }
            else {
                try {
                    // Batch mode: the preview stops after takePicture, so it is restarted, and
                    // flash is reset to off.
                    mCamera.startPreview();
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(params);
                } catch (Exception err) {
                    err.printStackTrace();
                }

                mCameraImageView.setEnabled(true);
                captureClicked = false;
                /* Increase the already capture cards number */
                BZCardConstantSetting.getInstance().increaseNumOfAlreadyTokenPhoto();
                // Finishes with a refetch result and starts a new instance from the same intent;
                // without a card id extra that instance generates a fresh id for the next card.
                Intent intent =  getIntent();
                setResultAndFinish(true);
                startActivity(intent);
            }
        }
    };

    /*
    * Save and upload the card image
    * @param data:    Image data bytes
    */
    private void saveAndUploadCardImg(byte[] data) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        catch(Exception e){
            e.printStackTrace();
                        
        }
       if (bitmap!=null){
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] scaledImgByte = stream.toByteArray();

        /* Save the card to local storage */
            BZCardConstantSetting.getInstance().localStoreWholeCardImage(CameraSurfaceActivity.this, mCurrCardID,
                    scaledImgByte, mRetakeCardFlag);

            // The bitmap is no longer needed once its encoded bytes are taken.
            bitmap.recycle();

                /* Check if we need to upload and store the card for personal cards */
            if(BZCardConstantSetting.getInstance().getScanMyCardFlag() == true) {
                String source = BZCardConstantSetting.getInstance().getScanMyCardSrc();
                if("my_card_src_me_tab".equalsIgnoreCase(source)) {
                    finish();
                } else {
                    List<File> fileList = BZCardConstantSetting.getInstance().getFileList();
                    UploadMyBZCardTask task = new UploadMyBZCardTask(CameraSurfaceActivity.this, fileList.get(0));
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else if (BZCardConstantSetting.getInstance().getBatchModeFlag() == true) {
                // In batch mode the stored file list is uploaded with this activity as callback,
                // on the thread pool executor so it runs in parallel with other tasks.
                List<File> fileList = BZCardConstantSetting.getInstance().getFileList();
                UploadBZCardTask task = new UploadBZCardTask(CameraSurfaceActivity.this, CameraSurfaceActivity.this,
                        fileList, mCurrCardID, null);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        }

    }

    /**
     * Chooses, among sizes with height from 700 to 1900 and width/height above 1.5, the one with
     * the smallest height; for 1920x1080, 1280x720 and 1600x1200 it returns 1280x720, since
     * 1600x1200 has ratio 1.33. Returns null if nothing matches.
     */
    private Camera.Size findSuitablePictureSize(Camera.Parameters params) {
        Camera.Size result = null;
        try {
            List<Camera.Size> supportedPictureSizeList = params.getSupportedPictureSizes();
            if (supportedPictureSizeList != null && supportedPictureSizeList.size() > 0) {
                int minHeight = 0;
                for (Camera.Size size : supportedPictureSizeList) {
                    int height = size.height;
                    if (height < 700 || height > 1900) //skip height is less than 700 or greater than 1900
                        continue;
                    double ratio = 0;
                    try {
                        ratio = ((double) size.width) / ((double) size.height);
                    }
                    catch(Exception e){
                        e.printStackTrace();
                         
                    }
                    if (ratio > 1.5) {
                        if (minHeight == 0 || minHeight > height) {
                            result = size;
                            minHeight = height;
                        }
                    }
                }
            }
        }
        catch(Exception e){
            e.getStackTrace();
             
        }
        return result;
    }

    @Override
    /*Callback function for upload bizcard task done*/
    public void uploadBZCardCallBackFunc(boolean success, String cardID, File file) {
        if(success == true) {
            Bizcard bizcard = new Bizcard();
            File bizcardFile = BZCardConstantSetting.getLocalOriginalCardImage(this, cardID);
            bizcard.setBizcardStatus("process");
            bizcard.setBizcardCardID(cardID);
            bizcard.setBizcardPic(bizcardFile.getAbsolutePath());
            bizcard.setBizcardRemainTime(getString(R.string.just_a_few_moments));
            bizcard.setBizcardMsgBody(getString(R.string.just_a_few_moments));
            bizcard.setBizcardMsgTitle(getString(R.string.transcribing));
            bizcard.setBizcardSource("scan");
            bizcard.save();
        }
    }

    /** A safe way to get an instance of the Camera object. */
    public static Camera getCameraInstance(){
        // Camera.open() opens the first back-facing camera; any exception is logged.
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        }
        catch (Exception e){
            e.printStackTrace();
           
        }
        return c; // returns null if camera is unavailable
    }


    @Override
    public void restartCamera() {
        // cancel the camera
        try {
            mCameraReleasedFlag = true;
            mCamera = getCameraInstance();
            mCamera.release();		// release the camera for other applications
        }
        catch (Exception err) {
    
        }

        try {
            startActivity(getIntent());
            finish();
        } catch (Exception err) {
    
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For TYPE_ACCELEROMETER, values[0..2] are the acceleration along the device's x, y and z
        // axes, whatever the local names say.
        float pitch = sensorEvent.values[0];
        float roll  = sensorEvent.values[1];
        float yaw   = sensorEvent.values[2];

        // Get the next x,y,z values
        float currentX = pitch,
                currentY = roll,
                currentZ = yaw;

        // The first reading only seeds the previous values, because there is nothing to compare it
        // with yet.
        if (!mInitialized) {
            mLastX = currentX;
            mLastY = currentY;
            mLastZ = currentZ;
            mInitialized = true;
            return;
        }

        // Calculate the difference
        float deltaX = Math.abs(mLastX - currentX);
        float deltaY = Math.abs(mLastY - currentY);
        float deltaZ = Math.abs(mLastZ - currentZ);

        // A change above 0.4 on any axis between two consecutive readings counts as movement; for
        // example x going from 0.1 to 0.6 gives 0.5.
        if ((deltaX > 0.4) || (deltaY > 0.4) || (deltaZ > 0.4)) {
            // Movement is counted only while focus is marked valid; once positionChanged clears
            // mAutoFocus, nothing more is counted until an autofocus callback sets it again.
            if (mAutoFocus) {
                try {
                    // User moved their phone
                    IxsarenLog.e("", "Delta Values: " + deltaX + "  :  " + deltaY + "   :  " + deltaZ);

                    // Fills the first free slot; the third fill sets positionChanged, which drops
                    // focus validity and requests a new autofocus.
                    int i = 0;
                    while (i < disableImageCapture.length) {
                        if (disableImageCapture[i] == false) {
                            disableImageCapture[i] = true;
                            IxsarenLog.e("", "Delta Values: " + i + "  true");
                            if (i == disableImageCapture.length - 1) {
                                positionChanged = true;
                            }
                            break;
                        }
                        i++;
                    }
                    if (positionChanged) {
                        mAutoFocus = false;
                        mCamera.autoFocus(mAutoFocusCallBack);
                    }
                } catch (Exception ex) {
                }
            }
        }
        // Stored every time, so each delta compares consecutive readings rather than measuring
        // from the focus point.
        mLastX = currentX;
        mLastY = currentY;
        mLastZ = currentZ;

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Focuses on a tapped point by turning view coordinates into a single focus area and starting
     * autofocus; touch makes the callback reset the focus mode afterwards.
     */
    private void focusOnTouch(float x, float y) {
        if (mCamera != null ) {
            try {
                params = mCamera.getParameters();

                touch = true;

                // convert coordinates to int values
                int focusx = 0, focusy = 0;
                try {
                    // Maps 0..width to -1000..1000, truncating toward zero; in a 1080-pixel-wide
                    // preview a tap at 810 gives 500, which clamp turns into 350.
                    focusx = Float.valueOf((x / mPreview.getWidth() * 2000) - 1000).intValue();
                    focusy = Float.valueOf((y / mPreview.getHeight() * 2000) - 1000).intValue();

                    focusx = clamp(focusx, FOCUS_AREA_SIZE);
                    focusy = clamp(focusy, FOCUS_AREA_SIZE);
                }
                catch (Exception ignored){
                }

                // The rectangle extends FOCUS_AREA_SIZE right and down from the clamped corner.
                // Pinned at the positive edge, 700+300 = 1000 stays inside the range.
                Rect focusRect = new Rect(
                        focusx,
                        focusy,
                        focusx + FOCUS_AREA_SIZE,
                        focusy+ FOCUS_AREA_SIZE
                );

                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

                List<Camera.Area> focusList = new ArrayList<>();
                // 1000 is the highest weight a Camera.Area accepts.
                Camera.Area focusArea = new Camera.Area(focusRect, 1000);
                focusList.add(focusArea);

                params.setFocusAreas(focusList);

                mCamera.setParameters(params);
                mCamera.autoFocus(mAutoFocusCallBack);
                mCamera.startPreview();
            } catch (Exception ignored) {}
        }
    }

    /**
     * The pinning test compares |coordinate| + half the size with 1000, so 850 + 150 = 1000 is not
     * pinned and centring gives 700, the same value pinning would give.
     */
    private static int clamp(int touchCoordinateInCameraReper, int focusAreaSize) {
        try {
            int result;
            // Maps a touch coordinate in the camera's -1000..1000 space to the left/top edge of a
            // 300-wide focus square. Near an edge the square is pinned inside the range: 950 gives
            // 1000-300 = 700, -990 gives -1000. Otherwise it is centred on the touch: 200 gives 50.
            if (Math.abs(touchCoordinateInCameraReper)+ focusAreaSize/2>1000) {
                if (touchCoordinateInCameraReper>0) {
                    result = 1000 - focusAreaSize;
                }
                else {
                    result = -1000;
                }
            }
            else{
                result = touchCoordinateInCameraReper - focusAreaSize / 2;
            }
            return result;
        }
        catch (Exception ex) {
            return 0;
        }
    }


}
