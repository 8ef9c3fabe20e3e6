/*
 * Reads the card ID from the intent, titles the page with the local `Bizcard` name and binds a
 * two-line `SimpleAdapter` to `mRows`. `showCard` turns a card JSON string into name/value rows
 * through `BZCardInfoCommonHandler` and refreshes the list. It is called first with the JSON kept
 * in `BZCardDetailDAO`, then by `fetchCard` with the server's card, which is also written back to
 * that store. The progress bar shows only when nothing was cached, and it is hidden when the
 * request ends either way.
 */
package com.ixsaren.bzcard;

import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bzcard.models.Bizcard;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ActivityBzcontactDetailBinding;
import com.ixsaren.model.db.BZCardDetailDAO;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows the fields of a scanned or exchanged card: first the copy kept in bzcard_detail, then the
 * server's copy, which replaces it.
 */
public class BZContactDetailActivity extends BoostActivity {
    /**
     * Intent extra key for the card ID; an absent extra becomes an empty string.
     */
    private static final String CARD_ID = "com.ixsaren.bzcard.BZContactDetailActivity.card_id";

    private ActivityBzcontactDetailBinding binding;
    /**
     * The adapter holds this list itself, so it is changed in place; assigning a new list would
     * leave the adapter showing the old rows.
     */
    private final List<Map<String, Object>> mRows = new ArrayList<>();
    private SimpleAdapter mAdapter;
    private String mCardID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBzcontactDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mCardID = ParsingUtil.safeGet(getIntent().getStringExtra(CARD_ID), "");
        Bizcard card = BizcardDAO.getInstance().selectCardByID(mCardID);
        // A card missing from the local table gives an empty title and an empty event ID for the
        // request.
        setPageTitle(card != null ? card.getName() : "");

        mAdapter = new SimpleAdapter(this, mRows, android.R.layout.simple_list_item_2,
                new String[]{"name", "value"}, new int[]{android.R.id.text1, android.R.id.text2});
        binding.listView.setAdapter(mAdapter);

        showCard(BZCardDetailDAO.getInstance().getCardDetailInfo(mCardID));
        // With cached rows on screen, the server refresh runs without a spinner.
        binding.progressBar.setVisibility(mRows.isEmpty() ? View.VISIBLE : View.GONE);
        fetchCard(card != null ? card.getEventID() : "");
    }

    private void showCard(@Nullable String cardJson) {
        // Rows are built with the `COMPLETE_DETAIL` source; a null result from the handler simply
        // leaves the list empty.
        List<Map<String, Object>> rows = BZCardInfoCommonHandler.transferObjtoItemList(
                JSONUtil.mapFromJson(cardJson), BZCardInfoCommonHandler.CardDetailShowSrc.COMPLETE_DETAIL);
        // Clear and refill keep the same list instance the adapter was created with.
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void fetchCard(String eventID) {
        RetrofitService.getInterface()
                .getBZCardDetail(mCardID, eventID, RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        Map<String, Object> card = ParsingUtil.safeGetMap(response, "card", null);
                        // A response without a "card" map leaves both the cached rows and the
                        // stored copy untouched.
                        if (card == null) {
                            return;
                        }
                        String cardJson = JSONUtil.stringFromObject(card);
                        // The store is updated before display, so the next visit starts from the
                        // server's copy.
                        BZCardDetailDAO.getInstance().updateCardDetailInfo(mCardID, cardJson);
                        showCard(cardJson);
                    }

                    @Override
                    public void onFailure() {
                        binding.progressBar.setVisibility(View.GONE);
                        // On failure the cached rows stay visible and only a warning is shown.
                        broadcastUpdate(getString(R.string.network_failed_msg), UpdateType.Warning);
                    }
                });
    }
}
