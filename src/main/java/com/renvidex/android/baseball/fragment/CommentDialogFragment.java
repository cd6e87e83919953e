/*
 * newInstance puts the two labels and the flag into the arguments, and the views show them. Each
 * click calls the listener with the fragment's tag, the name it was shown under, so one listener
 * can serve several dialogs; the dialog then dismisses.
 */
package com.renvidex.android.baseball.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renvidex.android.baseball.R;

/**
 * Action menu for a post or comment with two choices (modify/delete, block/report); the left
 * choice is shown only when the "confirm" argument is true.
 */
public class CommentDialogFragment extends DialogFragment implements View.OnClickListener {

	private TextView btnLeft, btnRight;
	private OnClickListener mListener;

	/**
	 * Button labels from the arguments; leftText is set even when the left button is hidden.
	 */
	private String leftText, rightText;
	private boolean confirm;

	public interface OnClickListener {
		void onLeftClicked(final String tag);

		void onRightClicked(final String tag);
	}

	/**
	 * Not kept in the arguments; after recreation the dialog has no listener until one is set
	 * again.
	 */
	public void setOnClickListener(final OnClickListener listener) {
		mListener = listener;
	}

	public static CommentDialogFragment newInstance(String left, String right, boolean isTwoButton) {
		CommentDialogFragment f = new CommentDialogFragment();

		Bundle args = new Bundle();
		args.putString("left", left);
		args.putString("right", right);
		args.putBoolean("confirm", isTwoButton);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires arguments, so build this dialog through newInstance.
		leftText = getArguments().getString("left");
		rightText = getArguments().getString("right");
		confirm = getArguments().getBoolean("confirm");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Requested before the content is set; touching outside cancels the dialog without any
		// listener call.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(true);
		return inflater.inflate(R.layout.fragment_comment_dialog, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getDialog() != null) {
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		btnLeft = view.findViewById(R.id.btn_left);
		btnRight = view.findViewById(R.id.btn_right);

		btnLeft.setText(leftText);
		btnRight.setText(rightText);
		btnLeft.setVisibility(confirm ? View.VISIBLE : View.GONE);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				if (mListener != null) {
					// getTag is the tag passed to show, null if the dialog was shown without one.
					mListener.onLeftClicked(getTag());
				}
				// Dismisses even without a listener; allowing state loss avoids an exception after
				// onSaveInstanceState.
				dismissAllowingStateLoss();
				break;
			case R.id.btn_right:
				if (mListener != null) {
					mListener.onRightClicked(getTag());
				}
				dismissAllowingStateLoss();
				break;
		}
	}
}
