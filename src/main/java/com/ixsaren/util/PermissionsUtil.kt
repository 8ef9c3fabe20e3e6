package com.ixsaren.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet

object PermissionsUtil {

    /**
     * Request code used when opening the app settings for other permissions
     */
    const val REQUEST_CODE_PERMISSION = 100

    /**
     * Used for notification access
     * PLUS: this is used for the request code for startActivityForResult() when accessing the notification settings
     */
    const val REQUEST_CODE_NOTIFICATION_PERMISSION = 101

    //|--------------------------------------------------------|
    //|----------------------- Dialogs ------------------------|
    //|--------------------------------------------------------|
    interface YouDeniedPermissionsCallback {
        fun onGoToSettingsClicked()
        fun onCancelClicked()
    }

    /**************************************************************
     * Method: showYouDeniedPermissionsDialog
     * Description: Shows the dialog to notify that a permission for a feature was denied with the correct wording and title
     * Developer is responsible for if (!PermissionsUtil.isCameraPermissionGranted(context)) before showing dialog
     * **************************************************************/
    fun showYouDeniedPermissionsDialog(activity: Activity,
                                       permission: String,
                                       deniedItem: String,
                                       feature: String,
                                       callback: YouDeniedPermissionsCallback?) {
        // An empty title means no title is set, and the dialog always closes after Go to Settings
        // is pressed.
        showYouDeniedPermissionDialog(activity, permission, deniedItem, feature, "", true, callback)
    }

