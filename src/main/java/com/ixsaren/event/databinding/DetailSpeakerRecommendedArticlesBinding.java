/*
 * Binds detail_speaker_recommended_articles, a RelativeLayout root with two required children: the
 * ImageView indicator and the TextView speakerDetailArticleName. bind looks those two up by id and
 * also exposes the root as rootRecommendedArticle, so that field and getRoot refer to the same
 * object. inflate builds the tree and delegates to bind. If a child is missing, bind throws a
 * NullPointerException naming it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * XML file: res/layout/detail_speaker_recommended_articles.xml
 */
public final class DetailSpeakerRecommendedArticlesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView indicator;

    /**
     * Not found by id; bind assigns the root here, so this field can never cause the missing-view
     * exception.
     */
    @NonNull
    public final RelativeLayout rootRecommendedArticle;

    @NonNull
    public final TextView speakerDetailArticleName;

    private DetailSpeakerRecommendedArticlesBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView indicator, @NonNull RelativeLayout rootRecommendedArticle,
            @NonNull TextView speakerDetailArticleName) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.rootRecommendedArticle = rootRecommendedArticle;
        this.speakerDetailArticleName = speakerDetailArticleName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailSpeakerRecommendedArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailSpeakerRecommendedArticlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new root is what bind receives. addView then attaches it
        // when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_speaker_recommended_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailSpeakerRecommendedArticlesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The cast sits between the two lookups. A root that is not a RelativeLayout passes
            // the indicator check and then throws ClassCastException before the article name is
            // searched for.
            RelativeLayout rootRecommendedArticle = (RelativeLayout) rootView;

            id = R.id.speaker_detail_article_name;
            TextView speakerDetailArticleName = ViewBindings.findChildViewById(rootView, id);
            if (speakerDetailArticleName == null) {
                break missingId;
            }

            return new DetailSpeakerRecommendedArticlesBinding((RelativeLayout) rootView, indicator,
                    rootRecommendedArticle, speakerDetailArticleName);
        }
        // id still holds the failing lookup's id. For example, it is speaker_detail_article_name
        // when only the text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
