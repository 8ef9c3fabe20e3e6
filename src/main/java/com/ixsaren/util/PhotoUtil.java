package com.ixsaren.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;
import com.ixsaren.model.db.EventInfoDAO;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PhotoUtil {

    public static final int CAPTION_SWIPE_TIME_INTERVAL = 4;

    public static final int REQUEST_CODE_TAKE_CHOOSE_PIC = 1;
    public static final int REQUEST_CODE_UPLOAD_PIC = 2;
    public static final int REQUEST_CODE_EDIT_PHOTO = 10;
    public static final int REQUEST_CODE_ADD_COMMENT = 11;

    private static final String FONT_MEDIUM = "Roboto-Medium.ttf";

    private static final int WATERMARK_HEIGHT = 60;
    private static final int WATERMARK_HORIZONTAL_MARGIN = 10;
    private static final int WATERMARK_TEXT_X = WATERMARK_HORIZONTAL_MARGIN + 6;
    private static final int WATERMARK_LOGO_X = WATERMARK_HORIZONTAL_MARGIN + 6;
    private static final int WATERMARK_LOGO_HEIGHT = 24;
    private static final int WATERMARK_POWERED_BY_TEXT_SIZE = 16;
    private static final int WATERMARK_FONT_SIZE = 16;

    /**
     * This method will draw a watermark at the bottom of the bitmap.
     * <p>
     *     The watermark has two parts. The left part is the event name. Its color is black and
     *     its font size is 16px. The left edge of the text is {@link #WATERMARK_TEXT_X} pixels
     *     away from the left. The text is also constrained within the space that is on the left
     *     of the "Powered by Ixsaren" logo. The "watermark background color" is supplied by passing
     *     in the colorRes parameter.
     * </p>
     * <p>
     *     The "Powered by Ixsaren" logo is the second part of the watermark. It is where the
     *     method {@link #drawIxsarenLogoInWatermark(Canvas, int, int, Context)} comes in. It
     *     helps draw the logo and the text "Powered by" to the right of the event name.
     *     Its right edge is set to be {@link #WATERMARK_LOGO_X} pixels away from the right.
     * </p>
     *
     * @param bitmap: the photo that we want to extend by {@link #WATERMARK_HEIGHT} pixels
     *                downward and draw a watermark at the bottom of the photo.
     * @param eventID: the event ID. We will fetch event name using this ID. If the event name
     *               is empty, this method will return the input bitmap unchanged.
     * @param colorRes: the color resource of the watermark background. We will fetch the color
     *                by using
     *                {@link android.content.res.Resources#getColor(int, android.content.res.Resources.Theme) getColor(colorRes, null)}
     *                and it will be drawn on the canvas using
     *                {@link Canvas#drawColor(int) drawColor(color)}.
     */
    public static Bitmap addWatermarkToBitmapfile(@NonNull Bitmap bitmap, @NonNull String eventID, @NonNull Context context, @ColorRes int colorRes) {
        // An empty name returns the original bitmap itself, not a copy, so callers may get back
        // the object they passed in.
        String eventName = EventInfoDAO.Companion.getInstance().getEventNameByID(eventID);
        if (eventName.isEmpty()) {
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The new bitmap is WATERMARK_HEIGHT (60px) taller. The photo fills the top; the strip
        // below holds the watermark.
        Bitmap longBitmap = Bitmap.createBitmap(width, height + WATERMARK_HEIGHT, Bitmap.Config.ARGB_8888);
        // Drawing order: enable anti-alias, draw background, draw photo at the top, draw text at
        // the bottom.
        Canvas canvas = new Canvas(longBitmap);
        // Turns on anti-aliasing for every draw on this canvas, including the photo and the text.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.ANTI_ALIAS_FLAG));
        // The background fill must come first so that later draws cover it. Only the bottom strip
        // stays this color.
        canvas.drawColor(context.getResources().getColor(colorRes, null));
        // An identity matrix places the photo unscaled at (0,0), above the strip.
        canvas.drawBitmap(bitmap, new Matrix(), null);

        // Draw event name
        final int WATER_MARK_TICKER_MARGIN = 10;  // how much space we want between "Powered by Ixsaren" logo & event name
        // The logo is drawn first because its returned width sets how much room the event name
        // gets.
        int poweredByWidth = drawIxsarenLogoInWatermark(canvas, width, height, context);
        // Worked example: width 1000 and poweredByWidth 150 give 1000 - 16 - 16 - 150 - 10 = 808px
        // for the name.
        int tickerWidth = width - WATERMARK_TEXT_X - WATERMARK_LOGO_X - poweredByWidth - WATER_MARK_TICKER_MARGIN;
        // The y is the middle of the 60px strip, and centering is on, so up to two lines sit
        // centered in it.
        drawTextWithAutoWrapping(context, canvas, eventName, tickerWidth, FONT_MEDIUM, WATERMARK_FONT_SIZE,
                Color.BLACK, WATERMARK_TEXT_X, height + (float)WATERMARK_HEIGHT / 2.0f, 2, true, 1.0f);

        return longBitmap;
    }


    /**
     * This method will draw text on a speficied canvas with automatic line breaks.
     *
     * @param textSpace: the width of the text space. This is an important parameter because
     *                 we rely on this parameter to decide the line breaks. We also rely on this
     *                 parameter to see if the text can fit into {@code maxLineCount} lines given
     *                 a specific {@code textSize}.
     * @param x: the x-coord of the left edge of the text.
     * @param y: the y-coord of the text. If {@code centerVertically = false}, this parameter
     *         will be the y-coord of the top edge of the text block. If {@code centerVertically = true},
     *         this parameter will be the y-coord of the center of the text block.
     * @param maxLineCount: max number of lines in the text block. A text block can have
     *                    {@code maxLineCount} lines to fit into {@code textSpace}. If it needs
     *                    more lines, it will use "..." to cut off the text. If it needs less lines,
     *                    it will have nice, short and minimial number of lines.
     * @param lineSpacing: line spacing value. 1.0f is default line spacing used in Android
     *                   {@link android.text.StaticLayout StaticLayout}. You can probably leave
     *                   this parameter as 1.0f since it is not used often.
     * @return the number of lines we drawn on canvas, or 0 if the layout could not be built.
     */
    public static int drawTextWithAutoWrapping(@NonNull Context context,
                                               @NonNull Canvas canvas,
                                               @NonNull String text,
                                               int textSpace,
                                               @NonNull String fontName,
                                               int textSize,
                                               int color,
                                               int x,
                                               float y,
                                               int maxLineCount,
                                               boolean centerVertically,
                                               float lineSpacing) {
        TextPaint tPaint = PhotoUtil.getTextPaint(context, fontName, textSize, color);
        StaticLayout staticLayout;
        try {
            // textSpace is the wrap width. A layout error here, or in the truncation, ends the
            // method with 0 and nothing drawn.
            staticLayout = new StaticLayout(text, 0, text.length(), tPaint, textSpace,
                    Layout.Alignment.ALIGN_NORMAL, lineSpacing, 0.0f, false);
            if (staticLayout.getLineCount() > maxLineCount) {
                // Only overlong text takes the slower truncation path; text that already fits
                // keeps its natural line count.
                staticLayout = getTruncatedStaticLayout(text, textSpace, tPaint, maxLineCount, lineSpacing);
            }
        } catch (Exception ex) {
            // Do nothing, return early
            return 0;
        }

        // save/restore keeps the translate below from shifting anything the caller draws later on
        // this canvas.
        canvas.save();
        if (centerVertically) {
            // Centering moves the top edge up by half the block height. A 2-line block 40px tall
            // centered at y=130 starts at y=110.
            canvas.translate(x, y - (float)staticLayout.getHeight()/2);
        } else {
            canvas.translate(x, y);
        }
        staticLayout.draw(canvas);
        canvas.restore();

        // Reports the lines actually drawn, at most maxLineCount once truncation has run.
        return staticLayout.getLineCount();
    }


    /**
     * It is possible that we need max {@code maxLineCount} lines to draw the text but there's
     * still text left that cannot fit into {@code maxLineCount} lines. In this case, we will use
     * static layout to truncate the string.
     * <p>
     *     The text is shortened one character at a time until it fits into
     *     {@code maxLineCount} lines. Then {@link #CAPTION_SWIPE_TIME_INTERVAL} characters are
     *     dropped and replaced by "..." so that the result keeps the same length.
     * </p>
     *
     * @param text: the full text that we want to convert to static layout.
     * @param textSpace: the available text space. We need this parameter to tell static layout
     *                 where to break lines.
     * @param maxLineCount: the max number of lines that we draw on the canvas.
     * @param lineSpacing: line spacing value. 1.0f is default line spacing used in Android
     *                   {@link android.text.StaticLayout StaticLayout}. You can probably leave
     *                   this parameter as 1.0f since it is not used often.
     */
    @NonNull
    private static StaticLayout getTruncatedStaticLayout(@NonNull String text,
                                                         int textSpace,
                                                         @NonNull TextPaint tPaint,
                                                         int maxLineCount,
                                                         float lineSpacing) {
        int truncateAtIndex = text.length();
        StaticLayout ret;
        while (true) {
            // Shrinks by one character per pass, so the cost grows with how far the text
            // overflows. Each pass builds a full StaticLayout.
            truncateAtIndex = truncateAtIndex - 1;
            ret = new StaticLayout(text, 0, truncateAtIndex, tPaint, textSpace,
                    Layout.Alignment.ALIGN_NORMAL, lineSpacing, 0.0f, false);

            // The first length that fits is the longest prefix that fits, because the loop only
            // ever shortens.
            if (ret.getLineCount() <= maxLineCount) {
                // We have exactly maxLineCount or less lines. It means we have crossed the
                // threshold. To make things nicer, let us keep some characters and
                // add "..." to it so that it looks as if the text is complete.
                text = text.substring(0, truncateAtIndex + 1 - CAPTION_SWIPE_TIME_INTERVAL) + "...";
                // The end index equals the new text's length (truncateAtIndex + 1 - 4 + 3), so the
                // whole shortened string, ellipsis included, is laid out.
                ret = new StaticLayout(text, 0, truncateAtIndex, tPaint, textSpace,
                        Layout.Alignment.ALIGN_NORMAL, lineSpacing, 0.0f, false);
                break;

            } else if (ret.getLineCount() <= maxLineCount ) {
                // We have exactly maxLineCount lines and we may have crossed the threshold
                // before reaching this draw. We just want to be a tiny bit more nice.
                break;

            } else {
                // We have more than maxLineCount lines. Keep looping.
            }
        }

        return ret;
    }


    private static int drawIxsarenLogoInWatermark(@NonNull Canvas canvas,
                                                int totalWidth,
                                                int photoHeight,
                                                @NonNull Context context) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_ixsaren_logo);
        // Scales the logo to a 24px height and keeps its aspect ratio. A 200x60 source becomes
        // 80px wide. Integer division rounds down.
        int logoWidth =  bmp.getWidth() * WATERMARK_LOGO_HEIGHT / bmp.getHeight();
        int x1 = totalWidth - WATERMARK_LOGO_X - logoWidth;
        // (60 - 24) / 2 = 18, so the logo sits 18px below the photo and is centered in the strip.
        int y1 = photoHeight + (WATERMARK_HEIGHT - WATERMARK_LOGO_HEIGHT) / 2;
        // The right edge is WATERMARK_LOGO_X (16px) in from the canvas edge.
        int x2 = totalWidth - WATERMARK_LOGO_X;
        int y2 = photoHeight + (WATERMARK_HEIGHT - WATERMARK_LOGO_HEIGHT) / 2 + WATERMARK_LOGO_HEIGHT;

        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        // A null source rect draws the whole logo, stretched into the target rect.
        canvas.drawBitmap(bmp, null, new Rect(x1, y1, x2, y2), bitmapPaint);

        TextPaint paint = PhotoUtil.getTextPaint(context,
                FONT_MEDIUM,
                WATERMARK_POWERED_BY_TEXT_SIZE,
                context.getResources().getColor(R.color.black, null));

        String strPowredBy = context.getString(R.string.powered_by);
        float strWidth = paint.measureText(strPowredBy);

        // Draw "Powered by" text to the left of the logo, vertically centered with it.
        int textX = (int)((x1 - WATERMARK_HORIZONTAL_MARGIN - strWidth)),
                textY = (int)((y1 + y2) / 2 - (paint.descent() + paint.ascent()) / 2 ) + 1;
        // When the text would start left of the canvas, it is skipped entirely rather than
        // clipped. The returned width still counts it.
        if (textX >= 0) {
            try {
                canvas.drawText(strPowredBy, textX, textY, paint);
            } catch (Exception ex) {
                // Do nothing
            }
        }

        // Returns the margin plus the text width plus the logo width, leaving out the
        // WATERMARK_LOGO_X inset, which the caller subtracts on its own.
        return WATERMARK_HORIZONTAL_MARGIN + (int)paint.measureText(context.getString(R.string.powered_by)) + logoWidth;
    }


    @NonNull
    public static TextPaint getTextPaint(@NonNull Context context,
                                         @NonNull String fontName,
                                         int textSize,
                                         @ColorInt int color) {
        TextPaint paint = new TextPaint();
        // The typeface comes from FontFactory by file name, for example FONT_MEDIUM.
        paint.setTypeface(FontFactory.getInstance(context).getFont(fontName));
        paint.setColor(color);
        paint.setAntiAlias(true);
        // The size is set in raw pixels, not scaled by screen density.
        paint.setTextSize(textSize);
        return paint;
    }

    public static void drawText(@NonNull Context context,
                                @NonNull Canvas canvas,
                                @NonNull String text,
                                @NonNull String fontName,
                                int textSize,
                                @ColorInt int color,
                                int x,
                                int y) {
        drawText(context, canvas, text, fontName, textSize, color, x, y, null);
    }

    public static void drawText(@NonNull Context context,
                                @NonNull Canvas canvas,
                                @NonNull String text,
                                @NonNull String fontName,
                                int textSize,
                                @ColorInt int color,
                                int x,
                                int y,
                                @Nullable Paint alternativePaint) {
        // A supplied alternativePaint takes over completely; fontName, textSize and color are then
        // ignored.
        Paint paint = alternativePaint != null ? alternativePaint : getTextPaint(context, fontName, textSize, color);
        // y is the text baseline, not its top edge.
        canvas.drawText(text, x, y, paint);
    }


    /**
     * Draws the image scaled to {@code imageSize} on top of a white square that extends
     * {@code borderSize} pixels beyond it on each side.
     */
    public static void drawImageWithBorder(@NonNull Bitmap bmp,
                                           @NonNull Canvas canvas,
                                           int x,
                                           int y,
                                           int imageSize,
                                           int borderSize) {
        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.FILL);
        // Corner radii of 0 make this a plain square that extends borderSize pixels past the image
        // on every side.
        canvas.drawRoundRect(new RectF(x - borderSize,
                                       y - borderSize,
                                       x + imageSize + borderSize,
                                       y + imageSize + borderSize),
                0, 0, borderPaint);
        // The image is drawn after the border so it covers the square's centre.
        canvas.drawBitmap(PhotoUtil.getScaledBMP(bmp, imageSize), x, y, new Paint(Paint.ANTI_ALIAS_FLAG));
    }

    @NonNull
    public static Bitmap getScaledBMP(@NonNull Bitmap bmp, int side) {
        return getScaledBMP(bmp, side, side);
    }

    /**
     * Resizes the bitmap using
     * <a href="https://developer.android.com/reference/android/media/ThumbnailUtils">ThumbnailUtils</a>.
     */
    @NonNull
    public static Bitmap getScaledBMP(@NonNull Bitmap bmp, int width, int height) {
        // extractThumbnail scales and center-crops to the exact size, so a different aspect ratio
        // loses its edges rather than being distorted.
        return ThumbnailUtils.extractThumbnail(bmp, width, height);
    }

    /**
     * Downloads the image at the url on a second thread and decodes it to a bitmap. On success
     * the callback is executed on the main thread; on failure it is called with null on the
     * download thread.
     */
    public static void convertImageUrlToBitmap(@NonNull String url, @NonNull UrlToBMPCallback callback) {
        Thread thread = new Thread(() -> {
            Bitmap bmp;
            try {
                URL imgUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection)imgUrl.openConnection();
                try {
                    conn.setDoInput(true);
                    conn.connect();
                    try (InputStream is = conn.getInputStream()) {
                        // decodeStream can return null for data it cannot decode. That null still goes
                        // through the main-thread success path.
                        bmp = BitmapFactory.decodeStream(is);
                    }
                } finally {
                    conn.disconnect();
                }
                // Success is posted to the main looper so the callback can touch views.
                new Handler(Looper.getMainLooper()).post(()->{ callback.onRequestComplete(bmp); });
            } catch (Exception ex) {
                // Failures call back directly on the download thread, so callers must not assume
                // the main thread when the result is null.
                callback.onRequestComplete(null);
            }
        });
        // The thread is started and not kept, so the request cannot be cancelled from here.
        thread.start();
    }

    /**
     * A simple callback interface for converting an url to bitmap.
     */
    public interface UrlToBMPCallback {
        void onRequestComplete(@Nullable Bitmap resultBMP);
    }
}
