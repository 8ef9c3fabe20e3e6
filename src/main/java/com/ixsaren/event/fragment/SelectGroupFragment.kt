/*
 * Lets the user pick groups of people from a list, keeping a running count of the unique people
 * selected and capping the total at 50. Groups arrive as fragment arguments together with the pids
 * of attendees already chosen elsewhere. initData seeds the selection from these, and initUI wraps
 * each group in an adapter item. A click on a row flips the group's isSelected flag through
 * toggleGroupSelection and refreshes the header count. The menu's done action then hands the same
 * groups list, with its updated flags, to the attached Handler.
 */
package com.ixsaren.event.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.lists.SelectGroupAdapter
import com.ixsaren.event.lists.SelectPeopleAutocompletionAdapterItem
import com.ixsaren.event.models.SelectGroupItem
import com.ixsaren.util.ParsingUtil

class SelectGroupFragment : Fragment(), SelectGroupAdapter.InteractionHandler {

    /**
     * Backing list shared with the adapter. It is refilled in place rather than replaced, so the
     * adapter keeps seeing it.
     */
    private val mItems: ArrayList<SelectPeopleAutocompletionAdapterItem> = arrayListOf()
    private var mAdapter: SelectGroupAdapter? = null

    private var tvTitle: TextView? = null
    private var tvAttendeeCount: TextView? = null
    /**
     * Set only when the host context implements Handler; if it does not, the done action reports
     * nothing.
     */
    private var mHandler: Handler? = null

    var groups: ArrayList<SelectGroupItem> = arrayListOf()
        private set
    /**
     * Pids of every selected group, with duplicates kept. A pid that is in two selected groups
     * appears twice, so deselecting one of those groups still leaves it counted once.
     */
    private var selectedPidList: List<String> = arrayListOf()
    /**
     * Attendees chosen outside this screen. They count toward the 50 limit but not toward the
     * header count.
     */
    private var selectedAttendeePidList: ArrayList<String> = arrayListOf()

    interface Handler {
        fun onSaveBtnClicked(groups: ArrayList<SelectGroupItem>)
    }

    companion object {
        const val SELECTED_ATTENDEE_PIDS_LIST = "selected_attendee_pids_list"
        const val SELECT_GROUP_ITEMS = "select_group_items"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Handler) {
            setListener(context)
        }
    }

    private fun setListener(handler: Handler) {
        mHandler = handler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val v = inflater.inflate(R.layout.fragment_select_group_form, container, false)
        // initData must run first, because initUI builds the rows from groups and the header from
        // selectedPidList.
        initData()
        initUI(v)

        return v
    }

    private fun initData() {
        val b = arguments ?: return

        if (b.getParcelableArrayList<SelectGroupItem>(SELECT_GROUP_ITEMS) != null) {
            groups = b.getParcelableArrayList(SELECT_GROUP_ITEMS) ?: arrayListOf()
        }
        selectedAttendeePidList = ParsingUtil.safeGet(b.getStringArrayList(SELECTED_ATTENDEE_PIDS_LIST), arrayListOf())
        selectedPidList = arrayListOf()
        groups.forEach {
            if (it.isSelected) {
                selectedPidList += it.pids
            }
        }
    }

    private fun initUI(v: View) {
        val ctx = context ?: return

        tvTitle = v.findViewById(R.id.tv_title)
        tvAttendeeCount = v.findViewById(R.id.tv_attendee_count)

        mAdapter = SelectGroupAdapter(ctx, mItems, this)
        val rv: RecyclerView = v.findViewById(R.id.recycler_view)
        rv.layoutManager = LinearLayoutManager(ctx)
        rv.adapter = mAdapter

        rebuildAdapterItems()
        updateHeader()
        mAdapter?.notifyDataSetChanged()
    }

    private fun rebuildAdapterItems() {
        mItems.clear()
        groups.forEach {
            mItems.add(SelectPeopleAutocompletionAdapterItem(it, SelectPeopleAutocompletionAdapterItem.Type.GROUP))
        }
    }

    // Options menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items the host added, so only the done action shows.
        menu.clear()
        inflater.inflate(R.menu.menu_done, menu)
        // Update activity
        val actionBar = (activity as AppCompatActivity).supportActionBar ?: return
        actionBar.setTitle(R.string.generic_selectGroups)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            mHandler?.onSaveBtnClicked(groups)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // interaction handler
    override fun onGroupItemClicked(item: SelectPeopleAutocompletionAdapterItem) {
        toggleGroupSelection(item.selectGroupItem, !item.selectGroupItem.isSelected)
        updateHeader()
    }

    private fun showExceedInviteLimitAlert() {
        activity ?: return

        val builder = AlertDialog.Builder(requireActivity())
        builder
            .setTitle(getString(R.string.ebb_unableToAddGroup))
            .setMessage(getString(R.string.ebb_unableToAddGroupDesc))
            .setNegativeButton(getString(R.string.cancel)
            ) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    private fun toggleGroupSelection(item: SelectGroupItem, isSelected: Boolean) {
        if (isSelected) {
            // Counts the unique pids across the current selection, the new group and the outside
            // attendees. For example, 40 selected, 5 other attendees and a group adding 6 new pids
            // gives 51, so the alert shows and nothing changes. A total of exactly 50 is allowed.
            val tempList = (selectedPidList + item.pids).toSet().union(selectedAttendeePidList).toList()
            if (tempList.size > 50) {
                showExceedInviteLimitAlert()
                return
            }
        }

        item.isSelected = isSelected
        if (isSelected) {
            selectedPidList += item.pids
        } else {
            item.pids.forEach {
                // minus removes only the first match. With groups [p1,p2] and [p2,p3] selected,
                // the list [p1,p2,p2,p3] becomes [p2,p3] after the first group is deselected.
                selectedPidList -= it
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun updateHeader() {
        // Duplicates from overlapping groups collapse here, so each person is counted once.
        val uniqueMerged = selectedPidList.toSet()
        if (uniqueMerged.isNotEmpty()) {
            tvAttendeeCount?.visibility = View.VISIBLE
            tvAttendeeCount?.text = resources.getQuantityString(R.plurals.generic_attendeesSelected_Count, uniqueMerged.size, uniqueMerged.size)
        } else {
            tvAttendeeCount?.visibility = View.GONE
        }
    }

}
