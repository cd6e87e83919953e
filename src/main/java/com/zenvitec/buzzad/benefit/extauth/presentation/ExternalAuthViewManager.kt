/*
 * Runs the outside sign-in through an ext-auth component built for each manager. launchLoginView
 * fetches the providers, stores the first one, hands the caller a Single of the close event,
 * registers a lifecycle watcher and opens the browser. When the comeback activity is created, the
 * watcher loads the account and signs it in; the close event is then published once the SDK
 * reports its session ready, or at once if loading fails. isLoggedIn and the revocation check read
 * and clear the same stored provider and account id that this flow writes. The watcher is kept in
 * a companion field, so a second launch replaces the first rather than stacking on it.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.event.SessionReadyEvent
import com.zenvitec.buzzad.benefit.extauth.ExtauthConfig
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.extauth.di.DaggerExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthAccount
import com.zenvitec.buzzad.benefit.extauth.domain.model.RxBusEventExternalAuthClosed
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthComebackDummyActivity
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The outside login ("login view") of a unit: the provider's login page opens in the browser with
 * the comeback deep link as its return url; when the page sends the user back
 * (ExternalAuthComebackDummyActivity), the signed-in account becomes the SDK's user and the
 * view-closed event is published.
 */
class ExternalAuthViewManager(private val context: Context, private val unitId: String) {
    /**
     * The application context backs the component and the Application cast in watchComeback. The
     * original context is still the one that starts the browser.
     */
    private val appContext = context.applicationContext
    private val component = DaggerExtauthComponent.factory().create(appContext)

    fun isLoggedIn(): Boolean {
        // Both parts are required: a provider with an empty account id, or an id with no provider,
        // counts as signed out.
        return component.loadExternalAuthCurrentProviderUseCase().execute() != null &&
            component.loadExternalAuthAccountIdUseCase().execute().isNotEmpty()
    }

    /** Signs the account out when the provider no longer grants it. */
    fun executeAccountRevocationCheck() {
        val provider = component.loadExternalAuthCurrentProviderUseCase().execute() ?: return
        // The check runs on the io scheduler and its result is not observed on the main thread;
        // the disposable is not kept.
        component.getExternalAuthAccountAuthorizationStateUseCase().execute(provider.id)
            .subscribeOn(Schedulers.io())
            .subscribe({ state ->
                if (!state.granted) {
                    // The account id and the provider are both cleared, so isLoggedIn returns
                    // false afterwards.
                    component.resetExternalAuthAccountIdUseCase().execute()
                    component.resetExternalAuthCurrentProviderUseCase().execute()
                }
            }, { BuzzLog.e(TAG, it) })
    }

    fun launchLoginView(onLaunched: (Single<RxBusEventExternalAuthClosed>) -> Unit) {
        val returnUrl = comebackDeeplink()
        // The return URL is the comeback deep link, so the provider's page can send the user back
        // into the app.
        component.externalAuthServiceApi().getAuthProviders(returnUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ providers ->
                val provider = providers.firstOrNull() ?: return@subscribe
                component.saveExternalAuthCurrentProviderUseCase().execute(provider)
                // firstOrError makes the Single finish on the first close event. The caller
                // receives it before the watcher is set and the browser opens.
                onLaunched(component.getExternalAuthViewClosedObservableUseCase().invoke().firstOrError())
                watchComeback()
                // NEW_TASK lets the browser start even when the context is not an Activity.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(provider.authUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }, { BuzzLog.e(TAG, it) })
    }

    private fun comebackDeeplink(): String {
        val config = BuzzAdBenefitBase.getInstance().config.getFeatureConfig(
            ConfigurableFeature.EXTAUTH_PROVIDER, ExtauthConfig::class.java
        )
        // With no registered ExtauthProvider feature config, a default config built from the app
        // context supplies the link.
        return (config ?: ExtauthConfig.Builder(appContext).build()).comebackDeeplink
    }

    /** The comeback screen ends the login: the account is read and the view counts as closed. */
    private fun watchComeback() {
        val application = appContext as Application
        // A watcher left over from an earlier launch that never came back is removed, so only one
        // comeback can sign in.
        comebackCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Other activities are ignored, and the watcher stays registered until the
                // comeback screen appears.
                if (activity !is ExternalAuthComebackDummyActivity) return
                // Unregistering before the account load means a repeated comeback screen does not
                // sign in twice.
                application.unregisterActivityLifecycleCallbacks(this)
                component.getExternalAuthAccountUseCase().execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ signIn(it) }, { BuzzLog.e(TAG, it); RxBus.publish(RxBusEventExternalAuthClosed()) })
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }.also { comebackCallbacks = it })
    }

    private fun signIn(account: ExternalAuthAccount) {
        // The account id is saved before the profile changes, so isLoggedIn is already true by the
        // time the session becomes ready.
        component.saveExternalAuthAccountIdUseCase().execute(account.accountId)
        // The builder starts from the current profile, so fields the account does not set keep
        // their old values.
        val builder = UserProfile.Builder(BuzzAdBenefit.getUserProfile()).userId(account.accountId).gender(account.gender)
        // A missing birth year leaves whatever year the copied profile had.
        account.yearOfBirth?.let { builder.birthYear(it) }
        // the view counts as closed once the signed-in account has its session
        RxBus.register(SessionReadyEvent::class.java).firstElement()
            .subscribe { RxBus.publish(RxBusEventExternalAuthClosed()) }
        // The SessionReadyEvent listener is registered first, so a SessionReadyEvent that follows
        // this call is caught.
        BuzzAdBenefit.setUserProfile(builder.build())
    }

    companion object {
        private const val TAG = "ExternalAuthViewManager"
        /**
         * This field is shared by every manager, so a launch from one manager replaces another
         * manager's watcher.
         */
        private var comebackCallbacks: Application.ActivityLifecycleCallbacks? = null
    }
}
