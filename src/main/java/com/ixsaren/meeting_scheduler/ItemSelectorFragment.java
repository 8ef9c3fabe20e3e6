/*
 * Shows a scrolling list of entries under a text label. Entries marked as headings cannot be
 * clicked, and a tap on any other entry is reported to a listener. build packs the entries, as one
 * JSON string, and the label into the fragment arguments. onCreateView unpacks them into the
 * adapter and the label view, then attaches the adapter to the RecyclerView. The adapter chooses a
 * heading row or an entry row from each Item's type, and the listener is taken from the host
 * context on attach and cleared on detach.
 */
package com.ixsaren.meeting_scheduler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ui.SCLinearLayoutManager;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemSelectorFragment extends Fragment {

    @NonNull private static final String ITEMS = "items";
    @NonNull private static final String LABEL = "label";

    private ItemSelectorListener mListener = null;
    /**
     * Created together with the fragment and starting empty, so setItems works before any view
     * exists; initUI later attaches this same adapter to the list.
     */
    private ItemListAdapter mAdapter = new ItemListAdapter(new ArrayList<Item>());
    /**
     * Holds the label so one set before the view exists can still be shown when initUI runs.
     */
    private String mLabel = null;
    private TextView mLabelTv = null;

    /**
     * Create a new selector fragment
     * @param items - list of selection items
     * @param label - label text
     * @return new active fragment to show
     */
    public static @NonNull ItemSelectorFragment build(@NonNull List<Item> items,
                                                      @NonNull String label) {
        Bundle args = new Bundle();
        // The Bundle holds the entries as a single JSON string of serialized Item maps; initData
        // turns that string back into Items under the same key.
        args.putString(ITEMS, JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(items)));
        args.putString(LABEL, label);

        ItemSelectorFragment newFragment = new ItemSelectorFragment();
        newFragment.setArguments(args);
        return newFragment;
    }

    ////////////////////
    // Initialization
    ////////////////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ItemSelectorListener){
            setListener((ItemSelectorListener) context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setListener(null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_selector_picker, container, false);

        initData();
        initUI(view);

        return view;
    }

    private void initData() {
        Bundle args = getArguments();
        // With no arguments, the items and label keep whatever setItems and setLabel gave them.
        if (args == null) {return;}

        // This runs on every onCreateView, so each time the view is rebuilt the argument entries
        // replace any list passed to setItems.
        List<Map<String, Object>> serializedItems = JSONUtil.mapListFromJson(args.getString(ITEMS));
        setItems(ParsingUtil.safeDeserializeArray(serializedItems, Item.class));
        setLabel(args.getString(LABEL));
    }

    private void initUI(View root) {
        // init list
        RecyclerView itemListView = root.findViewById(R.id.selector_list);
        itemListView.setLayoutManager(new SCLinearLayoutManager(itemListView.getContext()));
        itemListView.setAdapter(mAdapter);

        mLabelTv = root.findViewById(R.id.top_label);
        // If no label was set, the text the layout itself gives the view stays.
        if (mLabel != null) {mLabelTv.setText(mLabel);}
    }


    /**
     * A raw Adapter, so onBindViewHolder must cast each holder to the class that
     * onCreateViewHolder made for its view type.
     */
    class ItemListAdapter extends RecyclerView.Adapter {
        /**
         * View type codes that getItemViewType returns and onCreateViewHolder switches on.
         */
        static final int ITEM = 0;
        static final int TITLE = 1;

        private List<Item> mItems;

        // Provide a suitable constructor (depends on the kind of dataset)
        ItemListAdapter(List<Item> items) {
            this.mItems = items;
        }

        // Update current data
        void setItems(List<Item> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        // Create new views (invoked by the layout manager)
        @Override @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = getLayoutInflater();
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case ITEM: {
                    View view = inflater.inflate(R.layout.item_selector_item, parent, false);
                    holder = new ItemViewHolder(view);
                    break;
                }
                case TITLE: {
                    View view = inflater.inflate(R.layout.item_selector_title, parent, false);
                    holder = new TitleViewHolder(view);
                    break;
                }
                // Any other type falls back to the heading layout; getItemViewType here only
                // returns ITEM or TITLE.
                default: {
                    View view = inflater.inflate(R.layout.item_selector_title, parent, false);
                    holder = new TitleViewHolder(view);
                }
            }
            return holder;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
            // Get element from your dataset at this position and
            // replace the contents of the view with that element
            Item item = mItems.get(position);
            // The cast holds because getItemViewType used the same isTitle test, so a heading
            // position always gets a TitleViewHolder.
            if (item.isTitle()){
                bindTitleViewHolder((TitleViewHolder) vh, item);
            } else {
                bindItemViewHolder((ItemViewHolder) vh, item);
            }
        }

        private void bindTitleViewHolder(TitleViewHolder vh, Item item) {
            vh.text.setText(item.getText());
        }

        private void bindItemViewHolder(ItemViewHolder vh, final Item item) {
            vh.text.setText(item.getText());
            // Rows are recycled, so the click handler is set again on each bind to capture the
            // item now shown; mListener is read at tap time, so a listener cleared on detach just
            // drops the tap.
            vh.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null){
                        mListener.onItemSelected(item);
                    }
                }
            });
        }

        // Return the size of the data set (invoked by the layout manager)
          @Override
          public int getItemCount() {
              return mItems.size();
          }

          @Override
          public int getItemViewType(int position) {
              Item item = mItems.get(position);
              if (item.isTitle()) {
                  return TITLE;
              } else {
                  return ITEM;
              }
          }

        class TitleViewHolder extends RecyclerView.ViewHolder {
            final TextView text;

            TitleViewHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.title);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final TextView text;
            final View layout;

            ItemViewHolder(View itemView) {
                super(itemView);

                // The whole row view is the click target, not only its text.
                layout = itemView;
                text = itemView.findViewById(R.id.content);
            }
        }
    }






    ////////////////////
    // Listener
    ////////////////////

    interface ItemSelectorListener {
        /**
         * Called with the tapped Item, only for non-heading rows.
         */
        void onItemSelected(Item item);
    }

    ////////////////////
    // Setters & Getters
    ////////////////////

    public void setItems(List<Item> items) {
        mAdapter.setItems(items);
    }

    public void setListener(ItemSelectorListener listener) {
        this.mListener = listener;
    }

    public void setLabel(String label) {
        mLabel = label;
        // Before initUI the TextView is still null, so the label is only stored and is shown
        // later.
        if (mLabelTv != null) {
            mLabelTv.setText(label);
        }
    }


    /**
     * A list entry whose type picks the row kind. It carries display text and an extra map that
     * the adapter passes through untouched to the listener.
     */
    public static class Item implements JSONSerializable {
        enum ItemType {
            TITLE, ITEM
        }

        private ItemType type;
        private String text;
        private Map<String, Object> obj;

        public Item() {
        }

        public Item(ItemType type, String text, Map<String, Object> obj) {
            this.type = type;
            this.text = text;
            this.obj = obj;
        }

        public boolean isTitle() {
            return type == ItemType.TITLE;
        }

        public boolean isItem() {
            return type == ItemType.ITEM;
        }

        public String getText() {
            return text;
        }

        public Map<String, Object> getObject() {
            return obj;
        }

        @NonNull
        @Override
        public Map<String, Object> serialize() {
            Map<String, Object> map = new HashMap<>();
            // The enum constant name is stored so deserialize can restore it with valueOf.
            map.put("type", type.name());
            map.put("text", text);
            map.put("obj", obj);
            return map;
        }

        @Override
        public void deserialize(@Nullable Map<String, Object> map) {
            if (map == null) return;
            // A missing type defaults to TITLE, so such an entry shows as an unclickable heading;
            // a name that matches no constant makes valueOf throw IllegalArgumentException.
            type = ItemType.valueOf(ParsingUtil.safeGetStr(map, "type", ItemType.TITLE.name()));
            text = ParsingUtil.safeGetStr(map, "text", "");
            // The extra map is null when absent.
            obj = ParsingUtil.safeGetMap(map, "obj", null);
        }
    }
}
