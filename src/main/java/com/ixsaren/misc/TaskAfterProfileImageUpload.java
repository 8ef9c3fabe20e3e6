package com.ixsaren.misc;

/** Generic interface that can be implemented if we want to do something after
 *  a profile image has been successfully uploaded to server. */
public interface TaskAfterProfileImageUpload {
    /**
     * Called with the URL of the image that was uploaded.
     */
    void postProfileImageUploadCallback(String imgUrl);
}
