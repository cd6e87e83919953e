/*
 * Wraps a view as a RecyclerView holder; a null view throws NullPointerException.
 */
package com.renvidex.android.baseball.ad

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolderTaboola(view: View?) :  RecyclerView.ViewHolder(view!!)