    fun showYouDeniedPermissionDialog(activity: Activity,
                                      permission: String,
                                      deniedItem: String,
                                      feature: String,
                                      title: String,
                                      closeAfterButtonPress: Boolean,
                                      callback: YouDeniedPermissionsCallback?) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.IxsarenNavigationDrawerThemeCompat))
        // The denied item is passed twice because the message string refers to it in two places,
        // once before and once after the feature.
        val deniedPermissionDialogText = activity.getString(R.string.deniedPermissionDialogText,
                deniedItem,
                feature,
                deniedItem)
        builder.setMessage(deniedPermissionDialogText)
                .setCancelable(false)
                .setPositiveButton(R.string.generic_goToSettings, null)
                .setNegativeButton(R.string.generic_close) { dialog, _ ->
                    dialog.dismiss()
                    callback?.onCancelClicked()
                }
        if (title.isNotEmpty()) {
            builder.setTitle(title)
        }

        val dialog = builder.create()
        dialog.setOnShowListener {
            // The positive listener is set here, after show, instead of through setPositiveButton
            // so that a press does not dismiss the dialog on its own; it stays open unless
            // closeAfterButtonPress is true.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // The request code is what lets onActivityResult() tell a return from notification
                // settings apart from a return from app details settings.
                val resultCode = if (permission == Manifest.permission.POST_NOTIFICATIONS) REQUEST_CODE_NOTIFICATION_PERMISSION else REQUEST_CODE_PERMISSION
                val intent: Intent

                // Settings are opened with startActivityForResult() so onActivityResult() receives
                // REQUEST_CODE_NOTIFICATION_PERMISSION or REQUEST_CODE_PERMISSION
                if (permission == Manifest.permission.POST_NOTIFICATIONS) {
                    // Notification settings
                    intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                } else {
                    // App settings (MIC/CAM permissions)
                    intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                }
                ActivityCompat.startActivityForResult(activity, intent, resultCode, null)
                if (closeAfterButtonPress) { dialog.dismiss() }
                callback?.onGoToSettingsClicked()
            }
        }
        dialog.show()
    }

    //|--------------------------------------------------------|
    //|----------------------- Checks -------------------------|
    //|--------------------------------------------------------|

    fun isCameraPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun isMicrophonePermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    fun isWritePermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun isNotificationPermissionGranted(context: Context): Boolean {
        // This reflects whether notifications are enabled in system settings, not a runtime
        // permission result, so it also works on versions without POST_NOTIFICATIONS.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun createCameraAndOrMicrophonePermissionsNotGrantedString(context: Context): String {
        val cameraPermissionGranted = isCameraPermissionGranted(context)
        val microphonePermissionGranted = isMicrophonePermissionGranted(context)
        if (!cameraPermissionGranted && !microphonePermissionGranted) {
            return context.getString(R.string.generic_camera) + " and " + context.getString(R.string.generic_microphone)
        } else if (!cameraPermissionGranted) {
            return context.getString(R.string.generic_camera)
        } else if (!microphonePermissionGranted) {
            return context.getString(R.string.generic_microphone)
        }
        // Returns an empty string when both permissions are granted, so callers can test isEmpty()
        // to skip the dialog.
        return ""
    }

    //|--------------------------------------------------------|
    //|------------------ Notification Popup ------------------|
    //|--------------------------------------------------------|
    fun askNotificationPermission(activity: Activity) {
        // Before Android 13 there is no runtime notification permission, so the only way to enable
        // notifications is the system settings screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            ActivityCompat.startActivityForResult(activity, intent, REQUEST_CODE_NOTIFICATION_PERMISSION, null)
        } else {
            // No need of REQUEST_CODE_NOTIFICATION_PERMISSION since this is the Android native way of asking for permissions
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 5)
        }
    }

    /**
     * Stores the current time as the enable timestamp, which
     * showCustomizeNotificationsPopupIfPossible then uses to decide whether the popup is still
     * timely.
     */
    fun enableCustomizeNotificationsPopup(eventId: String, messageThreshold: Int) {
        // Only mark notifications as enabled once the user has received at least messageThreshold messages
        if (TopicMessageDAO.getInstance().getCountOfNonIxsarenMessages(eventId) < messageThreshold) return
        EventUtil.setNotificationsEnabledTs(TimezoneConversionUtil.getCurrentTrustedUnixTs())
    }

    /**
     * Shows the customize notifications bottom sheet if notifications were enabled within the last 5 minutes,
     * or always when force is true
     */
    fun showCustomizeNotificationsPopupIfPossible(activity: Activity, force: Boolean = false) {
        // In order for this to show we must be on the activity
        val appActivity = activity as? AppCompatActivity ?: return

        // Adding a fragment before the activity is started is skipped unless forced, and
        // commitAllowingStateLoss below tolerates a commit after state has been saved.
        if (!appActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !force) return

        val enableNotificationsTs = EventUtil.getNotificationsEnabledTs()
        // When force is true, a zero timestamp still reaches the five-minute check, but force
        // bypasses that check too.
        if (enableNotificationsTs == 0L && !force) return // 0 is default, so we know it's never been enabled by another message

        // Resetting no matter what so we don't keep trying to show it
        EventUtil.resetNotificationsEnabledTs()
        val currentTs = TimezoneConversionUtil.getCurrentTrustedUnixTs()

        // Invalid cases
        if (!isNotificationPermissionGranted(activity) && !force) return
        // Only show within 5 minutes of notifications being enabled
        if ((currentTs - enableNotificationsTs) / 60 >= 5 && !force) return

        // Scenario to show...
        appActivity.supportFragmentManager.beginTransaction().add(IxsarenBottomSheet.build(
            IxsarenBottomSheet.Type.CustomizeNotifications,
            imageDrawableId = R.drawable.ic_ixsaren_check_circle,
            imageWidth = com.ixsaren.ixsaren_ui.utils.UIUtil.dpToPixel(activity, 64),
            imageHeight = com.ixsaren.ixsaren_ui.utils.UIUtil.dpToPixel(activity, 64),
            title = activity.getString(R.string.notification_customizePopup_title),
            description = activity.getString(R.string.notification_customizePopup_description),
            positiveBtnLabel = activity.getString(R.string.notification_customize_button),
            negativeBtnLabel = activity.getString(R.string.generic_close),
            negativeBtnIcon = R.drawable.ic_ixsaren_bell,
            hasCloseBtn = true,
            isPositiveBtnEnabled = true,
            isNegativeBtnEnabled = true
        ), "IxsarenBottomSheet_customize_notifications").commitAllowingStateLoss()
    }
}
