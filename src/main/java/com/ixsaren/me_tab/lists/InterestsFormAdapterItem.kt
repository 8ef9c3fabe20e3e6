/*
 * Describes one row of the interests form: a Type that says which layout draws it, plus the fields
 * that the row's binding reads. Each constructor sets the type and only the fields its row needs.
 * The rest keep their defaults: an empty Interest, an empty list, label 0, false flags and a count
 * of 0. Type values travel as RecyclerView view types and are turned back into enums by fromValue.
 */
package com.ixsaren.me_tab.lists

import androidx.annotation.StringRes
import com.ixsaren.me_tab.models.Interest

class InterestsFormAdapterItem {
  /**
   * value is the int handed to RecyclerView as the view type; each entry's value must be distinct
   * and must agree with fromValue.
   */
  enum class Type(val value: Int) {
    BANNER(0),
    SELECTED_INTERESTS_HEADER(1),
    SECTION_HEADER(2),
    INTEREST(3),
    ADD_INTEREST_BUTTON(4),
    SEARCH_BUTTON(5),
    SEE_MORE_OR_LESS_BUTTON(6);
  companion object {
    /**
     * Any unknown int falls back to SECTION_HEADER instead of failing; for example, 9 maps to
     * SECTION_HEADER.
     */
    fun fromValue(value: Int): Type {
      return when (value) {
        0 -> BANNER
        1 -> SELECTED_INTERESTS_HEADER
        2 -> SECTION_HEADER
        3 -> INTEREST
        4 -> ADD_INTEREST_BUTTON
        5 -> SEARCH_BUTTON
        6 -> SEE_MORE_OR_LESS_BUTTON
        else -> SECTION_HEADER
      }
    }
  }
  }

  /**
   * The no-arg constructor and the adapter's out-of-range lookups both end up with this default.
   */
  var type: Type = Type.SECTION_HEADER
  var interest: Interest = Interest()
  var selectedInterests: List<Interest> = emptyList()

  @StringRes
  var label: Int = 0
  var shouldUsePrimarySearchButton = false
  var isFilteredInterestsEmpty = false
  var isSelectedInterestsExpanded = false
  var shouldShowSearchButton = false
  var isAttendeeInterestsExpanded = false
  var attendeeInterestsCount = 0

  constructor() {
  }

  constructor(type: Type) {
    this.type = type
  }

  /**
   * The flag is read only when binding a SEARCH_BUTTON row, where it chooses contained or outlined
   * styling.
   */
  constructor(type: Type, shouldUsePrimarySearchButton: Boolean) {
    this.type = type
    this.shouldUsePrimarySearchButton = shouldUsePrimarySearchButton
  }

  /**
   * Overloads are told apart by parameter types: (Interest, Boolean) builds an ADD_INTEREST_BUTTON
   * row, while (Interest) alone builds an INTEREST row.
   */
  constructor(interest: Interest, isFilteredInterestsEmpty: Boolean) {
    this.type = Type.ADD_INTEREST_BUTTON
    this.interest = interest
    this.isFilteredInterestsEmpty = isFilteredInterestsEmpty
  }

  constructor(
    selectedInterests: List<Interest>,
    isSelectedInterestsExpanded: Boolean,
    shouldShowSearchButton: Boolean
  ) {
    this.type = Type.SELECTED_INTERESTS_HEADER
    this.selectedInterests = selectedInterests
    this.isSelectedInterestsExpanded = isSelectedInterestsExpanded
    this.shouldShowSearchButton = shouldShowSearchButton
  }

  /**
   * (Boolean, Int) builds the see-more button row, and attendeeInterestsCount feeds its label
   * count.
   */
  constructor(
    isAttendeeInterestsExpanded: Boolean,
    attendeeInterestsCount: Int
  ) {
    this.type = Type.SEE_MORE_OR_LESS_BUTTON
    this.isAttendeeInterestsExpanded = isAttendeeInterestsExpanded
    this.attendeeInterestsCount = attendeeInterestsCount
  }

  constructor(interest: Interest) {
    this.type = Type.INTEREST
    this.interest = interest
  }

  /**
   * A lone Int is treated as a string resource id for a section header.
   */
  constructor(@StringRes label: Int) {
    this.type = Type.SECTION_HEADER
    this.label = label
  }
}
