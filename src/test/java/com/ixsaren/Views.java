package com.ixsaren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Test helper for reading screens: the texts a view tree shows, the rows of a RecyclerView each bound in a fresh view
 * holder (as the list binds a row when it shows it; under Robolectric the list itself lays out few or none), and the
 * first view of a type in a tree.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Views {
    private Views() {}

    /** The texts of the TextViews under root that show (each VISIBLE, and every view between it and root), depth first, each followed by '|'. */
    public static String texts(View root) {
        return collect(root, false, new StringBuilder()).toString();
    }

    /** As {@link #texts}, hidden TextViews too. */
    public static String allTexts(View root) {
        return collect(root, true, new StringBuilder()).toString();
    }

    /** Binds the row at position in a fresh view holder and answers its item view. */
    public static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The first row of this view type, bound in a fresh view holder; null while there is none. */
    public static View bindFirst(RecyclerView list, int type) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (list.getAdapter().getItemViewType(i) == type) return bind(list, i);
        return null;
    }

    /** The first row, bound in a fresh view holder, whose TextView textId shows exactly text; null if none. */
    public static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = bind(list, i);
            TextView shown = row.findViewById(textId);
            if (shown != null && text.contentEquals(shown.getText())) return row;
        }
        return null;
    }

    /** The list's laid-out row (on the screen, not bound afresh) that shows this text; null if none does. */
    public static View shownRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** The {@link #texts} of every row, each bound in a fresh view holder; "" while there is no list or adapter. */
    public static String rows(RecyclerView list) {
        return rows(list, false);
    }

    /** As {@link #rows}, hidden TextViews too. */
    public static String allRows(RecyclerView list) {
        return rows(list, true);
    }

    /** The first view of this type under root (root included), depth first; null if none. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Lays the activity's window out at a phone's size (1080x2340) and draws it to target/screens/NAME.png; the test class
     * runs with {@code @GraphicsMode(GraphicsMode.Mode.NATIVE)} so that the picture shows what a user sees. It then fails
     * on a shown text or tap target (a clickable view) with no width or height, and on a shown plain View or progress bar
     * taller than half the window: shown is VISIBLE with all its ancestors, at a place inside the window that no scroller,
     * list or pager around it clips away.
     */
    public static File screenshot(Activity activity, String name) throws IOException {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** As screenshot(Activity, String), of a dialog's window. */
    public static File screenshot(Dialog dialog, String name) throws IOException {
        return screenshot(dialog.getWindow().getDecorView(), name);
    }

    private static File screenshot(View root, String name) throws IOException {
        layOut(root, true);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder faults = new StringBuilder();
        check(root, 0, 0, new Rect(0, 0, 1080, 2340), faults);
        if (faults.length() > 0) throw new AssertionError(name + ":" + faults);
        return png;
    }

    /**
     * Checks v, placed at (x, y) in the window, where clip is the part of the window that its ancestors show (an ancestor
     * with no size clips nothing, as its lack of size is the fault to find in its children).
     */
    private static void check(View v, int x, int y, Rect clip, StringBuilder faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean inside = x >= clip.left && x < clip.right && y >= clip.top && y < clip.bottom;
        boolean sized = v.getWidth() > 0 && v.getHeight() > 0;
        Rect own = new Rect(x, y, x + v.getWidth(), y + v.getHeight());
        if (sized && !own.intersect(clip)) return;
        String name = v.getClass().getSimpleName();
        try {
            if (v.getId() != View.NO_ID) name = v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {   // an id from View.generateViewId
        }
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (!sized && inside && (text || v.isClickable())) faults.append(' ').append(name).append(text ? " (text)" : " (tap target)").append(" has no size: ").append(v.getWidth()).append('x').append(v.getHeight()).append(';');
        if ((v.getClass() == View.class || v instanceof ProgressBar) && v.getHeight() > 1170 && (sized || inside)) faults.append(' ').append(name).append(" is ").append(v.getHeight()).append(" px high;");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            check(child, x + child.getLeft() - v.getScrollX() + (int) child.getTranslationX(), y + child.getTop() - v.getScrollY() + (int) child.getTranslationY(), sized ? own : clip, faults);
        }
    }

    /**
     * Taps view as a user does: its window (or its detached row) is laid out at a phone's width, and the view must have a
     * size and show a word or an icon of its own (a visible text, an empty field's hint or an image in it) before it is clicked.
     */
    public static void tap(View view) {
        View root = view.getRootView();
        layOut(root, root.getParent() != null || root.getClass().getSimpleName().equals("DecorView"));
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
        if (!shows(view)) throw new AssertionError(name + " shows no word or icon");
        if (!view.performClick() && !(view instanceof CompoundButton)) throw new AssertionError(name + " has no click listener");
    }

    /** The next screen of this class that from started, once it has (the screens it started before are passed over). */
    public static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        BackendRule.await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && screen.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** Where v lies in its window. */
    public static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The laid-out size of v in dp, as "WIDTHxHEIGHT". */
    public static String sizeInDp(View v) {
        float dp = v.getResources().getDisplayMetrics().density;
        return Math.round(v.getWidth() / dp) + "x" + Math.round(v.getHeight() / dp);
    }

    /** Where the words of a laid-out text view start from its window's left edge, in dp (its place and its padding). */
    public static int textStartDp(TextView v) {
        return Math.round((onScreen(v).left + v.getTotalPaddingLeft()) / v.getResources().getDisplayMetrics().density);
    }

    /** The contrast of a row's text button's word with the colour drawn at the button's edge on the white row, the row laid
     *  out at a phone's width. */
    public static double wordContrast(View row, int buttonId) {
        layOut(row, false);
        View button = row.findViewById(buttonId);
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        int under = ColorUtils.compositeColors(drawn.getPixel(2, button.getHeight() / 2), Color.WHITE);
        return ColorUtils.calculateContrast(find(button, TextView.class).getCurrentTextColor(), under);
    }

    /** The contrast of a word (its text's colour) or an icon (the colour it draws most opaque) in a laid-out screen's bar
     *  with the bar's colour, as drawn at the bar's top middle. */
    public static double onBar(Activity screen, View shown) {
        int colour = shown instanceof TextView ? ((TextView) shown).getCurrentTextColor() : Color.TRANSPARENT;
        if (!(shown instanceof TextView)) {
            Bitmap icon = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
            shown.draw(new Canvas(icon));
            for (int x = 0; x < icon.getWidth(); x++) for (int y = 0; y < icon.getHeight(); y++) if (Color.alpha(icon.getPixel(x, y)) > Color.alpha(colour)) colour = icon.getPixel(x, y);
        }
        View bar = screen.findViewById(R.id.appbar);
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        return ColorUtils.calculateContrast(colour, ColorUtils.compositeColors(drawn.getPixel(bar.getWidth() / 2, 1), Color.WHITE));
    }

    /** The colour drawn most under a laid-out row's words (tvSharedText): their bubble, on the white row. */
    public static int bubbleColour(View row) {
        Bitmap drawn = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(drawn));
        Rect words = onScreen(row.findViewById(R.id.tvSharedText)), at = onScreen(row);
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = words.left; x < words.right; x++)
            for (int y = words.top; y < words.bottom; y++) counts.merge(ColorUtils.compositeColors(drawn.getPixel(x - at.left, y - at.top), Color.WHITE), 1, Integer::sum);
        return Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
    }

    /** Lays root out at a phone's width: a window at a phone's height (1080x2340), a detached row at its own height. */
    public static void layOut(View root, boolean window) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                window ? View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) return false;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || !TextUtils.isEmpty(((TextView) v).getHint()) || ((TextView) v).getCompoundDrawablesRelative()[0] != null || ((TextView) v).getCompoundDrawables()[0] != null)) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof CompoundButton && ((CompoundButton) v).getButtonDrawable() != null) return true;   // a check box's own box
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    private static String rows(RecyclerView list, boolean hidden) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) collect(bind(list, i), hidden, out);
        return out.toString();
    }

    private static StringBuilder collect(View v, boolean hidden, StringBuilder out) {
        if (!hidden && v.getVisibility() != View.VISIBLE) return out;   // a hidden view hides the views inside it too
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), hidden, out);
        return out;
    }
}
