/*
 * Shows a team name as a centered, single-line tab label on a fixed background color. The name is
 * resolved from the constructor's type string and also stored in teamName. setSelect switches
 * between a bold, fully opaque selected look and a normal look at 0.8 alpha.
 */
package com.renvidex.android.baseball.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.renvidex.android.baseball.R
import com.renvidex.android.baseball.Utils

class TabVideo @JvmOverloads constructor(context: Context, type: String, attrs: AttributeSet? = null, defStyle: Int = 0) :
AppCompatTextView(context, attrs, defStyle){

    lateinit var teamName: String

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.video_center_tab))
        setTextColor(ContextCompat.getColor(context, R.color.color_white))
        alpha = 0.8f
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        // setType runs inside init, so teamName is always set once the constructor returns.
        setType(type)
        maxLines = 1
    }

    fun setSelect(select: Boolean) {
        if (select) {
            setTypeface(null, Typeface.BOLD)
            alpha = 1f
        } else {
            setTypeface(null, Typeface.NORMAL)
            alpha = 0.8f
        }
    }

    fun setMyTeam() {
        // setSelect never changes the text color, so this color stays in effect across later
        // selection changes.
        setTextColor(ContextCompat.getColor(context, R.color.my_team))
    }

    private fun setType(dteam: String) {
        text = Utils.getTeamNamefromSeq(context, dteam)
        teamName = text.toString()
    }

}
