/*
 * Shows one tutorial page: the image for its index, read from the "num" argument that newInstance
 * stores.
 */
package com.renvidex.android.baseball;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class TutorialFragment extends Fragment {
    
   public static Fragment newInstance(int num) {
		Bundle args = new Bundle();
		args.putInt("num", num);
		TutorialFragment fragment = new TutorialFragment();
		fragment.setArguments(args);
		return fragment;
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View retView = inflater.inflate(R.layout.tutorial_fragment,null);
		// Needs arguments, so pages must be created through newInstance; an index outside 0 to 3
		// leaves backImg at -1 and the layout's image unchanged.
		int num = getArguments().getInt("num");
		int backImg = -1;
	
				switch (num) {
					case 0:
						backImg = R.drawable.aos_1;
						break;
					case 1:
						backImg = R.drawable.aos_2;
						break;
					case 2:
						backImg = R.drawable.aos_3;
						break;
					case 3:
						backImg = R.drawable.aos_4;
						break;
				}
		if(backImg != -1){
			ImageView imageView = (ImageView) retView.findViewById(R.id.imgview_guide);
			imageView.setImageResource(backImg);
		}
       	return retView;
    }
}
