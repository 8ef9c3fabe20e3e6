/*
 * Holds a comment row's view binding so the adapter can set its views directly.
 */
package com.ixsaren.event.floor_map.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.FloormapCommentListItemBinding

class FloorMapCommentListItemViewHolder(val binding: FloormapCommentListItemBinding) : RecyclerView.ViewHolder(binding.root)
