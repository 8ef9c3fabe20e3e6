/*
 * Holds the root, icon and title views of one article row, looked up once when the holder is built
 * so each rebind reuses them.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderArticle(v: View): RecyclerView.ViewHolder(v){

    var root: View = v.findViewById(R.id.root)
    var ivIcon: ImageView = v.findViewById(R.id.ivIcon)
    var tvArticleTitle: TextView = v.findViewById(R.id.tv_article_title)

}
