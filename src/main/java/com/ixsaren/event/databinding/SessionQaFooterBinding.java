/*
 * Binds the footer layout. inflate loads R.layout.session_qa_footer, and bind finds the one
 * TextView under the LinearLayout root, then returns both or throws with the name of the missing
 * id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class SessionQaFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sessionQaFooter;

  private SessionQaFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView sessionQaFooter) {
    this.rootView = rootView;
    this.sessionQaFooter = sessionQaFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionQaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionQaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached so that bind receives the LinearLayout root and not the parent; when
    // attachToRoot is true, parent must be non-null.
    View root = inflater.inflate(R.layout.session_qa_footer, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block holds a single lookup. If session_qa_footer is absent, the break leaves id
   * at R.id.session_qa_footer and the exception message carries that resource name.
   */
  @NonNull
  public static SessionQaFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.session_qa_footer;
      TextView sessionQaFooter = ViewBindings.findChildViewById(rootView, id);
      if (sessionQaFooter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new SessionQaFooterBinding((LinearLayout) rootView, sessionQaFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
