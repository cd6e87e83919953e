/*
 * Supplies one list-row design for articles. onCreateViewHolder inflates the row layout, casts its
 * root to NativeArticleView and gives the timestamp a rounded, filled background once per created
 * row. onBindViewHolder then fills that row for each article shown. It sets the media creative
 * with an error-reporting listener, writes the title, relative time and channel name, and finally
 * hands the NativeArticle to the view with the row itself as the clickable view. Each view is
 * looked up by id with a null-safe call, so a layout without one of these views skips that field.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.article

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zenvitec.buzzad.benefit.core.models.Article
import com.zenvitec.buzzad.benefit.core.models.Channel
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import android.widget.Toast

/**
 * New design of article list item
 */
internal class DefaultArticlesAdapterNew : DefaultArticlesAdapter.ArticlesAdapterDesign {

    override fun onBindViewHolder(holder: ArticlesAdapter.ArticleViewHolder, nativeArticle: NativeArticle) {
        val articleToShow: Article = nativeArticle.article
        // The cast holds only for holders made by onCreateViewHolder below, whose root is inflated
        // as a NativeArticleView; any other item view would throw ClassCastException.
        val nativeArticleView = holder.itemView as NativeArticleView

        val mediaView: MediaView? = nativeArticleView.findViewById<MediaView>(R.id.mediaView)
        mediaView?.setCreative(articleToShow.creative)
        // Only onError acts. A non-null message is shown as a short toast and a null message shows
        // nothing. The other callbacks are empty.
        mediaView?.setVideoEventListener(object : VideoEventListener {
            override fun onLanding() {}
            override fun onVideoStarted() {}
            override fun onVideoEnded() {}
            override fun onError(videoErrorStatus: VideoErrorStatus, errorMessage: String?) {
                errorMessage?.let {
                    // mediaView is smart-cast to non-null here, because this listener is set
                    // through mediaView?. and so only exists when the view was found.
                    Toast.makeText(mediaView.context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onPause() {}
            override fun onResume() {}
            override fun onReplay() {}
        })
        nativeArticleView.findViewById<TextView>(R.id.textTitle)?.setText(articleToShow.title)
        // createdAt is treated as seconds and multiplied by 1000 to get the milliseconds DateUtils
        // expects. For example, a createdAt 300 seconds before now yields a relative text such as
        // "5 minutes ago".
        nativeArticleView.findViewById<TextView>(R.id.textTimestamp)?.setText(DateUtils.getRelativeTimeSpanString(articleToShow.createdAt * 1000).toString())
        val channel: Channel? = articleToShow.channel
        // Without a channel the channel text is cleared, so a recycled row does not keep the
        // previous article's channel name.
        nativeArticleView.findViewById<TextView>(R.id.textChannel)?.setText(channel?.name)
        // The article is bound after the visible fields are written, and the clickable set holds
        // only the row view itself.
        nativeArticleView.setNativeArticle(nativeArticle)
        nativeArticleView.setClickableViews(setOf(nativeArticleView))
    }

    /**
     * viewType is ignored, so every row of this design uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticlesAdapter.ArticleViewHolder {
        val parentContext = parent.context
        val layoutInflater = parentContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to the RecyclerView.
        val nativeArticleView = layoutInflater.inflate(R.layout.bz_view_feed_article_new, parent, false) as NativeArticleView

        val timestampView = nativeArticleView.findViewById<TextView>(R.id.textTimestamp)
        timestampView?.let {
            // 10f rounded corners give a look close to the design guide
            val shapeAppearanceModel = ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, 10f).build()
            val timestampBackground = MaterialShapeDrawable(shapeAppearanceModel)
            // The fill comes from a color state list resource, read with the parent's context so
            // it follows that context's theme.
            timestampBackground.fillColor = ContextCompat.getColorStateList(parent.context, R.color.bz_background_seperator)
            ViewCompat.setBackground(timestampView, timestampBackground)
        }

        return ArticlesAdapter.ArticleViewHolder(nativeArticleView)
    }
}
