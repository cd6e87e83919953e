package com.renvidex.android.baseball.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.renvidex.android.baseball.R

import java.lang.reflect.Field

class StrokeTextView : AppCompatTextView {

    companion object {
        val TAG = "StrokeTextView"
        const val TEXTVIEW_LOCAL_VARIABLE_CURTEXTCOLOR = "mCurTextColor"

        const val DEF_VALUE_COLOR = Color.WHITE
        const val DEF_VALUE_WIDTH = 0.0f
    }

    // 기본 생성자
    constructor(context: Context?) : super(context!!)
    /**
     * Only constructors that receive attrs call init, so a view built from Context alone keeps
     * stroke off and states null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        this.init(context, attrs)
    }

    /* if false : normal text */
    /* if true  : stroke text */
    var isStroke = false

    /* stroke Color */
    var strokeColor = 0

    /* stroke Width */
    var strokeWidth = DEF_VALUE_WIDTH

    /* default Color */
    private var states: ColorStateList? = null

    /* reflection */
    private var mField: Field? = null

    // XML 에 지정된 attribute 값을 가져오는 함수
    fun init(context: Context, attrs: AttributeSet?) {

        // default color
        states = textColors

        // XML에 작성된 attribute 값을 불러오는 동작
        val array = context.obtainStyledAttributes(attrs, R.styleable.MyTextView)

        // 값을 읽는 실제 코드
        isStroke = array.getBoolean(R.styleable.MyTextView_isStroke, false)
        strokeWidth = array.getFloat(R.styleable.MyTextView_strokeWidth, DEF_VALUE_WIDTH)
        // Without a strokeColor attribute the outline is white.
        strokeColor = array.getColor(R.styleable.MyTextView_strokeColor, DEF_VALUE_COLOR)

        // XML 파일 사용 끝났음을 알림
        array.recycle()
    }


    // onDraw 그림을 그리는 함수를 재정의(Override)
    override fun onDraw(canvas: Canvas) {
        // Draws the text twice: first as an outline in strokeColor, then filled in the original
        // colour on top.
        if (isStroke) {
            try {
                // 스트로크(Stroke) 작업
                // stroke width
                paint.strokeWidth = strokeWidth
                paint.style = Paint.Style.STROKE

                // Reflection - using reflection
                // Reflection - TextView 에 프리빗으로 설정되어있는 mCurTextColor 변수를 가져오는 것
                mField = TextView::class.java.getDeclaredField(TEXTVIEW_LOCAL_VARIABLE_CURTEXTCOLOR)
                // mCurTextColor is the colour TextView draws with, so setting it changes the
                // stroke pass without calling setTextColor, which would trigger another
                // invalidate.
                mField!!.isAccessible = true // private 로 설정되어있는 값에 대해서 직접적인 접근할수 있도록 설정

                // Reflection - 해당 field 값을 설정해주는 것 (strokeColor)
                mField!!.set(this, strokeColor)

                // draw text
                super.onDraw(canvas)

                // fill text
                paint.style = Paint.Style.FILL

                // 원상태로 복귀
                mField!!.set(this, states!!.defaultColor)

                // draw text
                super.onDraw(canvas)
            } catch (e: NoSuchFieldException) {
                // If the field cannot be reached, the text is drawn once, filled, in its default
                // colours, with no outline.
                setBasicText()
                super.onDraw(canvas)
                Log.d(TAG, "NoSuchFieldException -> draw BasicText : $e")
            } catch (e: IllegalAccessException) {
                setBasicText()
                super.onDraw(canvas)
                Log.d(TAG, "IllegalAccessException -> draw BasicText : $e")
            }
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * Resets the paint to fill and reapplies the colours captured in init, undoing any partial
     * stroke setup.
     */
    private fun setBasicText() {
        // stroke width
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL

        // colorState 상태의 색상 지정
        setTextColor(states)
    }

}
