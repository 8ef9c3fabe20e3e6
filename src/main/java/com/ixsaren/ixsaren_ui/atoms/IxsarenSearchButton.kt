/*
 * A search-style button view that reads its content, hint, description, error text and required
 * flag from XML attributes, inflates its layout and draws that state through a single render path.
 * Callers change state only through the Accessor, whose setters each call render with one argument
 * changed while the others default to the stored fields. render compares each argument with its
 * stored field, pushes only the differing ones to the child views, and then stores all of them.
 * validate is separate from render and must be called to show or hide the error row.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.VibrateUtil

class IxsarenSearchButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(
  context,
  attrs,
  defStyleAttr,
  defStyleRes
), IxsarenComponent {

  private var content = ""

  private var hint = ""

  private var description: CharSequence = ""

  private var errorText: String = ""

  private var required = false

  private var onClickListener: OnClickListener? = null

  // Views.
  private lateinit var llSearch: LinearLayout
  private lateinit var tvSearch: TextView
  private lateinit var tvDescription: TextView
  private lateinit var llError: LinearLayout
  private lateinit var tvError: TextView

  override val accessor = Accessor()

  /**
   * Order matters: attributes are read before inflation so the first render draws them, and child
   * views must be bound before render touches them.
   */
  init {
    // Load attributes.
    initAttrs(attrs)

    inflate(context, R.layout.ixsaren_search_button, this)

    bindChildViews()

    // fullRender forces every view update, because at this point the arguments equal the stored
    // fields and no change would otherwise be detected.
    render(fullRender = true)
  }

  private fun initAttrs(attrs: AttributeSet?) {
    // When the view is built in code with no AttributeSet, every field keeps its empty or false
    // default.
    attrs?.let { attrSet ->
      context?.let { context ->
        val typedArray = context.obtainStyledAttributes(
          attrSet,
          R.styleable.IxsarenSearchButton,
          0,
          0
        )
        content = typedArray.getString(R.styleable.IxsarenSearchButton_ixsaren_search_button_content) ?: ""
        hint = typedArray.getString(R.styleable.IxsarenSearchButton_ixsaren_search_button_hint) ?: ""
        description = typedArray.getString(R.styleable.IxsarenSearchButton_ixsaren_search_button_description) ?: ""
        errorText = typedArray.getString(R.styleable.IxsarenSearchButton_ixsaren_search_button_errorText) ?: ""
        required = typedArray.getBoolean(R.styleable.IxsarenSearchButton_ixsaren_search_button_required, false)
        typedArray.recycle()
      }
    }
  }

  private fun bindChildViews() {
    llSearch = findViewById(R.id.ll_search)
    tvSearch = findViewById(R.id.tv_search)
    tvDescription = findViewById(R.id.tv_description)
    llError = findViewById(R.id.ll_error)
    tvError = findViewById(R.id.tv_error)
  }

  private fun render(
    content: String = this.content,
    hint: String = this.hint,
    description: CharSequence = this.description,
    errorText: String = this.errorText,
    required: Boolean = this.required,
    onClickListener: OnClickListener? = this.onClickListener,
    fullRender: Boolean = false
  ) {
    // The comparison with this.* works only because updateInternalState runs afterwards; setting
    // content "a" when "a" is already stored skips updateContent.
    if (fullRender || content != this.content) {
      updateContent(content = content)
    }
    if (fullRender || hint != this.hint) {
      updateHint(hint = hint)
    }
    if (fullRender || description != this.description) {
      updateDescription(description = description)
    }
    if (fullRender || errorText != this.errorText) {
      updateErrorText(errorText = errorText)
    }
    // Setting the same listener instance again does not re-wrap the click handler on llSearch.
    if (fullRender || onClickListener != this.onClickListener) {
      updateOnClickListener(onClickListener = onClickListener)
    }
    // required has no view update of its own; it is only stored here and read later by validate.
    updateInternalState(
      content = content,
      hint = hint,
      description = description,
      errorText = errorText,
      required = required,
      onClickListener = onClickListener
    )
  }

  private fun updateInternalState(
    content: String,
    hint: String,
    description: CharSequence,
    errorText: String,
    required: Boolean,
    onClickListener: OnClickListener?
  ) {
    this.content = content
    this.hint = hint
    this.description = description
    this.errorText = errorText
    this.required = required
    this.onClickListener = onClickListener
  }

  private fun updateContent(content: String) {
    tvSearch.text = content
  }

  private fun updateHint(hint: String) {
    tvSearch.hint = hint
  }

  private fun updateDescription(description: CharSequence) {
    // An empty description collapses its TextView so it takes no space in the layout.
    if (description.isEmpty()) {
      tvDescription.visibility = View.GONE
    } else {
      tvDescription.visibility = View.VISIBLE
      tvDescription.text = description
    }
  }

  private fun updateErrorText(errorText: String) {
    tvError.text = errorText
  }

  private fun updateOnClickListener(onClickListener: OnClickListener?) {
    // The wrapper is installed even for a null listener, so a tap still vibrates; the listener
    // receives llSearch as the clicked view.
    llSearch.setOnClickListener {
      onClickListener?.onClick(llSearch)
      VibrateUtil.vibrate(context = context)
    }
  }

  private fun validate() {
    // The error row shows only when all three hold; required with empty content but an empty
    // errorText falls to the else branch. While the error shows, the description is hidden so the
    // two never appear together.
    if (required && content.isEmpty() && errorText.isNotEmpty()) {
      llError.visibility = View.VISIBLE
      tvDescription.visibility = View.GONE
    } else {
      llError.visibility = View.GONE

      // Restores the description that the error branch may have hidden, using the same empty rule
      // as updateDescription.
      if (description.isNotEmpty()) {
        tvDescription.visibility = View.VISIBLE
      } else {
        tvDescription.visibility = View.GONE
      }
    }
  }

  /**
   * Each setter routes through render, so assigning a property both updates the views and stores
   * the value, while getters read the stored field.
   */
  inner class Accessor: IxsarenComponent.Accessor {

    var content: String
      get() = this@IxsarenSearchButton.content
      set(value) = this@IxsarenSearchButton.render(content = value)

    var hint: String
      get() = this@IxsarenSearchButton.hint
      set(value) = this@IxsarenSearchButton.render(hint = value)

    var description: CharSequence
      get() = this@IxsarenSearchButton.description
      set(value) = this@IxsarenSearchButton.render(description = value)

    var errorText: String
      get() = this@IxsarenSearchButton.errorText
      set(value) = this@IxsarenSearchButton.render(errorText = value)

    var required: Boolean
      get() = this@IxsarenSearchButton.required
      set(value) = this@IxsarenSearchButton.render(required = value)

    var onClickListener: OnClickListener?
      get() = this@IxsarenSearchButton.onClickListener
      set(value) = this@IxsarenSearchButton.render(onClickListener = value)

    fun validate() { this@IxsarenSearchButton.validate() }
  }
}
