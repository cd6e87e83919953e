/*
 * Hosts one of two screens, chosen by ZenrovelSDK.isCashButton: the cash button dashboard, set up
 * asynchronously through CashButtonLayout.init, or MainMenuFragment placed over the content view.
 * In dashboard mode the layout returned by init controls the activity's lifetime. A null layout or
 * a HIDDEN state finishes the activity, and back presses go to the layout once it exists.
 */
package com.zenrovel.sdk.cashbutton.ui.cashbutton

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.ICashButtonBackPressedListener
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyCashButtonMainActivityBinding
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuFragment
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

class CashButtonMainActivity : AppBaseActivity<AvtcbLyCashButtonMainActivityBinding>() {

    companion object {
        /**
         * CLEAR_TOP brings an existing instance forward and clears the activities above it,
         * instead of stacking a second copy. The close flag is passed unchanged to the start
         * extension.
         */
        fun start(activity: Activity, close: Boolean = false) {
            val intent = Intent(activity, CashButtonMainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, close)
        }
    }

    /**
     * Set only after init reports a non-null layout. It stays null in main menu mode, so back
     * presses there finish the activity directly.
     */
    private var cashButtonLayout: CashButtonLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CashMore's main screen is its main menu
        if (ZenrovelSDK.isCashButton) this.initCashButton()
        else if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(android.R.id.content, MainMenuFragment.createInstance()).commitNow()
    }

    private fun initCashButton() {
        LogTracer.i { "$NAME -> initCashButton()" }
        CashButtonLayout.init(this, object : ICashButtonCallback {
            override fun onSuccess(view: CashButtonLayout?) {
                // A null view leaves nothing to show, so the activity closes instead of staying
                // blank.
                if (view == null) {
                    this@CashButtonMainActivity.finish()
                    return
                }
                this@CashButtonMainActivity.cashButtonLayout = view
                // The layout is stored first. The dashboard is then shown through postMainLooper
                // rather than directly inside this callback.
                this@CashButtonMainActivity.postMainLooper {
                    LogTracer.i { "$NAME -> showDashBoard()" }
                    view.showDashBoard()
                }
            }

            override fun onDashBoardStateChange(state: CashButtonLayout.State) {
                super.onDashBoardStateChange(state)
                when (state) {
                    CashButtonLayout.State.EXPANDED -> {
                        LogTracer.i { "$NAME ->  -> CashButtonLayout.State.EXPANDED" }
                    }

                    // Hiding the dashboard ends the screen, because in this mode the activity
                    // displays nothing else.
                    CashButtonLayout.State.HIDDEN -> {
                        this@CashButtonMainActivity.finish()
                    }

                    else -> {}
                }
            }
        })
    }

    override fun onBackPressed() {
        // With a layout, back is handed to it and the activity is not finished here, whatever
        // isSuccess reports. With no layout yet, or in main menu mode, back finishes the activity.
        this.cashButtonLayout?.onBackPressed(object : ICashButtonBackPressedListener {
            override fun onBackPressed(isSuccess: Boolean) {
                // DO NOTHING
            }
        }) ?: finish()
    }

}
