/*
 * Supplies the default list-row design for articles. onCreateViewHolder only inflates the row
 * layout, with no extra styling. onBindViewHolder fills it for each article: it sets the media
 * creative with a listener that toasts error messages, then writes the title, relative time and
 * channel name, and loads an icon. Last, it hands the NativeArticle to the view and makes the row
 * the clickable view. Each view is found by id with a null-safe call, so a missing view leaves its
 * field unset.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.article

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.zenvitec.buzzad.benefit.core.models.Article
import com.zenvitec.buzzad.benefit.core.models.Channel
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener

/**
 * The default design of article list item
 */
internal class DefaultArticlesAdapterOriginal : DefaultArticlesAdapter.ArticlesAdapterDesign {

    override fun onBindViewHolder(holder: ArticlesAdapter.ArticleViewHolder, nativeArticle: NativeArticle) {
        val articleToShow: Article = nativeArticle.article
        // The cast relies on the row having been inflated by onCreateViewHolder below as a
        // NativeArticleView.
        val nativeArticleView = holder.itemView as NativeArticleView

        val mediaView: MediaView? = nativeArticleView.findViewById<MediaView>(R.id.mediaView)
        mediaView?.setCreative(articleToShow.creative)
        mediaView?.setVideoEventListener(object : VideoEventListener {
            override fun onLanding() {}
            override fun onVideoStarted() {}
            override fun onVideoEnded() {}
            // A null errorMessage is ignored. Otherwise the message is shown as a short toast in
            // the media view's context, and mediaView is non-null here because the listener is
            // only set through mediaView?.
            override fun onError(videoErrorStatus: VideoErrorStatus, errorMessage: String?) {
                errorMessage?.let {
                    Toast.makeText(mediaView.context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onPause() {}
            override fun onResume() {}
            override fun onReplay() {}
        })
        nativeArticleView.findViewById<TextView>(R.id.textTitle)?.setText(articleToShow.title)
        // createdAt is read as seconds, so it is scaled by 1000 to milliseconds. For example, 7200
        // seconds before now gives a text like "2 hours ago".
        nativeArticleView.findViewById<TextView>(R.id.textTimestamp)?.setText(DateUtils.getRelativeTimeSpanString(articleToShow.createdAt * 1000).toString())
        // The channel name is always set, and cleared when there is no channel; the icon is set
        // only when the layout has an icon view.
        nativeArticleView.findViewById<TextView>(R.id.textChannel)?.setText(articleToShow.channel?.name)
        nativeArticleView.findViewById<ImageView>(R.id.imageIcon)?.let { iconView ->
            val imageLoader = BuzzImageLoader(iconView.context)
            val channel: Channel? = articleToShow.channel
            // The channel icon takes priority; the article's own icon is used only when there is
            // no channel.
            if (channel != null) {
                imageLoader.displayImage(channel.iconUrl, iconView)
            } else {
                imageLoader.displayImage(articleToShow.iconUrl, iconView)
            }
        }
        // Binding the article comes after all visible fields are set, and the clickable set
        // contains only the row itself.
        nativeArticleView.setNativeArticle(nativeArticle)
        nativeArticleView.setClickableViews(setOf(nativeArticleView))
    }

    /**
     * viewType is not used, so all rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticlesAdapter.ArticleViewHolder {
        val parentContext = parent.context
        val layoutInflater = parentContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The row is inflated against parent with attachToRoot false, so it takes the parent's
        // layout params and the RecyclerView attaches it later.
        val nativeArticleView = layoutInflater.inflate(R.layout.bz_view_feed_article, parent, false) as NativeArticleView
        return ArticlesAdapter.ArticleViewHolder(nativeArticleView)
    }
}
