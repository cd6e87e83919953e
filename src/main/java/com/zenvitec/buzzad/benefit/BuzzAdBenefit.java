package com.zenvitec.buzzad.benefit;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;

/**
 * The publisher's entry to the benefit SDK: {@code BuzzAdBenefit.init(context, config)} once, then
 * {@code BuzzAdBenefit.setUserProfile(profile)}, which opens the user's session on the ad server.
 */
public final class BuzzAdBenefit {
    private static final BuzzAdBenefit instance = new BuzzAdBenefit();

    PrivacyPolicyManager privacyPolicyManager;
    GetExternalProfileUseCase getExternalProfileUseCase;

    private BuzzAdBenefit() {
    }

    public static void init(Context context, BuzzAdBenefitConfig config) {
        BuzzAdBenefitBase.getInstance().init(context, config, new BuzzAdNavigator() {
            // The feed screen this navigator would open is not in this build (the feed part).
            @Override
            public String getUnitId() {
                return "";
            }

            @Override
            public void open(Context context) {
            }
        });
        instance.privacyPolicyManager = BuzzAdBenefitBase.getInstance().getComponent().privacyPolicyManager();
        instance.getExternalProfileUseCase = BuzzAdBenefitBase.getInstance().getComponent().getExternalProfileUseCase();
    }

    public static boolean isInitialized() {
        return BuzzAdBenefitBase.isInitialized();
    }

    public static void setUserProfile(@Nullable UserProfile userProfile) {
        BuzzAdBenefitBase.getInstance().getCore().setUserProfile(userProfile);
    }

    @Nullable
    public static UserProfile getUserProfile() {
        return BuzzAdBenefitBase.getInstance().getCore().getUserProfile();
    }

    public static PrivacyPolicyManager getPrivacyPolicyManager() {
        return instance.privacyPolicyManager;
    }
}
