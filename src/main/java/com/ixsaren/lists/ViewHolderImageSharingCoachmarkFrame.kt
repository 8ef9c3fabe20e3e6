package com.ixsaren.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ImageSharingPopupItemFrameBinding

/**********************
 * ViewHolder: Frame
 **********************/
class ViewHolderImageSharingCoachmarkFrame(val binding: ImageSharingPopupItemFrameBinding) : RecyclerView.ViewHolder(binding.root) {

}
