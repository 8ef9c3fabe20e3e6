/*
 * Binds the agenda_row_read_speaker_articles_btn layout, whose root is a LinearLayout, to typed
 * references for its two required children. inflate builds the view tree and passes it to bind;
 * bind checks both children by id and throws a NullPointerException naming the first one that is
 * absent.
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

public final class AgendaRowReadSpeakerArticlesBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout readSpeakerArticlesBtn;

  @NonNull
  public final TextView tvReadSpeakerArticlesBtn;

  private AgendaRowReadSpeakerArticlesBtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout readSpeakerArticlesBtn,
      @NonNull TextView tvReadSpeakerArticlesBtn) {
    this.rootView = rootView;
    this.readSpeakerArticlesBtn = readSpeakerArticlesBtn;
    this.tvReadSpeakerArticlesBtn = tvReadSpeakerArticlesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowReadSpeakerArticlesBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowReadSpeakerArticlesBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.agenda_row_read_speaker_articles_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowReadSpeakerArticlesBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // read_speaker_articles_btn is checked first, so if it is absent, tvReadSpeakerArticlesBtn is
    // never looked up, and the error names read_speaker_articles_btn even if both are missing.
    missingId: {
      id = R.id.read_speaker_articles_btn;
      LinearLayout readSpeakerArticlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (readSpeakerArticlesBtn == null) {
        break missingId;
      }

      id = R.id.tvReadSpeakerArticlesBtn;
      TextView tvReadSpeakerArticlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSpeakerArticlesBtn == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null; a root that is not a LinearLayout fails
      // at this cast with ClassCastException.
      return new AgendaRowReadSpeakerArticlesBtnBinding((LinearLayout) rootView,
          readSpeakerArticlesBtn, tvReadSpeakerArticlesBtn);
    }
    // Reached only through a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
