/*
 * Builds ProfileFormViewModel for ViewModelProvider, taking every constructor argument from one
 * ProfileModule that the factory creates from the application context and the unit id.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.profile.di.ProfileModule

class ProfileFormViewModelFactory(context: Context, unitId: String) : ViewModelProvider.Factory {

    /**
     * Only the application context is passed to the module, so it holds no reference to an
     * Activity.
     */
    private val profileModule: ProfileModule = ProfileModule(context.applicationContext, unitId)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast to T holds because this branch is reached only when T can be assigned
        // from ProfileFormViewModel; any other class throws.
        if (modelClass.isAssignableFrom(ProfileFormViewModel::class.java)) {
            return ProfileFormViewModel(
                    profileModule.provideSubmitProfileInformationUsecase(),
                    profileModule.provideSetProfileViewClosedUsecase(),
                    profileModule.provideMinBirthYear(),
                    profileModule.provideMaxBirthYear(),
                    profileModule.provideProfileEventTracker()
            ) as T
        } else {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
    }
}
