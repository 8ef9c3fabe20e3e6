/*
 * Wraps the rule row layout, a LinearLayout root holding a rule text and its number text. inflate
 * always inflates with attachToRoot false, adds the view itself when asked, and then calls bind.
 * bind looks up both children by id and throws, naming the missing id's resource, if either is
 * absent. There is no rebinding or state beyond the three final references.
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

/**
 * Binds one numbered rule of the exhibitor trivia rules.
 */
public final class ItemExhibitorTriviaRulesAndPrizesRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleNum;

  private ItemExhibitorTriviaRulesAndPrizesRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRule, @NonNull TextView tvRuleNum) {
    this.rootView = rootView;
    this.tvRule = tvRule;
    this.tvRuleNum = tvRuleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitorTriviaRulesAndPrizesRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitorTriviaRulesAndPrizesRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps the parent's layout parameters,
    // while bind still receives the row root instead of the parent.
    View root = inflater.inflate(R.layout.item_exhibitor_trivia_rules_and_prizes_rule, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitorTriviaRulesAndPrizesRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing resource. For
    // example, if tv_rule is found but tv_rule_num is not, id equals R.id.tv_rule_num at the throw
    // below.
    missingId: {
      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_num;
      TextView tvRuleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleNum == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root; any other view type throws
      // ClassCastException.
      return new ItemExhibitorTriviaRulesAndPrizesRuleBinding((LinearLayout) rootView, tvRule, tvRuleNum);
    }
    // getResourceName gives the full package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
