/*
 * Shows promotional images loaded by EventPromotionalImagesViewModel and lets the user open an
 * image's URL or share it. The adapter gets the view model's items LiveData itself and reads the
 * current list from it, so the observer here only notifies the adapter and toggles the empty
 * screen. To share, the activity asks the view model for a string resource and format arguments
 * for the image type, then sends that text with the image URL through the system chooser.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.admin.lists.EventPromotionalImagesAdapter
import com.ixsaren.event.admin.lists.EventPromotionalImagesAdapterItem
import com.ixsaren.event.admin.view_models.EventPromotionalImagesViewModel
import com.ixsaren.event.admin.view_models.EventPromotionalImagesViewModelFactory
import com.ixsaren.event.databinding.ActivityEventPromotionalImagesBinding

// Images the organizer can share to promote the event, each with a ready share text
class EventPromotionalImagesActivity : BoostActivity(), EventPromotionalImagesAdapter.InteractionHandler {

    private lateinit var binding: ActivityEventPromotionalImagesBinding
    private lateinit var viewModel: EventPromotionalImagesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventPromotionalImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        viewModel = ViewModelProvider(this, EventPromotionalImagesViewModelFactory(eventID))[EventPromotionalImagesViewModel::class.java]

        // The cast recasts the LiveData's element type to the one the adapter accepts. Generics
        // are erased at runtime, so the cast is unchecked and its warning is suppressed.
        val adapter = EventPromotionalImagesAdapter(this, layoutInflater,
            @Suppress("UNCHECKED_CAST") (viewModel.items as LiveData<ArrayList<EventPromotionalImagesAdapterItem>?>), this, eventID)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.items.observe(this) {
            adapter.notifyDataSetChanged()
            binding.emptyScreen.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.error.observe(this) { broadcastBackendFailure(it.first, it.second) }
        viewModel.initialize()
    }

    override fun onImageClicked(item: EventPromotionalImagesAdapterItem) {
        // Empty URLs are ignored. Any other URL goes to whichever app handles ACTION_VIEW for it.
        if (item.imageURL.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.imageURL)))
    }

    override fun onShareImageBtnClicked(item: EventPromotionalImagesAdapterItem) {
        val (textRes, args) = viewModel.getShareText(item.imageType)
        // args is spread as varargs into the format string.
        val text = getString(textRes, *args.toTypedArray())
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOf(text, item.imageURL).filter { it.isNotEmpty() }.joinToString("\n")), null))
    }

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, EventPromotionalImagesActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
