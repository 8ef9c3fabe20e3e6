/*
 * Upload result callback with the card ID and the first photo, or null.
 */
package com.ixsaren.bzcard;

import java.io.File;

public interface UploadBZCardCallBack {
    void uploadBZCardCallBackFunc(boolean success, String cardID, File file);
}
