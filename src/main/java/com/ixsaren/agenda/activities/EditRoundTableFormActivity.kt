/*
 * Edits a round table passed in as JSON. build serializes it into an extra, and onCreate
 * deserializes it into a fresh RoundTable, records that the form was shown for that session and
 * prefills the fields. save checks the name, then sends the trimmed fields and an empty string as
 * the sixth argument to RoundTableTask.editRoundTable. On success it finishes with RESULT_OK; on
 * failure it re-enables the button and broadcasts the error.
 */
package com.ixsaren.agenda.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.models.sessions.RoundTable
import com.ixsaren.agenda.network.RoundTableTask
import com.ixsaren.event.databinding.ActivityEditRoundTableFormBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil

/** A host edits their round table's name, pitch and their affiliation and title (RoundTableTask.editRoundTable); the logo stays. */
class EditRoundTableFormActivity : BoostActivity() {

    companion object {
        private const val ROUND_TABLE = "round_table"

        /**
         * serialize() is turned into a JSON string by JSONUtil, and onCreate parses it back with
         * mapFromJson.
         */
        fun build(context: Context, roundTable: RoundTable): Intent =
            Intent(context, EditRoundTableFormActivity::class.java).putExtra(ROUND_TABLE, JSONUtil.stringFromObject(roundTable.serialize()))
    }

    private lateinit var binding: ActivityEditRoundTableFormBinding
    /**
     * Filled in onCreate, and the same instance is passed to editRoundTable.
     */
    private val roundTable = RoundTable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditRoundTableFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        roundTable.deserialize(JSONUtil.mapFromJson(intent.getStringExtra(ROUND_TABLE)))
        // Marked as shown as soon as the form opens, before any save, so closing it without saving
        // still counts.
        EventUtil.setHaveShownEditRoundTableForm(roundTable.sessionID, true)
        binding.actvName.setText(roundTable.name)
        binding.actvPitch.setText(roundTable.pitch)
        binding.actvAff.setText(roundTable.host.aff)
        binding.actvTitle.setText(roundTable.host.title)
        binding.tvNameValidation.visibility = View.GONE
        binding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        val name = binding.actvName.text.toString().trim()
        // A name of only spaces, such as "  ", trims to empty and is refused. Pitch, affiliation
        // and title may be left empty.
        if (name.isEmpty()) {
            binding.tvNameValidation.visibility = View.VISIBLE
            return
        }
        binding.tvNameValidation.visibility = View.GONE
        // The button stays in its updating state until one of the callbacks answers.
        binding.btnSave.setIsUpdating(true)
        RoundTableTask.editRoundTable(roundTable, name, binding.actvPitch.text.toString().trim(), binding.actvAff.text.toString().trim(),
            binding.actvTitle.text.toString().trim(), "", object : RoundTableTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // The caller learns of the edit only through RESULT_OK; no data is returned.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    // Restores the button so the user can retry, and the fields keep their text.
                    binding.btnSave.setIsUpdating(false)
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }
}
