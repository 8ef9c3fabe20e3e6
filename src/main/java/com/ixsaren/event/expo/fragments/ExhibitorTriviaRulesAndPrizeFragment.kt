/*
 * Shows an exhibitor trivia game's end time, numbered rules, prize card and disclaimer, with the
 * order of those sections picked by a type passed in the fragment arguments. build packs the type,
 * event id and exhibitor id into a Bundle. onCreateView then unpacks them in initData to create
 * the view model, and initUI reorders the static sections. setUpObservers fills or hides each
 * section whenever the view model emits game data. initData must run first, because the other two
 * methods read the lateinit view model it assigns.
 */
package com.ixsaren.event.expo.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.R
import com.ixsaren.event.databinding.FragmentExhibitorTriviaRulesAndPrizeBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaRulesAndPrizesRuleBinding
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRulesAndPrizeViewModel
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRulesAndPrizeViewModelFactory
import com.ixsaren.event.network.FileGetter
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * A [Fragment] used to display Exhibitor Trivia game rules and prize.
 *
 * caller should only use [build] to create fragments, and should pass in a [ExhibitorTriviaRulesAndPrizeViewModel.Type]
 * to determine the order of different pieces of user interface.
 */
class ExhibitorTriviaRulesAndPrizeFragment : Fragment() {

    lateinit var binding: FragmentExhibitorTriviaRulesAndPrizeBinding
    private lateinit var viewModel: ExhibitorTriviaRulesAndPrizeViewModel

    // region lifecycle events

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned before the init calls, since each of them touches binding views.
        binding = FragmentExhibitorTriviaRulesAndPrizeBinding.inflate(inflater)

        // The order is required: initUI and setUpObservers both read viewModel, and only initData
        // assigns it.
        initData()
        initUI()
        setUpObservers()

