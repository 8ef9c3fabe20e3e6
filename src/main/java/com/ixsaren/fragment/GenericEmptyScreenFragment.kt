/*
 * Shows a static empty state: an image, a title and a description read from the arguments under
 * the companion keys, and it also sets the activity's title. initData must run before initUI,
 * since initUI writes the values that initData stores in the fields.
 */
package com.ixsaren.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.ixsaren.event.R

@StabilityInferred(parameters = 0)
class GenericEmptyScreenFragment : Fragment(){
    private var mEmptyScreenImage: ImageView? = null
    private var mEmptyScreenTextTitle: TextView? = null
    private var mEmptyScreenTextDesc: TextView? = null
    /**
     * Holds 0 when the argument is absent.
     */
    private var mEmptyImageResID = 0
    private var mEmptyTextTitle = ""
    private var mEmptyTextDesc = ""
    private var mPageTitle = ""

    companion object{
        // Argument keys
        const val EMPTY_IMG_RES_ID = "empty_img_res_id"
        const val EMPTY_TEXT_TITLE = "empty_text_title"
        const val EMPTY_TEXT_DESC = "empty_text_desc"
        const val PAGE_TITLE = "page_title"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val v = inflater.inflate(R.layout.generic_empty_screen, container, false)

        initData()
        initUI(v)

        // The activity title is set again each time this view is created.
        activity?.title = mPageTitle

        return v
    }

    private fun initData(){
        // Without arguments every field keeps its default: 0 for the image and empty strings for
        // the texts.
        val bundle = arguments ?: return
        mEmptyImageResID = bundle.getInt(EMPTY_IMG_RES_ID, 0)
        mEmptyTextTitle = bundle.getString(EMPTY_TEXT_TITLE) ?: ""
        mEmptyTextDesc = bundle.getString(EMPTY_TEXT_DESC) ?: ""
        mPageTitle = bundle.getString(PAGE_TITLE) ?:""
    }

    private fun initUI(v: View){
        mEmptyScreenImage = v.findViewById(R.id.empty_screen_image)
        mEmptyScreenTextTitle = v.findViewById(R.id.empty_screen_title)
        mEmptyScreenTextDesc = v.findViewById(R.id.empty_screen_desc)

        mEmptyScreenImage?.setImageResource(mEmptyImageResID)
        mEmptyScreenTextTitle?.text = mEmptyTextTitle
        mEmptyScreenTextDesc?.text = mEmptyTextDesc
    }
}
