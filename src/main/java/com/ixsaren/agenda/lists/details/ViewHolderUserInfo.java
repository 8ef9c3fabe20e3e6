/*
 * Caches the views of the user info row. These are a top separator, the profile picture, the name,
 * designation, affiliation and location texts, the say-hi greeting parts and a bookmark icon
 * button. Each is looked up once in the constructor and kept in a package-private field.
 */
package com.ixsaren.agenda.lists.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;

/**
 * View holder for the User info component.
 */
public class ViewHolderUserInfo extends RecyclerView.ViewHolder {

    View viewSeperatorUserTop;
    ImageView ivProfilePic;
    TextView tvUserName;
    TextView tvDesignation;
    TextView tvAffiliate;
    TextView tvLocation;
    /**
     * Unlike in the attendee cell holder, the greeting parts are typed TextView, ImageView and
     * LinearLayout. A layout whose views have other classes therefore fails with a
     * ClassCastException when the holder is built.
     */
    TextView tvSayhi;
    ImageView ivSayhi;
    LinearLayout llSayhi;
    /**
     * The bookmark is a IxsarenIconButton despite the iv prefix.
     */
    IxsarenIconButton ivBookmark;
    View sayHiComponent;

    public ViewHolderUserInfo(View itemView) {
        super(itemView);

        viewSeperatorUserTop = itemView.findViewById(R.id.viewSeperatorUserTop);
        ivProfilePic = itemView.findViewById(R.id.ivProfilePic);
        tvUserName = itemView.findViewById(R.id.tvUserName);
        tvDesignation = itemView.findViewById(R.id.tvDesignation);
        tvAffiliate = itemView.findViewById(R.id.tvAffiliate);
        tvLocation = itemView.findViewById(R.id.tvLocation);
        tvSayhi = itemView.findViewById(R.id.tv_greeting);
        ivSayhi = itemView.findViewById(R.id.iv_hello);
        llSayhi = itemView.findViewById(R.id.ll_greeting);
        ivBookmark = itemView.findViewById(R.id.ivBookmark);
        sayHiComponent = itemView.findViewById(R.id.say_hi_component);
    }
}
