/*
 * Shows one coach-mark page made of an image, a title and a subtitle, picked by a page number
 * passed through the argument bundle. build stores the number. onCreateView then calls initData to
 * read it back before initUI finds the views and populateUI fills them, so the number is known
 * before any content is chosen.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.ixsaren.event.R

// The coach mark runs on 2 fragments, there are the image/headlines/subheadlines
// to go over. To differentiate which coach mark to draw, this fragment is used
class CommunityCoachmarkFragment : Fragment() {

    var ivImage: ImageView? = null
    var tvTitle: TextView? = null
    var tvSubTitle: TextView? = null
    /**
     * Defaults to 0, so a fragment whose arguments are missing shows the first page's content.
     */
    var pageNumber: Int = 0

    companion object {
        private const val PAGE_NUMBER = "page_number"

        /**
         * The page number goes into arguments rather than a constructor so the framework can
         * restore it when it recreates the fragment.
         */
        fun build(pageNumber: Int): CommunityCoachmarkFragment {
            val arguments = Bundle().apply {
                putInt(PAGE_NUMBER, pageNumber)
            }
            val fragment = CommunityCoachmarkFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_community_coachmark, container, false) ?: return null
        initData()
        initUI(view)
        return view
    }

    // Initialize Functions //////////////////////////////////////////////////////////

    private fun initData() {
        arguments?.let {
            // getInt returns 0 when the key is absent, which also selects the first page.
            pageNumber = it.getInt(PAGE_NUMBER)
        }
    }

    private fun initUI(v: View) {
        ivImage = v.findViewById(R.id.iv_image)
        tvTitle = v.findViewById(R.id.tv_title)
        tvSubTitle = v.findViewById(R.id.tv_subtitle)
        populateUI()
    }

    // Methods ////////////////////////////////////////////////////////////////////////
    private fun populateUI() {
        // resources and getText throw when the fragment has no context, so in that case the views
        // keep whatever the layout sets.
        if (context != null) {
            when (pageNumber) {
                // first page: the message reaction/reply coach mark
                0 -> {
                    // A null theme loads the drawable without theme attributes.
                    ivImage?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.coachmark_react_reply, null))
                    tvTitle?.text = getText(R.string.messaging_reactReplyTip_title)
                    tvSubTitle?.text = getText(R.string.messaging_reactReplyTip_description)
                }
                // any other page: the poll coach mark
                else -> {
                    // Any number other than 0 lands here, for example build(1) or build(-3).
                    ivImage?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.community_poll_tip, null))
                    tvTitle?.text = getText(R.string.community_board_poll_tip_title)
                    tvSubTitle?.text = getText(R.string.community_board_poll_tip_description)
                }
            }
        }
    }
}
