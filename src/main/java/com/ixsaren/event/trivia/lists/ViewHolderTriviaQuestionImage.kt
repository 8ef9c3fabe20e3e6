/*
 * Holds the image view of a question image row, found once by id in the inflated layout.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaQuestionImage(v: View) : RecyclerView.ViewHolder(v) {
    val ivImage: ImageView = v.findViewById<ImageView>(R.id.iv_image)
}
