/*
 * Shows a confirmation bottom sheet whose icon, title, description, button labels and click
 * actions all come from a Type read from the fragment arguments. The host activity gets results
 * through the listener interface, which is captured in onAttach only when the activity implements
 * it. onCreateView inflates the layout, fills it through initUI and then asks the dialog's
 * behavior to open fully. Callers create instances with build, which stores the enum's int under
 * KEY_TYPE, and the type getter maps that int back with fromValue.
 */
package com.ixsaren.event.admin.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * Bottom sheet that asks the user to confirm an announcement action; the title, description, icon
 * and both button actions are all chosen by type. The type is a Bundle argument (see build), so a
 * fragment recreated by the system through the no-argument path still has it.
 */
class AnnouncementConfirmationBottomSheet : BottomSheetDialogFragment() {

    /**
     * The type is read again from arguments on every access rather than cached. Bundle.getInt
     * returns 0 for a missing key, and missing arguments also give 0. fromValue maps 0 and any
     * unknown int to SEND_CONFIRMATION, so a sheet made without build behaves as a send
     * confirmation.
     */
    val type: Type get() = Type.fromValue(arguments?.getInt(KEY_TYPE) ?: 0)

    /**
     * initUI fills these views. If it finds no context it returns before any lookup, so all of
     * them stay null and every later safe call on them does nothing.
     */
    private var ivImage: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvDescription: TextView? = null
    private var btnPrimary: IxsarenButton? = null
    private var btnSecondary: IxsarenButton? = null
    /**
     * This stays null when the activity does not implement the interface. Confirming buttons then
     * still dismiss the sheet, but no one is notified.
     */
    private var listener: AnnouncementConfirmationButtonClickedListener? = null

    /**
     * There is one callback per confirming action. SEND_CONFIRMATION and SCHEDULE_ANNOUNCEMENT
     * share the first, and both DISCARD_EDIT types share the last. Cancel and continue-editing
     * buttons call none of them.
     */
    interface AnnouncementConfirmationButtonClickedListener {
        fun onConfirmationSheetSendOrScheduleBtnClicked()
        fun onConfirmationSheetProceedBtnClicked()
        fun onConfirmationSheetDiscardChangeBtnClicked()
        fun onConfirmationSheetEditRecipientBtnClicked()
        fun onConfirmationSheetDeleteBtnClicked()
        fun onConfirmationSheetDiscardEditBtnClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the hosting activity is checked, so a parent fragment that implements the interface
        // is never picked up.
        activity?.let {
            if (it is AnnouncementConfirmationButtonClickedListener) {
                listener = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        val view = inflater.inflate(R.layout.bottom_sheet_announcement_confirmation, container, false)
        initUI(view)
        // This opens the sheet fully instead of at its peek height. If no dialog exists yet,
        // getBehavior returns null and the state is left unchanged.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        return view
    }

    private fun initUI(view: View) {
        // Drawable and colour lookups need a context, so without one the whole setup is skipped.
        // The layout then keeps its defaults and no button has a click listener.
        val ctx = context ?: return
        ivImage = view.findViewById(R.id.iv_image)
        tvTitle = view.findViewById(R.id.tv_title)
        tvDescription = view.findViewById(R.id.tv_desc)
        btnPrimary = view.findViewById(R.id.btn_primary)
        btnSecondary = view.findViewById(R.id.btn_secondary)

        // The when covers every enum entry. Each branch sets the icon, both texts and both
        // buttons, so a new Type needs its own branch here.
        when(type) {
            Type.SEND_CONFIRMATION -> {
                ivImage?.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.ic_warning_yellow))
                // Clearing the colour filter lets the yellow warning drawable show its own
                // colours. The delete and discard-edit branches tint their icon with alert_50
                // instead.
                ivImage?.colorFilter = null

                tvTitle?.text = getString(R.string.home_adminTool_announcement_confirm_sheet_title)
                tvDescription?.text = getString(R.string.home_adminTool_announcement_confirm_sheet_desc)

                btnPrimary?.label = getString(R.string.home_adminTool_announcement_sendNow)
                // Each confirming button calls the listener first and then dismisses the sheet, so
                // the host is told before the sheet closes.
                btnPrimary?.setOnClickListener {
                    listener?.onConfirmationSheetSendOrScheduleBtnClicked()
                    dismiss()
                }
                btnSecondary?.label = getString(R.string.home_adminTool_announcement_doNotSend)
                btnSecondary?.setOnClickListener { dismiss() }
            }
            Type.SCHEDULE_ANNOUNCEMENT -> {
                ivImage?.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.ic_warning_yellow))
                ivImage?.colorFilter = null

