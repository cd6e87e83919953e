/*
 * Checks the ad library from the app's side through three paths. Native ads are inserted into a
 * RecyclerView by AdxRecyclerAdapter, the exit dialog is built by AdxCloseAdFactory from mediation
 * config in shared preferences, and CaulyInterstitialAd reports events to a listener. Each test
 * owns its ads and destroys them at the end, and idle() runs pending main-looper work after each
 * load step so the ads are in place before the checks. Callbacks are collected in order into
 * events, so the assertions fix the sequence as well as the content.
 */
package com.talralin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.R;
import com.talralin.ads.adapter.CaulyInterstitialAd;
import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.nativeads.AdxCloseAdFactory;
import com.talralin.ads.nativeads.AdxNativeAdFactory;
import com.talralin.ads.nativeads.AdxRecyclerAdapter;
import com.talralin.ads.nativeads.AdxViewBinder;
import com.talralin.ads.nativeads.position.NativeAdPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The list's native ads, the exit dialog and the interstitial, through the library's classes. */
@RunWith(RobolectricTestRunner.class)
public class AdxAdsTest {
    /**
     * The adapter, the view binder and the preload are all keyed by this one id, so all three must
     * use the same string.
     */
    private static final String UNIT = "ADX_AD_UNIT_ID_PLACEHOLDER";
    /**
     * JUnit creates a new instance per test, so each test gets a fresh, resumed Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A host list of text rows, as the news list is. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>();

        @Override public int getItemCount() { return items.size(); }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }
    }

    @Test
    public void theListGetsTheNativeAdAtItsFixedPosition() {
        Rows rows = new Rows();
        // A fixed position of 1 puts the ad at adapter index 1. With rows a, b, c, the adapter
        // holds four items in the order a, ad, b, c, and the content rows after the ad shift down
        // by one.
        NativeAdPosition.ClientPosition positions = new NativeAdPosition.ClientPosition();
        positions.addFixedPosition(1);
        // the news list's order: the adapter first, then init, binder and preload
        AdxRecyclerAdapter adapter = AdxNativeAdFactory.getAdxRecyclerAdapter(activity, rows, UNIT, positions);
        AdxNativeAdFactory.init(activity);
        AdxNativeAdFactory.setAdxViewBinder(UNIT, new AdxViewBinder.Builder(R.layout.layout_media_native_ad)
                .mediaViewContainerId(R.id.mediaContainerId).iconImageId(R.id.iconImageId).titleId(R.id.titleId)
                .adChoiceContainerId(R.id.adChoicesContainerId).callToActionId(R.id.callToActionId).build());
        AdxNativeAdFactory.preloadAd(UNIT);
        idle();

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The rows are filled after the adapter is attached. loadAds and notifyDataSetChanged then
        // make the adapter work out positions with the ad included, and idle runs the load before
        // layout.
        rows.items.addAll(List.of("a", "b", "c"));
        adapter.loadAds(UNIT);
        rows.notifyDataSetChanged();
        idle();
        // Measuring and laying out at an exact 1080x4000 gives room for all four rows, so
        // getChildAt(i) matches adapter position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        assertEquals(4, adapter.getItemCount());
        assertEquals("a", ((TextView) list.getChildAt(0)).getText().toString());
        TextView title = list.getChildAt(1).findViewById(R.id.titleId);
        assertEquals("ADX native ad", title.getText().toString());
        assertEquals("Learn more", ((TextView) list.getChildAt(1).findViewById(R.id.callToActionId)).getText().toString());
        assertEquals("b", ((TextView) list.getChildAt(2)).getText().toString());
        ((ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
        assertEquals("https://www.example.com/adx/landing", shadowOf(activity).getNextStartedActivity().getDataString());
        adapter.destroy();
    }

    @Test
    public void theExitDialogShowsANativeAdAndItsExitButtonFinishes() {
        // The "exit" placement lists two networks. The dialog shows the second network's title, so
        // the first class is passed over. The second network's bid_response supplies the title
        // "Exit ad" and a link. commit() writes the config synchronously, so it is stored before
        // init reads it.
        activity.getSharedPreferences(MediationSettings.PREFS, Context.MODE_PRIVATE).edit().putString(MediationSettings.KEY_CONFIG,
                "{\"exit\":{\"networks\":[{\"class\":\"com.talralin.ads.adapter.NoSuchAd\"},{\"class\":\"com.talralin.ads.adapter.AdPieNativeAd\","
                        + "\"bid_response\":\"{\\\"title\\\":\\\"Exit ad\\\",\\\"link\\\":\\\"https://www.example.com/x\\\"}\"}]}}").commit();
        // "exit" has to match the placement key in the stored config. The message is the text the
        // dialog shows beside the ad.
        AdxCloseAdFactory.init(activity, "exit", "Quit the app?");
        AdxCloseAdFactory.preloadAd();
        idle();
        // The negative button calls the cancel listener once and leaves the Activity running. The
        // second dialog, shown with null listeners, checks that its positive button finishes the
        // Activity.
        AdxCloseAdFactory.showCloseAd(activity, null, dialog -> events.add("cancel"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit ad", ((TextView) dialog.findViewById(com.talralin.library.nativead.R.id.title_textview)).getText().toString());
        assertEquals("Quit the app?", ((TextView) dialog.findViewById(com.talralin.library.nativead.R.id.adx_close_message)).getText().toString());
        dialog.findViewById(com.talralin.library.nativead.R.id.adx_close_negative).performClick();
        assertEquals(List.of("cancel"), events);
        assertFalse(activity.isFinishing());
        AdxCloseAdFactory.showCloseAd(activity, null, null);
        ShadowDialog.getLatestDialog().findViewById(com.talralin.library.nativead.R.id.adx_close_positive).performClick();
        assertTrue(activity.isFinishing());
        AdxCloseAdFactory.destroy();
    }

    @Test
    public void theCaulyInterstitialLoadsShowsAndReportsClickAndClose() {
        // The expected order traces the ad's life: "loaded" after the load is idled, "impression"
        // once it is shown, "clicked" from the content view, and "closed" once the dismissal is
        // idled.
        CaulyInterstitialAd interstitial = new CaulyInterstitialAd();
        interstitial.loadAd(activity, Map.of("app_code", "CAULY"), new ICustomEventListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdError() { events.add("error"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdImpression() { events.add("impression"); }
        });
        idle();
        interstitial.show();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        idle();
        assertEquals(List.of("loaded", "impression", "clicked", "closed"), events);
        interstitial.destroy();
    }
}
