/*
 * Gives SelectGroupFragment this activity's launch extras, unchanged, as its arguments. The
 * fragment's save callback becomes this activity's result, and the activity then closes.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.InviteGroupActivityBinding
import com.ixsaren.event.fragment.SelectGroupFragment
import com.ixsaren.event.models.SelectGroupItem

/**
 * Hosts SelectGroupFragment to pick recommended groups of people; the intent extras are its
 * arguments and the picked groups come back as "result_selected_group_list".
 */
class InviteGroupActivity : BoostActivity(), SelectGroupFragment.Handler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = InviteGroupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it with its arguments.
        if (savedInstanceState == null) {
            val fragment = SelectGroupFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()
        }
    }

    override fun onSaveBtnClicked(groups: ArrayList<SelectGroupItem>) {
        // This literal key is the same string as InvitePeopleActivity.RESULT_SELECTED_GROUP_LIST,
        // so callers can read both results the same way.
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra("result_selected_group_list", groups))
        finish()
    }
}
