package com.ixsaren.ixsaren_ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.LruCache;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
import com.ixsaren.ixsaren_ui.R;
import com.ixsaren.ixsaren_ui.transformations.CircleTransform;
import com.ixsaren.ixsaren_ui.transformations.RoundedTransformationBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The util for modifying the basic ui elements like views
 */
public class UIUtil {
    /**
     * This is a shared, process-wide cache capped at 100 entries. It evicts the least recently
     * used entry once full.
     */
    public static LruCache<String, Boolean> cache = new LruCache<String, Boolean>(100);

    /**
     * Get the colorInt from the colorRes
     * @param context optional
     * @param colorRes optional
     * @return the color int.
     * If the context is null, we return 0.
     */
    @ColorInt
    public static int getColor(@Nullable Context context, @ColorRes int colorRes) {
        // Returns 0 without a context. As a ColorInt, 0 means fully transparent.
        if (context == null) return 0;
        return context.getResources().getColor(colorRes, null);
    }

    /**
     * Get the bitmap from the image view.
     * @param imageview required.
     * @return null if there is no bitmap on back. Otherwise, return the bitmap.
     */
    @Nullable
    public static Bitmap getBitmapFromImageView(@NonNull ImageView imageview) {
        Bitmap bitmap = null;
        Drawable drawable = imageview.getDrawable();
        if (drawable instanceof BitmapDrawable){
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            bitmap = bitmapDrawable.getBitmap();
        }
        return bitmap;
    }

