package com.ixsaren.ixsaren_ui.transformations;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Builds a Picasso transformation that draws the image as an oval (or rounded rectangle) with an
 * optional border.
 */
public class RoundedTransformationBuilder {
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = 0;
    private boolean mOval = false;

    public RoundedTransformationBuilder borderColor(int color) {
        mBorderColor = color;
        return this;
    }

    /**
     * Converts dp to pixels with the system density, so 2 dp at density 3 becomes 6 px.
     */
    public RoundedTransformationBuilder borderWidthDp(float width) {
        mBorderWidth = width * Resources.getSystem().getDisplayMetrics().density;
        return this;
    }

    public RoundedTransformationBuilder oval(boolean oval) {
        mOval = oval;
        return this;
    }

    /**
     * The settings are copied into finals, so setter calls made after build do not change
     * transformations that were already built.
     */
    public Transformation build() {
        final int borderColor = mBorderColor;
        final float borderWidth = mBorderWidth;
        final boolean oval = mOval;
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
                // Without oval, this draws a plain rectangle with no rounded corners, so the image
                // only gains the border.
                if (oval) canvas.drawOval(rect, paint); else canvas.drawRect(rect, paint);
                if (borderWidth > 0) {
                    Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                    border.setStyle(Paint.Style.STROKE);
                    border.setColor(borderColor);
                    border.setStrokeWidth(borderWidth);
                    // A stroke is centred on its path, so the rectangle is insetted by half the
                    // width to keep the whole border inside the bitmap; a width of 6 insets it by
                    // 3 on each side.
                    rect.inset(borderWidth / 2, borderWidth / 2);
                    if (oval) canvas.drawOval(rect, border); else canvas.drawRect(rect, border);
                }
                // A new bitmap is returned, so the source is recycled here, as Picasso expects of
                // a transformation.
                source.recycle();
                return result;
            }

            @Override
            public String key() {
                // The key includes all three settings, so each configuration gets its own cache
                // entries.
                return "rounded_b" + borderWidth + "_c" + borderColor + "_o" + oval;
            }
        };
    }
}
