/*
 * Binds the trivia intro rule layout. inflate builds R.layout.item_trivia_intro_rule and passes
 * its root to bind, which finds the number and text TextViews by id and stores them with the root
 * in the binding. bind throws NullPointerException naming the first missing view, and
 * ClassCastException if the root is not a LinearLayout.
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

public final class ItemTriviaIntroRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRuleNum;

  @NonNull
  public final TextView tvRuleText;

  private ItemTriviaIntroRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRuleNum,
      @NonNull TextView tvRuleText) {
    this.rootView = rootView;
    this.tvRuleNum = tvRuleNum;
    this.tvRuleText = tvRuleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaIntroRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaIntroRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trivia_intro_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaIntroRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_rule_num is looked up before tv_rule_text, so if both are absent only tv_rule_num appears
    // in the message.
    missingId: {
      id = R.id.tv_rule_num;
      TextView tvRuleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleNum == null) {
        break missingId;
      }

      id = R.id.tv_rule_text;
      TextView tvRuleText = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleText == null) {
        break missingId;
      }

      return new ItemTriviaIntroRuleBinding((LinearLayout) rootView, tvRuleNum, tvRuleText);
    }
    // getResourceName resolves the numeric id held after the break into its resource name, which
    // is appended to the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
