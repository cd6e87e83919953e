/*
 * Created through newInstance, which stores both team seqs and the flag as arguments. onCreate
 * reads them back, onViewCreated fills the logos and names from Utils and wires both buttons, and
 * onClick reports the chosen seq and dismisses.
 */
package com.renvidex.android.baseball.fragment;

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

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;

/**
 * Picks the team to cheer for in one game: the away team on the left, the home team on the right,
 * each with its logo and name. The listener gets the chosen team's seq. The away choice is shown
 * only when the "confirm" argument is true.
 */
public class CheerTeamDialogFragment extends DialogFragment implements View.OnClickListener {

	/**
	 * Found in onViewCreated; btnLeft carries the away choice and btnRight the home choice.
	 */
	private View btnLeft, btnRight;
	private OnClickListener mListener;

	private String awaySeq, homeSeq;
	private boolean confirm;

	public interface OnClickListener {
		void onLeftClicked(final String teamSeq);

		void onRightClicked(final String teamSeq);
	}

	/**
	 * Optional and not kept in the arguments, so a recreated dialog has no listener until one is
	 * set again; without one a click only dismisses.
	 */
	public void setOnClickListener(final OnClickListener listener) {
		mListener = listener;
	}

	public static CheerTeamDialogFragment newInstance(String awaySeq, String homeSeq, boolean isTwoButton) {
		CheerTeamDialogFragment f = new CheerTeamDialogFragment();

		Bundle args = new Bundle();
		args.putString("away", awaySeq);
		args.putString("home", homeSeq);
		args.putBoolean("confirm", isTwoButton);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the arguments without a null check, so the dialog must be built with newInstance
		// rather than the bare constructor.
		awaySeq = getArguments().getString("away");
		homeSeq = getArguments().getString("home");
		confirm = getArguments().getBoolean("confirm");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The no-title feature has to be requested before content is attached to the dialog
		// window, which is why it happens here rather than in onViewCreated.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(true);
		return inflater.inflate(R.layout.fragment_cheer_team_dialog, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getDialog() != null) {
			// A transparent window background lets the layout's own background form the dialog's
			// visible shape.
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		btnLeft = view.findViewById(R.id.btn_left);
		btnRight = view.findViewById(R.id.btn_right);

		((ImageView) view.findViewById(R.id.away_logo)).setImageResource(Utils.getTeamLogoImage(awaySeq));
		((ImageView) view.findViewById(R.id.home_logo)).setImageResource(Utils.getTeamLogoImage(homeSeq));
		((TextView) view.findViewById(R.id.away_team_name)).setText(Utils.getTeamNamefromSeq(getContext(), awaySeq));
		((TextView) view.findViewById(R.id.home_team_name)).setText(Utils.getTeamNamefromSeq(getContext(), homeSeq));
		// With confirm false only the home choice remains.
		btnLeft.setVisibility(confirm ? View.VISIBLE : View.GONE);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				if (mListener != null) {
					mListener.onLeftClicked(awaySeq);
				}
				// State loss is allowed, so a click that lands after the host has saved its state
				// dismisses without throwing.
				dismissAllowingStateLoss();
				break;
			case R.id.btn_right:
				if (mListener != null) {
					mListener.onRightClicked(homeSeq);
				}
				dismissAllowingStateLoss();
				break;
		}
	}
}
