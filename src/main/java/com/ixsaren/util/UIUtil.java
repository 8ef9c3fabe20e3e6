/*
 * Helpers that build or style views: tinting a rounded button background, showing a timed
 * coachmark popup, filling a row with a capped number of profile images plus an overflow count,
 * and making an event-branded gradient behind an image. The methods share no state, and each works
 * on the Context, Activity or views passed in. The coachmark method posts delayed work on Handlers
 * tied to the calling thread's Looper, so it must be called from a thread that has one.
 */
package com.ixsaren.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.event.R;
import com.ixsaren.message.model.MessageUser;

import java.util.List;

public class UIUtil {

    /**
     * Does nothing when context is null. The drawable is loaded from
     * R.drawable.shape_round_rectangle_btn, and SRC_IN keeps its shape while painting every opaque
     * pixel in the given color.
     */
    public static void applyButtonTint(@Nullable Context context,
                                       @NonNull View view, @ColorRes int color) {
        if (context == null) return;
        Resources res = context.getResources();
        Drawable unwrappedDrawable = ResourcesCompat.getDrawable(res,
                R.drawable.shape_round_rectangle_btn, null);
        if (unwrappedDrawable != null) {
            // Prevents this change affecting other views
            Drawable wrappedDrawable = unwrappedDrawable.mutate();
            // Resources.getColor(int, Theme) with a null theme needs API 23 or later.
            wrappedDrawable.setColorFilter(res.getColor(color, null), PorterDuff.Mode.SRC_IN);
            view.setBackground(wrappedDrawable);
        }
    }

    /**
     * Because of the TOP|END gravity, x and y are offsets from the window's top-right corner. The
     * popup appears after one second and closes itself at five seconds, so it is visible for about
     * four seconds unless the activity goes away first.
     */
    public static void showTopRightCoachmark(@NonNull Activity activity, @NonNull String msg, int x, int y) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View layoutView = inflater.inflate(R.layout.top_right_coachmark, null);
        TextView tvPopup = layoutView.findViewById(R.id.tvPopupMsg);
        tvPopup.setText(msg);

        // The LayoutParams object only supplies the WRAP_CONTENT constants for the popup's size.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(layoutView);
        popupWindow.setWidth(layoutParams.width);
        popupWindow.setHeight(layoutParams.height);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // new Handler() binds to the current thread's Looper and throws on a thread without one.
        Handler handler = new Handler();

        Runnable showPopupWindow = () -> {
            if(!activity.isFinishing()) {
                try {
                    // If showAtLocation throws, for example because the window is not usable yet,
                    // the failure is ignored and the popup simply never shows.
                    popupWindow.showAtLocation(layoutView, Gravity.TOP|Gravity.END, x, y);
                } catch (Exception ignored) {
                }
            }
        };
        handler.postDelayed(showPopupWindow, 1000);

        Handler autoDismissHandler = new Handler();
        Runnable dismissPopup = () -> {
            // The isShowing check avoids dismissing a popup that never appeared or was already
            // closed by the detach listener.
            if(!activity.isFinishing() && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        };
        autoDismissHandler.postDelayed(dismissPopup, 5000);

        // The activity's window is removed when it is destroyed, so close the popup with it.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
    }

    /**
     * Defaults to five slots.
     */
    public static <T> void inflateUsersListPreview(@NonNull Context context, @NonNull LayoutInflater inflater,
                                                   @NonNull LinearLayout containerLl, @NonNull List<T> usersOrImages,
                                                   @NonNull String itemCategory) {
        final int SHOW_AMOUNT = 5;
        inflateUsersListPreview(context, inflater, containerLl, usersOrImages, SHOW_AMOUNT, itemCategory);
    }

