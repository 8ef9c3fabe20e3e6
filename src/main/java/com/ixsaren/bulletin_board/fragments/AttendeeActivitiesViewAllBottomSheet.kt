/*
 * Shows a topic's attendee activities in a bottom sheet and reports the one the user picks to
 * whoever listens on REQUEST_KEY. build stores the serialized topic as an argument. onCreateView
 * rebuilds the topic, creates the view model from it and builds a RecyclerView in code, and
 * onViewCreated feeds the view model's adapter items into the adapter. A tapped activity is sent
 * back serialized under RESULT_THREAD_SERIALIZED, and the leaderboard button opens the leaderboard
 * for the topic's event; both then close the sheet.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.lists.AttendeeActivitiesViewAllAdapter
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.view_models.AttendeeActivitiesViewAllViewModel
import com.ixsaren.bulletin_board.view_models.AttendeeActivitiesViewAllViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.leaderboard.activities.LeaderboardActivity

/** Lists all attendee activities of a topic; a tapped activity is passed back as RESULT_THREAD_SERIALIZED. */
class AttendeeActivitiesViewAllBottomSheet : BottomSheetDialogFragment(), AttendeeActivitiesViewAllAdapter.InteractionHandler {
  private lateinit var viewModel: AttendeeActivitiesViewAllViewModel
  private lateinit var adapter: AttendeeActivitiesViewAllAdapter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // requireArguments throws if the sheet was created without build, because build is what sets
    // the topic argument.
    val topic = Topic().apply { deserialize(requireArguments().getString(TOPIC_SERIALIZED)) }
    viewModel = ViewModelProvider(this, AttendeeActivitiesViewAllViewModelFactory(
      requireActivity().application, topic))[AttendeeActivitiesViewAllViewModel::class.java]
    adapter = AttendeeActivitiesViewAllAdapter(requireContext(), this)
    val rv = RecyclerView(requireContext()).apply {
      layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      layoutManager = LinearLayoutManager(context)
      adapter = this@AttendeeActivitiesViewAllBottomSheet.adapter
      // The rounded background is also used as the clip outline, so the rows are cut to the
      // rounded corners.
      setBackgroundResource(R.drawable.rounded_dialog)
      outlineProvider = ViewOutlineProvider.BACKGROUND
      clipToOutline = true
    }
    return rv
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the view
    // model stays alive with the fragment.
    viewModel.adapterItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
  }

  override fun onAttendeeActivityClicked(thread: TopicMessage) {
    // The result goes to parentFragmentManager, so the listener must be registered on the same
    // manager the sheet was shown with.
    parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_THREAD_SERIALIZED to thread.serialize()))
    dismissAllowingStateLoss()
  }

  override fun onJoinTheLeaderboardContestButtonClicked() {
    startActivity(LeaderboardActivity.build(requireContext(), viewModel.topic.eventID))
    dismissAllowingStateLoss()
  }

  companion object {
    const val TAG: String = "AttendeeActivitiesViewAllBottomSheet"
    const val REQUEST_KEY: String = "AttendeeActivitiesViewAllBottomSheetFragment"
    const val RESULT_THREAD_SERIALIZED: String = "result_thread_serialized"
    private const val TOPIC_SERIALIZED: String = "topic_serialized"

    fun build(topic: Topic) = AttendeeActivitiesViewAllBottomSheet().apply {
      arguments = Bundle().apply { putString(TOPIC_SERIALIZED, topic.serialize()) }
    }
  }
}
