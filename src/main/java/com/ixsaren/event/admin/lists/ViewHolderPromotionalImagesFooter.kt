/*
 * Wraps the footer view of the promotional images list and caches no child views.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolderPromotionalImagesFooter(view: View) : RecyclerView.ViewHolder(view)
