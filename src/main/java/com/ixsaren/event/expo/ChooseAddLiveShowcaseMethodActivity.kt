/*
 * Takes an event ID, a map of default form values and a Type. Each of its three buttons opens
 * MyBoothProfileAddTextActivity with a different form type and the same defaults, then this
 * chooser closes itself.
 */
package com.ixsaren.event.expo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityChooseLiveShowcaseBinding
import com.ixsaren.event.expo.view_models.MyBoothProfileAddTextViewModel

/**
 * Lets an exhibitor pick how to add showcase content to the booth: in person, virtual or recorded video.
 * A choice opens that showcase's form with the defaults handed in.
 */
class ChooseAddLiveShowcaseMethodActivity : BoostActivity() {
    enum class Type { Full }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TYPE = "type"

        @JvmStatic
        fun build(context: Context, eventID: String, defaultValuesMap: HashMap<String, Any>, type: Type): Intent =
            Intent(context, ChooseAddLiveShowcaseMethodActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(MyBoothProfileAddTextViewModel.DEFAULT_VALUES_MAP, defaultValuesMap).putExtra(TYPE, type.name)
    }

    /**
     * Set once in onCreate; a missing extra leaves it empty.
     */
    private var eventID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChooseLiveShowcaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        setPageTitle(getString(R.string.generic_liveShowcase))
        binding.btnAddPhysicalShowcase.setOnClickListener { onMethodChosen(MyBoothProfileAddTextViewModel.FormType.PhysicalShowcase) }
        binding.btnAddVirtualShowcase.setOnClickListener { onMethodChosen(MyBoothProfileAddTextViewModel.FormType.VirtualShowcase) }
        binding.btnAddVideoShowcase.setOnClickListener { onMethodChosen(MyBoothProfileAddTextViewModel.FormType.RecordedVideo) }
    }

    private fun onMethodChosen(formType: MyBoothProfileAddTextViewModel.FormType) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val defaults = intent.getSerializableExtra(MyBoothProfileAddTextViewModel.DEFAULT_VALUES_MAP) as? HashMap<String, Any> ?: HashMap()
        // The form's result goes to whoever opened this choice.
        startActivity(MyBoothProfileAddTextActivity.build(this, eventID, formType, defaults).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        // Finishing right after the start removes this chooser from the back stack, so pressing
        // back in the form skips it.
        finish()
    }
}
