/*
 * Shows one cash button in its own overlay window for the whole process, held in the companion's
 * current. The view's context is the application context, and the activity is kept only for
 * ZenrovelSDK.start and hide. A touch on the drag zone that stays within touch slop is a tap and
 * starts the SDK. Moving past the slop enlarges the window to full screen, makes the zone follow
 * the finger and shows the drop zone. On release, the button is either hidden through the SDK or
 * shrunk back at its new spot.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.IButtonCallback
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventReceiver
import com.zenrovel.sdk.cashbutton.core.flow.IFlowerEventListener
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentOverlayCashButtonBinding

/**
 * The cash button over other apps (showButton's useOverlayButton, with the overlay permission): the
 * button in a window of its own. A tap opens the SDK's main screen; a drag moves it and shows the
 * drop zone, a drop there takes the button off. One per process.
 */
@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class CashButtonOverlayLayout private constructor(
    private val activity: Activity
) : FrameLayout(activity.applicationContext), IFlowerEventListener {

    companion object {
        const val NAME = "CashButtonOverlayLayout"
        private var current: CashButtonOverlayLayout? = null

        fun show(activity: Activity, callback: IButtonCallback?) {
            // Only the first call builds and attaches a layout. Later calls return it unchanged,
            // even from another activity, so activity stays the first one passed.
            val layout = current ?: CashButtonOverlayLayout(activity).also { current = it; it.attach() }
            callback?.onSuccess(layout)
        }

        fun dismiss() {
            // removeView detaches the view, which destroys the Flower receiver; current is cleared
            // even when no layout exists.
            current?.let { it.windowManager.removeView(it) }
            current = null
        }
    }

    val binding = AvtcbLyComponentOverlayCashButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private val windowManager = context.getSystemService(WindowManager::class.java)
    /**
     * TYPE_APPLICATION_OVERLAY draws over other apps and needs the overlay permission.
     * FLAG_NOT_FOCUSABLE leaves key input to the window beneath. With TOP or START gravity,
     * params.x and params.y are offsets from the top-left corner, which startDrag and drop rely
     * on.
     */
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.TOP or Gravity.START }
    private val flowerEventReceiver = FlowerEventReceiver.create(context, this).setFilter(Flower.makeFlowerFilter())
    /**
     * Screen position of the press, used for the touch slop test.
     */
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        tag = NAME
        binding.avtCpBaseWrapDragZone.setOnTouchListener { zone, event ->
            when (event.actionMasked) {
                // Every press resets dragging, so each gesture starts out as a tap.
                MotionEvent.ACTION_DOWN -> { downX = event.rawX; downY = event.rawY; dragging = false }
                MotionEvent.ACTION_MOVE -> {
                    val slop = ViewConfiguration.get(context).scaledTouchSlop
                    // The drag starts once the finger moves past touch slop on either axis. For
                    // example, with a 24px slop, pressing at (100,200) and moving to (110,230)
                    // gives dy 30, which starts the drag.
                    if (!dragging && (Math.abs(event.rawX - downX) > slop || Math.abs(event.rawY - downY) > slop)) startDrag()
                    if (dragging) {
                        // The zone is centred on the finger using raw coordinates, while the
                        // window fills the screen from 0,0 after startDrag.
                        zone.x = event.rawX - zone.width / 2
                        zone.y = event.rawY - zone.height / 2
                    }
                }
                MotionEvent.ACTION_UP -> if (dragging) drop(event.rawX.toInt(), event.rawY.toInt()) else ZenrovelSDK.start(activity)
            }
            // Every event is consumed, so the zone receives the whole gesture from down to up.
            true
        }
    }

    private fun attach() {
        windowManager.addView(this, params)
        flowerEventReceiver.build()
    }

    /** The window takes the screen while the button is dragged, so that the drop zone shows. */
    private fun startDrag() {
        dragging = true
        // The window's offset is copied onto the zone before the window moves to 0,0, so the
        // button stays where it was on screen.
        binding.avtCpBaseWrapDragZone.x = params.x.toFloat()
        binding.avtCpBaseWrapDragZone.y = params.y.toFloat()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.x = 0
        params.y = 0
        binding.avtCpBaseDropZoneView.toVisible(true)
        windowManager.updateViewLayout(this, params)
    }

    private fun drop(x: Int, y: Int) {
        // A release inside the drop zone's hit rectangle hides the button through the SDK; the
        // window's size is not reset on that path.
        val zone = Rect().also { binding.avtCpBaseDropZoneView.getHitRect(it) }
        if (zone.contains(x, y)) {
            ZenrovelSDK.hide(activity) {}
            return
        }
        // The window goes back to wrap-content at the zone's last offset, and the zone goes back
        // to 0,0 inside it, so the button stays where it was dropped.
        params.x = binding.avtCpBaseWrapDragZone.x.toInt()
        params.y = binding.avtCpBaseWrapDragZone.y.toInt()
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        binding.avtCpBaseWrapDragZone.x = 0f
        binding.avtCpBaseWrapDragZone.y = 0f
        binding.avtCpBaseDropZoneView.toVisible(false)
        windowManager.updateViewLayout(this, params)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        flowerEventReceiver.destroy()
    }

    override fun onCoinUpdate(coin: Int) = binding.avtCpBaseOverlayCashButtonView.update()

    override fun inspection() = binding.avtCpBaseOverlayCashButtonView.update()

    /**
     * Calls the companion's dismiss, which removes whatever layout current holds.
     */
    override fun updateCashButtonDismiss() = dismiss()
}
