/*
 * Robolectric test that renders a media-view ad through MoPub's NativeAd with the ADX renderer and
 * a binder for the app's layout. It then checks the bound texts, where the media view was placed,
 * and the interaction registration.
 */
package com.mopub.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvidex.android.baseball.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** MoPub's part: its NativeAd shows a media-view ad through the ADX renderer and binder. */
@RunWith(RobolectricTestRunner.class)
public class ADXMediaViewAdRendererTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<View> registered = new ArrayList<>();
    /**
     * One shared media view, so the test can check by identity that the renderer placed this same
     * instance.
     */
    private final View media = new View(activity);

    /** A network's media-view ad, as an adapter for MoPub would give it. */
    private class Ad extends ADXMediaViewNativeAd {
        @Override public void destroy() { }
        @Override public String getTitle() { return "Title"; }
        @Override public String getText() { return "Text"; }
        @Override public String getAdvertiserName() { return "Advertiser"; }
        @Override public String getCallToAction() { return "Install"; }
        @Override public View getAdIconView() { return null; }
        @Override public View getAdChoiceView() { return null; }
        @Override public View getMediaView() { return media; }
        /**
         * Registrations are recorded, so the test sees which view was registered and how often.
         */
        @Override public void registerViewForInteraction(View view) { registered.add(view); }
        @Override public void unregisterViewForInteraction(View view) { registered.remove(view); }
    }

    @Test
    public void moPubRendersTheAdIntoTheBinderViews() {
        // The binder maps only the title, the call to action and the media container, so the other
        // ad fields have no target view.
        ADXMediaViewAdRenderer renderer = new ADXMediaViewAdRenderer(new ADXViewBinder.Builder(R.layout.layout_media_native_ad)
                .titleId(R.id.titleId).callToActionId(R.id.callToActionId).mediaViewContainerId(R.id.mediaContainerId).build());
        NativeAd nativeAd = new NativeAd(activity, new ArrayList<>(), "", "unit", new Ad(), renderer);
        ViewGroup parent = new FrameLayout(activity);
        // createAdView inflates the binder's layout, and renderAdView then fills it in and
        // registers it.
        View view = nativeAd.createAdView(activity, parent);
        nativeAd.renderAdView(view);
        assertEquals("Title", ((TextView) view.findViewById(R.id.titleId)).getText().toString());
        assertEquals("Install", ((TextView) view.findViewById(R.id.callToActionId)).getText().toString());
        assertSame(media, ((ViewGroup) view.findViewById(R.id.mediaContainerId)).getChildAt(0));
        // Exactly one registration, made with the rendered root view itself.
        assertEquals(List.of(view), registered);
    }
}
