/*
 * Shows a topic's poll as a radio group, lets the user pick one answer and, on vote, opens a
 * comment bottom sheet carrying that answer. build stores the topic as a serialized string in the
 * arguments, and onCreateView deserializes it and gets an activity-scoped view model before wiring
 * the vote button and observing the view model's LiveData for sync state, backend failures, the
 * poll, the voter count and voter pictures. setUpObservers and onStart both read viewModel, so
 * initData has to run first. The picked answer lives in viewModel.selectedOption: the radio
 * callbacks write it and the vote handler reads it.
 */
package com.ixsaren.bulletin_board.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.view_models.CareerTipsPollViewModel
import com.ixsaren.bulletin_board.view_models.CareerTipsPollViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.event.databinding.FragmentCareerTipsPollBinding
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.RadioBoxData
import com.ixsaren.ixsaren_ui.utils.UIUtil

class CareerTipsPollFragment : Fragment() {

    /**
     * Implemented by the host activity; onAttach keeps a reference to it only when the activity
     * implements it.
     */
    interface Handler {
        fun onAnswerCareerTipsPoll()
    }

    // Handler variable
    private var handler: Handler? = null

    // View models
    lateinit var viewModel: CareerTipsPollViewModel

    // Views
    private lateinit var binding: FragmentCareerTipsPollBinding

    companion object {
        /**
         * Creates the fragment with the given topic serialized into its arguments.
         */
        fun build(topic: Topic) : CareerTipsPollFragment {
            // Arguments
            val args = Bundle()
            // The topic travels as a string inside the arguments Bundle, and initData rebuilds it
            // with Topic.deserialize.
            val topicSerialized = topic.serialize()
            args.putString(TOPIC_SERIALIZED, topicSerialized)

            val fragment = CareerTipsPollFragment()
            fragment.arguments = args
            return fragment
        }

        // Key
        private const val TOPIC_SERIALIZED = "topic_serialized"
    }

