/*
 * Gives typed access to the four required child views of the activity_sessions_list_for_room
 * layout, whose root must be a RelativeLayout. Both inflate overloads end in bind. bind looks each
 * child up by id once, then either builds the holder through the private constructor or throws
 * with the name of the first id it could not find. Callers then read the final public fields
 * instead of repeating view lookups.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivitySessionsListForRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnViewFloorMap;

  @NonNull
  public final CardView cvViewFloorMap;

  @NonNull
  public final LinearLayout llNoSearchResult;

  @NonNull
  public final RecyclerView lvSession;

  private ActivitySessionsListForRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnViewFloorMap, @NonNull CardView cvViewFloorMap,
      @NonNull LinearLayout llNoSearchResult, @NonNull RecyclerView lvSession) {
    this.rootView = rootView;
    this.btnViewFloorMap = btnViewFloorMap;
    this.cvViewFloorMap = cvViewFloorMap;
    this.llNoSearchResult = llNoSearchResult;
    this.lvSession = lvSession;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionsListForRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionsListForRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so this call returns the layout's own root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_sessions_list_for_room, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException; the one-argument overload passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionsListForRoomBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_view_floor_map;
      IxsarenButton btnViewFloorMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewFloorMap == null) {
        break missingId;
      }

      id = R.id.cv_view_floor_map;
      CardView cvViewFloorMap = ViewBindings.findChildViewById(rootView, id);
      if (cvViewFloorMap == null) {
        break missingId;
      }

      id = R.id.llNoSearchResult;
      LinearLayout llNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchResult == null) {
        break missingId;
      }

      id = R.id.lvSession;
      RecyclerView lvSession = ViewBindings.findChildViewById(rootView, id);
      if (lvSession == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // after all four lookups succeed.
      return new ActivitySessionsListForRoomBinding((RelativeLayout) rootView, btnViewFloorMap,
          cvViewFloorMap, llNoSearchResult, lvSession);
    }
    // Reached only through a break, so id is the first failed lookup in order: if llNoSearchResult
    // and lvSession are both absent, only llNoSearchResult is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
