/*
 * Shows the paging load state as an extra list row: a progress bar while loading, and an error
 * message with a retry button after a failed load. The retry lambda from the caller is run when
 * the button is tapped.
 */
package com.ixsaren.group.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemExploreEventsListLoadStateBinding

class ExploreEventsListLoadStateAdapter(
    private val context: Context,
    private val retry: () -> Unit
): LoadStateAdapter<ExploreEventsListLoadStateViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(
        parent: ViewGroup, loadState: LoadState
    ): ExploreEventsListLoadStateViewHolder {
        val binding = ItemExploreEventsListLoadStateBinding.inflate(inflater, parent, false)
        return ExploreEventsListLoadStateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExploreEventsListLoadStateViewHolder, loadState: LoadState) {
        initHolderLoadState(holder, loadState)
    }

    /**
     * Each of the three views is set on every bind, so a recycled holder never keeps the
     * visibility left from an earlier state.
     */
    private fun initHolderLoadState(holder: ExploreEventsListLoadStateViewHolder, loadState: LoadState) {
        holder.binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        val isError = loadState is LoadState.Error
        if (isError) {
            holder.binding.tvError.visibility = View.VISIBLE
            // A null or empty error message falls back to the generic network_failure string.
            holder.binding.tvError.text =
                if (loadState.error.message.isNullOrEmpty())
                    context.getString(R.string.network_failure)
                else
                    loadState.error.message
        } else {
            holder.binding.tvError.visibility = View.GONE
        }
        holder.binding.btnRetry.visibility = if (isError) View.VISIBLE else View.GONE
        // The listener is set on every bind whatever the state, but the button is only visible in
        // the error state.
        holder.binding.btnRetry.setOnClickListener {
            retry.invoke()
        }
    }
}
