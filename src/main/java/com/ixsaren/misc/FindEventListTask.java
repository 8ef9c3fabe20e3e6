/*
 * Runs one event-list search off the main thread. The progress bar is shown first, then a blocking
 * Retrofit call is made with the keyword, category and composed request parameters. The response
 * is parsed into a map, and on the main thread the bar is hidden and the map is passed to the
 * callback. The bar and callback are held only weakly, so either may already be gone, and each
 * step then skips it.
 */
package com.ixsaren.misc;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class FindEventListTask extends AsyncTask<Void, Integer, Map<String, Object>>{
    private final WeakReference<ProgressBar> mProgressBar;
    private final WeakReference<FindEventListTaskCallBack> mCallbackInstance;
    private final String mKeyword, mCategory;

    public FindEventListTask(ProgressBar p,
                             FindEventListTaskCallBack c,
                             String keyword,
                             String category){
        mCallbackInstance = new WeakReference<>(c);
        mProgressBar = new WeakReference<>(p);
        this.mKeyword = keyword;
        this.mCategory = category;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ProgressBar p = mProgressBar.get();
        if(p != null) p.setVisibility(View.VISIBLE);
    }

    @Override
    protected Map<String, Object> doInBackground(Void... params) {
        try {
            Response<ResponseBody> response;

            Call<ResponseBody> call = RetrofitService.getInterface().findEventList(
                    mKeyword,
                    mCategory,
                    RetrofitService.composeRequestParams());

            // execute() blocks until the response arrives, which doInBackground's worker thread
            // allows.
            response = call.execute();
            return IxsarenApiResponseHandler.parseResponse(response,true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, so the callback receives null for network failures.
        return null;
    }

    @Override
    protected void onPostExecute(@Nullable Map<String, Object> result) {
        ProgressBar p = mProgressBar.get();
        FindEventListTaskCallBack c = mCallbackInstance.get();
        // The bar is hidden before the callback runs.
        if(p != null) p.setVisibility(View.GONE);
        if(c != null) c.findEventListTaskCallBackFunc(result);
    }
}
