/*
 * An onboarding screen where three checkboxes each request one permission: phone state, storage or
 * camera, through TedPermission. checkPermissionState syncs each box with the granted state; it
 * runs on create, after every request result and on restart, such as after returning from system
 * settings. The agree button continues only when phone state is granted. It opens team selection
 * if no team is saved, otherwise the main screen.
 */
package com.renvidex.android.baseball;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	private CheckBox cbPhoneState;
	private CheckBox cbStorage;
	private CheckBox cbCamera;
	private TextView agreeDesc;
	private TextView btnAgree;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permission);
		
		cbPhoneState = (CheckBox) findViewById(R.id.cb_phone_state);
		cbStorage = (CheckBox) findViewById(R.id.cb_storage);
		cbCamera = (CheckBox) findViewById(R.id.cb_camera);
		agreeDesc = (TextView) findViewById(R.id.agree_desc);
		btnAgree = (TextView) findViewById(R.id.btn_agree);
		
		checkPermissionState();

		btnAgree.setOnClickListener(this);
	}
	
	/**
	 * Both outcomes re-sync the checkboxes with the real permission state; a denial also shows a
	 * toast.
	 */
	private PermissionListener permListener = new PermissionListener() {
		@Override
		public void onPermissionGranted() {
			checkPermissionState();
		}
		
		@Override
		public void onPermissionDenied(ArrayList<String> deniedPermissions) {
			checkPermissionState();
			Toast.makeText(PermissionActivity.this, R.string.permission_denied_title, Toast.LENGTH_SHORT).show();
		}
	};
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking does nothing. A checked box stays checked until the listener re-syncs it, and
		// granted boxes are disabled, so they cannot be unchecked.
		if (isChecked) {
			List<String> permissions = new ArrayList<>();
			
			switch (buttonView.getId()) {
				case R.id.cb_phone_state:
					permissions.add(Manifest.permission.READ_PHONE_STATE);
					break;
				case R.id.cb_storage:
					permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					break;
				case R.id.cb_camera:
					permissions.add(Manifest.permission.CAMERA);
					break;
			}
			
			// Each box maps to exactly one permission, so each request carries a single permission
			// along with the denied-dialog texts and settings button label.
			TedPermission.with(this)
				.setPermissionListener(permListener)
				.setDeniedTitle(R.string.permission_denied_title)
				.setDeniedMessage(R.string.permission_denied_message)
				.setGotoSettingButtonText(R.string.permission_guide_button)
				.setPermissions(permissions.toArray(new String[permissions.size()]))
				.check();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
		checkPermissionState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_agree:
				// Only phone state is required to continue; storage and camera are optional.
				if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
					// An empty saved team sequence sends the user to team selection first.
					if (Preferences.getMyTeamSeq(this).equals("")) {
						startActivity(new Intent(PermissionActivity.this, MyTeamActivity.class));
					} else {
						startActivity(new Intent(PermissionActivity.this, MainActivity.class));
					}
					finish();
				}else{
					Toast.makeText(PermissionActivity.this, R.string.permission_denied_toast_message, Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
	
	/**
	 * The listener is removed before each setChecked so that changing the box in code does not
	 * fire onCheckedChanged and start another request; it is then attached again. This method is
	 * also where the boxes first get their listener. A granted box is checked and disabled; a box
	 * that is not granted is unchecked and enabled.
	 */
	private void checkPermissionState() {
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			cbPhoneState.setOnCheckedChangeListener(null);
			cbPhoneState.setChecked(false);
			cbPhoneState.setEnabled(true);
			cbPhoneState.setOnCheckedChangeListener(this);
		} else {
			cbPhoneState.setOnCheckedChangeListener(null);
			cbPhoneState.setChecked(true);
			cbPhoneState.setEnabled(false);
			cbPhoneState.setOnCheckedChangeListener(this);
		}
		
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			cbStorage.setOnCheckedChangeListener(null);
			cbStorage.setChecked(false);
			cbStorage.setEnabled(true);
			cbStorage.setOnCheckedChangeListener(this);
		} else {
			cbStorage.setOnCheckedChangeListener(null);
			cbStorage.setChecked(true);
			cbStorage.setEnabled(false);
			cbStorage.setOnCheckedChangeListener(this);
		}
		
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			cbCamera.setOnCheckedChangeListener(null);
			cbCamera.setChecked(false);
			cbCamera.setEnabled(true);
			cbCamera.setOnCheckedChangeListener(this);
		} else {
			cbCamera.setOnCheckedChangeListener(null);
			cbCamera.setChecked(true);
			cbCamera.setEnabled(false);
			cbCamera.setOnCheckedChangeListener(this);
		}

		// The description is hidden and the agree button gets its enabled-looking colors only
		// while the required phone-state permission is granted.
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			agreeDesc.setVisibility(View.INVISIBLE);
			btnAgree.setBackgroundColor(Color.parseColor("#81FBB8"));
			btnAgree.setTextColor(Color.parseColor("#FF000A18"));
		}else{
			agreeDesc.setVisibility(View.VISIBLE);
			btnAgree.setBackgroundColor(Color.parseColor("#99999B"));
			btnAgree.setTextColor(Color.WHITE);
		}
	}
}