    /**
     * Get GradientDrawable. This function can work for RippleDrawable or normal Drawable
     * @param view the view you want to get GradientDrawable. The view should be GradientDrawable
     *             or RippleDrawable. Otherwise, we can only return null.
     * @param index specify the layer excepted for GradientDrawable from StateListDrawable or
     *              RippleDrawable.
     * @return the layer has background of GradientDrawable. If failed, return null.
     */
    @Nullable
    public static GradientDrawable getDrawable(
            @NonNull View view, int index) {
        // mutate() stops the color and stroke changes below from reaching other views that share
        // the same drawable. The view must have a background, or this throws.
        Drawable backgroundDrawable = view.getBackground().mutate();

        if (backgroundDrawable instanceof StateListDrawable) {
            // Children are read from the constant state, so index means a position in the state
            // list, not a layer id.
            DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState) ((StateListDrawable) backgroundDrawable).getConstantState();
            if (containerState == null) return null;

            Drawable[] children = containerState.getChildren();

            if (index >= children.length) {
                return null;
            }

            // This cast throws ClassCastException if the child at that position is not a
            // GradientDrawable. A negative index also throws.
            return (GradientDrawable) children[index];
        } else if (backgroundDrawable instanceof RippleDrawable) {
            // For ripples, index is treated as a layer id (such as an R.id value), not a position.
            Drawable childDrawable = ((RippleDrawable) backgroundDrawable).findDrawableByLayerId(index);

            if (childDrawable instanceof GradientDrawable) {
                return (GradientDrawable) childDrawable;
            } else {
                return null;
            }

        } else if (backgroundDrawable instanceof GradientDrawable) {
            return (GradientDrawable) backgroundDrawable;
        }
        return null;
    }

    /**
     * Apply the stroke color to the view directly based on the colorRes and index
     * @param view the view you want to change the border color
     * @param borderWidth border width
     * @param colorRes the colorRes you want to change to
     * @param index specify the layer excepted for GradientDrawable from StateListDrawable or
     *              RippleDrawable.
     */
    public static void applyStrokeColor(@NonNull View view, int borderWidth,
                                                  @ColorRes int colorRes, int index) {
        int color = getColor(view.getContext(),  colorRes);
        applyStrokeRawColor(view, borderWidth, color, index);
    }

    /**
     * Apply the stroke color to the view directly based on the color and index
     * @param view the view you want to change the border color
     * @param borderWidth border width
     * @param color the color you want to change to
     * @param index specify the layer excepted for GradientDrawable from StateListDrawable or
     *              RippleDrawable.
     */
    public static void applyStrokeRawColor(@NonNull View view, int borderWidth,
                                                 @ColorInt int color, int index) {
        GradientDrawable layerDrawable = getDrawable(view, index);

        if (layerDrawable != null) {
            // The drawable is mutated again so that a child shared through constant state is not
            // changed for other users.
            layerDrawable.mutate();
            layerDrawable.setStroke(borderWidth, color);
        }
    }

    /**
     * Apply the solid color to the view directly based on the colorRes and index
     * @param view the view you want to change the solid color
     * @param colorRes the colorRes you want to change to
     * @param index specify the layer excepted for GradientDrawable from StateListDrawable or
     *              RippleDrawable.
     */
    public static void applySolidColor(@NonNull View view,
                                                 @ColorRes int colorRes, int index) {
        int color = getColor(view.getContext(),  colorRes);
        applySolidRawColor(view, color, index);
    }

    /**
     * Apply the solid color to the view directly based on the color and index
     * @param view the view you want to change the solid color
     * @param color the color you want to change to
     * @param index specify the layer excepted for GradientDrawable from StateListDrawable or
     *              RippleDrawable.
     */
    public static void applySolidRawColor(@NonNull View view,
                                                @ColorInt int color, int index) {
        GradientDrawable layerDrawable = getDrawable(view, index);
        if (layerDrawable != null) {
            layerDrawable.mutate();
            layerDrawable.setColor(color);
        }
    }

    /**
     * Apply the corner radius to the view directly based on the radius and index
     * @param view the view you want to change the corner radius
     * @param radius the radius you want to change to
     * @param index specify the layer excepted for GradientDrawable from StateListDrawable or
     *              RippleDrawable.
     */
    public static void applyCornerRadius(@NonNull View view,
                                                 int radius, int index) {
        GradientDrawable layerDrawable = getDrawable(view, index);
        if (layerDrawable != null) {
            layerDrawable.mutate();
            // The radius is given in dp and converted to pixels here. For example, radius 4 at
            // density 2.0 gives 8 px.
            layerDrawable.setCornerRadius(dpToPixel(view.getContext(), radius));
        }
    }


    /**
     * Apply the text color to the text view based on the given color resource.
     * @param view the text view you want to apply the color resource.
     * @param textColorRes the color resource you want to apply on the text view.
     */
    public static void applyTextColor(@NonNull TextView view, @ColorRes int textColorRes) {
        int textColor = getColor(view.getContext(),  textColorRes);
        applyTextRawColor(view, textColor);
    }

    /**
     * Apply the text color to the text view based on the given color.
     * @param view the text view you want to apply the color.
     * @param textColor the color you want to apply on the text view.
     */
    public static void applyTextRawColor(@NonNull TextView view, @ColorInt int textColor) {
        view.setTextColor(textColor);
    }


    /**
     * Apply the tint color to the progress bar based on the given color resource.
     * @param progressBar the progress you want to apply the color resource.
     * @param tintColorRes the color resource you want to apply on the progress bar.
     */
    public static void applyProgressBarTint(@NonNull ProgressBar progressBar, @ColorRes int tintColorRes) {
        int tintColor = getColor(progressBar.getContext(),  tintColorRes);
        applyProgressBarRawTint(progressBar, tintColor);
    }

    /**
     * Apply the tint color to the progress bar based on the given color.
     * @param progressBar the progress you want to apply the color.
     * @param tintColor the color you want to apply on the progress bar.
     */
    public static void applyProgressBarRawTint(@NonNull ProgressBar progressBar, @ColorInt int tintColor) {
        progressBar.getIndeterminateDrawable().mutate().setColorFilter(
                tintColor,
                PorterDuff.Mode.SRC_IN);
    }


    /**
     * Apply the tint color to the image view based on the given color resource.
     * @param imageView the image view you want to apply the color resource.
     * @param imageResource the color resource you want to apply on the image view.
     */
    public static void applyIconTint(@NonNull ImageView imageView, @ColorRes int imageResource) {
        int icon = getColor(imageView.getContext(),  imageResource);
        applyIconRawTint(imageView, icon);
    }

    /**
     * Apply the tint color to the image view based on the given color.
     * @param imageView the image view you want to apply the color resource.
     * @param iconColor the color you want to apply on the image view.
     */
    public static void applyIconRawTint(@NonNull ImageView imageView, @ColorInt int iconColor) {
        imageView.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Set the width and height of the view.
     * @param view required
     * @param width width by pixel
     * @param height height by pixel
     */
    public static void setSize(@NonNull View view, int width, int height) {
        // This assumes the view already has layout params. It throws if the view has not yet been
        // attached or given params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.requestLayout();
    }

    /**
     * Set the margin change the margins of the viewgroup by pixel
     * @param view the view you want to change the margin
     * @param left margin left by pixel
     * @param top margin top by pixel
     * @param right margin right by pixel
     * @param bottom margin bottom by pixel
     */
    public static void setMargin(@NonNull View view, int left, int top, int right, int bottom) {
        // Every branch ends up calling MarginLayoutParams.setMargins. If the params are not margin
        // params, the call does nothing.
        if(view.getLayoutParams() instanceof LinearLayout.LayoutParams){            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        } else if(view.getLayoutParams() instanceof RelativeLayout.LayoutParams){            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        } else if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /**
     * Convert dp to pixel based on the given context.
     * @param context the context that the view is in
     * @param dp dp
     * @return if context is not null, return the pixel
     * calculated from density. Otherwise, return 0.
     */
    public static int dpToPixel(@Nullable Context context, int dp) {
        if (context == null) return 0;
        // The result is truncated, not rounded. For example, 3 dp at density 1.5 gives 4.5, which
        // becomes 4 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Width or height above 0 takes priority over fit. When neither is set, loads are capped at
     * 4000x4000.
     */
    public static class ImageViewConfig {
        @NonNull
        public CenterConfig centerConfig = CenterConfig.DEFAULT;
        public boolean withCircleTransform;
        public boolean fit;
        public int width = 0;
        public int height = 0;
        @Nullable
        public Target target = null;

        public enum CenterConfig {
            CENTER_CROP,
            CENTER_INSIDE,
            DEFAULT
        }
    }

    /**
     * Set up the image view as a user profile photo
     * Note: if we need some other setting rather than the default setting,
     * then we 100% need to make a new one. Please do not change the default setting.
     *
     * @param context the context that you call this function. If you use fragment,
     *                getContext may be getActivity().
     *                If the context is null, the circle border is not added.
     * @param photoURL the image view url. If it is null, we use the default
     *                 profile photo.
     * @param imageView The image view to apply the style
     */
    public static void setProfileImageView(@Nullable final Context context,
                                           @Nullable String photoURL,
                                           @NonNull final ImageView imageView) {
        final ImageViewConfig imageViewConfig = new ImageViewConfig();
        imageViewConfig.withCircleTransform = true;
        imageViewConfig.centerConfig = ImageViewConfig.CenterConfig.CENTER_INSIDE;
        // The profile photo is decoded at 360x360 px whatever the view size, which keeps every
        // avatar the same size.
        imageViewConfig.width = 360;
        imageViewConfig.height = 360;

        setImageView(
                context,
                photoURL,
                R.drawable.default_profile_circle,
                imageView,
                imageViewConfig);
    }

    /**
     * Set up the image view as a user profile photo
     * Note: if we need some other setting rather than the default setting,
     * then we 100% need to make a new one. Please do not change the default setting.
     *
     * @param context the context that you call this function. If you use fragment,
     *                getContext may be getActivity().
     *                If the context is null, the circle border is not added.
     * @param photoURL the image view url. If it is null, we use the default
     *                 profile photo.
     * @param imageView The image view to apply the style
     * @param eventId optional. The event or thread id, appended as the event_or_thread_id
     *                query parameter of the cache key for web urls.
     */
    public static void setProfileImageView(@Nullable final Context context,
                                           @Nullable String photoURL,
                                           @NonNull final ImageView imageView,
                                           @Nullable String eventId) {
        final ImageViewConfig imageViewConfig = new ImageViewConfig();
        imageViewConfig.withCircleTransform = true;
        imageViewConfig.centerConfig = ImageViewConfig.CenterConfig.CENTER_INSIDE;
        imageViewConfig.width = 360;
        imageViewConfig.height = 360;

        setImageView(
                context,
                photoURL,
                R.drawable.default_profile_circle,
                imageView,
                imageViewConfig,
                eventId);
    }

    /**
     * Load the image from imageURL to the view.
     * @param context the context that you call this function. If you use fragment,
     *                getContext may be getActivity().
     * @param imageURL the image view url. If it is null or empty, we use default icon.
     * @param defaultIcon the default icon resource id.
     * @param imageView The image view to apply the style
     */
    public static void setImageView(@Nullable final Context context,
                                    @Nullable String imageURL,
                                    @DrawableRes int defaultIcon,
                                    @NonNull final ImageView imageView) {
        setImageView(context, imageURL, defaultIcon, imageView, new ImageViewConfig());
    }

    /**
     * Load the image from imageURL to the view.
     * @param context the context that you call this function. If you use fragment,
     *                getContext may be getActivity().
     * @param imageURL the image view url. If it is null or empty, we use default icon.
     * @param defaultIcon the default icon resource id.
     * @param imageView The image view to apply the style
     * @param eventId optional. The event or thread id, appended as the event_or_thread_id
     *                query parameter of the cache key for web urls.
     */
    public static void setImageView(@Nullable final Context context,
                                    @Nullable String imageURL,
                                    @DrawableRes int defaultIcon,
                                    @NonNull final ImageView imageView,
                                    @Nullable String eventId) {
        setImageView(context, imageURL, defaultIcon, imageView, new ImageViewConfig(), eventId);
    }

    public static void setImageView(@Nullable final Context context,
                                    @Nullable String imageURL,
                                    @DrawableRes int defaultIcon,
                                    @NonNull Target target,
                                    @Nullable String eventId) {
        final ImageViewConfig imageViewConfig = new ImageViewConfig();
        imageViewConfig.target = target;
        // There is no ImageView; the config's target receives the bitmap instead.
        setImageView(context, imageURL, defaultIcon, null, imageViewConfig, eventId);
    }

    /**
     * Load the image from imageURL to the view.
     * @param context the context that you call this function. If you use fragment,
     *                getContext may be getActivity().
     * @param imageURL the image view url. If it is null or empty, we use default icon.
     * @param defaultIcon the default icon resource id.
     * @param imageView The image view to apply the style
     * @param imageViewConfig the customized setting for the image.
     *                        e.g. center crop, center inside, fit, and so on.
     */
    public static void setImageView(@Nullable final Context context,
                                    @Nullable String imageURL,
                                    @DrawableRes int defaultIcon,
                                    @NonNull final ImageView imageView,
                                    @NonNull final ImageViewConfig imageViewConfig) {
        setImageView(context, imageURL, defaultIcon, imageView, imageViewConfig, null);
    }

    /**
     * Load the image from imageURL to the view.
     * @param context the context that you call this function. If you use fragment,
     *                getContext may be getActivity().
     *                If the context is null, the circle border is not added.
     * @param imageURL the image view url. If it is null or empty, we use default icon.
     * @param defaultIcon the default icon resource id.
     * @param imageView The image view to apply the style
     * @param imageViewConfig the customized setting for the image.
     *                        e.g. center crop, center inside, fit, and so on.
     * @param eventId optional. The event or thread id, appended as the event_or_thread_id
     *                query parameter of the cache key for web urls.
     */
    public static void setImageView(@Nullable final Context context,
                                    @Nullable String imageURL,
                                    @DrawableRes int defaultIcon,
                                    @Nullable final ImageView imageView,
                                    @NonNull final ImageViewConfig imageViewConfig,
                                    @Nullable String eventId) {
        RequestCreator requestCreator;
        try {
            // For web URLs, the stable key adds the event_or_thread_id parameter while the request
            // still goes to the plain URL. The same image used in different events or threads is
            // then cached separately.
            if (imageURL != null && Patterns.WEB_URL.matcher(imageURL).matches()) {
                Uri uri = Uri.parse(imageURL);
                Uri.Builder uriBuilder = uri.buildUpon();
                if (eventId != null) {
                    uriBuilder = uriBuilder.appendQueryParameter("event_or_thread_id", eventId);
                }
                requestCreator = Picasso.get().load(uri)
                        .stableKey(uriBuilder.build().toString());
            } else if (imageURL != null &&
                    (imageURL.startsWith("content://") || imageURL.startsWith("file://"))) {
                // If photo from local storage or external storage, underlying load logic will also handle file load.
                // In local case we will still get url in this format "content://media/external/images/media/377518".
                // Uri.parse will convert this to desired local uri.
                Uri uri = Uri.parse(imageURL);
                requestCreator = Picasso.get().load(uri);
            } else if (imageURL == null || imageURL.isEmpty()) {
                requestCreator = Picasso.get().load(defaultIcon);
            } else {
                // Load image from a local file path.
                Uri uri = Uri.fromFile(new File(imageURL));
                requestCreator = Picasso.get().load(uri);
            }
        } catch (Exception e) {
            try {
                requestCreator = Picasso.get().load(defaultIcon);
            } catch (Exception ignored) {
                return;
            }
        }

        ImageViewConfig.CenterConfig centerConfig = imageViewConfig.centerConfig;
        boolean isAdjustedBySize = false;

        if (imageViewConfig.width > 0 ||
                imageViewConfig.height > 0) {

            requestCreator = requestCreator
                    .resize(imageViewConfig.width,
                            imageViewConfig.height);

            isAdjustedBySize = true;
        } else if (imageViewConfig.fit && imageViewConfig.target == null) {
            requestCreator = requestCreator
                    .fit();

            isAdjustedBySize = true;
        }

        // Without a size, images are still capped at 4000 px on each side so huge images do not
        // run out of memory. Smaller images are never scaled up.
        if (!isAdjustedBySize) {
            requestCreator = requestCreator
                    .resize(4000, 4000)
                    .onlyScaleDown();
        }

        // Picasso needs a resize or fit before centerCrop or centerInside, and the steps above
        // always supply one.
        switch (centerConfig) {
            case CENTER_CROP:
                requestCreator = requestCreator
                        .centerCrop();
                break;

            case CENTER_INSIDE:
            case DEFAULT:
                requestCreator = requestCreator
                        .centerInside();
                break;
        }

        if (imageViewConfig.withCircleTransform) {
            requestCreator = requestCreator
                    .transform(getCircleTransformation(context));
        }

        // The return value is not assigned. This works only because RequestCreator's builder
        // methods change the same instance and return it.
        requestCreator
                .error(defaultIcon)
                .placeholder(defaultIcon);

        if (imageViewConfig.target != null) {
            requestCreator
                    .into(imageViewConfig.target);
        } else {
            // When no target is set, imageView must be non-null, or Picasso throws here.
            requestCreator
                    .into(imageView);
        }
    }

    /**
     * Get the circle transform for Picasso.
     * If context is null, we do not add the border.
     * @param context the context used to resolve the border color.
     * @return return a list of transformation of the circle
     */
    public static List<Transformation> getCircleTransformation(@Nullable Context context) {
        List<Transformation> transformation = new ArrayList<>();
        transformation.clear();
        // The circle crop comes first, so the border is drawn on the already-cropped image.
        transformation.add(new CircleTransform());

        //1.0f normal border width
        if (context != null) {
            transformation.add(
                    new RoundedTransformationBuilder()
                            .borderColor(ContextCompat.getColor(context, R.color.neutral_75))
                            .borderWidthDp(1.0f)
                            .oval(true)
                            .build());
        }

        return transformation;
    }

    /**
     * Get the screen width if the screen orientation is portrait.
     * @param activity The activity you want to get the screen width
     * @return the screen width if the screen orientation is portrait
     */
    public static int getPortraitScreenWidth(@NonNull Context activity) {
        WindowMetrics wm = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity);
        // The shorter side of the window equals the portrait width in either orientation. For
        // example, 2400x1080 gives 1080.
        return Math.min(wm.getBounds().width(), wm.getBounds().height());
    }
}
