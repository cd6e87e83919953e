/*
 * Checks the feed screen with the new UI that the server's config turns on. The test resets
 * AdServer, signs in through FeedTest and opens unit 300101's fullscreen feed. It then waits for
 * the toolbar title and builds an article row straight from the adapter to check its layout.
 * Finally it taps the toolbar's icon, which must finish the screen.
 */
package com.zenvitec.buzzad.benefit.feed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;
import android.widget.TextView;

import com.zenrovel.sdk.cashbutton.OnStandIns;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFullscreenActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AdServer;

/** The feed's new UI, which the ad stand-in's config turns on (buzzad_feed_new_ui_enabled). */
@RunWith(RobolectricTestRunner.class)
public class FeedNewUiTest extends OnStandIns {
    @Test
    public void withTheServersNewUiOnTheFeedScreensToolbarShowsTheRewardTitleAndABackArrowOverNewArticleRows() throws Exception {
        AdServer.reset();
        FeedTest.signIn();
        FeedFullscreenActivity feed = FeedTest.showFeed("300101");
        // The toolbar is taken as the parent of the right menu layout, and textTitle and imageIcon
        // are looked up only inside it, because feed rows also hold a textTitle.
        View toolbar = (View) feed.findViewById(R.id.toolbarRightMenuLayout).getParent();
        TextView title = toolbar.findViewById(R.id.textTitle);
        waitFor(() -> title.getText().toString().equals("Earn up to 30 points"));
        // the article rows are the new UI's (bz_view_feed_article_new)
        waitFor(() -> {
            RecyclerView list = feed.findViewById(R.id.feedList);
            // createViewHolder builds a fresh article row, so the check holds even when no article
            // is laid out on screen.
            return list != null && list.getAdapter().createViewHolder(list, FeedListItem.VIEW_TYPE_ARTICLE)
                    .itemView.findViewById(R.id.textSeparator) != null;
        });
        // The toolbar's imageIcon is the back arrow; tapping it must finish the feed screen.
        toolbar.findViewById(R.id.imageIcon).performClick();
        assertTrue(feed.isFinishing());
    }
}
