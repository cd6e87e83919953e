/*
 * Shows one pick item from the parcel handed over by start and spends cash on it. The price is
 * checked against the stored balance before any request, and only an affordable pick is posted,
 * with the loading dialog up. Success refreshes the balance and confirms by snack bar but leaves
 * the screen open. Failure shows the server's message.
 */
package com.zenrovel.sdk.cashbutton.ui.common.pick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPick
import com.zenrovel.sdk.cashbutton.core.entity.parcel.PickParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.toMessage
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiUseCash
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyPickViewActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * One pick or purchase item: brand, name, price and image; the button spends the cash on it
 * (POST /itempick/pick), and the balance is synchronised after.
 */
internal class PickViewActivity : AppBaseActivity<AvtcbLyPickViewActivityBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "PickViewActivity"

        /**
         * options goes to the launch unchanged; the landing action passes null.
         */
        fun start(activity: Activity, parcel: PickParcel, options: Bundle?) {
            activity.start(
                intent = Intent(activity, PickViewActivity::class.java).putExtra(PickParcel.NAME, parcel),
                transitionType = ActivityTransitionType.NONE.value,
                options = options
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // supportFinishAfterTransition plays any shared-element return transition before closing.
        // Without one, it simply finishes.
        binding.avtCpPvaHeader.actionBack { supportFinishAfterTransition() }
        // Without a parcel the screen closes before anything is bound.
        val parcel = extraParcel<PickParcel>(PickParcel.NAME) ?: return finish()
        binding.avtCpPvaTvShop.text = parcel.brandName
        binding.avtCpPvaTvName.text = parcel.title
        binding.avtCpPvaTvAmount.text = parcel.amount.toLocale
        glider.load(parcel.imageUrl).into(binding.avtCpPvaIvImage)
        binding.avtCpPvaButtonPick.setOnClickWithDebounce {
            // Only an amount strictly above the balance is refused. An amount of 5000 against a
            // balance of 3000 shows the lack-of-cash bar and sends nothing, while an amount equal
            // to the balance is sent.
            if (parcel.amount > AppDataStore.Cash.balance) {
                showSnackBar(R.string.zenrovel_string_pick_lack_of_cash)
            } else {
                requestPick(parcel)
            }
        }
    }

    private fun requestPick(parcel: PickParcel) {
        loadingDialog.show()
        ApiUseCash.postPick(parcel.pickItemID, object : IEnvelopeCallback<ResPick> {
            override fun onSuccess(success: ResPick) {
                loadingDialog.dismiss()
                // The server has taken the cash, and the local balance is correct only after this
                // refresh.
                AppDataStore.Cash.synchronization(null)
                showSnackBar(R.string.zenrovel_string_pick_complete)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                // The server's reason is shown and the button stays, so the user can try again.
                showSnackBar(failure.toMessage)
            }
        })
    }
}
