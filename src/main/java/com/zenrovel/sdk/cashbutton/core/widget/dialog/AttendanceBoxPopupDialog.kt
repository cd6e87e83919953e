/*
 * Bottom sheet that either opens the attendance box screen or, when the box is not available,
 * tells the user so with a snackbar. The layout is inflated in onCreateView, and its buttons are
 * wired in onActivityCreated, which runs after that view exists.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.ui.common.attendancebox.AttendanceBoxViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that opens the attendance box from the activity that hosts it, so the system can
 * recreate it.
 */
internal class AttendanceBoxPopupDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment system adds the returned view to the sheet
        // itself.
        return inflater.inflate(R.layout.avtcb_ly_component_attendance_box_popup_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val closeButton = this.view?.findViewById<ImageView>(R.id.avt_cp_cabpdl_iv_close)
        closeButton?.setOnClickListener {
            this.dismiss()
        }

        val startAttendanceBoxExecButton = this.view?.findViewById<Button>(R.id.avt_cp_cabpdl_attendance_box_exe_button)
        startAttendanceBoxExecButton?.setOnClickListener {
            // Availability is read at tap time, so the same sheet can refuse a tap and later
            // accept one once the store changes.
            if (AppDataStore.AttendanceBox.isAvailable) {
                AttendanceBoxViewActivity.start(requireActivity(), false)
                this.dismiss()
            } else {
                // The sheet stays open after a refusal, so the user can close it or try again.
                this.activity?.showSnackBar(R.string.zenrovel_string_attendance_box_toast_is_not_available_info_message_in_popup)
            }
        }
    }

    companion object {

        const val NAME = "AttendanceBoxPopupDialog"

    }

}
