/*
 * Splits the stored host into an editable server and port. Uri.parse turns the value from
 * Constants.getIxsarenHost into a server field (scheme plus host) and a port field, and the same
 * value is the only entry in the recent-host dropdown, where picking it refills both fields. Save
 * joins the two trimmed fields back into one value.
 */
package com.ixsaren.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ArrayAdapter
import com.ixsaren.Constants
import com.ixsaren.event.databinding.ActivityPortSelectionBinding

/**
 * Debug host switch: the user picks a recent host or types a server and port; Save stores it with
 * Constants.setIxsarenHost and returns RESULT_OK, Cancel returns RESULT_CANCELED.
 */
class PortSelectionActivity : BoostActivity() {

    companion object {
        /**
         * A plain intent with no extras, because the screen reads its starting value from
         * Constants itself.
         */
        fun build(context: Context): Intent = Intent(context, PortSelectionActivity::class.java)
    }

    private lateinit var binding: ActivityPortSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPortSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val current = Constants.getIxsarenHost()
        val uri = Uri.parse(current)
        // The dropdown holds only the current host, so picking it restores both fields after the
        // user has edited them.
        binding.actvCommonlyUsed.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, listOf(current)))
        binding.actvCommonlyUsed.setOnItemClickListener { parent, _, position, _ ->
            val u = Uri.parse(parent.getItemAtPosition(position).toString())
            binding.actvServer.setText(u.scheme + "://" + u.host)
            // Uri reports a missing port as -1, so only a real port is written and otherwise the
            // field is cleared.
            binding.actvNumPort.setText(if (u.port > 0) u.port.toString() else "")
        }
        binding.actvServer.setText(if (uri.host != null) uri.scheme + "://" + uri.host else current)
        binding.actvNumPort.setText(if (uri.port > 0) uri.port.toString() else "")
        binding.tvCancel.setOnClickListener { setResult(Activity.RESULT_CANCELED); finish() }
        binding.tvSave.setOnClickListener {
            val server = binding.actvServer.text.toString().trim()
            val port = binding.actvNumPort.text.toString().trim()
            Constants.setIxsarenHost(if (server.isEmpty()) null else if (port.isEmpty()) server else "$server:$port")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
