/*
 * Renders the interests form as a RecyclerView list built from a list of InterestsFormAdapterItem
 * entries, and each entry's type picks its layout. getItemViewType turns an item's type into an
 * int. onCreateViewHolder turns that int back into the enum to inflate a layout and holder, and
 * onBindViewHolder repeats the lookup to send each position to the matching initHolder method.
 * Those methods read the item's fields to set text, visibility and button styling, and they route
 * clicks to the InteractionHandler; the two search buttons also send a tracking event tagged with
 * eventId. The adapter never edits the items, so any change on screen depends on the data the
 * caller supplies.
 */
package com.ixsaren.me_tab.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.me_tab.models.Interest
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Position n always shows items[n], so the list's order is the on-screen order and its size is the
 * row count.
 */
class InterestsFormAdapter(
  private val context: Context,
  private val eventId: String,
  private val handler: InteractionHandler,
  private val items: List<InterestsFormAdapterItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Receives every user action from the rows. Apart from flipping an interest chip's selected
   * look, the adapter leaves all state, including the expanded flags, to whoever implements these
   * calls.
   */
  interface InteractionHandler {
    fun onInterestClicked(interest: Interest, isSelected: Boolean)
    fun onSearchButtonClicked()
    fun onAddInterestClicked(interest: Interest)
    fun onSeeAllOrLessSelectedInterestsButtonClicked()
    fun onSeeMoreOrLessAttendeeInterestsButtonClicked()
  }

  /**
   * Built once from the constructor context and reused for every row inflation.
   */
  val inflater: LayoutInflater = LayoutInflater.from(context)

  override fun onCreateViewHolder(
    viewGroup: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // viewType is the int from getItemViewType, so each case here matches one Type. The banner
    // gets a plain holder because nothing is bound to it.
    val enumType: InterestsFormAdapterItem.Type = InterestsFormAdapterItem.Type.fromValue(viewType)
    return when (enumType) {
      InterestsFormAdapterItem.Type.BANNER -> {
        val itemView = inflater.inflate(R.layout.item_interests_form_banner, viewGroup, false)
        object : RecyclerView.ViewHolder(itemView) {}
      }

      InterestsFormAdapterItem.Type.SELECTED_INTERESTS_HEADER -> {
        val itemView = inflater.inflate(
          R.layout.item_interests_form_selected_interests_header,
          viewGroup,
          false
        )
        ViewHolderInterestsFormSelectedInterestsHeader(itemView)

      }

      InterestsFormAdapterItem.Type.SECTION_HEADER -> {
        val itemView =
          inflater.inflate(R.layout.item_interests_form_section_header, viewGroup, false)
        ViewHolderInterestsFormSectionHeader(itemView)

      }

      InterestsFormAdapterItem.Type.INTEREST -> {
        val itemView = inflater.inflate(R.layout.item_interests_form_interest, viewGroup, false)
        ViewHolderInterestsFormInterest(itemView)

      }

      InterestsFormAdapterItem.Type.ADD_INTEREST_BUTTON -> {
        val itemView =
          inflater.inflate(R.layout.item_interests_form_add_interest_button, viewGroup, false)

        ViewHolderInterestsFormAddInterestButton(itemView)

      }

      InterestsFormAdapterItem.Type.SEARCH_BUTTON -> {
        val itemView =
          inflater.inflate(R.layout.item_interests_form_search_button, viewGroup, false)

        ViewHolderInterestsFormSearchButton(itemView)

      }

      InterestsFormAdapterItem.Type.SEE_MORE_OR_LESS_BUTTON -> {
        val itemView = inflater.inflate(
          R.layout.item_interests_form_see_more_or_less_button,
          viewGroup,
          false
        )
        ViewHolderInterestsFormSeeMoreOrLessButton(itemView)

      }
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Looks the type up again for this position so the cast below matches the holder that
    // onCreateViewHolder built for the same view type.
    val enumType: InterestsFormAdapterItem.Type =
      InterestsFormAdapterItem.Type.fromValue(getItemViewType(position))
    when (enumType) {
      InterestsFormAdapterItem.Type.BANNER -> {}
      InterestsFormAdapterItem.Type.SELECTED_INTERESTS_HEADER -> initHolderSelectedInterestsHeader(
        holder as ViewHolderInterestsFormSelectedInterestsHeader,
        position
      )

      InterestsFormAdapterItem.Type.SECTION_HEADER -> initHolderSectionHeader(
        holder as ViewHolderInterestsFormSectionHeader,
        position
      )

      InterestsFormAdapterItem.Type.INTEREST -> initHolderInterest(
        holder as ViewHolderInterestsFormInterest,
        position
      )

      InterestsFormAdapterItem.Type.ADD_INTEREST_BUTTON -> initHolderAddInterestButton(
        holder as ViewHolderInterestsFormAddInterestButton,
        position
      )

      InterestsFormAdapterItem.Type.SEARCH_BUTTON -> initHolderSearchButton(
        holder as ViewHolderInterestsFormSearchButton,
        position
      )

      InterestsFormAdapterItem.Type.SEE_MORE_OR_LESS_BUTTON -> initHolderSeeMoreOrLessButton(
        holder as ViewHolderInterestsFormSeeMoreOrLessButton,
        position
      )
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    val item: InterestsFormAdapterItem = getItem(position)
    return item.type.value
  }

  /**
   * For positions at or past the end it returns a blank item whose default type is SECTION_HEADER,
   * so getItemViewType yields 2 instead of throwing.
   */
  private fun getItem(position: Int): InterestsFormAdapterItem {
    if (position >= items.size) {
      return InterestsFormAdapterItem()
    }
    return items[position]
  }

  private fun initHolderSelectedInterestsHeader(
    holder: ViewHolderInterestsFormSelectedInterestsHeader,
    position: Int
  ) {
    val item: InterestsFormAdapterItem = getItem(position)
    val isEmpty: Boolean = item.selectedInterests.isEmpty()
    if (isEmpty) {
      holder.wbNoInterests.visibility = View.VISIBLE
      holder.llSelectedInterestsSection.visibility = View.GONE
    } else {
      holder.wbNoInterests.visibility = View.GONE
      holder.llSelectedInterestsSection.visibility = View.VISIBLE
      // When collapsed, the comma-joined names show in at most two lines; when expanded, there is
      // no line limit.
      holder.tvSelectedInterestsList.maxLines = if (item.isSelectedInterestsExpanded) {
        Integer.MAX_VALUE
      } else {
        2
      }
      holder.tvSelectedInterestsList.text =
        item.selectedInterests.joinToString(", ") { it.name }
      // Runs after the TextView has laid out the new text, because lineCount and the layout's
      // ellipsis data are only known at that point.
      holder.tvSelectedInterestsList.post {
        val lineCount: Int = holder.tvSelectedInterestsList.lineCount
        val ellipsisCount: Int =
          holder.tvSelectedInterestsList.layout.getEllipsisCount(lineCount - 1)
        // Hides the button when the last line has no ellipsis and either the list is collapsed or
        // it spans two lines or fewer. For example, collapsed names that fit in two lines give an
        // ellipsis count of 0, so the button is hidden. Expanded names over four lines also give
        // 0, but lineCount is 4, so the button stays visible as see less.
        if (ellipsisCount <= 0 && (!item.isSelectedInterestsExpanded || lineCount <= 2)) {
          holder.btnSeeAllOrLess.visibility = View.GONE
          return@post
        }
        holder.btnSeeAllOrLess.visibility = View.VISIBLE
      }
      holder.btnSeeAllOrLess.label = if (item.isSelectedInterestsExpanded) {
        context.getString(R.string.generic_seeLess)
      } else {
        // The collapsed label carries the total number of selected interests; for example, seven
        // names give 7.
        context.getString(R.string.generic_seeAll_count, item.selectedInterests.size)
      }
      holder.btnSeeAllOrLess.setIconEnd(
        if (item.isSelectedInterestsExpanded) {
          AppCompatResources.getDrawable(
            context,
            R.drawable.ic_ixsaren_caret_up
          )
        } else {
          AppCompatResources.getDrawable(
            context,
            R.drawable.ic_ixsaren_caret_down
          )
        }
      )
      holder.btnSeeAllOrLess.setOnClickListener {
        handler.onSeeAllOrLessSelectedInterestsButtonClicked()
      }
    }
    // The header's own search button depends only on shouldShowSearchButton, whether or not any
    // interests are selected.
    holder.btnSearch.visibility = if (item.shouldShowSearchButton) {
      View.VISIBLE
    } else {
      View.GONE
    }
    holder.btnSearch.setOnClickListener {
      handler.onSearchButtonClicked()
      // Uses a different event name from the standalone search row below.
      Tracking.GATrackWithoutCategory("add_interests_search_add_interest", eventId)
    }
  }

  private fun initHolderSectionHeader(
    holder: ViewHolderInterestsFormSectionHeader,
    position: Int
  ) {
    val item: InterestsFormAdapterItem = getItem(position)
    // label is a string resource id set by the item's section-header constructor.
    holder.tvLabel.text = context.getText(item.label)
  }

  private fun initHolderInterest(
    holder: ViewHolderInterestsFormInterest,
    position: Int
  ) {
    val item: InterestsFormAdapterItem = getItem(position)
    holder.filterTag.setLabelText(item.interest.name)
    holder.filterTag.isSelected = item.interest.isSelected
    // The listener is reset on each bind, so the captured item is always the one this recycled
    // holder now shows.
    holder.filterTag.setOnClickListener {
      // Flips the chip's look first and then passes the new state, so the handler gets true when
      // the chip has just become selected. item.interest itself is not changed here.
      holder.filterTag.isSelected = !holder.filterTag.isSelected
      handler.onInterestClicked(item.interest, holder.filterTag.isSelected)
    }
  }

  private fun initHolderAddInterestButton(
    holder: ViewHolderInterestsFormAddInterestButton,
    position: Int
  ) {
    val item: InterestsFormAdapterItem = getItem(position)
    // The divider is hidden only when the item was built with isFilteredInterestsEmpty set to
    // true.
    holder.divider.visibility =
      if (item.isFilteredInterestsEmpty) View.GONE else View.VISIBLE
    holder.btnAddInterest.label = context.getString(
      R.string.interestsForm_button_addXAsAnInterest,
      item.interest.name
    )
    holder.btnAddInterest.setOnClickListener {
      handler.onAddInterestClicked(item.interest)
    }
  }

  private fun initHolderSearchButton(
    holder: ViewHolderInterestsFormSearchButton,
    position: Int
  ) {
    val item: InterestsFormAdapterItem = getItem(position)
    // Only the top margin differs between the two styles: 3dp for the full-width contained button
    // and 9dp for the small outlined one. The other margins are kept, or taken as 0 if the params
    // hold no margins.
    if (item.shouldUsePrimarySearchButton) {
      UIUtil.setMargin(
        holder.btnSearch,
        (holder.btnSearch.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        UIUtil.dpToPixel(context, 3),
        (holder.btnSearch.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        (holder.btnSearch.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
      )
      // Every property is set in both branches because holders are recycled and may still carry
      // the other style from an earlier row.
      holder.btnSearch.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
      holder.btnSearch.setSize(IxsarenButton.Size.Default)
      holder.btnSearch.setStyle(IxsarenButton.Style.Contained)
      holder.btnSearch.setSpecializedContentColor(IxsarenButton.Tint.White)
    } else {
      UIUtil.setMargin(
        holder.btnSearch,
        (holder.btnSearch.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        UIUtil.dpToPixel(context, 9),
        (holder.btnSearch.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        (holder.btnSearch.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
      )
      holder.btnSearch.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
      holder.btnSearch.setSize(IxsarenButton.Size.ConcourseSmall)
      holder.btnSearch.setStyle(IxsarenButton.Style.Outlined)
      holder.btnSearch.setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue)
    }
    holder.btnSearch.setOnClickListener {
      handler.onSearchButtonClicked()
      Tracking.GATrackWithoutCategory("add_interests_add_new_interest", eventId)
    }
  }

  private fun initHolderSeeMoreOrLessButton(
    holder: ViewHolderInterestsFormSeeMoreOrLessButton,
    position: Int
  ) {
    val item: InterestsFormAdapterItem = getItem(position)
    // The collapsed label shows attendeeInterestsCount minus 20; for example, 35 gives 15.
    holder.btnSeeMoreOrLess.label = if (item.isAttendeeInterestsExpanded) {
      context.getString(R.string.generic_seeLess)
    } else {
      context.getString(
        R.string.generic_seeNMore,
        item.attendeeInterestsCount - 20
      )
    }
    // Only reports the click; the label changes when the item passed in for this row has a
    // different isAttendeeInterestsExpanded.
    holder.btnSeeMoreOrLess.setOnClickListener {
      handler.onSeeMoreOrLessAttendeeInterestsButtonClicked()
    }
  }
}
