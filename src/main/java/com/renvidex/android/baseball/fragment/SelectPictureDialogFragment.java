/*
 * Dialog offering three picture choices, album, camera or default, that reports the tapped one to
 * a listener and then closes itself. The listener is optional; without one, a tap only dismisses
 * the dialog. The window has no title and a transparent background, and a touch outside closes it.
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

public class SelectPictureDialogFragment extends DialogFragment implements View.OnClickListener{

	private OnClickListener mListener;
    private TextView btnAlbum;
    private TextView btnCamera;
    private TextView btnDefault;

    /**
     * Must be set before a button is tapped; taps while it is null only dismiss the dialog.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * The arguments bundle is created empty, because the dialog needs no parameters.
     */
    public static SelectPictureDialogFragment newInstance() {
        SelectPictureDialogFragment f = new SelectPictureDialogFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // requestFeature has to be called before the window gets its content, which is why it
        // happens here, before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        // Inflating with a null parent means the root layout params in the layout file are not
        // applied.
        return inflater.inflate(R.layout.fragment_select_picture, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A transparent window background leaves only the inflated layout's own drawing visible.
        if (getDialog() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btnAlbum = view.findViewById(R.id.btn_album);
        btnCamera = view.findViewById(R.id.btn_camera);
        btnDefault = view.findViewById(R.id.btn_default);

        btnAlbum.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
        btnDefault.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch notifies the listener with an empty tag and then dismisses, whether or not a
        // listener is set.
        if(view.getId() == R.id.btn_album) {
            if (mListener != null)
                mListener.onAlbumClicked("");
            super.dismiss();
        } else if(view.getId() == R.id.btn_camera) {
            if (mListener != null)
                mListener.onCameraClicked("");
            super.dismiss();
        } else if(view.getId() == R.id.btn_default) {
            if (mListener != null)
                mListener.onDefaultClicked("");
            super.dismiss();
        }
    }

    /**
     * The tag argument is always an empty string when called from this dialog.
     */
    public interface OnClickListener {
        void onAlbumClicked(String tag);
        void onCameraClicked(String tag);
        void onDefaultClicked(String tag);
    }
}
