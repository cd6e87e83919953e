/*
 * Builds a ConfirmDialogFragment from string resources and attaches the caller's listener before
 * returning it; the dialog is never shown here, so showing it and reacting to its buttons stay
 * with the caller.
 */
package com.renvidex.android.baseball.utils;

import android.content.Context;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.fragment.ConfirmDialogFragment;

/**
 * Shared dialogs of the screens.
 */
public class DialogUtils {

	/**
	 * The dialog a screen shows when a request fails: the network error message with "cancel" on
	 * the left and "retry" on the right. The caller keeps it, adds it when a request fails and
	 * decides in the listener what a retry does.
	 */
	public static ConfirmDialogFragment createNetworkErrorDialog(Context context, ConfirmDialogFragment.OnClickListener listener) {
		ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(context.getString(R.string.network_error_message),
				context.getString(R.string.cancel), context.getString(R.string.retry), true);
		dialog.setOnClickListener(listener);
		return dialog;
	}
}
