package com.ixsaren.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityStrongPasswordPromptBinding
import com.ixsaren.me_tab.activities.ChangePasswordActivity
import com.ixsaren.util.EventUtil

/**
 * After sign in, asks a user whose password is weak to change it: "update" opens the password
 * change screen, "not now" closes. Either way the prompt is not shown again until the backend asks.
 */
class StrongPasswordPromptActivity : BoostActivity() {
    companion object {
        @JvmStatic
        fun build(context: Context): Intent = Intent(context, StrongPasswordPromptActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityStrongPasswordPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventUtil.setPromptStrongPassword(false)
        binding.btnNotNow.setOnClickListener { finish() }
        binding.btnUpdatePassword.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
            finish()
        }
    }
}