    /**
     * The binding is inflated first because initUI and the observers use it, and initData runs
     * before setUpObservers because every observer reads viewModel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCareerTipsPollBinding.inflate(inflater)
        initData()
        initUI()
        setUpObservers()
        return binding.root
    }

    /**
     * Runs on every start, so coming back to the screen logs another view event under the topic's
     * event ID.
     */
    override fun onStart() {
        super.onStart()
        Tracking.GATrackWithoutCategory(
            "career_tips_poll_view",
            viewModel.topic.eventID
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement Handler, handler stays null.
        if (activity is Handler) {
            handler = activity as Handler
        }
    }

    /**
     * Retrieves and initializes the data from bundle.
     */
    private fun initData() {
        // With no activity or no arguments, it returns without creating the view model.
        if (activity == null || this.arguments == null) {
            return
        }
        val args = this.arguments!!
        // Topic
        val topicSerialized = args.getString(TOPIC_SERIALIZED)
        val topic = Topic()
        topic.deserialize(topicSerialized)
        // View model
        val factory = CareerTipsPollViewModelFactory(
            topic
        )
        // Because the provider is scoped to the activity, the view model is shared with other
        // activity-scoped users and outlives this view. The factory, and so this topic, is used
        // only when the activity has no instance yet.
        viewModel = ViewModelProvider(requireActivity(), factory).get(
            CareerTipsPollViewModel::class.java
        )
    }

    /**
     * Sets up the vote button click listener.
     */
    private fun initUI() {
        binding.btnVote.setOnClickListener{
            onVoteBtnClicked()
        }
    }

    private fun setUpObservers() {
        // Observes whether data is syncing.
        viewModel.isSyncing.observe(viewLifecycleOwner) { isSyncing ->
            binding.progressBar.visibility = if (isSyncing) View.VISIBLE else View.GONE
        }

        // Observes sync with server callback and handles the failure (succeeded = false) case.
        viewModel.syncWithServerCallback.observe(viewLifecycleOwner) { results ->
            val succeeded = ParsingUtil.safeGetBool(results, "succeed", false)
            // A missing "succeed" key counts as a failure, since the default is false. A missing
            // errorMsg or errorType is sent as an empty string.
            if (!succeeded) {
                val errorMsg = ParsingUtil.safeGetStr(results, "errorMsg", "")
                val errorType = ParsingUtil.safeGetStr(results, "errorType", "")
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        }

        // Observes the poll.
        viewModel.poll.observe(viewLifecycleOwner) { poll ->
            if (poll == null) {
                // A null poll hides the whole content area, and no radio boxes are built.
                binding.rlContent.visibility = View.GONE
                return@observe
            }
            binding.rlContent.visibility = View.VISIBLE
            // Displays poll title
            binding.wrbgPoll.accessor.label = poll.title
            // Fill in the radiobox options
            val radioBoxDataList = arrayListOf<RadioBoxData>()
            // Each options entry becomes one radio box, in map order, labelled with its value. A
            // box starts checked when its key equals the stored selection's key, so a re-emitted
            // poll keeps the user's pick.
            poll.options.entries.forEachIndexed { index, entry ->
                val radioBoxData = RadioBoxData(
                    entry.value,
                    checked = viewModel.selectedOption?.second == entry.key,
                    onCheckedChange = { _, isOn ->
                    if (isOn) {
                        // The option enum comes from the entry's position, not its key. When
                        // fromValue finds nothing for that index, YES is used instead.
                        val pickedOption = CareerTipsPollViewModel.Option.fromValue(index)
                            ?: CareerTipsPollViewModel.Option.YES
                        // The pair keeps the enum for the comment sheet and the map key for
                        // restoring the checked state.
                        viewModel.selectedOption = Pair(pickedOption, entry.key)
                    }
                })
                radioBoxDataList.add(radioBoxData)
            }
            binding.wrbgPoll.accessor.radioBoxDataList = radioBoxDataList
        }

        // Observes the number of voters.
        viewModel.votersCount.observe(viewLifecycleOwner) { votersCount ->
            if (votersCount < 6) {
                // The preview row appears only from 6 voters. With 6 voters, "+2" is shown,
                // because four pictures are already visible and 6 - 4 = 2; with 10 voters it shows
                // "+6".
                binding.llProfilePicsPreview.visibility = View.GONE
            } else {
                binding.llProfilePicsPreview.visibility = View.VISIBLE
                binding.tvNPeopleJoined.text = getString(R.string.careerTips_pollAttendeeCount, votersCount)
                binding.tvPlusNPeopleJoined.text = getString(R.string.generic_plusPrependedNumber, votersCount - 4)
            }
        }

        // Observes the pics of the voters.
        viewModel.votersPics.observe(viewLifecycleOwner) { profilePics ->
            arrayListOf(
                binding.ivProfilePic1,
                binding.ivProfilePic2,
                binding.ivProfilePic3,
                binding.ivProfilePic4
            ).forEachIndexed { index, imageView ->
                UIUtil.setProfileImageView(
                    context,
                    profilePics.getOrNull(index),
                    imageView,
                    viewModel.topic.eventID
                )
            }
        }

        // Observes whether sync is in progress for voting a poll question.
        viewModel.isPosting.observe(viewLifecycleOwner) { saved ->
            binding.btnVote.setIsUpdating(saved)
        }
    }

    /**
     * Handles the vote button click.
     */
    private fun onVoteBtnClicked() {
        // Validates the selected options.
        binding.wrbgPoll.accessor.validate()

        // validate runs before this check, so it also runs when nothing is selected and the click
        // then does nothing more.
        if (activity == null || viewModel.selectedOption == null) {
            return
        }
        // Shows the comment bottom sheet when it isn't displayed yet.
        if (requireActivity().supportFragmentManager.findFragmentByTag(
                "CareerTipsPollCommentBottomSheet"
            ) == null) {
            // The tag lookup stops a second sheet from being added while one with this tag is in
            // the activity's fragment manager. A missing poll gives a null count to stringToInt.
            val commentDialog = CareerTipsPollCommentBottomSheet.build(
                viewModel.topic.eventID,
                viewModel.topic.id,
                viewModel.selectedOption!!,
                ParsingUtil.stringToInt(viewModel.poll.value?.totalResponseCount)
            )
            // The transaction is committed even if the activity's state has already been saved,
            // instead of throwing.
            requireActivity().supportFragmentManager.beginTransaction().add(
                commentDialog,
                "CareerTipsPollCommentBottomSheet"
            ).commitAllowingStateLoss()
        }
        // The vote event is logged even when the sheet was already showing.
        Tracking.GATrackWithoutCategory(
            "career_tips_poll_vote",
            viewModel.topic.eventID
        )
    }
}