    /**
     * Clears the container first, so repeated calls replace the preview. With 8 items and
     * maxShownNum 5, excludedNum is 8 - 4 = 4. Items 0 to 3 get plain views and item 4 gets the
     * count layout showing "+4", a count that includes the fifth item itself. With exactly 5 items
     * the last slot holds the list's last item, so no count appears. An empty list, or a
     * maxShownNum of 0, leaves the container empty.
     */
    @SuppressLint("SetTextI18n")
    public static <T> void inflateUsersListPreview(@NonNull Context context, @NonNull LayoutInflater inflater,
                                                   @NonNull LinearLayout containerLl, @NonNull List<T> usersOrImages,
                                                   int maxShownNum, @NonNull String itemCategory) {
        containerLl.removeAllViews();
        int excludedNum = usersOrImages.size() - (maxShownNum - 1);
        for (int i = 0; i < usersOrImages.size() && i < maxShownNum; i++) {
            View layoutView;
            if (i == maxShownNum - 1 && i != usersOrImages.size() - 1) {
                //Include the +X text
                layoutView = inflater.inflate(R.layout.members_list_preview_item_with_count,
                                              containerLl, false);
                ((TextView)layoutView.findViewById(R.id.tv_number_more)).setText("+" + excludedNum);
            } else {
                layoutView = inflater.inflate(R.layout.members_list_preview_item, containerLl,
                                              false);
            }
            ImageView imageView = layoutView.findViewById(R.id.pic);
            T userOrImage = usersOrImages.get(i);
            // The picture source depends on the runtime type: NamedInteraction.User and
            // MessageUser supply their own picture fields, a String is used as the picture itself,
            // and anything else gets an empty string.
            if (userOrImage instanceof NamedInteraction.User) {
                com.ixsaren.ixsaren_ui.utils.UIUtil.setProfileImageView(context,
                        ((NamedInteraction.User)userOrImage).getPic(), imageView, itemCategory);
            } else if (userOrImage instanceof MessageUser){
                com.ixsaren.ixsaren_ui.utils.UIUtil.setProfileImageView(context,
                        ((MessageUser)userOrImage).getUserPic(), imageView, itemCategory);
            } else if (userOrImage instanceof String){
                com.ixsaren.ixsaren_ui.utils.UIUtil.setProfileImageView(context,
                        (String) userOrImage, imageView, itemCategory);
            } else {
                com.ixsaren.ixsaren_ui.utils.UIUtil.setProfileImageView(context,
                        "", imageView, itemCategory);
            }
            // Inflating with the container as parent but attachToRoot false keeps the container's
            // layout params, and this addView is the single attach.
            containerLl.addView(layoutView);
        }
    }

    /**
     * The header color must be a string Color.parseColor accepts, otherwise it throws
     * IllegalArgumentException. An empty string falls back to R.color.ixsaren_50.
     */
    public static LayerDrawable getBrandingColorGradientLayerForImage(@NonNull Context context,
                                                                      @NonNull String eventID,
                                                                      int imageResourceID) {
        int mainColor;
        if (EventUtil.getEventHeaderColor(eventID).isEmpty()) {
            mainColor = context.getColor(R.color.ixsaren_50);
        } else {
            mainColor = Color.parseColor(EventUtil.getEventHeaderColor(eventID));
        }
        // Despite its name, this array is filled by colorToHSV with hue, saturation and value. A
        // hue of 200 becomes 230, while saturation and value stay the same.
        float[] hslColor = {0 ,0, 0};
        Color.colorToHSV(mainColor, hslColor);
        // The hue is wrapped, so 350 becomes 20. HSVToColor expects hues below 360.
        hslColor[0] = (hslColor[0] + 30.0f) % 360.0f; // Shift 30 degree on the color wheel
        int[] colors = {mainColor, Color.HSVToColor(hslColor)};

        // TOP_BOTTOM puts mainColor at the top and the shifted color at the bottom.
        Drawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        Drawable imageLayer = AppCompatResources.getDrawable(context, imageResourceID);

        // LayerDrawable draws the first layer underneath, so the image sits on top of the
        // gradient.
        Drawable[] layers = {gradient, imageLayer};
        return new LayerDrawable(layers);
    }
}
