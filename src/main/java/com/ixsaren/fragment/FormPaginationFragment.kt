/*
 * A fragment that pages through a form with a ViewPager2, taking its page fragments and settings
 * from a view model. The build methods write the page count, type and, for new announcements, the
 * initial page and event ID into the arguments. initData turns these into a factory and obtains
 * the view model; initUI and setupObservers then read it, so initData must run first. Selected
 * pages are reported to a handler, which is the parent fragment when it implements the interface
 * and otherwise the activity. Swiping follows the view model's allowSwiping LiveData, and the
 * public methods move pages from code.
 */
package com.ixsaren.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.ixsaren.event.R
import com.ixsaren.lists.FormPaginationAdapter
import com.ixsaren.view_models.FormPaginationFragmentViewModel
import com.ixsaren.view_models.FormPaginationFragmentViewModelFactory

@StabilityInferred(parameters = 0)
class FormPaginationFragment: Fragment() {

    /**
     * Stays null when neither the parent fragment nor the activity implements
     * FormPaginationHandler; page changes then go unreported.
     */
    var handler: FormPaginationHandler? = null

    /**
     * Assigned only in initData, which returns early without arguments, so the fragment must be
     * created through a build method before initUI reads this.
     */
    lateinit var viewModel: FormPaginationFragmentViewModel

    var viewPager: ViewPager2? = null

    var adapter: FormPaginationAdapter? = null

    /**
     * Receives the zero-based position of each page the pager selects.
     */
    interface FormPaginationHandler {
        fun onPageChanged(newPage: Int)
    }

    /************************************************************
     *                      CREATION                            *
     ************************************************************/

    companion object {

        private const val NUM_PAGES = "num_pages"
        private const val INITIAL_PAGE = "initial_page"
        private const val TYPE = "type"
        private const val EVENT_ID = "event_id"

        /**
         * INITIAL_PAGE and EVENT_ID are not written here, so initData falls back to page 0 and an
         * empty event ID.
         */
        fun build(numPages: Int, type: FormPaginationFragmentViewModel.Type): FormPaginationFragment {
            val bundle = Bundle()
            bundle.putInt(NUM_PAGES, numPages)
            bundle.putString(TYPE, type.name)

            val fragment = FormPaginationFragment()
            fragment.arguments = bundle

            return fragment
        }

        fun buildForNewAnnouncement(numPages: Int, initialPage: Int, type: FormPaginationFragmentViewModel.Type, eventID: String): FormPaginationFragment {
            val bundle = Bundle()
            bundle.putInt(NUM_PAGES, numPages)
            bundle.putInt(INITIAL_PAGE, initialPage)
            bundle.putString(TYPE, type.name)
            bundle.putString(EVENT_ID, eventID)

            val fragment = FormPaginationFragment()
            fragment.arguments = bundle

            return fragment
        }

        /**
         * The type is fixed to AttendeeAccountDeletion; the initial page defaults to 0 and the
         * event ID to empty.
         */
        fun buildForAttendeeAccountDeletion(numPages: Int): FormPaginationFragment{
            val bundle = Bundle()
            bundle.putInt(NUM_PAGES, numPages)
            bundle.putString(TYPE, FormPaginationFragmentViewModel.Type.AttendeeAccountDeletion.name)

            val fragment = FormPaginationFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Try to register the current fragment parent as handler
        val parentFragment = parentFragment
        // A parent fragment that implements the handler takes precedence; the early return keeps
        // the activity from replacing it.
        if (parentFragment is FormPaginationFragment.FormPaginationHandler){
            handler = parentFragment
            return
        }

        // Activity fallback
        if (context is FormPaginationFragment.FormPaginationHandler){
            handler = context
        }
    }

    /************************************************************
     *                      Overridden Methods                  *
     ************************************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_form_pagination, container, false)
            ?: return null

        initData()
        initUI(view)
        setupObservers()

        return view
    }

    private fun initData(){
        val bundle = arguments ?: return

        val numPages = bundle.getInt(NUM_PAGES, 0)
        // A missing type falls back to EmptyAnnouncement, while a stored name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        val type = FormPaginationFragmentViewModel.Type.valueOf(bundle.getString(TYPE) ?: FormPaginationFragmentViewModel.Type.EmptyAnnouncement.name)
        val eventID = bundle.getString(EVENT_ID, "")
        val initialPage = bundle.getInt(INITIAL_PAGE, 0)

        val factory = FormPaginationFragmentViewModelFactory(type, numPages, initialPage, eventID)
        // The provider is scoped to this fragment, so an existing view model is reused and the
        // factory only builds one when none exists yet.
        viewModel = ViewModelProvider(this, factory)[FormPaginationFragmentViewModel::class.java]
    }

    private fun initUI(view: View){
        // Without an attached activity the pager is never configured.
        val activity = activity ?: return

        viewPager = view.findViewById(R.id.view_pager)

        // A non-empty fragment list already held by the view model is reused; only an empty one
        // triggers createFragmentList.
        adapter = FormPaginationAdapter(this, viewModel.fragmentList.ifEmpty { viewModel.createFragmentList() })
        viewPager?.adapter = adapter

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                handler?.onPageChanged(position)
            }
        })

        // Passing false jumps straight to the initial page without a scroll animation.
        viewPager?.setCurrentItem(viewModel.initialPage, false)

        // Keep all fragments alive based on how many can be scrolled through
        viewPager?.offscreenPageLimit = when (viewModel.type) {
            // With limit n the pager keeps n pages on each side of the current one, so a limit of
            // 2 keeps up to five pages alive. The when has no else branch, so a new Type constant
            // needs its own branch here.
            FormPaginationFragmentViewModel.Type.EditAnnouncement, FormPaginationFragmentViewModel.Type.EmptyAnnouncement -> 2
            FormPaginationFragmentViewModel.Type.TemplateAnnouncement, FormPaginationFragmentViewModel.Type.AttendeeAccountDeletion -> 3
        }

        viewModel.toggleSwiping()
    }

    private fun setupObservers(){
        // Bound to the view lifecycle so the observer stops with the view; false blocks user
        // swipes, leaving only the public methods to change pages.
        viewModel.allowSwiping.observe(viewLifecycleOwner){
            viewPager?.isUserInputEnabled = it
        }
    }

    /************************************************************
     *                  PUBLIC METHODS                          *
     ************************************************************/

    fun goToNextPage(){
        // Does nothing without a pager; otherwise it moves from page 2 to 3, for example, and
        // ViewPager2 clamps targets outside the adapter's range.
        val currentPage = viewPager?.currentItem ?: return
        viewPager?.setCurrentItem(currentPage + 1, true)
    }

    fun goToPrevPage(){
        val currentPage = viewPager?.currentItem ?: return
        // On page 0 the target is -1, which ViewPager2 clamps back to 0.
        viewPager?.setCurrentItem(currentPage - 1, true)
    }

    fun goToFirstPage(){
        // Animates back to the first page regardless of the current position.
        viewPager?.setCurrentItem(0, true)
    }
}
