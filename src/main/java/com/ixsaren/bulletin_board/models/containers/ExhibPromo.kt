/*
 * Sorts exhibitor promotion items by exhibitor name; all other item handling is inherited from
 * TopicListViewItemsSource.
 */
package com.ixsaren.bulletin_board.models.containers

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.bulletin_board.models.special_info.ExhibPromoSpecialInfo
import com.ixsaren.util.ParsingUtil

class ExhibPromo: TopicListViewItemsSource() {
    public override fun sortItems(items: MutableList<MessageListAdapterItem>) {
        items.sortWith(compareBy(
            {
                // A fresh ExhibPromoSpecialInfo is passed as the fallback for items that have no
                // promo info.
                ParsingUtil.safeGet(it.exhibPromoSpecialInfo, ExhibPromoSpecialInfo()).exhibitorName
            }
        ))
    }
}