                tvTitle?.text = getString(R.string.home_adminTool_announcement_confirm_sheet_schedule_title)
                tvDescription?.text = getString(R.string.home_adminTool_announcement_confirm_sheet_schedule_desc)

                btnPrimary?.label = getString(R.string.generic_schedule)
                btnPrimary?.setOnClickListener {
                    listener?.onConfirmationSheetSendOrScheduleBtnClicked()
                    dismiss()
                }
                btnSecondary?.label = getString(R.string.generic_cancel)
                btnSecondary?.setOnClickListener { dismiss() }
            }
            // In this branch the button roles are swapped. The primary button only dismisses the
            // sheet, while the secondary one carries the proceed callback and is restyled as
            // outlined, with interactive_50 as both its background tint and content colour.
            Type.TEMPLATE_NOT_COMPLETE -> {
                ivImage?.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.ic_warning_yellow))
                ivImage?.colorFilter = null

                tvTitle?.text = getString(R.string.announcements_template_placeholder_warning_title)
                tvDescription?.text = getString(R.string.announcements_template_placeholder_warning_description)
                btnPrimary?.label = getString(R.string.generic_continue_editing)
                btnPrimary?.setOnClickListener { dismiss() }

                btnSecondary?.label = getString(R.string.generic_proceed)
                btnSecondary?.style = IxsarenButton.Style.Outlined
                btnSecondary?.customBackgroundTint = ctx.getColor(R.color.interactive_50)
                btnSecondary?.customContentColor = ctx.getColor(R.color.interactive_50)
                btnSecondary?.setOnClickListener {
                    listener?.onConfirmationSheetProceedBtnClicked()
                    dismiss()
                }
            }
            Type.DISCARD_CHANGE -> {
                ivImage?.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.ic_warning_yellow))
                ivImage?.colorFilter = null

                tvTitle?.text = getString(R.string.announcements_template_discard_warning_title)
                tvDescription?.text = getString(R.string.announcements_template_discard_warning_description)
                btnPrimary?.label = getString(R.string.generic_discard_changes)
                btnPrimary?.setOnClickListener {
                    listener?.onConfirmationSheetDiscardChangeBtnClicked()
                    dismiss()
                }

                btnSecondary?.label = getString(R.string.generic_continue_editing)
                btnSecondary?.setOnClickListener {
                    dismiss()
                }
            }
            Type.EDIT_RECIPIENT -> {
                ivImage?.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.ic_warning_yellow))
                ivImage?.colorFilter = null

                tvTitle?.text = getString(R.string.announcements_template_edit_recipient_warning_title)
                tvDescription?.text = getString(R.string.announcements_template_edit_recipient_warning_description)
                btnPrimary?.label = getString(R.string.generic_discard_changes)
                // Here the primary button reports the edit-recipient callback, not the
                // discard-change one used by DISCARD_CHANGE.
                btnPrimary?.setOnClickListener {
                    listener?.onConfirmationSheetEditRecipientBtnClicked()
                    dismiss()
                }
                btnSecondary?.label = getString(R.string.generic_continue_editing)
                btnSecondary?.setOnClickListener { dismiss() }
            }
            Type.DELETE_ANNOUNCEMENT -> {
                ivImage?.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.ic_ixsaren_circle_exclamation))
                ivImage?.setColorFilter(ctx.getColor(R.color.alert_50))

                tvTitle?.text = getString(R.string.home_adminTool_announcement_confirm_sheet_delete_title)
                tvDescription?.text = getString(R.string.generic_delete_warning)
                btnPrimary?.label = getString(R.string.generic_delete)
                btnPrimary?.setOnClickListener {
                    listener?.onConfirmationSheetDeleteBtnClicked()
                    dismiss()
                }
                btnSecondary?.label = getString(R.string.generic_cancel)
                btnSecondary?.setOnClickListener { dismiss() }
            }
            // These two types share the icon, title and buttons. Only the description differs, and
            // it is chosen by checking type again inside the branch.
            Type.DISCARD_EDIT_DRAFT,
            Type.DISCARD_EDIT_SCHEDULED -> {
                ivImage?.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.ic_ixsaren_circle_exclamation))
                ivImage?.setColorFilter(ctx.getColor(R.color.alert_50))

                tvTitle?.text = getString(R.string.announcements_template_discard_warning_title)
                if(type == Type.DISCARD_EDIT_DRAFT) {
                    tvDescription?.text = getString(R.string.announcement_discardModal_draft)
                } else {
                    tvDescription?.text = getString(R.string.announcement_discardModal_scheduled)
                }

                btnPrimary?.label = getString(R.string.generic_confirm)
                btnPrimary?.setOnClickListener {
                    listener?.onConfirmationSheetDiscardEditBtnClicked()
                    dismiss()
                }
                btnSecondary?.label = getString(R.string.generic_cancel)
                btnSecondary?.setOnClickListener { dismiss() }
            }
        }
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        // The cast assumes the dialog is a BottomSheetDialog, which BottomSheetDialogFragment
        // creates by default. A null dialog yields null instead of a behavior.
        return dialog?.let { d ->
            (d as BottomSheetDialog).behavior
        }
    }

    /**
     * value is the int that build stores in the arguments. fromValue must map each value back, so
     * a new entry needs a branch there too, or it will read back as SEND_CONFIRMATION.
     */
    enum class Type(val value: Int) {
        SEND_CONFIRMATION(0),
        TEMPLATE_NOT_COMPLETE(1),
        DISCARD_CHANGE(2),
        EDIT_RECIPIENT(3),
        DELETE_ANNOUNCEMENT(4),
        SCHEDULE_ANNOUNCEMENT(5),
        DISCARD_EDIT_DRAFT(6),
        DISCARD_EDIT_SCHEDULED(7);

        companion object {
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> SEND_CONFIRMATION
                    1 -> TEMPLATE_NOT_COMPLETE
                    2 -> DISCARD_CHANGE
                    3 -> EDIT_RECIPIENT
                    4 -> DELETE_ANNOUNCEMENT
                    5 -> SCHEDULE_ANNOUNCEMENT
                    6 -> DISCARD_EDIT_DRAFT
                    7 -> DISCARD_EDIT_SCHEDULED
                    else -> SEND_CONFIRMATION
                }
            }
        }
    }
    companion object {
        /**
         * This is a constant tag string for callers; nothing in this class reads it.
         */
        const val TAG = "AnnouncementConfirmationBottomSheet"
        private const val KEY_TYPE = "type"

        /**
         * For example, build(Type.DELETE_ANNOUNCEMENT) stores 4 under KEY_TYPE. The type getter
         * later reads 4, and fromValue returns DELETE_ANNOUNCEMENT.
         */
        fun build(type: Type): AnnouncementConfirmationBottomSheet {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type.value)
            val sheet = AnnouncementConfirmationBottomSheet()
            sheet.arguments = bundle
            return sheet
        }
    }
}
