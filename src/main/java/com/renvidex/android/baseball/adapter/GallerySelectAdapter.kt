/*
 * Shows images as a grid of square cells, four across the screen, with a selection overlay on each
 * checked item. The adapter keeps its own list, which replaceAll or updateItem fills, and loads
 * each item's uri with Glide. Taps go to the optional listener with the item and the position it
 * was bound at.
 */
package com.renvidex.android.baseball.adapter

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvidex.android.baseball.R
import com.renvidex.android.baseball.Utils
import com.renvidex.android.baseball.model.ImageInfoModel

class GallerySelectAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val galleryImg: ImageView = itemView.findViewById(R.id.gallery_img)
        val gallerySelected: View = itemView.findViewById(R.id.gallery_selected)
    }

    interface OnClickedListener {
        fun onClicked(item: ImageInfoModel, touchPoint: PointF? = null, position: Int)
    }

    companion object {
        /**
         * Reads the current display width in pixels. The context must be an Activity, or the cast
         * fails.
         */
        fun getScreenWidth(context: Context): Int {
            val dm = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }
    }

    private val mItems = ArrayList<ImageInfoModel>()
    private var mOnClickedListener: OnClickedListener? = null

    fun setOnClickedListener(onClickedListener: OnClickedListener?) {
        mOnClickedListener = onClickedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gallery_select_item_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder

        val deviceWidth = getScreenWidth(context)
        val margins = 5
        // Splits the screen width, less a 5 dp margin, into four columns. If 5 dp comes to 15 px
        // on a 1080 px screen, each cell is (1080 - 15) / 4 = 266 px, with the remainder dropped.
        val width = ((deviceWidth - Utils.dpToPx(context, margins.toFloat())) / 4)
        // The 90/90 ratio keeps the cell square, so the height equals the width.
        val height = (width * 90 / 90)

        //gallery
        holder.galleryImg.layoutParams.width = width
        holder.galleryImg.layoutParams.height = height

        holder.gallerySelected.layoutParams.width = width
        holder.gallerySelected.layoutParams.height = height


        Glide.with(context)
                .load(mItems[position].uri)
                .centerCrop()
                .thumbnail(0.1f)
                .into(holder.galleryImg)

        // Both branches are needed because a recycled holder keeps the overlay visibility from its
        // previous item.
        if (mItems[position].isCheck) {
            holder.gallerySelected.visibility = View.VISIBLE
        } else {
            holder.gallerySelected.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // touchPoint stays null here, so only the item and the position it was bound at are
            // passed.
            mOnClickedListener?.onClicked(mItems[position], position = position)
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun replaceAll(list: ArrayList<ImageInfoModel>) {
        mItems.clear()
        mItems.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Swaps in the whole list but refreshes only one row, so the new list should differ from the
     * old one only at position.
     */
    fun updateItem(position: Int, list: ArrayList<ImageInfoModel>) {
        mItems.clear()
        mItems.addAll(list)
        notifyItemChanged(position)
    }
}
