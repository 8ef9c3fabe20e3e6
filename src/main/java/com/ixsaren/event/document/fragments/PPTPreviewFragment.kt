/*
 * Shows a deck of slides as swipeable pages in a ViewPager2, with one SingleSlideFragment per
 * slide. Every slide shares the PdfRenderer passed to setPDFRenderer and shares the pager itself.
 * The slide count comes from the arguments that build sets, so setPDFRenderer must be called
 * before the view is created or the slides get a null renderer. Page changes are reported to the
 * host when it implements PaginationHandler, and goToPrevPage and goToNextPage step through the
 * pages with animation.
 */
package com.ixsaren.event.document.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.event.R
import com.ixsaren.event.document.lists.PPTPreviewAdapter

class PPTPreviewFragment : Fragment() {
  private var viewPager: ViewPager2? = null
  var handler: PaginationHandler? = null
  private var pdfRenderer: PdfRenderer? = null
  private var numSlides = 0
  var adapter: PPTPreviewAdapter? = null
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The handler is set only when the host implements the interface; otherwise page changes go
    // unreported.
    if (context is PaginationHandler) handler = context
  }

  fun setPDFRenderer(renderer: PdfRenderer?) {
    pdfRenderer = renderer
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_ppt_preview, container, false) ?: return null
    if (savedInstanceState == null) {
      // initData must run first because createFragmentList reads numSlides; with 0 slides the
      // pager stays empty.
      initData()
      initUI(view)
    }
    return view
  }

  private fun initData() {
    val args = arguments ?: return
    numSlides = args.getInt(NUM_SLIDES, 0)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun initUI(v: View) {
    if (activity == null) return
    // The pager is assigned before createFragmentList runs, so each slide gets a non-null
    // reference to it.
    viewPager = v.findViewById(R.id.view_pager)
    adapter = PPTPreviewAdapter(this, createFragmentList())
    viewPager?.adapter = adapter
    viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        handler?.onPageChanged(position)
      }
    })
  }

  private fun createFragmentList(): List<SingleSlideFragment> {
    val list = ArrayList<SingleSlideFragment>()
    for (i in 0 until numSlides) {
      val fragment = SingleSlideFragment.build(i)
      fragment.setPDFRenderer(pdfRenderer)
      fragment.setViewPager(viewPager)
      list.add(fragment)
    }
    return list
  }

  /**
   * Moves to the previous slide, if there is one.
   */
  fun goToPrevPage() {
    // With no pager it returns at once; from item 0 the index becomes -1 and the pager does not
    // move.
    val prevIndex = (viewPager?.currentItem ?: return) - 1
    if (prevIndex >= 0) {
      viewPager?.setCurrentItem(prevIndex, true)
    }
  }

  /**
   * Moves to the next slide, if there is one.
   */
  fun goToNextPage() {
    if (viewPager == null || pdfRenderer == null) return
    try {
      val nextIndex = viewPager?.currentItem?.plus(1) ?: return
      // The bound is the renderer's page count, not numSlides: with 5 pages at item 4, nextIndex 5
      // is not below 5, so the pager stays put.
      if (nextIndex < pdfRenderer?.pageCount ?: return) {
        viewPager?.setCurrentItem(nextIndex, true)
      }
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }

  interface PaginationHandler {
    fun onPageChanged(newPageIndex: Int)
  }

  companion object {
    private const val NUM_SLIDES = "num_slides"
    fun build(numSlides: Int): PPTPreviewFragment {
      val bundle = Bundle()
      bundle.putInt(NUM_SLIDES, numSlides)
      val fragment = PPTPreviewFragment()
      fragment.arguments = bundle
      return fragment
    }
  }
}
