/*
 * First walkthrough page: inflates its own layout and wires the skip button to exit and the next
 * button to the next page, with no back button.
 */
package com.ixsaren.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

public class NavigateIxsarenPage1 extends NavigateIxsarenFragment {
    @NonNull
    public static NavigateIxsarenPage1 build() {
        return new NavigateIxsarenPage1();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The base call's result is not used; the view returned is the one inflated here.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.navigate_ixsaren_page1, container, false);
        initUI(v);
        return v;
    }

    private void initUI(View v) {
        // Clicks go through the inherited methods, so they reach whichever Handler is set at click
        // time.
        v.findViewById(R.id.skip).setOnClickListener(clicked -> onExitPressed());
        v.findViewById(R.id.next).setOnClickListener(clicked -> onNextPressed());
    }
}
