/*
 * Third walkthrough page: inflates its layout and sends skip, next and back presses through the
 * inherited handler methods.
 */
package com.ixsaren.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

public class NavigateIxsarenPage3 extends NavigateIxsarenFragment {
    @NonNull
    public static NavigateIxsarenPage3 build() {
        return new NavigateIxsarenPage3();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The base call's result is ignored; only the view inflated below is returned.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.navigate_ixsaren_page3, container, false);
        initUI(v);
        return v;
    }

    private void initUI(View v) {
        // Each click looks up the Handler when it happens, so a listener set after the view is
        // built still receives it.
        v.findViewById(R.id.skip).setOnClickListener(clicked -> onExitPressed());
        v.findViewById(R.id.next).setOnClickListener(clicked -> onNextPressed());
        v.findViewById(R.id.prev).setOnClickListener(clicked -> onPrevPressed());
    }
}
