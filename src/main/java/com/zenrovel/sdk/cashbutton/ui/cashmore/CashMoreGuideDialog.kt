/*
 * Pages through guide pages in a ViewPager2 inside a DialogFragment. The page list travels in the
 * arguments as a serializable ArrayList, and every type is used when the list is absent. A row of
 * dots, one per page, tracks the current page through onPageSelected. The next button moves
 * forward and, on the last page, closes the dialog. TutorialHelper.hasTutorial is true from
 * onCreate to onDestroy.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.TutorialHelper
import com.zenrovel.sdk.cashbutton.databinding.AvtCmGuideActivityBinding
import java.io.Serializable

/**
 * CashMore's guide: its pages (CashMoreGuideContentFragment) one by one with a dot each; the next
 * button turns the page, on the last one it closes the guide. A tutorial is on screen meanwhile.
 */
class CashMoreGuideDialog : DialogFragment() {

    /**
     * customMessage is a var on an enum constant, so it is shared across the whole process per
     * constant, not per dialog. Java serializes enum constants by name only, so it does not travel
     * in the Bundle.
     */
    enum class CashMoreGuidePageType : Serializable {
        ROULETTE, ACCUMULATE, BOX, CASH_USE;

        /** The text the page's description takes (the box page). */
        var customMessage: String = ""
    }

    companion object {
        const val NAME = "CashMoreGuideDialog"
        private const val KEY_PAGES = "pages"

        fun show(activity: FragmentActivity, pages: List<CashMoreGuidePageType>) {
            CashMoreGuideDialog().apply {
                // Copied into an ArrayList, which is Serializable, because putSerializable cannot
                // take a plain List.
                arguments = Bundle().apply { putSerializable(KEY_PAGES, ArrayList(pages)) }
            }.show(activity.supportFragmentManager, NAME)
        }
    }

    private var _binding: AvtCmGuideActivityBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; it throws outside that window.
     */
    private val binding get() = _binding!!

    /**
     * The pages are read from the arguments on every access. With no arguments or no list, all
     * four types are used in declaration order.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val pages: List<CashMoreGuidePageType>
        get() = arguments?.getSerializable(KEY_PAGES) as? List<CashMoreGuidePageType> ?: CashMoreGuidePageType.values().toList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Zenrovel_Widget_Dialog_Popup)
        // The flag covers the fragment's whole life, including any recreation of its view.
        TutorialHelper.hasTutorial = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AvtCmGuideActivityBinding.inflate(inflater, container, false)
        // FragmentStateAdapter(this) ties the page fragments to this dialog's child fragment
        // manager and lifecycle.
        binding.avtCmGaVpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment = CashMoreGuideContentFragment.createInstance(pages[position])
        }
        // The dots are added in page order, so child i is page i, which showPage relies on.
        // marginEnd is in pixels.
        pages.forEach { _ ->
            binding.avtCmGaIndicator.addView(ImageView(requireContext()).apply {
                setImageResource(R.drawable.avt_cm_shp_guide_indicator)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = 8 })
        }
        binding.avtCmGaVpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        binding.avtCmGaBtNext.setOnClickListener {
            val next = binding.avtCmGaVpContent.currentItem + 1
            // For example, with 3 pages on index 2, next is 3, which is not below 3, so the dialog
            // is dismissed.
            if (next < pages.size) binding.avtCmGaVpContent.currentItem = next else dismiss()
        }
        // Marks the first dot and sets the label right away. With an empty list, no dot is
        // selected, the label reads next, and one tap dismisses because 1 is not below 0.
        showPage(0)
        return binding.root
    }

    private fun showPage(position: Int) {
        for (i in 0 until binding.avtCmGaIndicator.childCount) {
            binding.avtCmGaIndicator.getChildAt(i).isSelected = i == position
        }
        // Only the last page shows the start label, so a single page shows it from the first.
        binding.avtCmGaBtNext.setText(if (position == pages.size - 1) R.string.avt_cm_guide_start else R.string.avt_cm_guide_next)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        TutorialHelper.hasTutorial = false
    }
}
