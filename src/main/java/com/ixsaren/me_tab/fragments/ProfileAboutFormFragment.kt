/*
 * Shows a profile about form as a RecyclerView of custom fields and copies each edit to two
 * places: the host activity, when it implements InProgressProfileAboutFormHandler, and the view
 * model's mProfileAboutForm. onCreateView must run initData before initUI and setupObservers,
 * because both of those read mViewModel, which initData assigns only when arguments and an
 * activity application are present. The adapter is built over mViewModel.items and is redrawn in
 * full whenever adapterItems emits. The save button calls the handler only when validateForm
 * passes; when it fails, the adapter items are rebuilt with true passed instead.
 */
package com.ixsaren.me_tab.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.me_tab.lists.ProfileCustomFieldAdapter
import com.ixsaren.me_tab.view_models.ProfileAboutFormViewModel
import com.ixsaren.me_tab.view_models.ProfileAboutFormViewModelFactory
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import kotlin.math.max

class ProfileAboutFormFragment: Fragment(),
                                ProfileCustomFieldAdapter.InteractionHandler {
    // ============================= Constants =============================
    interface InProgressProfileAboutFormHandler {
        fun onSaveClicked()
        fun changeRadioGroupValue(id: String, optionStatus: Map<String, Boolean>?)
        fun changeCheckboxValue(id: String, name: String, checked: Boolean)
        fun changeDropDownValue(id: String, optionStatus: Map<String, Boolean>?)
        fun updateTextInput(id: String, purpose: InputTextPurpose, text: String)
    }

    // ============================= Instance Variables =============================
    private var handler: InProgressProfileAboutFormHandler? = null

    // ============================= UI Components =============================
    lateinit var mViewModel: ProfileAboutFormViewModel
    var root: View? = null
    var rvList: RecyclerView? = null
    var btnSave: IxsarenButton? = null
    var adapter: ProfileCustomFieldAdapter? = null

    /**
     * Lets callers check mViewModel before using it, since initData leaves it unassigned when
     * there are no arguments or no activity.
     */
    fun isViewModelInitialized(): Boolean {
        return  this::mViewModel.isInitialized
    }

    companion object {
        private const val EVENT_ID = "event_id"
        /**
         * The event ID travels in the arguments bundle, so initData can read it again when the
         * fragment is recreated.
         */
        fun build(eventID: String): ProfileAboutFormFragment {
            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            val fragment = ProfileAboutFormFragment()
            fragment.arguments = bundle
            return fragment
        }

        enum class InputTextPurpose {
            BIO, CHECKBOX, RADIO_GROUP, SHORT_ANSWER, PARAGRAPH
        }
    }

    // =====================================================================================
    // ================================== Lifecycle Methods  ===============================
    // =====================================================================================
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The handler is set only when the host context implements the interface; otherwise every
        // handler?. call in this class is skipped, and edits reach only the view model.
        if (context is InProgressProfileAboutFormHandler) {
            handler = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_about_form, container, false) ?: return null
        initData()
        initUI(view)
        setupObservers()
        return view
    }

    // =====================================================================================
    // ================================== Initializer Methods ==============================
    // =====================================================================================
    private fun initData() {
        arguments?.let {
            val app = activity?.application ?: return
            // A missing event_id key yields an empty string, not null.
            val eventID = it.getString(EVENT_ID, "")
            // A ViewModelProvider scoped to this fragment returns the existing view model across
            // configuration changes, so the factory is used only the first time, but initialize
            // still runs on every onCreateView.
            mViewModel = ViewModelProvider(this, ProfileAboutFormViewModelFactory(
                applicationContext = app, eventID = eventID,
            ))[ProfileAboutFormViewModel::class.java]
            mViewModel.initialize()
        }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner ends the subscription with the view, so a recreated
        // view does not add a second observer; any emission rebinds every row.
        mViewModel.adapterItems.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initUI(v: View) {
        // Without a context the views and adapter stay null, and the save button gets no listener.
        context ?: return
        root = v.findViewById(R.id.root_about_form)
        rvList = v.findViewById(R.id.rv_custom_fields)
        btnSave = v.findViewById(R.id.btn_save)

        adapter = ProfileCustomFieldAdapter(
            requireContext(),
            mViewModel.items,
            this)
        rvList?.adapter = adapter
        rvList?.layoutManager = LinearLayoutManager(context)
        // keep a view cached for every custom field, at least 2
        rvList?.setItemViewCacheSize(max(mViewModel.mProfileAboutForm.customFields.size, 2))

        btnSave?.let {
            it.setOnClickListener {
                // A failed validation sends nothing to the handler and only rebuilds the adapter
                // items with true.
                if (mViewModel.validateForm()) {
                    handler?.onSaveClicked()
                }
                else {
                    mViewModel.buildAdapterItems(true)
                }
            }

        }
    }

    // =====================================================================================
    // ================================== Callback Methods ==============================
    // =====================================================================================
    override fun onCheckboxSelected(id: String, name: String, checked: Boolean) {
        // The handler is told first, and then the local optionStatusMap is updated; a field id
        // with no entry in optionStatusMap is only reported to the handler.
        handler?.changeCheckboxValue(id, name, checked)
        if (mViewModel.mProfileAboutForm.optionStatusMap.containsKey(id)) {
            val optionStatus = mViewModel.mProfileAboutForm.optionStatusMap[id]
            optionStatus?.let {
                optionStatus[name] = checked
            }
        }
    }

    override fun onTextChanged(id: String, purpose: InputTextPurpose, text: String) {
        // update viewmodel/data
        handler?.updateTextInput(id, purpose, text)

        // The bio has its own property, while other text fields keep their value as element 0 of a
        // list in textInfo. For example, an id holding ["old"] becomes ["new"], and an id that is
        // missing or holds an empty list is given the new list [text].
        if (purpose == InputTextPurpose.BIO) {
            mViewModel.mProfileAboutForm.bio = text
        }
        else if (mViewModel.mProfileAboutForm.textInfo.containsKey(id) &&
            !(mViewModel.mProfileAboutForm.textInfo[id]?.isEmpty() ?: true)) {
            mViewModel.mProfileAboutForm.textInfo[id]?.let {
                it[0] = text
            }
        }
        else {
            mViewModel.mProfileAboutForm.textInfo[id] = mutableListOf(text)
        }
    }


    /**
     * Clears every option of the group, then marks the chosen one. For example, {A:true, B:false}
     * with B chosen becomes {A:false, B:true}, and a name that is not yet a key is added as true.
     * An id with no map sends null to the handler, and otherwise the handler gets the same map
     * object after the change.
     */
    override fun onRadioGroupSelected(id: String, name: String) {
        val optionStatus = mViewModel.mProfileAboutForm.optionStatusMap[id]

        // radio group - only one selected option
        optionStatus?.keys?.forEach {
            optionStatus[it] = false
        }
        optionStatus?.let { it[name] = true }
        handler?.changeRadioGroupValue(id, optionStatus)
    }

    /**
     * Works the same way as onRadioGroupSelected, so only one option in the map stays true before
     * it is passed to changeDropDownValue.
     */
    override fun onDropDownSelected(id: String, name: String) {
        val optionStatus = mViewModel.mProfileAboutForm.optionStatusMap[id]

        // dropdown menu - only one selected option
        optionStatus?.keys?.forEach {
            optionStatus[it] = false
        }
        optionStatus?.let { it[name] = true }
        handler?.changeDropDownValue(id, optionStatus)
    }


}
