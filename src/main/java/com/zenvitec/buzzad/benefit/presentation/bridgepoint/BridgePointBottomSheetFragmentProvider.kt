/*
 * Supplies the fragment a ZenvitecBottomSheet shows for points. create passes the sheet's extra
 * bundle on as the fragment's arguments. The fragment builds a single padded TextView that first
 * shows a title, then asks the point manager for the balance. When the manager answers, the title
 * is overwritten by the balance or by the error message.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.point.OnPointLoadedListener
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet

/**
 * The point sheet: the user's current point balance from the point service.
 */
class BridgePointBottomSheetFragmentProvider : ZenvitecBottomSheet.FragmentProvider {
    override fun create(extra: Bundle): Fragment = BridgePointFragment().apply { arguments = extra }

    class BridgePointFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // A missing bundle or missing config gives null here, and the title falls back to the
            // bz_bridge_point_title string.
            val config = arguments?.getSerializable(EXTRA_CONFIG) as BridgePointConfig?
            val text = TextView(inflater.context).apply {
                id = R.id.bridgePointDescription
                // setPadding takes raw pixels, so this 48 is not scaled for screen density.
                setPadding(48, 48, 48, 48)
                text = config?.title ?: getString(R.string.bz_bridge_point_title)
            }
            // If pointManager() returns null, no request is made and the title stays. Otherwise
            // the listener writes into the captured TextView: an amount of 1200 becomes the format
            // argument of bz_bridge_point_balance, and a failure shows its message.
            BuzzAdBenefitBase.getInstance().component.pointManager()?.getBalance(object : OnPointLoadedListener {
                override fun onPointLoaded(amount: Int) {
                    text.text = text.context.getString(R.string.bz_bridge_point_balance, amount)
                }

                override fun onError(error: Throwable) {
                    text.text = error.message
                }
            })
            return text
        }
    }

    companion object {
        const val EXTRA_CONFIG = "com.zenvitec.buzzad.benefit.presentation.bridgepoint.EXTRA_CONFIG"
    }
}
