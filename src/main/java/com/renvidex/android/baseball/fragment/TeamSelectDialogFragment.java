/*
 * Shows a dialog with a team logo and one or two text buttons, configured through arguments that
 * newInstance packs and onCreate unpacks, then binds them to views in onViewCreated. A tap on
 * either button reports to the listener and dismisses the dialog. The listener comes from
 * setOnClickListener or, if none was set, from the hosting context in onAttach.
 */
package com.renvidex.android.baseball.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;
import com.renvidex.android.baseball.R;

public class TeamSelectDialogFragment extends DialogFragment implements View.OnClickListener {

	private ImageView teamLogo;
	private TextView btnLeft, btnRight;
	private OnClickListener mListener;

	private int logo;
	private String leftText, rightText;
	private boolean confirm;

	/**
	 * onClick passes an empty string to both callbacks.
	 */
	public interface OnClickListener {
		void onLeftClicked(final String number);

		void onRightClicked(final String number);
	}

	public void setOnClickListener(final OnClickListener listener) {
		mListener = listener;
	}

	/**
	 * resId is a drawable resource loaded by Picasso; isTwoButton false hides the left button,
	 * leaving only the right one.
	 */
	public static TeamSelectDialogFragment newInstance(int resId, String left, String right, boolean isTwoButton) {
		TeamSelectDialogFragment f = new TeamSelectDialogFragment();

		Bundle args = new Bundle();
		args.putInt("logo", resId);
		args.putString("left", left);
		args.putString("right", right);
		args.putBoolean("confirm", isTwoButton);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// A dialog restored after recreation has lost its listener; the screen that shows it is
		// the listener then.
		if (mListener == null && context instanceof OnClickListener) {
			mListener = (OnClickListener) context;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Expects the arguments set by newInstance; the logo falls back to 0 when the key is
		// absent.
		logo = getArguments().getInt("logo", 0);
		leftText = getArguments().getString("left");
		rightText = getArguments().getString("right");
		confirm = getArguments().getBoolean("confirm");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The no-title feature has to be requested before the window gets its content, so it is
		// done here before the layout is returned.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(true);
		return inflater.inflate(R.layout.fragment_team_select, null, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getDialog() != null) {
			// A transparent window background means only the inflated layout's own background
			// shows.
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		teamLogo = view.findViewById(R.id.team_logo);
		btnLeft = view.findViewById(R.id.btn_left);
		btnRight = view.findViewById(R.id.btn_right);

		Picasso.with(teamLogo.getContext()).load(logo).into(teamLogo);
		btnLeft.setText(leftText);
		btnRight.setText(rightText);
		if (confirm) {
			btnLeft.setVisibility(View.VISIBLE);
		} else {
			btnLeft.setVisibility(View.GONE);
		}
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				if (mListener != null) {
					mListener.onLeftClicked("");
				}
				// Dismisses whether or not a listener is set.
				super.dismiss();
				break;
			case R.id.btn_right:
				if (mListener != null) {
					mListener.onRightClicked("");
				}
				super.dismiss();
				break;
		}
	}
}
