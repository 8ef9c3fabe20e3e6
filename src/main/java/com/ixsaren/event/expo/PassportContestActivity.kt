/*
 * Shows one event's passport contest, using PassportContestViewModel and two local broadcasts. One
 * broadcast is the result of GetPassportContestInfoTask; the other is a contest notification
 * relayed by MessageService. The adapter holds mItems by reference, so each list emission is
 * copied into that list and followed by a full notifyDataSetChanged. The view model is initialized
 * on first creation and reloaded after a recreation. The horizontal progress bar follows
 * shouldShowProgressBar(), which is checked at the end of onCreate and on every task result. Both
 * receivers are registered in onCreate and unregistered in onDestroy.
 */
package com.ixsaren.event.expo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityPassportContestBinding
import com.ixsaren.event.expo.lists.PassportContestAdapter
import com.ixsaren.event.expo.lists.PassportContestAdapterItem
import com.ixsaren.event.expo.tasks.GetPassportContestInfoTask
import com.ixsaren.event.expo.view_models.PassportContestViewModel
import com.ixsaren.event.expo.view_models.PassportContestViewModelFactory
import com.ixsaren.event.photo.ContestCoachMarkActivity
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.message.util.MessageService
import com.ixsaren.util.EventUtil
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import service.ImageSharingCoachmarkService

class PassportContestActivity : BoostActivity(), PassportContestAdapter.InteractionHandler {

    companion object {
        private const val IS_EXHIBITOR = "is_exhibitor"

        fun build(context: Context, eventID: String, isExhibitor: Boolean = false): Intent {
            val intent = Intent(context, PassportContestActivity::class.java)
            // The event ID key is the view model's own constant, so the activity and the view
            // model read the same extra.
            intent.putExtra(PassportContestViewModel.EVENT_ID, eventID)
            intent.putExtra(IS_EXHIBITOR, isExhibitor)
            return intent
        }
    }

    private lateinit var binding: ActivityPassportContestBinding
    private lateinit var adapter: PassportContestAdapter
    /**
     * This is the one list instance the adapter was built with. Updates must change its contents,
     * not replace it.
     */
    private val mItems = ArrayList<PassportContestAdapterItem>()
    private val eventID by lazy { intent.getStringExtra(PassportContestViewModel.EVENT_ID) ?: "" }
    private val viewModel: PassportContestViewModel by viewModels { PassportContestViewModelFactory(eventID) }

    private val taskReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The progress bar is refreshed first, on both success and failure.
            updateProgressBar()
            if (intent.getBooleanExtra(GetPassportContestInfoTask.SUCCESS, false)) {
                // On success the broadcast carries no data; the view model re-reads the stored
                // contest info.
                viewModel.loadLocalData()
            } else {
                broadcastBackendFailure(intent.getStringExtra(GetPassportContestInfoTask.RESULT_BE_ERROR_MSG),
                    intent.getStringExtra(GetPassportContestInfoTask.RESULT_BE_ERROR_TYPE))
            }
        }
    }

    private val xmppReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.updateFromXmppBroadcast(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPassportContestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.generic_passportContest))

        // The viral-sharing flag is read once, when the adapter is created.
        adapter = PassportContestAdapter(this, mItems, this, EventUtil.getIsViralSharingEnabled(eventID), eventID)
        binding.rvPassportContestList.layoutManager = LinearLayoutManager(this)
        binding.rvPassportContestList.adapter = adapter

        viewModel.adapterItemsList.observe(this) { items ->
            if (items !== mItems) {
                mItems.clear()
                mItems.addAll(items)
            }
            adapter.notifyDataSetChanged()
        }
        viewModel.shouldDisplayPassportContestCoachmark.observe(this) { show ->
            if (show) {
                startActivity(ContestCoachMarkActivity.buildForPassportContest(this, eventID))
                // The flag is lowered right after the launch, so the coach mark opens only once
                // per raised flag.
                viewModel.updateShouldDisplayPassportContestCoachmark(false)
            }
        }

        val lbm = LocalBroadcastManager.getInstance(this)
        // Both receivers are registered before initialize or reload runs below, so a result
        // broadcast during those calls is caught.
        lbm.registerReceiver(taskReceiver, IntentFilter(GetPassportContestInfoTask.GET_PASSPORT_CONTEST_INFO_TASK_RESULT))
        lbm.registerReceiver(xmppReceiver, IntentFilter(MessageService.PASSPORT_CONTEST_NOTIFY_ACTIVITY_ACTION))

        // Read from the intent on every creation and set before initialize or reload, so either
        // call sees it.
        viewModel.isExhibitor = intent.getBooleanExtra(IS_EXHIBITOR, false)
        // A null state bundle marks a first creation, not a recreation.
        if (savedInstanceState == null) viewModel.initialize() else viewModel.reload()
        updateProgressBar()
    }

    override fun onDestroy() {
        val lbm = LocalBroadcastManager.getInstance(this)
        // These unregister the two receivers registered in onCreate.
        lbm.unregisterReceiver(taskReceiver)
        lbm.unregisterReceiver(xmppReceiver)
        super.onDestroy()
    }

    private fun updateProgressBar() {
        binding.horizontalProgressBar.visibility = if (viewModel.shouldShowProgressBar()) View.VISIBLE else View.GONE
    }

    override fun onShareAccomplishmentButtonClicked() {
        // The popup receives the view model's current progress value for the share.
        ImageSharingCoachmarkService.showPopupPage(this, true, ImageSharingCoachmarkViewModel.Type.PassportContest,
            eventID, viewModel.mProgress)
    }

    override fun onExhibitorItemClicked(item: PassportContestAdapterItem) {
        startActivity(ExhibitorDetailActivity.build(this, eventID, item.exhibitorID, ExhibitorDetailActivity.DisplayType.Single))
    }

    override fun onSeeWinnerButtonClicked() {
        // Without a winner page URL, the button does nothing.
        if (viewModel.mWinnerPageUrl.isNotEmpty()) {
            startActivity(WebViewActivity.build(this, viewModel.mWinnerPageUrl, true, true))
        }
    }
}
