/*
 * Binds the virtual access layout: a RelativeLayout root holding text views for three tabs with
 * their LinearLayout components and a tabs LinearLayout, three notification badges, an edit and
 * close group, a horizontal progress bar, a separator view and a FrameLayout container. Both
 * inflate overloads inflate the layout detached from the parent, optionally add it, then pass it
 * to bind. bind resolves sixteen child views by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The root is stored as rootView and again as
 * the public root field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class FragmentVirtualAccessBinding implements ViewBinding {
    /**
     * Returned by getRoot; also stored in the public root field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * Typed as TextView, not as a button, so callers get TextView methods without a cast.
     */
    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final TextView centerTab;

    @NonNull
    public final LinearLayout centerTabComponent;

    @NonNull
    public final IxsarenNotificationBadge chatNewCount;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout editCloseComponent;

    @NonNull
    public final TextView leftTab;

    @NonNull
    public final LinearLayout leftTabComponent;

    @NonNull
    public final IxsarenHorizontalProgressBar progressBar;

    @NonNull
    public final TextView rightTab;

    @NonNull
    public final LinearLayout rightTabComponent;

    /**
     * Same object as rootView and getRoot(); bind fills it by casting the root, not by an id
     * lookup.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final IxsarenNotificationBadge sessionPollsUnansweredCount;

    @NonNull
    public final IxsarenNotificationBadge sessionQaNewCount;

    @NonNull
    public final LinearLayout tabs;

    /**
     * Typed as plain View, so only View methods are available without a cast; the field name
     * follows the id viewSeperator3 as spelled in the layout.
     */
    @NonNull
    public final View viewSeperator3;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only once all
     * sixteen lookups returned non-null views.
     */
    private FragmentVirtualAccessBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView btnClose,
                                         @NonNull TextView btnEdit,
                                         @NonNull TextView centerTab,
                                         @NonNull LinearLayout centerTabComponent,
                                         @NonNull IxsarenNotificationBadge chatNewCount,
                                         @NonNull FrameLayout container,
                                         @NonNull RelativeLayout editCloseComponent,
                                         @NonNull TextView leftTab,
                                         @NonNull LinearLayout leftTabComponent,
                                         @NonNull IxsarenHorizontalProgressBar progressBar,
                                         @NonNull TextView rightTab,
                                         @NonNull LinearLayout rightTabComponent,
                                         @NonNull RelativeLayout root,
                                         @NonNull IxsarenNotificationBadge sessionPollsUnansweredCount,
                                         @NonNull IxsarenNotificationBadge sessionQaNewCount,
                                         @NonNull LinearLayout tabs,
                                         @NonNull View viewSeperator3) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnEdit = btnEdit;
        this.centerTab = centerTab;
        this.centerTabComponent = centerTabComponent;
        this.chatNewCount = chatNewCount;
        this.container = container;
        this.editCloseComponent = editCloseComponent;
        this.leftTab = leftTab;
        this.leftTabComponent = leftTabComponent;
        this.progressBar = progressBar;
        this.rightTab = rightTab;
        this.rightTabComponent = rightTabComponent;
        this.root = root;
        this.sessionPollsUnansweredCount = sessionPollsUnansweredCount;
        this.sessionQaNewCount = sessionQaNewCount;
        this.tabs = tabs;
        this.viewSeperator3 = viewSeperator3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVirtualAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualAccessBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached because attaching would make inflate return the parent instead of the
        // layout root that bind needs; parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_virtual_access, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVirtualAccessBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with id set to that view's id.
        int id;
        missingId: {
            // Sixteen lookups run in this order; the first null ends the block, so views after it
            // are not checked and only that id is reported.
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.center_tab;
            TextView centerTab = ViewBindings.findChildViewById(rootView, id);
            if (centerTab == null) {
                break missingId;
            }

            id = R.id.center_tab_component;
            LinearLayout centerTabComponent = ViewBindings.findChildViewById(rootView, id);
            if (centerTabComponent == null) {
                break missingId;
            }

            id = R.id.chat_new_count;
            IxsarenNotificationBadge chatNewCount = ViewBindings.findChildViewById(rootView, id);
            if (chatNewCount == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.edit_close_component;
            RelativeLayout editCloseComponent = ViewBindings.findChildViewById(rootView, id);
            if (editCloseComponent == null) {
                break missingId;
            }

            id = R.id.left_tab;
            TextView leftTab = ViewBindings.findChildViewById(rootView, id);
            if (leftTab == null) {
                break missingId;
            }

            id = R.id.left_tab_component;
            LinearLayout leftTabComponent = ViewBindings.findChildViewById(rootView, id);
            if (leftTabComponent == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.right_tab;
            TextView rightTab = ViewBindings.findChildViewById(rootView, id);
            if (rightTab == null) {
                break missingId;
            }

            id = R.id.right_tab_component;
            LinearLayout rightTabComponent = ViewBindings.findChildViewById(rootView, id);
            if (rightTabComponent == null) {
                break missingId;
            }

            // This cast sits between the twelfth and thirteenth lookups: with a root that is not a
            // RelativeLayout, a missing view among the first twelve is reported as a
            // NullPointerException, otherwise this line throws ClassCastException.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.session_polls_unanswered_count;
            IxsarenNotificationBadge sessionPollsUnansweredCount = ViewBindings.findChildViewById(rootView, id);
            if (sessionPollsUnansweredCount == null) {
                break missingId;
            }

            id = R.id.session_qa_new_count;
            IxsarenNotificationBadge sessionQaNewCount = ViewBindings.findChildViewById(rootView, id);
            if (sessionQaNewCount == null) {
                break missingId;
            }

            id = R.id.tabs;
            LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every required view was found.
            id = R.id.viewSeperator3;
            View viewSeperator3 = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperator3 == null) {
                break missingId;
            }

            // Arguments are positional and follow the field names in alphabetical order; several
            // share a type (four TextViews, four LinearLayouts, three badges, three
            // RelativeLayouts), so swapping two of the same type would still compile but bind the
            // wrong views.
            return new FragmentVirtualAccessBinding((RelativeLayout) rootView, btnClose, btnEdit,
                    centerTab, centerTabComponent, chatNewCount, container, editCloseComponent,
                    leftTab, leftTabComponent, progressBar, rightTab, rightTabComponent, root,
                    sessionPollsUnansweredCount, sessionQaNewCount, tabs, viewSeperator3);
        }
        // Example: if the first eleven views exist but right_tab_component does not, id holds
        // R.id.right_tab_component, the root cast is never reached, and the message ends with
        // id/right_tab_component.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
