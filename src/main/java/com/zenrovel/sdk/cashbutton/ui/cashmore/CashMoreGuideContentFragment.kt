/*
 * Shows one guide page's image and description, chosen by the CashMoreGuidePageType passed in the
 * fragment arguments. createInstance stores the type in a Bundle, onCreate reads it back into
 * pageType, and onCompleteViewBinding maps it to a drawable and a string resource. The arguments
 * must therefore be set before onCreate, which createInstance does.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.os.Bundle
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.databinding.AvtCmGuideContentFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment

class CashMoreGuideContentFragment : AppBaseFragment<AvtCmGuideContentFragmentBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "CashMoreGuideContentFragment"

        fun createInstance(cashMoreGuidePageType: CashMoreGuideDialog.CashMoreGuidePageType): CashMoreGuideContentFragment {
            val bundle = Bundle()
            // This key must match the one read back in onCreate.
            bundle.putSerializable("CashMoreGuidePageType", cashMoreGuidePageType)
            val fragment = CashMoreGuideContentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null when arguments are missing or the read fails, and then no page branch matches.
     */
    private var pageType: CashMoreGuideDialog.CashMoreGuidePageType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed value makes the cast throw. It is caught and logged, and
        // pageType keeps its null.
        try {
            arguments?.let {
                pageType =
                    it.get("CashMoreGuidePageType") as CashMoreGuideDialog.CashMoreGuidePageType
            }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onCreate -> getArguments -> Exception -> { error:${e.message} }" }
        }
    }

    override fun onCompleteViewBinding() {

        // These defaults remain when pageType is null or unmatched.
        var drawable = -1
        var description = ""

        when (pageType) {
            CashMoreGuideDialog.CashMoreGuidePageType.ROULETTE -> {
                drawable = R.drawable.avt_cm_ir_guide_roulette
                description = getString(R.string.avt_cm_guide_roulette_description)
            }

            CashMoreGuideDialog.CashMoreGuidePageType.ACCUMULATE -> {
                drawable = R.drawable.avt_cm_ir_guide_cash
                description = getString(R.string.avt_cm_guide_cash_description)
            }

            CashMoreGuideDialog.CashMoreGuidePageType.BOX -> {
                drawable = R.drawable.avt_cm_ir_guide_box
                // BOX is the only page whose text is formatted, inserting customMessage or an
                // empty string when it is null.
                description = getString(
                    R.string.avt_cm_guide_box_description,
                    pageType?.customMessage ?: ""
                )
            }

            CashMoreGuideDialog.CashMoreGuidePageType.CASH_USE -> {
                drawable = R.drawable.avt_cm_ir_guide_use_cash
                description = getString(R.string.avt_cm_guide_use_cash_description)
            }

            else -> {}
        }

        binding.avtCmGaIvContent.setImageResource(drawable)
        binding.avtCmGaTvDescription.text = description
    }
}
