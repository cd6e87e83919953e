package com.zenvitec.buzzad.benefit.presentation.feed.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzFragmentSettingsBinding
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.FeedNavigator
import com.zenvitec.dagger.base.Injection
import javax.inject.Inject

class SettingsFragment : Fragment() {

    companion object {
        const val EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.feed.settings.EXTRA_UNIT_ID"
        const val EXTRA_FEED_CONFIG = "com.zenvitec.buzzad.benefit.presentation.feed.settings.EXTRA_FEED_CONFIG"

        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    @Inject
    lateinit var feedNavigator: FeedNavigator

    private var _binding: BzFragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    private var unitId: String = ""
    private var feedConfig: FeedConfig? = null
    private var extauthConfig: ExtauthProviderConfig? = null

    /**
     * A unit id inside FeedConfig wins over the separate EXTRA_UNIT_ID argument, which may be
     * empty.
     */
    private fun resolveUnitId(): String {
        return feedConfig?.unitId ?: unitId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Arguments are read before injection because the component is chosen from feedConfig or
        // the resolved unit id.
        unitId = arguments?.getString(EXTRA_UNIT_ID) ?: ""
        feedConfig = arguments?.getSerializable(EXTRA_FEED_CONFIG) as FeedConfig?
        extauthConfig = BuzzAdBenefitBase.getInstance().config
            .getFeatureConfig(ConfigurableFeature.EXTAUTH_PROVIDER, ExtauthProviderConfig::class.java)

        // Must run before any click handler uses feedNavigator, or the lateinit access throws.
        injectDependencies()

        _binding = BzFragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment itself stays
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // 네이버 연동 상태
        val isNaverConnected = extauthConfig?.extauthProviderManagerFactory
            ?.getProviderManager(requireContext(), lifecycle)
            ?.isLoggedIn() ?: false
        // The extra auth and point history rows show only when the provider manager reports a
        // logged-in session; a missing config counts as not connected.
        if (isNaverConnected) {
            binding.layoutExtAuth.setVisibility(View.VISIBLE)
            binding.layoutPointHistory.setVisibility(View.VISIBLE)
        } else {
            binding.layoutExtAuth.setVisibility(View.GONE)
            binding.layoutPointHistory.setVisibility(View.GONE)
        }
        binding.backButton.setOnClickListener(this::onBackClick)
        binding.layoutInquiry.setOnClickListener(this::openInquiry)
        binding.layoutPointHistory.setOnClickListener(this::openPointHistory)

        applyIconTint()
    }

    private fun onBackClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun openInquiry(view: View) {
        feedNavigator.showInquiryPage(requireContext(), resolveUnitId())
    }

    private fun openPointHistory(view: View) {
        feedNavigator.openNaverpayPointHistoryPage(requireContext())
    }

    private fun applyIconTint() {
        // Icons share the feed theme of the same unit that selected the injected component.
        val theme = FeedThemeManager.get(resolveUnitId())
        ImageViewCompat.setImageTintList(
            binding.iconChevronInquiry,
            ColorStateList.valueOf(theme.colorPrimary(requireContext())),
        )
        ImageViewCompat.setImageTintList(
            binding.iconChevronPointHistory,
            ColorStateList.valueOf(theme.colorPrimary(requireContext())),
        )
    }

    private fun injectDependencies() {
        // Throws when the SDK was not set up before this fragment is created, since no component
        // can be built.
        val provider = (
            Injection.getProviderMap()["BuzzAdBenefit"]
                ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
        ) as FeedComponentProvider

        // A full FeedConfig takes priority; the unit id lookup is the fallback when none was
        // passed.
        val component = feedConfig?.let { provider.getFeedComponent(it) }
            ?: provider.getFeedComponent(resolveUnitId())
        component?.inject(this)
    }
}
