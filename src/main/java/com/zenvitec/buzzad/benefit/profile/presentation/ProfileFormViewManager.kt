/*
 * Builds the close signal, hands it to the caller, then starts the form activity.
 */
package com.zenvitec.buzzad.benefit.profile.presentation

import android.content.Context
import com.zenvitec.buzzad.benefit.profile.di.ProfileModule
import io.reactivex.Single

/**
 * Opens the profile form (birth year and gender) of a unit.
 */
class ProfileFormViewManager(private val context: Context, private val unitId: String) {
    /**
     * [onLaunched] gets a Single that emits once the form is closed, however it was closed.
     */
    fun launchProfileForm(onLaunched: (Single<Boolean>) -> Unit) {
        val closed = ProfileModule(context.applicationContext, unitId).provideGetProfileViewClosedObservableUsecase()
        // firstOrError takes the first close event and map turns it into true; the callback runs
        // before startActivity, so a subscription made inside it exists before the form opens.
        onLaunched(closed().firstOrError().map { true })
        context.startActivity(ProfileFormDummyActivity.getIntent(context, unitId))
    }
}
