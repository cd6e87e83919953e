/*
 * Builds the "more" tab screen: one header shown when signed in and a different one when signed
 * out, then a fixed menu list that opens other screens, links, share and email intents. It also
 * handles profile-photo changes. A picture chooser dialog asks for permissions through
 * TedPermission. The chosen path takes a camera shot or an album image, passes it through a system
 * crop activity, and uploads the crop output as a multipart request. The default path uploads the
 * team uniform image. The photoUri field carries the current image between those activity
 * launches. The temp folder under the app's external Pictures directory holds every intermediate
 * file.
 */
package com.renvidex.android.baseball.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.ICashButtonSnoozeCallback;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.renvidex.android.baseball.JDApplication;
import com.renvidex.android.baseball.LoginActivity;
import com.renvidex.android.baseball.MemberShipCheckActivity;
import com.renvidex.android.baseball.MemberShipModifyActivity;
import com.renvidex.android.baseball.MyHistoryActivity;
import com.renvidex.android.baseball.MyTeamActivity;
import com.renvidex.android.baseball.MyVoteActivity;
import com.renvidex.android.baseball.NoticeActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.PushConfigActivity;
import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.VoteRankActivity;
import com.renvidex.android.baseball.WebViewActivity;
import com.renvidex.android.baseball.adapter.MoreAdapter;
import com.renvidex.android.baseball.api.API;
import com.renvidex.android.baseball.common.Constants;
import com.renvidex.android.baseball.login.FacebookLogin;
import com.renvidex.android.baseball.login.GoogleLogin;
import com.renvidex.android.baseball.login.KakaoLogin;
import com.renvidex.android.baseball.login.LoginModule;
import com.renvidex.android.baseball.login.NaverLogin;
import com.renvidex.android.baseball.model.PointResponse;
import com.renvidex.android.baseball.model.ProfileUpdateResponse;
import com.renvidex.android.baseball.utils.DialogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MoreFragmentList extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "MoreFragmentList";

    /**
     * Only one of these two containers is visible at a time; onResume switches them from the
     * stored login flag.
     */
    private LinearLayout loginContainer;
    private LinearLayout logoutContainer;

    private ImageView userProfile;
    /**
     * Spinner shown while a point or profile request is in flight; every callback path of both
     * requests hides it again.
     */
    private ProgressBar indicator;

    private ImageView btnProfile;

    private TextView userNick;
    private TextView userMyTeam;
    private TextView userPoint;

    private TextView btnVoteHistory;
    private TextView btnLogout;

    private TextView btnMyHistory;
    private TextView btnModify;

    private TextView btnLogin;

    private RecyclerView mRecyclerView;
    /**
     * Holds the menu entries as string resource ids, and both click dispatch and the divider
     * decoration switch on those ids by position.
     */
    private MoreAdapter mAdapter;

    /**
     * Built once in initVersionCode and only shown from the version menu entry; it stays null if
     * building it threw.
     */
    private Toast mToast;

    /**
     * Shared across activity round trips: set before the camera launch, replaced by the album
     * result, then replaced again by cropImage with the crop output URI that onActivityResult
     * later reads.
     */
    private Uri photoUri;

    /**
     * The camera capture uses the literal request code 1000, so these two codes must stay
     * different from it for onActivityResult to tell the steps apart.
     */
    public final static int REQUEST_CODE_GALLERY = 3000;
    public final static int REQUEST_CODE_GALLERY_CROP = 4000;
    /**
     * Width and height in pixels requested from the crop activity, so the uploaded image is a 1000
     * by 1000 square.
     */
    public final static int PICTURE_SIZE = 1000;

    /**
     * Rebuilt on every upload attempt so its retry button captures the file of that attempt.
     */
    private ConfirmDialogFragment mProfileUpdateErrorDialog;

    /**
     * Runs after storage permissions are granted for the album choice; the picked image arrives in
     * onActivityResult under REQUEST_CODE_GALLERY.
     */
    private PermissionListener albumPermlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            // The chooser result carries a single URI in data.getData(), which onActivityResult
            // treats as the image to crop.
            startActivityForResult(Intent.createChooser(intent, "selec"), REQUEST_CODE_GALLERY);
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Toast.makeText(getActivity(), R.string.permission_denied_title, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Runs after camera and storage permissions are granted; the camera writes its photo into a
     * fresh temp file exposed through FileProvider.
     */
    private PermissionListener permListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = null;

            try {
                // If the temp file cannot be created, photoFile stays null and the camera is
                // simply not launched.
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The authority string must match the provider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                photoUri = FileProvider.getUriForFile(getActivity(),
                        "com.renvidex.android.baseball.app.provider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Request code 1000 is the camera case in onActivityResult, which starts the crop
                // step.
                startActivityForResult(intent, 1000);
            }
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Toast.makeText(getActivity(), R.string.permission_denied_title, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Resets the profile to the team uniform image: shows it, snapshots the ImageView as PNG into
     * a temp file, and uploads that file with no crop step.
     */
    private PermissionListener defaultPermlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            // The drawable must be set before the drawing cache is read below, so that the
            // snapshot contains the uniform image.
            userProfile.setImageResource(Utils.getAwayUniformImage(Preferences.getMyTeamSeq(getActivity())));

            File photoFile = null;

            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            if (photoFile != null) {
                photoUri = FileProvider.getUriForFile(getActivity(),
                        "com.renvidex.android.baseball.app.provider", photoFile);
            }

            // Any exception from opening or writing the stream is only printed, and the upload
            // below still runs with whatever file was made.
            try {
                FileOutputStream fos = new FileOutputStream(photoFile);
                userProfile.setDrawingCacheEnabled(true);
                // The cached view bitmap is copied and compressed at quality 100 into the temp
                // file; the PNG format is kept even though the file ends in .jpg.
                userProfile.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false)
                        .compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The upload sends this file through the same network path as the cropped photo.
            memberProfileUpdate(photoFile);
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Toast.makeText(getActivity(), R.string.permission_denied_title, Toast.LENGTH_SHORT).show();
        }
    };

    public MoreFragmentList() {
    }

    /**
     * Arguments are set to an empty bundle; no value is read from them anywhere in this class.
     */
    public static MoreFragmentList newInstance() {
        MoreFragmentList fragment = new MoreFragmentList();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Must run once the fragment is attached, because it reads the package manager through
        // getActivity and builds the version toast.
        initVersionCode();
        logFirebasePage("메인_더보기");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_more_list, container, false);
    }

    /**
     * Binds every header view and routes all header button clicks to onClick on this fragment,
     * then fills the menu list.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginContainer = (LinearLayout) view.findViewById(R.id.login_container);
        logoutContainer = (LinearLayout) view.findViewById(R.id.logout_container);

        userProfile = (ImageView) view.findViewById(R.id.user_profile);
        indicator = (ProgressBar) view.findViewById(R.id.indicator);

        btnProfile = (ImageView) view.findViewById(R.id.btn_profile);

        userNick = (TextView) view.findViewById(R.id.user_nick);
        userMyTeam = (TextView) view.findViewById(R.id.user_my_team);
        userPoint = (TextView) view.findViewById(R.id.user_point);

        btnVoteHistory = (TextView) view.findViewById(R.id.btn_vote_history);
        btnLogout = (TextView) view.findViewById(R.id.btn_logout);

        btnMyHistory = (TextView) view.findViewById(R.id.btn_my_history);
        btnModify = (TextView) view.findViewById(R.id.btn_modify);

        btnLogin = (TextView) view.findViewById(R.id.btn_login);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        btnLogout.setOnClickListener(this);

        btnLogin.setOnClickListener(this);

        btnProfile.setOnClickListener(this);

        btnVoteHistory.setOnClickListener(this);

        btnMyHistory.setOnClickListener(this);
        btnModify.setOnClickListener(this);

        initRecycler();
    }

    /**
     * Reads this app's own version code and prepares, without showing, a toast that contains it.
     */
    private void initVersionCode() {
        try {

            String versionStr = "";
            // From API 28 the version code is a long through getLongVersionCode; older releases
            // use the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                versionStr = String.valueOf(pInfo.getLongVersionCode());
            } else {
                PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                versionStr = String.valueOf(pInfo.versionCode);
            }

            mToast = Toast.makeText(getContext(), "Version Code : " + versionStr, Toast.LENGTH_SHORT);

        } catch (NullPointerException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each return to the screen, so header state, photo and points reflect any login,
     * logout or profile change made in another activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (Preferences.isLogin(getActivity())) {
            loginContainer.setVisibility(View.GONE);
            logoutContainer.setVisibility(View.VISIBLE);

            // The corner radius of 45dp is half the 90dp target size, so the square image is drawn
            // with fully rounded corners. For example, at density 3 the image is 270px and the
            // radius is 135px.
            Transformation transformation = new RoundedTransformationBuilder()
                    .borderColor(Color.parseColor("#FFCCCCCC"))
                    .borderWidthDp(0)
                    .cornerRadiusDp(45)
                    .oval(false)
                    .build();

            // A non-empty stored photo value is loaded as a remote image; a null or empty value
            // falls back to the uniform drawable for the user's team.
            if (Preferences.getUserInfo(getActivity(),"photo") != null && Preferences.getUserInfo(getActivity(),"photo").length() > 0) {
                Picasso.with(userProfile.getContext())
                        .load(Preferences.getUserInfo(getActivity(), "photo"))
                        .transform(transformation)
                        .resize(Utils.dpToPx(getActivity(), 90), Utils.dpToPx(getActivity(), 90))
                        .centerInside()
                        .into(userProfile);
            } else {
                Picasso.with(userProfile.getContext())
                        .load(Utils.getAwayUniformImage(Preferences.getMyTeamSeq(getActivity())))
                        .transform(transformation)
                        .fit()
                        .into(userProfile);
            }

            userNick.setText(Preferences.getUserInfo(getActivity(), "nick"));
            userMyTeam.setText(getActivity().getResources().getString(R.string.my_team_name, Preferences.getMyTeamFullName(getActivity())));

            // Points are fetched from the server on every resume, not cached.
            memberPoint();
        } else {
            loginContainer.setVisibility(View.VISIBLE);
            logoutContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the menu as a vertical list and wires item clicks to the screen each entry opens.
     */
    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new HoriDividerItemDecoration(getActivity()));
        // Fixed size is allowed because the item count never changes after the additions below.
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new MoreAdapter(getActivity());

        // The order of these calls is the on-screen order, and each id doubles as the key that the
        // click switch and the divider decoration match on.
        mAdapter.addItem(R.string.tab_text_5_1);
        mAdapter.addItem(R.string.tab_text_5_2);
        mAdapter.addItem(R.string.tab_text_5_3);
        mAdapter.addItem(R.string.option_text_2_1);
        mAdapter.addItem(R.string.tab_text_5_10_2);
        mAdapter.addItem(R.string.tab_text_5_11);
        mAdapter.addItem(R.string.tab_text_5_4);
        mAdapter.addItem(R.string.tab_text_5_5);
        mAdapter.addItem(R.string.tab_text_5_6);
        mAdapter.addItem(R.string.tab_text_5_7);
        mAdapter.addItem(R.string.tab_text_5_12);
        mAdapter.addItem(R.string.tab_text_5_8);
        mAdapter.addItem(R.string.tab_text_5_9);


        mRecyclerView.setAdapter(mAdapter);

        // The listener looks up the string id at the clicked position and ignores the name and
        // point arguments; ids without a case do nothing.
        mAdapter.setOnClickedListener(new MoreAdapter.OnClickedListener() {
            @Override
            public void onListClicked(String name, PointF type, int position) {
                int value = mAdapter.getValueAt(position);

                switch (value) {
                    case R.string.tab_text_5_1:
                        Intent intent2 = new Intent(getActivity(), MyTeamActivity.class);

                        intent2.putExtra("child", true); //true : More항목에서 실행
                        getActivity().startActivity(intent2);

                        break;
                    case R.string.tab_text_5_2:
                        Intent intent1 = new Intent(getActivity(), PushConfigActivity.class);
                        getActivity().startActivity(intent1);

                        break;
                    case R.string.tab_text_5_3:
                        Intent intent = new Intent(getActivity(), NoticeActivity.class);
                        getActivity().startActivity(intent);

                        break;

                    case R.string.option_text_2_1:
                        Intent intent5 = new Intent(getActivity(), VoteRankActivity.class);
                        getActivity().startActivity(intent5);

                        break;

                    // Builds a feedback email whose body lists the nickname, app version name and
                    // OS release. If the package lookup fails, nothing is sent.
                    case R.string.tab_text_5_4:
                        // Fallback value used only if the lookup on the next line throws; in that
                        // case the email step is skipped anyway.
                        String versionName = Constants.VERSION;
                        try {
                            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                            String userNick = Preferences.getNick(getActivity(), "nick");
                            String os_version = Build.VERSION.RELEASE;

                            String emailAdmin = "feedback@app.example";
                            String title = "";
                            Intent it = new Intent(Intent.ACTION_SEND);
                            it.putExtra(Intent.EXTRA_TEXT,
                                    "\n\n\n닉네임 : " + userNick +
                                            "\n안드로이드 앱버전 : " + versionName +
                                            "\n안드로이드 OS버전 : " + os_version);
                            it.putExtra(Intent.EXTRA_SUBJECT, "(프로야구) " + title);
                            try {

                                it.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAdmin});
                                // Restricting the intent to the Gmail package means startActivity
                                // throws ActivityNotFoundException when that app is missing. The
                                // catch below then reopens the same intent through a general
                                // chooser.
                                it.setType("text/html");
                                it.setPackage("com.google.android.gm");
                                // Both branches start the same intent, so the resolve check does
                                // not change the outcome.
                                if (it.resolveActivity(getActivity().getPackageManager()) != null) {
                                    getActivity().startActivity(it);
                                } else {
                                    getActivity().startActivity(it);
                                }
                            } catch (Exception e) {
                                // The fallback clears the package restriction by wrapping the
                                // intent in a chooser, which lets any mail-capable app handle it.
                                e.printStackTrace();
                                it.setType("text/html");
                                it.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAdmin});
                                getActivity().startActivity(Intent.createChooser(it, "Send Email"));
                            }

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.string.tab_text_5_5:
                        String pub = "Example Publisher";
                        // Opens the store search for the publisher name through the market:
                        // scheme, which needs a store app to handle it.
                        Intent intent4 = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=pub:" + pub));
                        getActivity().startActivity(intent4);
                        break;

                    // The legal pages reuse the intent variable and open the web view screen with
                    // a title taken from the same string resource as the menu entry.
                    case R.string.tab_text_5_6:
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.tab_text_5_6));
                        intent.putExtra("url", "https://webview.example/webview/OpenSource_License/?os=a");
                        getActivity().startActivity(intent);
                        break;
                    case R.string.tab_text_5_7:
                        // Shows the version toast prepared in initVersionCode.
                        mToast.show();

                        break;

                    case R.string.tab_text_5_8:
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.tab_text_5_8));
                        intent.putExtra("url", "https://webview.example/webview/PersonalData/?os=a");
                        getActivity().startActivity(intent);
                        break;
                    case R.string.tab_text_5_9:
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.tab_text_5_9));
                        intent.putExtra("url", "https://webview.example/webview/AccessTerms/?os=a");
                        getActivity().startActivity(intent);
                        break;
                    // Unlike most cases, this one and the share case start from the fragment
                    // itself rather than its activity.
                    case R.string.tab_text_5_10_2:
                        Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/feedback"));
                        startActivity(intent3);
                        break;
                    // Shares the store listing link as plain text through a chooser with an empty
                    // title.
                    case R.string.tab_text_5_11:
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");

                        share.putExtra(Intent.EXTRA_SUBJECT, "프로야구 LIVE");
                        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.renvidex.android.baseball");
                        startActivity(Intent.createChooser(share, ""));
                        break;
                    case R.string.tab_text_5_12:
                        clickCashButton();
                        break;
                }
            }
        });
    }

    /**
     * Handles the header buttons; every id registered in onViewCreated has a case here.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_login:
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);

                break;
            // Logout first asks for confirmation in a dialog. The right button confirms, the left
            // does nothing, and a back press or outside touch also dismisses the dialog.
            case R.id.btn_logout:
                String cancel = getString(R.string.cancel);
                String ok = getString(R.string.ok);
                ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(
                        getString(R.string.logout_message), cancel, ok,  true);

                fragment.setOnClickListener(new ConfirmDialogFragment.OnClickListener() {
                    @Override
                    public void onRightClicked(String message) {
                        // The first character of the stored user key selects which sign-in
                        // provider to sign out of in logoutSNS. For example, a key starting with
                        // "G" signs out the first provider listed there.
                        String userKey = String.valueOf(Preferences.getUserKey(getActivity()).charAt(0));
                        logoutSNS(userKey);
                    }

                    @Override
                    public void onLeftClicked(String message) {
                    }
                });

                fragment.setCancelable(true);

                getChildFragmentManager().beginTransaction()
                        .add(fragment, "logout")
                        .commit();

                break;

            // Keys starting with "B" go to the membership check screen. Every other key opens the
            // modify screen with snsAccount set to true.
            case R.id.btn_modify:
                Intent intentMember;

                if (Preferences.getUserKey(getActivity()).startsWith("B")){

                    intentMember = new Intent(getActivity(), MemberShipCheckActivity.class);
                    getActivity().startActivity(intentMember);

                }

                else{

                    intentMember = new Intent(getActivity(), MemberShipModifyActivity.class);
                    intentMember.putExtra("snsAccount", true);
                    getActivity().startActivity(intentMember);

                }
                break;

            case R.id.btn_my_history:
                Intent intentMyHistory = new Intent(getActivity(), MyHistoryActivity.class);
                getActivity().startActivity(intentMyHistory);

                break;

            // Offers camera, album or default picture. Each choice first runs a TedPermission
            // check whose listener above does the actual work.
            case R.id.btn_profile:
                SelectPictureDialogFragment pictureFragment = SelectPictureDialogFragment.newInstance();

                pictureFragment.setOnClickListener(new SelectPictureDialogFragment.OnClickListener() {
                    @Override
                    public void onCameraClicked(String message) {
                        // The camera path also asks for storage permissions because the shot is
                        // written into the app's external Pictures folder.
                        TedPermission.with(getActivity())
                                .setPermissionListener(permListener)
                                .setDeniedTitle(R.string.permission_denied_title)
                                .setDeniedMessage(R.string.permission_denied_message)
                                .setGotoSettingButtonText(R.string.permission_guide_button)
                                .setPermissions(Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .check();
                    }

                    @Override
                    public void onAlbumClicked(String message) {
                        TedPermission.with(getActivity())
                                .setPermissionListener(albumPermlistener)
                                .setDeniedTitle(R.string.permission_denied_title)
                                .setDeniedMessage(R.string.permission_denied_message)
                                .setGotoSettingButtonText(R.string.permission_guide_button)
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .check();
                    }

                    @Override
                    public void onDefaultClicked(String message) {
                        // The default path needs storage permissions only, because it writes the
                        // uniform snapshot into the temp folder.
                        TedPermission.with(getActivity())
                                .setPermissionListener(defaultPermlistener)
                                .setDeniedTitle(R.string.permission_denied_title)
                                .setDeniedMessage(R.string.permission_denied_message)
                                .setGotoSettingButtonText(R.string.permission_guide_button)
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .check();
                    }
                });

                pictureFragment.setCancelable(true);

                getChildFragmentManager().beginTransaction()
                        .add(pictureFragment, "profile")
                        .commit();

                break;
            case R.id.btn_vote_history:
                intent = new Intent(getActivity(), MyVoteActivity.class);
                getActivity().startActivity(intent);

                break;
        }
    }

    /**
     * Adds extra top spacing before certain menu entries and draws a divider under each visible
     * row, both keyed by the row's string id.
     */
    public class HoriDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        /**
         * Loads the divider drawable once; its intrinsic height sets how tall each divider is
         * drawn.
         */
        private HoriDividerItemDecoration(Context context) {
            mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.more_divider, null);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The adapter position maps back to the string id that decides the spacing.
            int pos = parent.getChildAdapterPosition(view);

            int value = ((MoreAdapter) parent.getAdapter()).getValueAt(pos);

            // The first entry gets 5dp of top space, and the notice and privacy entries get 4dp to
            // start new groups. Every other entry gets 0.
            switch (value) {
                case R.string.tab_text_5_1:
                    outRect.top = Utils.dpToPx(parent.getContext(), 5);
                    break;
                case R.string.tab_text_5_3:
                case R.string.tab_text_5_8:
                    outRect.top = Utils.dpToPx(parent.getContext(), 4);
                    break;
                default:
                    outRect.top = 0;
                    break;
            }
        }

        /**
         * Runs after the rows are drawn, so the dividers paint on top of the row content.
         */
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Dividers are inset 8dp on both sides. For example, on a 1080px wide list at density
            // 3 a divider spans from 24px to 1056px.
            int left = Utils.dpToPx(parent.getContext(), 8);
            int right = parent.getWidth() - Utils.dpToPx(parent.getContext(), 8);

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                int value = ((MoreAdapter) parent.getAdapter()).getValueAt(parent.getChildAdapterPosition(child));

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // A divider normally sits just below the row, including its bottom margin.
                int top = child.getBottom() + params.bottomMargin;

                // For these three entries the divider is moved to y 0 of the list instead of under
                // the row.
                switch (value) {
                    case R.string.tab_text_5_2:
                    case R.string.tab_text_5_9:
                    case R.string.tab_text_5_12:
                        top = 0;
                        break;
                    default:
                        break;
                }
                int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Fetches the user's point total from the API base URL and writes it into the header.
     */
    private void memberPoint() {
        indicator.setVisibility(View.VISIBLE);
        OkHttpClient client;

        // A new client is built on each call, with a 10s connect and 30s read timeout and the
        // logging interceptor inherited from the base fragment.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getApiURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API service = retrofit.create(API.class);

        String userKey = Preferences.getUserKey(getActivity());

        Call<PointResponse> call = service.memberPoint(userKey);

        call.enqueue(new Callback<PointResponse>() {
            @Override
            public void onResponse(Call<PointResponse> call, Response<PointResponse> response) {
                // The text is updated only for a successful response whose body and data are both
                // present; other responses leave the previous value on screen.
                if (response.isSuccessful()) {
                    PointResponse resultData = response.body();

                    if (resultData != null && resultData.getData() != null) {
                        userPoint.setText(String.valueOf(resultData.getData().getPoint()));
                    }
                } else {
                    response.errorBody();
                }

                // The spinner is hidden whatever the response, and again on failure below.
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PointResponse> call, Throwable t) {
                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Uploads the given image file as the new profile photo to the auth base URL. It stores the
     * returned photo URL and reloads the header image, and offers a retry dialog on HTTP or
     * network errors.
     */
    private void memberProfileUpdate(final File file) {
        mProfileUpdateErrorDialog = DialogUtils.createNetworkErrorDialog(getContext(), new ConfirmDialogFragment.OnClickListener() {
            @Override
            public void onRightClicked(String message) {
                mProfileUpdateErrorDialog.dismiss();
                // A retry calls this method again with the same file, which builds a fresh dialog
                // and client for the new attempt.
                memberProfileUpdate(file);
            }

            @Override
            public void onLeftClicked(String message) {
            }
        });

        indicator.setVisibility(View.VISIBLE);
        OkHttpClient client;

        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getAuthURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API service = retrofit.create(API.class);

        String userKey = Preferences.getUserKey(getActivity());

        // The whole file is streamed as the request body of the profile_img part, named by the
        // file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The two parts go to the API method together; user_key identifies the account whose photo
        // changes.
        MultipartBody.Part profile = MultipartBody.Part.createFormData("profile_img", file.getName(), body);

        MultipartBody.Part user = MultipartBody.Part.createFormData("user_key", userKey);

        Call<ProfileUpdateResponse> call = service.memberProfileUpdate(user, profile);

        call.enqueue(new Callback<ProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<ProfileUpdateResponse> call, Response<ProfileUpdateResponse> response) {
                if (response.isSuccessful()) {
                    ProfileUpdateResponse resultData = response.body();

                    // The outer code "00" gates everything. The inner code "00" additionally gates
                    // the temp cleanup and the photo refresh, while the server message toast shows
                    // for any inner code.
                    if (resultData != null && resultData.getCode().equals("00")) {
                        if(resultData.getData().getCode().equals("00")){

                            // The temp folder is removed only after a confirmed upload; a failure
                            // keeps the file so the retry can resend it.
                            Utils.removeDir(getActivity(), "temp");
                            // The stored photo value is the source that onResume and the block
                            // below load into the header.
                            Preferences.setUserInfo(getActivity(), "photo", resultData.getData().getMember_photo());

                            Transformation transformation = new RoundedTransformationBuilder()
                                    .borderColor(Color.parseColor("#FFCCCCCC"))
                                    .borderWidthDp(0)
                                    .cornerRadiusDp(45)
                                    .oval(false)
                                    .build();

                            if (Preferences.getUserInfo(getActivity(),"photo") != null && Preferences.getUserInfo(getActivity(),"photo").length() > 0) {
                                Picasso.with(userProfile.getContext())
                                        .load(Preferences.getUserInfo(getActivity(), "photo"))
                                        .transform(transformation)
                                        .resize(Utils.dpToPx(getActivity(), 90), Utils.dpToPx(getActivity(), 90))
                                        .centerInside()
                                        .into(userProfile);
                            } else {
                                Picasso.with(userProfile.getContext())
                                        .load(Utils.getAwayUniformImage(Preferences.getMyTeamSeq(getActivity())))
                                        .transform(transformation)
                                        .fit()
                                        .into(userProfile);
                            }
                        }

                        Toast.makeText(getActivity(), resultData.getData().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();

                    // The dialog is shown only while the fragment still has a context and the
                    // dialog is not already added, which avoids a crash or a duplicate when
                    // responses arrive late.
                    if (errorBody != null && getContext() != null && mProfileUpdateErrorDialog != null && !mProfileUpdateErrorDialog.isAdded()) {
                        // State loss is allowed because the callback can arrive after the
                        // fragment's state was saved.
                        getChildFragmentManager().beginTransaction()
                                .add(mProfileUpdateErrorDialog, "error")
                                .commitAllowingStateLoss();
                    }
                }

                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ProfileUpdateResponse> call, Throwable t) {
                // A network failure uses the same guarded error dialog as an HTTP error.
                if (getContext() != null && mProfileUpdateErrorDialog != null && !mProfileUpdateErrorDialog.isAdded()) {
                    getChildFragmentManager().beginTransaction()
                            .add(mProfileUpdateErrorDialog, "error")
                            .commitAllowingStateLoss();
                }

                indicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Drives the photo flow: a camera or album result leads to crop, a crop result leads to
     * upload, and a cancel of any step clears the temp folder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {

            case Activity.RESULT_OK:
                switch (requestCode) {
                    // cropImage runs first and may replace photoUri with the crop target URI, so
                    // the media scan is handed that URI's path.
                    case 1000: // ProfileCamera
                        cropImage();
                        MediaScannerConnection.scanFile(getActivity(), new String[]{photoUri.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                        break;

                    case REQUEST_CODE_GALLERY://ProfileAlbum
                        // A successful album result with no data is ignored and skips the call to
                        // super below.
                        if (data == null) {
                            return;
                        }
                        // The picked document URI becomes the input that cropImage reads.
                        photoUri = data.getData();
                        cropImage();
                        break;

                    case REQUEST_CODE_GALLERY_CROP:
                        // cropImage named photoUri after the temp file it created, so its last
                        // path segment rebuilds the crop output file in the temp folder.
                        memberProfileUpdate(new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/temp/", photoUri.getLastPathSegment()));
                        break;
                }
                break;

            case Activity.RESULT_CANCELED:
                // Any other result code, such as a custom one from a crop handler, neither uploads
                // nor clears.
                Utils.removeDir(getActivity(), "temp");
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates an empty, uniquely named .jpg file in the temp folder under the app's external
     * Pictures directory, creating the folder first when needed.
     */
    private File createImageFile() throws IOException {
        final SimpleDateFormat sdfNow = new SimpleDateFormat("HHmmss");
        String time = sdfNow.format(new Date());
        // The prefix carries the time only. For example, at 14:05:09 the prefix is
        // "baseball_140509_", and createTempFile adds a random number after it to keep names
        // unique within the same second.
        String imageFileName = "baseball_" + time + "_";

        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/temp/");
        if (!file.exists()) {
            file.mkdirs();
        }

        // The returned file already exists on disk with length zero.
        return File.createTempFile(imageFileName, ".jpg", file);
    }

    /**
     * Starts a square crop of photoUri through an external crop activity. The cropped result is
     * written to a new temp file whose FileProvider URI replaces photoUri.
     */
    public void cropImage() {
        try {
            // The crop action is not a public platform API, so the handlers are looked up first.
            final Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(photoUri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            final PackageManager packageManager = getActivity().getPackageManager();
            List<ResolveInfo> listCropInfo = packageManager.queryIntentActivities(intent, 0);

            // With no handler, the temp folder is cleared and a toast is shown instead of
            // cropping.
            if (listCropInfo.size() == 0) {
                Utils.removeDir(getActivity(), "temp");
                Toast.makeText(getActivity(), "취소 되었습니다.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Requests a 1:1 crop scaled to PICTURE_SIZE on both sides.
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", PICTURE_SIZE);
            intent.putExtra("outputY", PICTURE_SIZE);
            intent.putExtra("scale", true);

            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The temp file just created is used as the output; the new File object points at the
            // same path in the same folder.
            File croppedFileName = photoFile;
            File folder = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/temp/");
            File tempFile = new File(folder.toString(), croppedFileName.getName());

            photoUri = FileProvider.getUriForFile(getActivity(),
                    "com.renvidex.android.baseball.app.provider", tempFile);

            // The image is returned through EXTRA_OUTPUT as JPEG rather than as a bitmap in the
            // result intent.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            // The copy keeps every extra set above; only its target component is changed below.
            Intent newIntent = new Intent(intent);

            // Use the first crop handler that is not Google Photos
            ResolveInfo res = null;
            for (int i = 0; i < listCropInfo.size(); i++) {
                Log.e(TAG, "packageName : " + listCropInfo.get(i).activityInfo.packageName);
                // The comparison ignores case. If no handler passes, res stays null, the
                // dereference below throws, and the outer catch ends the method without a crop.
                if (!"com.google.android.apps.photos".equalsIgnoreCase(listCropInfo.get(i).activityInfo.packageName)) {
                    res = listCropInfo.get(i);
                    break;
                }
            }

            // Because the intent targets one component, write and read access to the output URI
            // are granted to that package directly.
            getActivity().grantUriPermission(res.activityInfo.packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            newIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            // The result returns as REQUEST_CODE_GALLERY_CROP, which triggers the upload.
            startActivityForResult(newIntent, REQUEST_CODE_GALLERY_CROP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs out of the provider that matches the key's first character. Any other character, such
     * as "B", only clears local login data.
     */
    private void logoutSNS(String who){
        try {
            if ("G".equals(who)) {
                LoginModule.INSTANCE.signOut(new GoogleLogin());

            } else if("F".equals(who)) {
                LoginModule.INSTANCE.signOut(new FacebookLogin());

            } else if("N".equals(who)) {
                LoginModule.INSTANCE.signOut(new NaverLogin());

            } else if("K".equals(who)) {
                LoginModule.INSTANCE.signOut(new KakaoLogin());

            }
            // Local login data is cleared after the provider sign-out, and is skipped if that
            // sign-out throws.
            Preferences.logout(getActivity());
            // Replacing this fragment with a fresh instance rebuilds the screen in its signed-out
            // state.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.main_container, MoreFragmentList.newInstance(), "m").commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the snooze popup from the imported SDK and requires an attached activity.
     */
    private void clickCashButton() {
        CashButtonConfig.showCashButtonSnoozePopup(requireActivity(), new ICashButtonSnoozeCallback() {
            @Override
            public void onSuccess() {
                // On success the SDK's current state is copied into the app preferences.
                JDApplication.getPreference().setCashButton(CashButtonConfig.getCashButtonState());
            }
        });
    }
}
