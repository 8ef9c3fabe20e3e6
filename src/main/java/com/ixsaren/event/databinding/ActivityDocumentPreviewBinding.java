/*
 * Holds references to the document-preview layout's views and builds them from either a new
 * inflation or an existing view. Both inflate overloads end in bind, which looks up four required
 * children by id in a fixed order. Any missing child stops the lookup and leads to a
 * NullPointerException naming that id. The root is cast to RelativeLayout and kept as the value of
 * getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ui.ZoomableRecyclerView;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnExportDocument;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ZoomableRecyclerView rvPagesList;

  private ActivityDocumentPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnExportDocument,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar, @NonNull LinearLayout llBtn,
      @NonNull ZoomableRecyclerView rvPagesList) {
    this.rootView = rootView;
    this.btnExportDocument = btnExportDocument;
    this.horizontalProgressBar = horizontalProgressBar;
    this.llBtn = llBtn;
    this.rvPagesList = rvPagesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can supply layout params; the tree is
    // added afterward only when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPreviewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a failure can name the exact view that was not
    // found.
    int id;
    // Each missing view breaks out of this block. The code after the block therefore runs only on
    // failure, and success returns from inside it.
    missingId: {
      id = R.id.btn_export_document;
      // findChildViewById searches below rootView, not rootView itself.
      IxsarenButton btnExportDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnExportDocument == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rv_pages_list;
      ZoomableRecyclerView rvPagesList = ViewBindings.findChildViewById(rootView, id);
      if (rvPagesList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityDocumentPreviewBinding((RelativeLayout) rootView, btnExportDocument,
          horizontalProgressBar, llBtn, rvPagesList);
    }
    // getResourceName turns the numeric id into its resource name. For example, if rv_pages_list
    // is absent, the message names rv_pages_list, since that was the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
