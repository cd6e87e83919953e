/*
 * newInstance stores the title, message, both labels and the flag as arguments. onCreate reads
 * them back, and onViewCreated applies them to the four text views before wiring the buttons.
 * Clicks pass the fragment's tag to the listener, if one was set, and always dismiss.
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
 * Asks whether to switch to another game: the game ("away vs home") as the title, a message, and
 * one or two buttons; the left button is shown only when the "confirm" argument is true.
 */
public class GameSwitchDialogFragment extends DialogFragment implements View.OnClickListener {

	/**
	 * Bound in onViewCreated; null until then.
	 */
	private TextView title, message, btnLeft, btnRight;
	private OnClickListener mListener;

	private String titleText, msg, leftText, rightText;
	private boolean confirm;

	public interface OnClickListener {
		void onLeftClicked(final String tag);

		void onRightClicked(final String tag);
	}

	/**
	 * Held only in a field, not in the arguments, so a dialog restored by the fragment manager has
	 * no listener.
	 */
	public void setOnClickListener(final OnClickListener listener) {
		mListener = listener;
	}

	public static GameSwitchDialogFragment newInstance(String title, String msg, String left, String right, boolean isTwoButton) {
		GameSwitchDialogFragment f = new GameSwitchDialogFragment();

		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("msg", msg);
		args.putString("left", left);
		args.putString("right", right);
		args.putBoolean("confirm", isTwoButton);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No null check on the arguments: the fragment has to come from newInstance.
		titleText = getArguments().getString("title");
		msg = getArguments().getString("msg");
		leftText = getArguments().getString("left");
		rightText = getArguments().getString("right");
		confirm = getArguments().getBoolean("confirm");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Requested before the layout is returned, so the window is built without a title bar;
		// tapping outside cancels without calling the listener.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(true);
		return inflater.inflate(R.layout.fragment_game_switch_dialog, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getDialog() != null) {
			// Clears the window's own background so that only the inflated layout draws.
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		title = view.findViewById(R.id.title);
		message = view.findViewById(R.id.message);
		btnLeft = view.findViewById(R.id.btn_left);
		btnRight = view.findViewById(R.id.btn_right);

		title.setText(titleText);
		message.setText(msg);
		btnLeft.setText(leftText);
		btnRight.setText(rightText);
		// With confirm false the right button is the only choice.
		btnLeft.setVisibility(confirm ? View.VISIBLE : View.GONE);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				if (mListener != null) {
					// The tag is whatever name the dialog was shown with, so callers can tell
					// dialogs apart.
					mListener.onLeftClicked(getTag());
				}
				dismissAllowingStateLoss();
				break;
			case R.id.btn_right:
				if (mListener != null) {
					mListener.onRightClicked(getTag());
				}
				// Dismissal allows state loss, so a click after the host has saved its state
				// doesn't throw.
				dismissAllowingStateLoss();
				break;
		}
	}
}
