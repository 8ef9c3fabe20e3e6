/*
 * Loads every emoji on a background thread and wraps each one so the SearchActivity base can
 * filter by label. The filtered emojis are laid out five to a row. Until loading ends, all is
 * empty and the list shows nothing. Each completed search replaces shown and refreshes the whole
 * list, showing the empty screen when nothing matches. Tapping a cell returns that emoji's
 * serialized JSON and closes the screen.
 */
package com.ixsaren.emojis.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.SearchActivity
import com.ixsaren.emojis.misc.EmojisLoader
import com.ixsaren.emojis.models.Emoji
import com.ixsaren.event.databinding.ActivitySearchEmojiBinding
import com.ixsaren.event.databinding.EmojisListEmojisRowBinding
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.Searchable

/**
 * Picks an emoji reaction: all emojis in rows, filtered by name with the search field. Returns the
 * chosen emoji, serialized, as "selected_emoji".
 */
class SearchEmojiActivity : SearchActivity() {
    companion object {
        const val SELECTED_EMOJI = "selected_emoji"
        private const val PER_ROW = 5

        @JvmStatic
        fun build(context: Context): Intent = Intent(context, SearchEmojiActivity::class.java)
    }

    /**
     * A wrapper, so the base class can search by label without Emoji itself implementing
     * Searchable.
     */
    private class Item(val emoji: Emoji) : Searchable {
        override fun toSearchableString(): String = emoji.label
    }

    private lateinit var binding: ActivitySearchEmojiBinding
    private var all: List<Item> = listOf()
    private var shown: List<Emoji> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchEmojiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.categorySelector.visibility = View.GONE
        binding.tabs.visibility = View.GONE
        binding.headerComponent.visibility = View.GONE
        binding.emojisList.layoutManager = LinearLayoutManager(this)
        binding.emojisList.adapter = RowsAdapter()
        // Loading runs off the main thread; the result is applied back on it, and dropped if the
        // activity is already finishing.
        Thread {
            val emojis = EmojisLoader.loadAll(this).map { Item(it) }
            runOnUiThread {
                if (isFinishing) return@runOnUiThread
                all = emojis
                // Runs the base search so that onSearchCompleted fills shown from the items just
                // loaded.
                searchByKeyword()
            }
        }.start()
    }

    override val searchPlaceholder: CharSequence get() = ""
    /**
     * A single group; onSearchCompleted flattens the groups either way.
     */
    override val searchableItems: List<List<Searchable>> get() = listOf(all)
    override fun onSearchClicked(menu: Menu) {} // nothing to do: no other menu item or view to hide while searching
    override fun onSearchClosed(menu: Menu) {} // nothing to do: nothing was hidden for the search

    override fun onSearchCompleted(filteredItems: List<List<Searchable>>) {
        // The cast holds because searchableItems offers only Item objects.
        shown = filteredItems.flatten().map { (it as Item).emoji }
        binding.emptyScreen.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        binding.emojisList.adapter?.notifyDataSetChanged()
    }

    private fun select(emoji: Emoji) {
        setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_EMOJI, JSONUtil.stringFromObject(emoji.serialize())))
        finish()
    }

    private inner class RowsAdapter : RecyclerView.Adapter<RowsAdapter.Holder>() {
        inner class Holder(val row: EmojisListEmojisRowBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(EmojisListEmojisRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Rounds up: e.g. 12 emojis give (12 + 4) / 5 = 3 rows, the last one holding 2.
         */
        override fun getItemCount() = (shown.size + PER_ROW - 1) / PER_ROW

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The row layout has five cells, matching PER_ROW.
            val cells = listOf(holder.row.emoji1, holder.row.emoji2, holder.row.emoji3, holder.row.emoji4, holder.row.emoji5)
            cells.forEachIndexed { i, cell ->
                val emoji = shown.getOrNull(position * PER_ROW + i)
                // INVISIBLE rather than GONE keeps the empty cells' space, so a short last row
                // stays aligned with the rows above it.
                cell.visibility = if (emoji == null) View.INVISIBLE else View.VISIBLE
                cell.text = emoji?.unicode ?: ""
                // Every cell gets a listener, including hidden ones, and a tap does nothing when
                // the cell has no emoji.
                cell.setOnClickListener { if (emoji != null) select(emoji) }
            }
        }
    }
}
