/*
 * Image-loader callback bound to one icon view, which sets its visibility from the load result.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.view.View
import android.widget.ImageView
import com.zenvitec.imageloader.Options

/** Hides an ad's icon whose image failed to load. */
class IconImageLoadListener(private val iconView: ImageView) : Options.ImageLoaderListener {
    override fun onSuccess() {
        // Shows the icon again, so a view hidden by an earlier failed load reappears when it is
        // reused.
        iconView.visibility = View.VISIBLE
    }

    override fun onFailure() {
        iconView.visibility = View.GONE
    }
}
