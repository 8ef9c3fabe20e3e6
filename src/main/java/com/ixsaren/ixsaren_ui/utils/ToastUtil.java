package com.ixsaren.ixsaren_ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixsaren.ixsaren_ui.R;

/**
 * The util for showing toast
 */
public class ToastUtil {

    public static void showShortToast(@Nullable Context context,
                                      @StringRes int resId) {
        showToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(@Nullable Context context,
                                     @StringRes int resId) {
        showToast(context, resId, Toast.LENGTH_LONG);
    }

    public static void showShortToast(@Nullable Context context,
                                      @Nullable String msg) {
        // A null message shows nothing instead of failing inside Toast.
        if (msg == null) return;
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(@Nullable Context context,
                                     @Nullable String msg) {
        if (msg == null) return;
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Show the toast with the given resource id and length
     * @param context required
     * @param resId required
     * @param length required
     */
    private static void showToast(@Nullable Context context,
                                  @StringRes int resId,
                                  int length) {
        // A null context shows nothing, which lets callers pass a detached fragment's context.
        if (context != null) {
            Toast.makeText(context, resId, length).show();
        }
    }

    /**
     * Show the toast with the given message and length
     * @param context required
     * @param msg required
     * @param length required
     */
    private static void showToast(@Nullable Context context,
                                  @NonNull String msg,
                                  int length) {
        if (context != null) {
            Toast toast = Toast.makeText(context, msg, length);
            // Only string-message toasts are centered. Resource-id toasts keep the system default
            // position.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showShortToastUpper(@Nullable Context context,
                                      @StringRes int resId) {
        showToastUpper(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showLongToastUpper(@Nullable Context context,
                                     @StringRes int resId) {
        showToastUpper(context, resId, Toast.LENGTH_LONG);
    }

    public static void showShortToastUpper(@Nullable Context context,
                                      @Nullable String msg) {
        if (msg == null) return;
        showToastUpper(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToastUpper(@Nullable Context context,
                                     @Nullable String msg) {
        if (msg == null) return;
        showToastUpper(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Show the toast with the given resource id and length,
     * but the location is on the upper of the screen
     * @param context required
     * @param resId required
     * @param length required
     */
    private static void showToastUpper(@Nullable Context context,
                                  @StringRes int resId,
                                  int length) {
        if (context != null) {
            Toast toast = Toast.makeText(context, resId, length);
            // The offset is 150 raw pixels, not dp, so the visual gap from the top varies with
            // screen density.
            toast.setGravity(Gravity.TOP, 0, 150);
            toast.show();
        }
    }

    /**
     * Show the toast with the given message and length,
     * but the location is on the upper of the screen
     * @param context required
     * @param msg required
     * @param length required
     */
    private static void showToastUpper(@Nullable Context context,
                                  @NonNull String msg,
                                  int length) {
        if (context != null) {
            Toast toast = Toast.makeText(context, msg, length);
            toast.setGravity(Gravity.TOP, 0, 150);
            toast.show();
        }
    }

    /**
     * Show the customized checkmark toast with the given message
     * @param context required. The context of showing the toast.
     * @param msg required. The message needs to show on the toast.
     */
    public static void showCheckMarkToast(@Nullable Context context,
                                          @NonNull String msg) {
        if (context == null) return;

        // The view is inflated with no parent. Any root layout params in the XML are dropped, and
        // the toast sizes the view itself.
        View layout = LayoutInflater
                .from(context)
                .inflate(R.layout.checkmark_toast, null);

        TextView textView = layout.findViewById(R.id.text);
        textView.setText(msg);

        // The toast is built from a custom view rather than Toast.makeText. On newer Android
        // versions, custom-view toasts are restricted when the app is in the background.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Show the customized toast with the given message and the style.
     * You can only pass the icon drawable and no need to do the wrap.
     * If you want to save pass null.
     * @param context required. The context of showing the toast.
     * @param msg required. The message needs to show on the toast.
     * @param icon optional. The icon will be showed on the left side of the toast.
     * If you want to save pass null.
     */
    public static void showCustomToast(@Nullable Context context,
                                       @NonNull String msg,
                                       @Nullable Drawable icon) {
        if (context == null) return;
        // The default background comes from R.color.toast_background. The next overload adds a
        // white icon tint.
        showCustomToast(context,
                msg,
                icon,
                ContextCompat.getColor(context, R.color.toast_background));
    }

    /**
     * Show the customized toast with the given message and the style.
     * You can only pass the icon drawable and no need to do the wrap.
     * If you want to save pass null.
     * @param context required. The context of showing the toast.
     * @param msg required. The message needs to show on the toast.
     * @param icon optional. The icon will be showed on the left side of the toast.
     * If you want to save pass null.
     * @param backgroundColor required. The background color of the toast.
     */
    public static void showCustomToast(@Nullable Context context,
                                       @NonNull String msg,
                                       @Nullable Drawable icon,
                                       @ColorInt int backgroundColor) {
        if (context == null) return;
        showCustomToast(context,
                new SpannableString(msg),
                icon,
                ContextCompat.getColor(context, R.color.white),
                backgroundColor);
    }

    /**
     * Show the customized toast with the given message and the style.
     * You can only pass the icon drawable and no need to do the wrap.
     * If you want to save pass null.
     * @param context required. The context of showing the toast.
     * @param spannableString required. The spannable text needs to show on the toast.
     * @param icon optional. The icon will be showed on the left side of the toast.
     * If you want to save pass null.
     * @param iconColor required. The color of the icon on toast.
     * @param backgroundColor required. The background color of the toast.
     */
    public static void showCustomToast(
            @Nullable Context context,
            @NonNull SpannableString spannableString,
            @Nullable Drawable icon,
            @ColorInt int iconColor,
            @ColorInt int backgroundColor) {
        if (context == null) return;

        final View layout = LayoutInflater
                .from(context)
                .inflate(R.layout.custom_toast, null);
        TextView textView = layout.findViewById(R.id.text);
        final ImageView imageView = layout.findViewById(R.id.image);
        final LinearLayout linearLayout = layout.findViewById(R.id.background);

        if (icon == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // The icon is wrapped before tinting, so the tint applies to the wrapper instead of
            // being set on the caller's drawable directly.
            Drawable wrappedDrawable = DrawableCompat.wrap(icon);
            DrawableCompat.setTint(wrappedDrawable, iconColor);
            imageView.setImageDrawable(wrappedDrawable);
        }
        textView.setText(spannableString);
        // The background drawable comes from the inflated layout and is recolored in place.
        // SRC_ATOP keeps its shape and alpha while replacing its color.
        linearLayout.getBackground().setColorFilter(
                backgroundColor, PorterDuff.Mode.SRC_ATOP);

        Toast toast = new Toast(context);
        // Custom toasts always use LENGTH_LONG, whatever message overload led here.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Show the customized clickable toast with the given text and the style.
     * You can only pass the icon drawable and no need to do the wrap.
     * If you want to save pass null.
     * @param activity required. The activity to display the content.
     * @param spannableString required. The spannable text needs to show on the toast.
     * @param icon optional. The icon will be showed on the left side of the toast.
     * If you want to save pass null.
     * @param backgroundColor required. The background color of the toast.
     */
    public static void showCustomClickableToast(
            @Nullable Activity activity,
            @NonNull SpannableString spannableString,
            @Nullable Drawable icon,
            @ColorInt int backgroundColor) {
        if (activity != null) {
            View layout = activity.getLayoutInflater()
                    .inflate(R.layout.custom_toast, null);

            TextView textView = layout.findViewById(R.id.text);
            ImageView imageView = layout.findViewById(R.id.image);
            LinearLayout linearLayout = layout.findViewById(R.id.background);

            if (icon == null) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                // Unlike showCustomToast, the icon is not tinted here; it is shown with its own
                // colors.
                imageView.setImageDrawable(icon);
            }
            textView.setClickable(true);
            textView.setLinksClickable(true);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString);
            linearLayout.getBackground().setColorFilter(
                    backgroundColor, PorterDuff.Mode.SRC_ATOP);

            final PopupWindow popup = new PopupWindow(activity);
            popup.setContentView(layout);
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is focusable so it takes touches and can be dismissed with back while it
            // is shown.
            popup.setFocusable(true);
            Drawable background = AppCompatResources.getDrawable(
                    activity, R.drawable.toast_background);
            popup.setBackgroundDrawable(background);
            // Showing a popup on a finishing activity can fail with a bad window token, so the
            // popup is shown only while the activity is alive.
            if (!activity.isFinishing()) {
                // The popup sits 300 raw pixels above the bottom and is centered horizontally.
                popup.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 300);
                // The popup dismisses itself after 2000 ms. This Handler uses the calling thread's
                // Looper, so this method must run on a thread that has one, normally the main
                // thread.
                new Handler().postDelayed(popup::dismiss, 2000);
            }
        }
    }
}
