package com.ixsaren.ixsaren_ui.atoms

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import com.ixsaren.ixsaren_ui.R

/**
 * Data class for updating IxsarenMarketingBanner
 */
data class MarketingBannerData (
    val type: IxsarenMarketingBanner.Type = IxsarenMarketingBanner.Type.NORMAL,
    val title: CharSequence = "",
    val buttonLabel: CharSequence = "",
    @ColorRes val titleColorRes: Int = R.color.white,
    @ColorRes val buttonContentColorRes: Int = R.color.info_50,
    val background: Drawable? = null,
    val trackingHandler: IxsarenMarketingBanner.TrackingHandler? = null,
    val onClickListener: View.OnClickListener? = null
)
