/*
 * Uploads a profile picture, plus an optional framed version, as one multipart request, then
 * stores the returned picture URLs in the saved profile details. The constructor creates and shows
 * a progress dialog at once, so the task has to be built on the UI thread. doInBackground reads a
 * few EXIF tags from the photo and sends them with the edit stage, profile, event and frame ids,
 * then parses the reply. onPostExecute, back on the UI thread, dismisses the dialog, shows a
 * success or failure toast and, on success, hands the new picture URL to the callback. The context
 * and callback are held weakly, so a screen that has gone away is skipped.
 */
package com.ixsaren.event.profile.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;

import androidx.exifinterface.media.ExifInterface;

import com.ixsaren.event.R;
import com.ixsaren.misc.TaskAfterProfileImageUpload;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UploadProfileImageTask extends AsyncTask<Void, Integer, Map<String, Object>> {
    private String mProfileID;
    private File mPictureFile;
    private String mEditStage;
    private String mEventID;
    private String mFrameID;
    private String mFramedImagePath;
    private ProgressDialog mProgressDialog;
    private final WeakReference<Context> mContext;
    private final WeakReference<TaskAfterProfileImageUpload> postTaskInstance;

    public UploadProfileImageTask(Context context, TaskAfterProfileImageUpload postTaskCodes, String profile_id, File picture_file,
                                  String edit_stage, String event_id, String frame_id, String framed_image_path) {
        mProgressDialog = null;
        mProfileID = profile_id;
        mPictureFile = picture_file;
        mContext = new WeakReference<>(context);
        postTaskInstance = new WeakReference<>(postTaskCodes);
        mEditStage = edit_stage;
        mEventID = event_id;
        mFrameID = frame_id;
        mFramedImagePath = framed_image_path;

        // Shown here, before execute is called, so the dialog is already up while the request is
        // being prepared; onPostExecute dismisses it.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setTitle("Uploading ...");
        mProgressDialog.setMessage("Please wait");
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setInverseBackgroundForced(false);
        mProgressDialog.show();
        Window window = mProgressDialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected Map<String, Object> doInBackground(Void... params) {
        // A failure while reading EXIF leaves this map empty or partial and the upload still goes
        // ahead; a tag the file lacks is stored as null.
        Map<String, Object> exif_data = new HashMap<>();
        try {
            ExifInterface exif = new ExifInterface(mPictureFile.getAbsolutePath());
            exif_data.put("orientation", exif.getAttribute(ExifInterface.TAG_ORIENTATION));
            exif_data.put("make", exif.getAttribute(ExifInterface.TAG_MAKE));
            exif_data.put("model", exif.getAttribute(ExifInterface.TAG_MODEL));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty frame id sends an empty edit flag; any other frame id sends app_edit_photo.
        String edit_pic_str = mFrameID.isEmpty() ? "" : "app_edit_photo";
        Map<String, Object> response = null;
        try {
            // execute() runs the call synchronously, which is fine because this is already a
            // background thread. exif_data goes out as its Map.toString() text in the form
            // {key=value, ...}, in HashMap order. Any exception from the network or from parsing
            // leaves response null.
            response = IxsarenApiResponseHandler.parseResponse(RetrofitService.getInterface().uploadSignupProfilePic(
                    RetrofitService.getPartParam(mEditStage),
                    RetrofitService.getPartParam(mProfileID),
                    RetrofitService.getPartParam(exif_data.toString()),
                    RetrofitService.getPartParam(mEventID),
                    RetrofitService.getPartParam(mFrameID),
                    RetrofitService.getPartParam(edit_pic_str),
                    RetrofitService.getFileParam("framed_pic", mFramedImagePath),
                    RetrofitService.getFileParam("file", mPictureFile),
                    RetrofitService.composePartMapParams()
            ).execute(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(Map<String, Object> response) {
        PopupUtil.dismissDialog(mProgressDialog);

        Context context = mContext.get();
        TaskAfterProfileImageUpload callback = postTaskInstance.get();
        // Null covers both a thrown exception in doInBackground and a null result from
        // parseResponse.
        if(response == null){
           if(context != null) {
                ToastUtil.showShortToast(context, R.string.upload_pic_fail);
            }
        } else {
            // The new URLs are read from a nested profile map; when that map is missing or empty,
            // pic falls back to the reply's top-level pic_url.
            Map<String, Object> profile = ParsingUtil.safeGetMap(response, "profile", new HashMap<String, Object>());
            String original_pic_url = ParsingUtil.safeGetStr(profile, "original_pic", "");
            String pic = ParsingUtil.safeGetStr(profile, "pic", "");
            if(profile.isEmpty()) {
                pic = ParsingUtil.safeGetStr(response, "pic_url", "");
            }
            // Only a non-empty pic updates storage; an empty one still shows the success toast and
            // is passed to the callback as it is.
            if (!pic.isEmpty()) {
                // Update the stored profile details with the new picture URLs
                Map<String, Object> myProfileMap = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
                if (myProfileMap.containsKey("profile")) {
                    Map<String, Object> storedProfile = ParsingUtil.safeGetMap(myProfileMap, "profile", new HashMap<String, Object>());
                    // storedProfile is the nested map inside myProfileMap, so these puts change the map
                    // that is saved below.
                    storedProfile.put("pic", pic);
                    storedProfile.put("original_pic", original_pic_url);
                }
                // Runs whenever pic is non-empty, even if the stored details have no profile key,
                // in which case the same content is written back after being serialized again.
                EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(myProfileMap));
            }
            if(context != null) {
                ToastUtil.showShortToast(context, R.string.upload_pic_success);
            }
            if(callback != null){
                callback.postProfileImageUploadCallback(pic);
            }
        }
    }
}
