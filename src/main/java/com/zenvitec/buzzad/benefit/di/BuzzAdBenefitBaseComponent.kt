/*
 * Declares the Dagger graph for the benefit base layer, built from BuzzAdBenefitBaseModule and
 * tied to BuzzAdBenefitScope. A caller builds it through Factory, passing the context, app id,
 * config, Retrofit and default navigator, which become bindings the module's providers depend on.
 * The inject methods then fill injectable members of the four listed classes, and the accessors
 * hand out objects from the graph.
 */
package com.zenvitec.buzzad.benefit.di

import android.content.Context
import com.zenvitec.buzzad.benefit.BaseRewardManager
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher
import com.zenvitec.buzzad.benefit.core.article.ArticlesLoader
import com.zenvitec.buzzad.benefit.core.point.PointManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import com.zenvitec.dagger.base.qualifier.AppId
import dagger.BindsInstance
import dagger.Component
import retrofit2.Retrofit

@BuzzAdBenefitScope
@Component(
    modules = [BuzzAdBenefitBaseModule::class],
)
interface BuzzAdBenefitBaseComponent {
    fun inject(campaignEventDispatcher: CampaignEventDispatcher)
    fun inject(adsLoader: AdsLoader)
    fun inject(articlesLoader: ArticlesLoader)
    fun inject(buzzAdBenefitBase: BuzzAdBenefitBase)

    fun feedLink(): BuzzAdNavigator
    /**
     * Nullable because providesPointManager returns null when no auth token exists; Dagger accepts
     * that only because the provider and this accessor are both declared nullable, so callers must
     * handle a missing manager.
     */
    fun pointManager(): PointManager?
    fun unitManager(): UnitManager
    fun baseRewardManager(): BaseRewardManager
    fun baseRewardUseCase(): BaseRewardUseCase
    fun getExternalProfileUseCase(): GetExternalProfileUseCase
    /**
     * Returns the same BaseRewardUseCase type as baseRewardUseCase(), so both accessors resolve
     * through one binding.
     */
    fun fetchBaseRewardUseCase(): BaseRewardUseCase
    fun privacyPolicyManager(): PrivacyPolicyManager
    fun privacyPolicyUseCase(): PrivacyPolicyUseCase

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context,
                   @AppId @BindsInstance appId: String,
                   @BindsInstance config: BuzzAdBenefitBaseConfig,
                   @BindsInstance retrofit: Retrofit,
                   @BindsInstance defaultBuzzAdNavigator: BuzzAdNavigator): BuzzAdBenefitBaseComponent
    }
}
