/*
 * Holds the state of a profile form that asks for birth year and gender, checks the input, submits
 * it and reports the result back to the view. The view writes birthYear and gender directly and
 * observes three LiveData flags: one per invalid field and one that asks the view to close. The
 * submit path runs buildProfileInformation, which runs both validators, then the submit use case,
 * whose Maybe result is routed to success, a per-field error or a generic failure. Each user
 * action and outcome is also sent to the event tracker, and init should be called when the form is
 * shown so the flags start cleared.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker
import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SetProfileViewClosedUsecase
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SubmitProfileInformationUsecase
import com.zenvitec.lib.BuzzLog
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProfileFormViewModel(
        private val submitProfileInformationUsecase: SubmitProfileInformationUsecase,
        private val setProfileViewClosedUsecase: SetProfileViewClosedUsecase,
        minBirthYear: Int,
        maxBirthYear: Int,
        private val eventTracker: ProfileEventTracker
) : ViewModel() {
    /**
     * Holds the years from minBirthYear + 1 up to maxBirthYear as strings, so minBirthYear itself
     * is left out; for example 1920 and 2005 give 85 entries, "1921" through "2005". Equal bounds
     * give an empty list, and a max below the min makes IntArray throw on its negative size.
     */
    val birthYears = IntArray(maxBirthYear - minBirthYear) { index -> minBirthYear + index + 1 }.map { year -> year.toString() }

    var birthYear: String? = null
    var gender: Gender? = null

    private val birthYearInvalid = MutableLiveData(false)
    private val genderInvalid = MutableLiveData(false)
    /**
     * Set to true by skip, by a successful submit and by a failed submit alike, so the view closes
     * on all three.
     */
    private val closeRequested = MutableLiveData(false)

    val isBirthYearInvalid: LiveData<Boolean>
        get() = birthYearInvalid
    val isGenderInvalid: LiveData<Boolean>
        get() = genderInvalid
    val close: LiveData<Boolean>
        get() = closeRequested

    enum class Gender {
        MALE, FEMALE
    }

    /**
     * Clearing all three flags means a ViewModel that outlives a view, such as across a
     * configuration change, shows the form again with no stale error or close request.
     */
    fun init() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SHOW)
        birthYearInvalid.value = false
        genderInvalid.value = false
        closeRequested.value = false
    }

    fun onDismiss() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.CLOSE)
        // The use case result is not used; completion goes to a no-op and any error is only
        // logged, and the work runs on the io scheduler.
        setProfileViewClosedUsecase().subscribeOn(Schedulers.io()).subscribe(this::onDismissCompleted, this::logError)
    }

    fun skip() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SKIP)
        closeRequested.value = true
    }

    fun submit() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.TRY_SUBMIT)
        // Returns early when either field fails local validation; the validators have already
        // raised the matching invalid flags.
        val profileInformation = buildProfileInformation() ?: return
        // In this Maybe, completing with no value means the profile was accepted, emitting an
        // Error means the use case rejected one field, and onError is treated as a generic failure
        // that closes the form.
        submitProfileInformationUsecase.execute(profileInformation).subscribe(object : MaybeObserver<SubmitProfileInformationUsecase.Error> {
            override fun onComplete() {
                onSubmitSucceeded()
            }

            override fun onError(e: Throwable) {
                onSubmitFailed(e)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(submitError: SubmitProfileInformationUsecase.Error) {
                // Any Error other than these two values is ignored here, so neither flag changes
                // and the form stays open.
                if (submitError == SubmitProfileInformationUsecase.Error.InvalidBirthYear) {
                    showBirthYearInvalid()
                } else if (submitError == SubmitProfileInformationUsecase.Error.InvalidGender) {
                    showGenderInvalid()
                }
            }
        })
    }

    private fun buildProfileInformation(): ProfileInformation? {
        // Both validators run before the check, so both invalid flags are updated even when the
        // first field already fails.
        val isValidBirthYear = validateBirthYear()
        val isValidGender = validateGender()
        if (!isValidBirthYear || !isValidGender) {
            return null
        }
        // The !! calls cannot throw here, because the validators returned true only for a non-null
        // gender and a birthYear that parses as an Int.
        return ProfileInformation(birthYear!!.toInt(), genderToString(gender!!))
    }

    private fun onSubmitSucceeded() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SUBMIT_SUCCESS)
        birthYearInvalid.value = false
        genderInvalid.value = false
        closeRequested.value = true
    }

    /**
     * Failures that are not field errors are tagged with the UNKNOWN reason, logged, and still
     * close the form, so the user is not kept on it.
     */
    private fun onSubmitFailed(error: Throwable) {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SUBMIT_FAILED,
                mapOf(ProfileEventTracker.EventAttributesKey.REASON.toString()
                        to ProfileEventTracker.EventAttributesReasonValue.UNKNOWN.toString()))
        BuzzLog.e(TAG, error)
        closeRequested.value = true
    }

    /**
     * Called both by local validation and by a server-side field error, so a SUBMIT_FAILED event
     * with the BIRTH_YEAR reason is tracked in either case.
     */
    private fun showBirthYearInvalid() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SUBMIT_FAILED,
                mapOf(ProfileEventTracker.EventAttributesKey.REASON.toString()
                        to ProfileEventTracker.EventAttributesReasonValue.BIRTH_YEAR.toString()))
        birthYearInvalid.value = true
    }

    private fun showGenderInvalid() {
        eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SUBMIT_FAILED,
                mapOf(ProfileEventTracker.EventAttributesKey.REASON.toString()
                        to ProfileEventTracker.EventAttributesReasonValue.GENDER.toString()))
        genderInvalid.value = true
    }

    private fun resetBirthYearInvalid() {
        birthYearInvalid.value = false
    }

    private fun resetGenderInvalid() {
        genderInvalid.value = false
    }

    private fun validateBirthYear(): Boolean {
        // Only checks that the text parses as an Int, so "abc" or null fails while any number,
        // including one outside birthYears, passes.
        val isValid = birthYear?.toIntOrNull() != null
        if (isValid) {
            resetBirthYearInvalid()
        } else {
            showBirthYearInvalid()
        }
        return isValid
    }

    private fun validateGender(): Boolean {
        val isValid = gender != null
        if (isValid) {
            resetGenderInvalid()
        } else {
            showGenderInvalid()
        }
        return isValid
    }

    private fun genderToString(gender: Gender): String {
        return when (gender) {
            Gender.MALE -> "MALE"
            Gender.FEMALE -> "FEMALE"
        }
    }

    private fun logError(e: Throwable) {
        BuzzLog.e(TAG, e)
    }

    private fun onDismissCompleted() {}

    companion object {
        private const val TAG = "ProfileFormViewModel"
    }
}
