/*
 * Copies each edit of an answer field into the bound JobApplicationAdapterItem and forwards it to
 * the InteractionHandler. The watcher's Type picks which item field is written and which handler
 * callback is called. A handler and type are fixed at construction, but an item must be bound with
 * setData before edits take effect. Number answers are parsed to an Int, and empty text becomes
 * null.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.text.Editable
import android.text.TextWatcher
import com.ixsaren.util.ParsingUtil

class ApplicationQuestionTextWatcher: TextWatcher {

    enum class Type {
        ShortAnswer,
        ParagraphAnswer,
        Number
    }

    private var item: JobApplicationAdapterItem? = null
    private var handler: JobApplicationAdapter.InteractionHandler? = null
    private var type: Type

    constructor(handler: JobApplicationAdapter.InteractionHandler, type: Type) {
        this.handler = handler
        this.type = type
    }

    /**
     * These setters let one watcher be pointed at another item, handler or type after it has been
     * built.
     */
    fun setData(item: JobApplicationAdapterItem) {
        this.item = item
    }

    fun setHandler(handler: JobApplicationAdapter.InteractionHandler) {
        this.handler = handler
    }

    fun setType(type: Type) {
        this.type = type
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Runs on every text change; until setData has bound an item, edits are ignored.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if ((s == null) || (item == null)) {
            return
        }
        when(this.type) {
            Type.ShortAnswer -> {
                this.item?.currAnswer = s.toString()
                this.handler?.onShortAnswerTextChanged(this.item!!, s.toString())
            }
            Type.ParagraphAnswer -> {
                this.item?.currAnswer = s.toString()
                this.handler?.onParagraphAnswerTextChanged(this.item!!, s.toString())
            }
            Type.Number -> {
                // An empty field stores null rather than being parsed. Other text goes through
                // ParsingUtil.stringToInt, and whatever that returns is stored and passed on
                // unchanged.
                val value = if (s.toString().isEmpty()) null else ParsingUtil.stringToInt(s.toString())
                this.item?.currentValue = value
                this.handler?.onNumberAnswerChanged(this.item!!, value)
            }
        }
    }

}
