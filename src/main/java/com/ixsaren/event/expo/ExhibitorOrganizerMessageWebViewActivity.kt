/*
 * Shows one organizer message as HTML in a WebView, using a view model built from the event and
 * message ids in the intent. A progress bar stays visible until reloadUI emits true. Then the
 * subject becomes the page title and the message HTML is loaded.
 */
package com.ixsaren.event.expo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityExhibitorOrganizerMessageWebViewBinding
import com.ixsaren.event.expo.view_models.ExhibitorOrganizerMessageWebViewViewModel
import com.ixsaren.event.expo.view_models.ExhibitorOrganizerMessageWebViewViewModelFactory

/** One organizer message, shown as HTML; it is marked read once shown. */
class ExhibitorOrganizerMessageWebViewActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val MESSAGE_ID = "organizer_message_id"

        fun build(context: Context, eventID: String, messageID: String): Intent =
            Intent(context, ExhibitorOrganizerMessageWebViewActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(MESSAGE_ID, messageID)
    }

    private val viewModel: ExhibitorOrganizerMessageWebViewViewModel by viewModels {
        // Missing extras reach the factory as empty strings.
        ExhibitorOrganizerMessageWebViewViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getStringExtra(MESSAGE_ID) ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityExhibitorOrganizerMessageWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressBar.visibility = View.VISIBLE
        // Emissions of false are ignored, so the spinner stays until the message is ready.
        viewModel.reloadUI.observe(this) { loaded ->
            if (!loaded) return@observe
            binding.progressBar.visibility = View.GONE
            val message = viewModel.organizerMessage
            setPageTitle(message.subject)
            // The HTML is loaded as UTF-8 text/html with a null base URL, so no page origin is
            // supplied for relative links.
            binding.webView.loadDataWithBaseURL(null, message.html, "text/html", "UTF-8", null)
        }
    }
}
