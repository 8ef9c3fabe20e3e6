/*
 * Bottom sheet built from an event ID, an invite code and a list of matched accounts, all carried
 * in the fragment arguments and read back when the view is created. The list shows a header row
 * followed by one row per match. A row's sign-in button stores the event and signs the user out to
 * the login page. The positive button repeats the join by pass code and, on success, reports the
 * resulting event ID to the host through InviteCodeWarningHandler before dismissing.
 */
package com.ixsaren.signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.BottomSheetInviteCodeWarningBinding
import com.ixsaren.event.databinding.ItemInviteCodeWarningHeaderBinding
import com.ixsaren.event.databinding.ItemInviteCodeWarningMatchUserBinding
import com.ixsaren.misc.SignoutTask
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Shown when an invite code seems meant for someone else: lists the accounts it matches (each
 * with a button to sign in as that account instead); "continue" joins with the code anyway.
 */
class InviteCodeWarningBottomSheet : BottomSheetDialogFragment() {
    interface InviteCodeWarningHandler {
        fun onConfirmed(eventId: String)
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val PASS_CODE = "pass_code"
        private const val MATCHES = "matches"

        @JvmStatic
        fun build(eventID: String, passCode: String, matches: List<Map<String, Any>>): InviteCodeWarningBottomSheet =
            InviteCodeWarningBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(EVENT_ID, eventID)
                    putString(PASS_CODE, passCode)
                    // The list of maps is stored as a JSON string. onCreateView parses it back and
                    // uses an empty list when the key is absent ("[]") or parsing yields null.
                    putString(MATCHES, JSONUtil.stringFromObject(matches))
                }
            }
    }

    private var handler: InviteCodeWarningHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity becomes the handler only if it implements the interface. Otherwise
        // handler stays null, and a confirmed join just dismisses the sheet with no callback.
        handler = context as? InviteCodeWarningHandler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetInviteCodeWarningBinding.inflate(inflater, container, false)
        val args = requireArguments()
        val eventID = args.getString(EVENT_ID, "")
        val passCode = args.getString(PASS_CODE, "")
        val matches: List<Map<String, Any>> = JSONUtil.mapListFromJson(args.getString(MATCHES, "[]")) ?: emptyList()
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = MatchesAdapter(matches, eventID)
        binding.wbNegative.setOnClickListener { dismissAllowingStateLoss() }
        binding.wbPositive.setOnClickListener {
            binding.wbPositive.setIsUpdating(true)
            RetrofitService.getInterface().joinEventByPassCode(eventID, passCode, "yes", RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        binding.wbPositive.setIsUpdating(false)
                        // Uses the response's event_id when present, otherwise the event ID the
                        // sheet was built with.
                        handler?.onConfirmed(ParsingUtil.safeGetStr(response, "event_id", eventID) ?: eventID)
                        dismissAllowingStateLoss()
                    }

                    // On failure the sheet stays open with the button out of its updating state,
                    // and the server's message and type are broadcast through BoostActivity.
                    override fun onFailure() {
                        binding.wbPositive.setIsUpdating(false)
                        BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                    }
                })
        }
        return binding.root
    }

    private inner class MatchesAdapter(private val matches: List<Map<String, Any>>, private val eventID: String) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1
        /**
         * Position 0 is the header (type 0); every other position is a match row (type 1). One
         * extra slot is counted for the header: with two matches the count is 3, and position 2
         * binds matches[1].
         */
        override fun getItemCount() = matches.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = if (viewType == 0) ItemInviteCodeWarningHeaderBinding.inflate(inflater, parent, false).root
                       else ItemInviteCodeWarningMatchUserBinding.inflate(inflater, parent, false).root
            // The holder carries only the view; onBindViewHolder re-binds the generated binding
            // from itemView on each bind.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position == 0) {
                // The header shows the email EventUtil.getEmail() returns, above the matched
                // accounts.
                ItemInviteCodeWarningHeaderBinding.bind(holder.itemView).tvSubDesc.text = EventUtil.getEmail()
                return
            }
            val row = ItemInviteCodeWarningMatchUserBinding.bind(holder.itemView)
            val match = matches[position - 1]
            row.tvName.text = ParsingUtil.safeGetStr(match, "name", "")
            row.tvEmail.text = ParsingUtil.safeGetStr(match, "email", "")
            row.wbSignIn.setOnClickListener {
                // Stores the event ID through EventUtil before SignoutTask sends the user to the
                // login page.
                EventUtil.setPresignupSelectedEventID(eventID)
                SignoutTask.signOutAndGoToLoginPage(context)
            }
        }
    }
}
