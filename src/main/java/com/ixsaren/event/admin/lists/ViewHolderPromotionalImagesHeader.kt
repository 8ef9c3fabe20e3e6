/*
 * Wraps the header view of the promotional images list and caches no child views.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolderPromotionalImagesHeader(view: View) : RecyclerView.ViewHolder(view)
