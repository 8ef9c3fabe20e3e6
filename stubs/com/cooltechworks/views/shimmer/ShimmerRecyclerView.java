// Stands in for ShimmerRecyclerView: a RecyclerView that shows placeholder rows (the layout given by its
// app:shimmer_demo_layout attribute, app:shimmer_demo_child_count times) while the real list loads.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder rows here are plain inflated views with nothing bound and no shimmer animation,
 * unlike the library, which animates a shimmer over them.
 */
public class ShimmerRecyclerView extends RecyclerView {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private int mDemoLayout;
    private int mDemoChildCount = 10;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            mDemoLayout = attrs.getAttributeResourceValue(APP_NS, "shimmer_demo_layout", 0);
            mDemoChildCount = attrs.getAttributeIntValue(APP_NS, "shimmer_demo_child_count", mDemoChildCount);
        }
    }

    public void showShimmerAdapter() {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mDemoLayout != 0
                        ? LayoutInflater.from(parent.getContext()).inflate(mDemoLayout, parent, false)
                        : new View(parent.getContext());
                return new ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return mDemoLayout != 0 ? mDemoChildCount : 0;
            }
        });
    }
}