        return binding.root
    }

    // endregion

    // region initialization

    private fun initData() {
        arguments?.let {
            // A missing type string falls back to RULES; a string that names no enum constant
            // makes valueOf throw.
            val type = ExhibitorTriviaRulesAndPrizeViewModel.Type.valueOf(
                it.getString(TYPE) ?: ExhibitorTriviaRulesAndPrizeViewModel.Type.RULES.name)
            // Missing ids become empty strings rather than nulls before they reach the view model
            // factory.
            val eventId = it.getString(EVENT_ID) ?: ""
            val exhibitorId = it.getString(EXHIBITOR_ID) ?: ""
            viewModel = ViewModelProvider(this,
                ExhibitorTriviaRulesAndPrizeViewModelFactory(type, eventId, exhibitorId))[ExhibitorTriviaRulesAndPrizeViewModel::class.java]
        } ?: return
    }

    private fun initUI() {
        // Every section view is removed and then re-added once in the chosen order. RULES gives
        // end time, rules, prize, disclaimer; PRIZE moves the prize card to the top. The
        // disclaimer is last in both.
        binding.llRoot.removeAllViews()

        when (viewModel.type) {
            ExhibitorTriviaRulesAndPrizeViewModel.Type.RULES -> {
                binding.llRoot.addView(binding.llEndTime)
                binding.llRoot.addView(binding.llRules)
                binding.llRoot.addView(binding.cvPrize)
                binding.llRoot.addView(binding.tvDisclaimer)
            }
            ExhibitorTriviaRulesAndPrizeViewModel.Type.PRIZE -> {
                binding.llRoot.addView(binding.cvPrize)
                binding.llRoot.addView(binding.llEndTime)
                binding.llRoot.addView(binding.llRules)
                binding.llRoot.addView(binding.tvDisclaimer)
            }
        }
    }

    private fun setUpObservers() {
        viewModel.exhibitorTriviaGame.observe(
            viewLifecycleOwner,
            Observer { exhibitorTrivia ->
                if (exhibitorTrivia == null ||
                    context == null
                ) {
                    // Rendering is skipped while no game is loaded, or when the fragment has no
                    // context, which the inflater and image loading below depend on.
                    return@Observer
                }
                // An endTs of zero means there is no end time, so the row is hidden. Otherwise the
                // timestamp goes through ParsingUtil as a string with the event id and a
                // month-name, day and 12-hour-time pattern.
                if (exhibitorTrivia.endTs == 0L) {
                    binding.llEndTime.visibility = View.GONE
                } else {
                    binding.llEndTime.visibility = View.VISIBLE
                    binding.tvEndTime.text = ParsingUtil.getOutputWithSpecifiedFormat(
                        exhibitorTrivia.endTs.toString(),
                        exhibitorTrivia.eventId,
                        "MMMM d, h:mm a"
                    )
                }
                if (exhibitorTrivia.rules.isEmpty()) {
                    binding.llRules.visibility = View.GONE
                } else {
                    binding.llRules.visibility = View.VISIBLE
                    // Old rule rows are cleared first, so a repeated emission does not append
                    // duplicates.
                    binding.llRuleItems.removeAllViews()
                    exhibitorTrivia.rules.forEachIndexed { index, rule ->
                        val b = ItemExhibitorTriviaRulesAndPrizesRuleBinding.inflate(layoutInflater)
                        // Numbering is 1-based: the rule at index 0 shows "1.", and the third rule
                        // shows "3.".
                        b.tvRuleNum.text = "${index + 1}."
                        b.tvRule.text = rule
                        binding.llRuleItems.addView(b.root)
                    }
                }
                // The whole prize card is hidden only when the description, the image URL and the
                // image id are all empty. If any one is present, the card shows and each part is
                // decided below.
                if (exhibitorTrivia.prizeDescription.isEmpty() &&
                    exhibitorTrivia.prizeImage.isEmpty() &&
                    exhibitorTrivia.prizeImageId.isEmpty()) {
                    binding.cvPrize.visibility = View.GONE
                } else {
                    binding.cvPrize.visibility = View.VISIBLE
                    if (exhibitorTrivia.prizeDescription.isEmpty()) {
                        binding.tvPrizeDescription.visibility = View.GONE
                    } else {
                        binding.tvPrizeDescription.visibility = View.VISIBLE
                        binding.tvPrizeDescription.text = exhibitorTrivia.prizeDescription
                    }
                    // The image card needs only one of the two image sources; the description can
                    // be absent while an image still shows.
                    if (exhibitorTrivia.prizeImage.isEmpty() && exhibitorTrivia.prizeImageId.isEmpty()) {
                        binding.cvPrizeImage.visibility = View.GONE
                    } else {
                        binding.cvPrizeImage.visibility = View.VISIBLE
                        // The S3 image ID takes precedence over the image URL when present.
                        if (exhibitorTrivia.prizeImageId.isNotEmpty()) {
                            // The id is resolved to a file through FileGetter, and the image is
                            // set from whichever callback answers.
                            FileGetter.getS3File(requireContext(), exhibitorTrivia.prizeImageId,
                                object : FileGetter.Callback {
                                    override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                                        // The returned Uri is converted to a string for UIUtil,
                                        // with the same placeholder drawable as the other paths.
                                        UIUtil.setImageView(context, uri.toString(), R.drawable.ixsaren_image_placeholder, binding.ivPrizeImage)
                                    }

                                    override fun onFailure(errorMsg: String?, errorType: String?) {
                                        // On failure, null is passed as the source together with
                                        // the placeholder drawable.
                                        UIUtil.setImageView(context, null, R.drawable.ixsaren_image_placeholder, binding.ivPrizeImage)
                                    }
                                }
                            )
                        } else {
                            // Only the plain URL path passes the view model's event id on to
                            // UIUtil.
                            UIUtil.setImageView(context, exhibitorTrivia.prizeImage, R.drawable.ixsaren_image_placeholder, binding.ivPrizeImage, viewModel.eventId)
                        }
                    }
                }
                // The disclaimer follows the same rule as the other text sections: empty hides it,
                // otherwise its text is shown.
                if (exhibitorTrivia.disclaimer.isEmpty()) {
                    binding.tvDisclaimer.visibility = View.GONE
                } else {
                    binding.tvDisclaimer.visibility = View.VISIBLE
                    binding.tvDisclaimer.text = exhibitorTrivia.disclaimer
                }
            }
        )
    }

    //endregion

    fun reloadLocalData() {
        // This delegates to the view model; the screen is redrawn only through the observer set up
        // above.
        viewModel.loadLocalData()
    }

    //region companion object

    companion object {
        // region constants
        const val TYPE = "type"
        /**
         * These keys are shared by build, which writes them, and initData, which reads them back.
         */
        const val EVENT_ID = "event_id"
        const val EXHIBITOR_ID = "exhibitor_id"
        // endregion

        // region only caller

        /**
         * Builder of a [ExhibitorTriviaRulesAndPrizeFragment].
         * caller should supply a [ExhibitorTriviaRulesAndPrizeViewModel.Type] which determines the display
         * order of inner UI.
         *
         * caller should supply non-null [eventId] and [exhibitorId].
         */
        fun build(type: ExhibitorTriviaRulesAndPrizeViewModel.Type,
                  eventId: String,
                  exhibitorId: String): ExhibitorTriviaRulesAndPrizeFragment {
            // The values travel as fragment arguments rather than constructor parameters, so
            // Android keeps them when it recreates the fragment.
            val frag = ExhibitorTriviaRulesAndPrizeFragment()
            val args = Bundle()
            args.putString(TYPE, type.name)
            args.putString(EVENT_ID, eventId)
            args.putString(EXHIBITOR_ID, exhibitorId)
            frag.arguments = args
            return frag
        }

        //endregion only caller

    }

    // endregion
}
