package com.ixsaren.event.document.fragments

import android.annotation.SuppressLint
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ixsaren.event.R
import com.ixsaren.event.document.util.PDFUtil
import com.ixsaren.ui.TouchImageView

/**
 * Shows one page of the shared PdfRenderer in a zoomable image and blocks pager swipes while that
 * page is zoomed.
 */
class SingleSlideFragment : Fragment() {
  private var ivSlide: TouchImageView? = null
  var progressBar: View? = null
  private var pdfRenderer: PdfRenderer? = null
  private var viewPager: ViewPager2? = null
  private var slideNum = 0

  /**
   * Both setters must run before onCreateView; loadSlidePage returns quietly and leaves the slide
   * blank if the renderer is missing.
   */
  fun setPDFRenderer(renderer: PdfRenderer?) {
    pdfRenderer = renderer
  }

  fun setViewPager(parentViewPager: ViewPager2?) {
    viewPager = parentViewPager
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_single_slide, container, false) ?: return null
    // Unlike the parent fragment, this runs on every view creation, so the page is rendered again
    // each time the view is rebuilt.
    initData()
    initUI(view)
    loadSlidePage()
    return view
  }

  private fun initData() {
    val args = arguments ?: return
    // slideNum is the zero-based page index passed to the renderer; it defaults to 0 when the
    // argument is absent.
    slideNum = args.getInt(SLIDE_NUM)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun initUI(v: View) {
    ivSlide = v.findViewById(R.id.iv_slide)
    progressBar = v.findViewById(R.id.progress_bar)
    ivSlide?.setOnTouchListener { view, event ->
      val imageView = ivSlide ?: return@setOnTouchListener false

      /* Handle image zooming and translation. We want to prevent ViewPager from scrolling to the next
       * page, so we have to overwrite its behavior. If the image is zoomed, don't let ViewPager scroll
       * by disabling user input, otherwise we can allow user to scroll through the pages.
       */if (imageView.isZoomed) viewPager?.isUserInputEnabled = false else viewPager?.isUserInputEnabled = true

      /* Let TouchImageView handle other gestures */return@setOnTouchListener false
    }
  }

  private fun loadSlidePage() {
    // Each dependency is checked before rendering, so a partly set up fragment shows nothing
    // instead of crashing.
    if (activity == null || pdfRenderer == null || ivSlide == null || progressBar == null) return
    PDFUtil.renderPDF(requireActivity(), pdfRenderer ?: return, slideNum, ivSlide ?: return, progressBar ?: return)
  }

  companion object {
    private const val SLIDE_NUM = "slide_num"
    fun build(slideNum: Int): SingleSlideFragment {
      val bundle = Bundle()
      bundle.putInt(SLIDE_NUM, slideNum)
      val fragment = SingleSlideFragment()
      fragment.arguments = bundle
      return fragment
    }
  }
}
