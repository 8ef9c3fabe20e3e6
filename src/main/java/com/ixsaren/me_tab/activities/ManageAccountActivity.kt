/*
 * Shows the account management screen and opens DeleteAccountActivity when the delete account row
 * is tapped; it keeps no state of its own.
 */
package com.ixsaren.me_tab.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityManageAccountBinding

/** Account management from the settings: leads to the account deletion flow. */
class ManageAccountActivity : BoostActivity() {
    companion object {
        @JvmStatic
        fun build(context: Context): Intent = Intent(context, ManageAccountActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is a local because nothing reads it after onCreate.
        val binding = ActivityManageAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.llDeleteAccount.setOnClickListener { startActivity(DeleteAccountActivity.build(this)) }
    }
}
