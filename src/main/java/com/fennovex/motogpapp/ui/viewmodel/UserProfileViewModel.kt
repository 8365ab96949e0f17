/*
 * Holds the state for a signed-in user's profile screens and drives them by calling injected use
 * cases. Each action shows loading, runs a use case with a result callback, and sends the success
 * or failure into one of the public holders the views observe. A loaded profile fills
 * userProfileState and preferencesData and saves the user's id and email in private fields.
 * Delete, email change, password change and the social-identity check all read those fields, so
 * fetchUserProfile must succeed first. Logout, account deletion, email change and password change
 * all end in forceLogout.
 */
package com.fennovex.motogpapp.ui.viewmodel

import androidx.lifecycle.v
import com.fennovex.motogpapp.domain.model.AuthErrorCode
import com.fennovex.motogpapp.domain.model.ErrorCode
import com.fennovex.motogpapp.domain.model.user.Gender
import com.fennovex.motogpapp.domain.model.user.PreferenceOption
import com.fennovex.motogpapp.domain.model.user.User
import com.fennovex.motogpapp.domain.usecase.UseCaseError
import com.fennovex.motogpapp.domain.usecase.UseCaseResult
import com.fennovex.motogpapp.domain.usecase.user.ChangeEmailUseCase
import com.fennovex.motogpapp.domain.usecase.user.ChangePasswordUseCase
import com.fennovex.motogpapp.domain.usecase.user.DeleteAccountUseCase
import com.fennovex.motogpapp.domain.usecase.user.DoLoginUseCase
import com.fennovex.motogpapp.domain.usecase.user.GetUserProfileUseCase
import com.fennovex.motogpapp.domain.usecase.user.HasSocialIdentitiesUseCase
import com.fennovex.motogpapp.domain.usecase.user.LogoutUseCase
import com.fennovex.motogpapp.domain.usecase.user.UpdatePersonalDetailsUseCase
import com.fennovex.motogpapp.domain.usecase.user.UpdatePreferencesUseCase
import com.fennovex.motogpapp.ui.Event
import com.fennovex.motogpapp.ui.model.PreferencesModel
import com.fennovex.motogpapp.ui.model.ProfileDestination
import com.fennovex.motogpapp.ui.model.UserProfileModel
import com.talnora.data.util.preferences.PreferencesUtil
import com.talnora.motogp.analytics.AnalyticsScreen
import com.talnora.motogp.analytics.MotoGpAnalyticsTracker
import com.talnora.motogp.analytics.datalayer.MotoGpDataLayer
import com.fennovex.officialmotogp.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The analytics tracker and data layer are not kept as private fields; they go straight to the
 * analytics overrides below.
 */
class UserProfileViewModel(
    private val doLogout: LogoutUseCase,
    private val obtainUserProfile: GetUserProfileUseCase,
    private val updatePersonalDetails: UpdatePersonalDetailsUseCase,
    private val changeEmail: ChangeEmailUseCase,
    private val updatePreferencesCenter: UpdatePreferencesUseCase,
    private val hasUserSocialIdentities: HasSocialIdentitiesUseCase,
    private val doLogin: DoLoginUseCase,
    private val changePassword: ChangePasswordUseCase,
    private val deleteAccount: DeleteAccountUseCase,
    private val preferencesUtil: PreferencesUtil,
    motoGpAnalyticsTracker: MotoGpAnalyticsTracker,
    motoGpDataLayer: MotoGpDataLayer,
) : BaseViewModel() {

    override val analyticsTracker = motoGpAnalyticsTracker
    override val analyticsDataLayer = motoGpDataLayer

    override val analyticsScreen = AnalyticsScreen.PROFILE

    /**
     * These two are set only in applyUserProfile and stay empty strings until a profile has
     * loaded. userId goes to the delete, social-identity, password and email use cases, and
     * userEmail to the login re-check in changePassword.
     */
    private var userId = ""
    private var userEmail = ""

    /**
     * Holders typed with Event are used for messages, errors and navigation. The others (logout,
     * profile, preferences, social flag, toolbar, loading and progress) carry plain values.
     */
    val logoutEvent = v<Unit>()
    val userProfileState = v<UserProfileModel>()
    val profileUpdateMessage = v<Event<Int>>()
    val emailChangeRequest = v<Event<String>>()
    val preferencesData = v<PreferencesModel>()
    val preferencesUpdateMessage = v<Event<Int>>()
    val hasSocialIdentities = v<Boolean>()
    /**
     * The first value of the pair is a string resource for the title and the second a colour
     * resource for its text, as set by each show*Title method.
     */
    val toolbarTitle = v<Pair<Int, Int>>()
    val toolbarColor = v<Int>()
    val loadingVisible = v<Boolean>()
    val progressVisible = v<Boolean>()
    val navigationEvent = v<Event<ProfileDestination>>()
    val errorEvent = v<Event<UseCaseError>>()
    val generalErrorMessage = v<Event<Int>>()
    val emptyEmailError = v<Event<Unit>>()
    val emptyRepeatEmailError = v<Event<Unit>>()
    val forbiddenEmailError = v<Event<String>>()
    val emptyNameError = v<Event<Unit>>()
    val emptyCurrentPasswordError = v<Event<Unit>>()
    val emptyPasswordError = v<Event<Unit>>()
    val emptyRepeatPasswordError = v<Event<Unit>>()

    /**
     * The open* methods share one pattern: showLoading, send the destination, then hideLoading,
     * all in one synchronous call.
     */
    fun openPhoneCodes() {
        showLoading()
        navigationEvent.l(Event(ProfileDestination.PHONE_CODES))
        hideLoading()
    }

    fun openPreferencesCenter() {
        showLoading()
        navigationEvent.l(Event(ProfileDestination.PREFERENCES_CENTER))
        hideLoading()
    }

    fun showPreferencesCenterTitle() {
        toolbarTitle.l(R.string.profile_preferences_center_title to R.color.black)
        toolbarColor.l(R.color.white)
    }

    /**
     * Sends the stored userId, so this needs a loaded profile. Success goes through
     * onAccountDeleted to forceLogout.
     */
    fun deleteAccount() {
        showLoading()
        deleteAccount.execute(userId) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> onAccountDeleted()
                is UseCaseResult.UseCaseFailure -> handleError(result.error)
            }
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingVisible.l(visible)
    }

    /**
     * Loading is hidden before the error is sent, so every use case failure routed here clears the
     * loading state.
     */
    override fun handleError(error: UseCaseError) {
        hideLoading()
        errorEvent.l(Event(error))
    }

    /**
     * Each setter below rebuilds the profile with copy and changes one field. If e() gives null,
     * the safe call passes null on to l instead of a model.
     */
    fun setBirthDate(dateMillis: Long) {
        userProfileState.l(userProfileState.e()?.copy(birthDate = Date(dateMillis)))
    }
    fun setPostalCode(code: String) {
        userProfileState.l(userProfileState.e()?.copy(postalCode = code))
    }
    /**
     * Takes the gender of the first option whose code matches. If no option matches, or the match
     * has no gender, it uses Gender.UNKNOWN.
     */
    fun setGenderByCode(genderCode: Int) {
        userProfileState.l(
            userProfileState.e()?.copy(gender = UserProfileModel.genderOptions().firstOrNull { it.code == genderCode }?.gender ?: Gender.UNKNOWN)
        )
    }
    fun setFirstName(name: String) {
        userProfileState.l(userProfileState.e()?.copy(firstName = name))
    }
    fun setNickname(nickname: String) {
        userProfileState.l(userProfileState.e()?.copy(nickname = nickname))
    }
    fun setPhoneNumber(phone: String) {
        userProfileState.l(userProfileState.e()?.copy(phoneNumber = phone))
    }
    fun setPhoneCountryCode(phoneCode: String) {
        userProfileState.l(userProfileState.e()?.copy(phoneCountryCode = phoneCode))
    }
    fun setLastName(surname: String) {
        userProfileState.l(userProfileState.e()?.copy(lastName = surname))
    }

    /**
     * The current time in the default time zone minus 16 years. Called on 10 March 2025, it
     * returns the millis for 10 March 2009 at the same time of day.
     */
    fun getMaxBirthDateMillis(): Long {
        return Calendar.getInstance().apply { add(Calendar.YEAR, -16) }.timeInMillis
    }

    /**
     * On success the session is ended locally through forceLogout; failures go to handleError.
     */
    fun logout() {
        showLoading()
        doLogout.execute(Unit) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> forceLogout()
                is UseCaseResult.UseCaseFailure -> handleError(result.error)
            }
        }
    }

    fun fetchUserProfile() {
        showLoading()
        obtainUserProfile.execute(Unit) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> applyUserProfile(result.data)
                is UseCaseResult.UseCaseFailure -> handleError(result.error)
            }
        }
    }

    /**
     * Builds the screen state from a User and records its id and email for later use case calls.
     * Called after the first fetch and again after each successful personal-details or preferences
     * update.
     */
    private fun applyUserProfile(user: User) {
        userProfileState.l(UserProfileModel.fromUser(user))
        userId = user.id
        userEmail = user.email
        // Long.MIN_VALUE is treated as "no register date", which leaves memberSince as an empty
        // string instead of a formatted date.
        val registerDate = if (user.registerDate == Date(Long.MIN_VALUE)) {
            ""
        } else {
            // Short date style in the device's default locale, so the text shown for the same date
            // changes with the locale.
            DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(user.registerDate)
        }
        preferencesData.l(
            PreferencesModel(
                preferences = user.preferences,
                language = user.language,
                memberSince = registerDate,
            ),
        )
        // When reached from onProfileUpdated or onPreferencesUpdated, loading has already been
        // hidden once before this call.
        hideLoading()
    }

    /**
     * No loading is shown here, and any failure is sent as false rather than as an error.
     */
    fun checkSocialIdentities() {
        hasUserSocialIdentities.execute(userId) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> hasSocialIdentities.l(result.data)
                is UseCaseResult.UseCaseFailure -> hasSocialIdentities.l(false)
            }
        }
    }

    fun changePassword(currentPassword: String, password: String, repeatPassword: String) {
        // Accounts with social identities skip the current-password check and the login re-check,
        // and go straight to the change once the new password validates. A failed lookup in
        // checkSocialIdentities sets this to false, so that case takes the verified path.
        if (hasSocialIdentities.e() == true) {
            if (validateNewPassword(password, repeatPassword)) {
                requestPasswordChange(password)
            }
        } else if (currentPassword.isEmpty()) {
            // The social-identity branch above never reaches this check; only verified accounts
            // need the current password.
            emptyCurrentPasswordError.l(Event(Unit))
        } else if (currentPassword == password) {
            generalErrorMessage.l(Event(R.string.profile_change_password_same_password))
        } else if (validateNewPassword(password, repeatPassword)) {
            showLoading()
            // Logs in with the stored email and the typed current password to check it. Only a
            // successful login goes on to the actual change.
            doLogin.execute(DoLoginUseCase.LoginParams(userEmail, currentPassword)) { result ->
                when (result) {
                    is UseCaseResult.UseCaseSuccess -> requestPasswordChange(password)
                    is UseCaseResult.UseCaseFailure -> showChangePasswordError(result.error)
                }
            }
        }
    }

    private fun requestPasswordChange(password: String) {
        showLoading()
        // A successful change ends the session through forceLogout. A failure is mapped by
        // showLoginError, not by handleError.
        changePassword.execute(ChangePasswordUseCase.ChangePasswordParams(userId, password)) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> forceLogout()
                is UseCaseResult.UseCaseFailure -> showLoginError(result.error)
            }
        }
    }

    fun updatePersonalDetails() {
        // With no profile state this returns quietly and sends no error.
        val profile = userProfileState.e() ?: return
        // The check runs on the untrimmed first name, so a name of only spaces passes. firstName
        // is also sent untrimmed, unlike lastName and nickname.
        if (profile.firstName.isEmpty()) {
            emptyNameError.l(Event(Unit))
            return
        }
        showLoading()
        // Only the personal-detail fields come from the form; the other fields are fixed empty
        // values. The email slot carries the trimmed email. State is then rebuilt from the
        // user the use case returns, in onProfileUpdated.
        val user = User(
            id = "",
            email = profile.email.trim(),
            lastName = profile.lastName.trim(),
            nickname = profile.nickname.trim(),
            language = "",
            registerDate = Date(0L),
            gender = profile.gender,
            birthdate = profile.birthDate,
            firstName = profile.firstName,
            phoneCountryCode = profile.phoneCountryCode,
            phoneNumber = profile.phoneNumber,
            preferences = listOf(),
            rcId = "",
        )
        updatePersonalDetails.execute(user) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> onProfileUpdated(result.data)
                is UseCaseResult.UseCaseFailure -> handleError(result.error)
            }
        }
    }

    /**
     * Each pair links an option to its new on/off value. On success the returned user rebuilds
     * both profile and preferences state through applyUserProfile.
     */
    fun updatePreferences(options: List<Pair<PreferenceOption, Boolean>>, language: String) {
        showLoading()
        updatePreferencesCenter.execute(UpdatePreferencesUseCase.UpdatePreferencesParams(options, language)) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> onPreferencesUpdated(result.data)
                is UseCaseResult.UseCaseFailure -> handleError(result.error)
            }
        }
    }

    private fun onProfileUpdated(user: User) {
        hideLoading()
        applyUserProfile(user)
        // The success message is sent after applyUserProfile, so observers get the new state
        // before the message.
        profileUpdateMessage.l(Event(R.string.profile_update_successfull))
    }

    private fun onPreferencesUpdated(user: User) {
        hideLoading()
        applyUserProfile(user)
        preferencesUpdateMessage.l(Event(R.string.profile_preferences_center_update_successful))
    }

    fun openChangeEmail() {
        showLoading()
        navigationEvent.l(Event(ProfileDestination.CHANGE_EMAIL))
        hideLoading()
    }

    fun showChangeEmailTitle() {
        toolbarTitle.l(R.string.profile_change_email_title to R.color.black)
        toolbarColor.l(R.color.white)
    }

    fun openChangePassword() {
        showLoading()
        navigationEvent.l(Event(ProfileDestination.CHANGE_PASSWORD))
        hideLoading()
    }

    fun showChangePasswordTitle() {
        toolbarTitle.l(R.string.profile_change_password_title to R.color.black)
        toolbarColor.l(R.color.white)
    }

    fun openCountries() {
        showLoading()
        navigationEvent.l(Event(ProfileDestination.COUNTRIES))
        hideLoading()
    }

    fun openManageAccount() {
        showLoading()
        navigationEvent.l(Event(ProfileDestination.MANAGE_ACCOUNT))
        hideLoading()
    }

    fun showManageAccountTitle() {
        toolbarTitle.l(R.string.profile_manage_account_title to R.color.black)
        toolbarColor.l(R.color.white)
    }

    fun openPersonalDetails() {
        showLoading()
        navigationEvent.l(Event(ProfileDestination.PERSONAL_DETAILS))
        hideLoading()
    }

    fun showPersonalDetailsTitle() {
        toolbarTitle.l(R.string.profile_personal_details_title to R.color.black)
        toolbarColor.l(R.color.white)
    }

    fun setProgressVisible(visible: Boolean) {
        progressVisible.l(visible)
    }

    /**
     * Sends the stored userId with the new address. Success ends the session through
     * onEmailChanged, and failures are mapped by showChangeEmailError.
     */
    fun requestEmailChange(email: String) {
        showLoading()
        changeEmail.execute(ChangeEmailUseCase.ChangeEmailParams(userId, email)) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> onEmailChanged()
                is UseCaseResult.UseCaseFailure -> showChangeEmailError(result.error)
            }
        }
    }

    fun validateNewEmail(email: String, repeatEmail: String) {
        when {
            email.isEmpty() -> emptyEmailError.l(Event(Unit))
            repeatEmail.isEmpty() -> emptyRepeatEmailError.l(Event(Unit))
            // Compared to the loaded profile's email exactly, with no trimming or case folding,
            // before the format check.
            userProfileState.e()?.email == email -> generalErrorMessage.l(Event(R.string.profile_change_email_same_email))
            // Uses the pattern held in e.g; any input it does not fully match gets the
            // error_invalid_mail message.
            !androidx.core.util.e.g.matcher(email).matches() -> generalErrorMessage.l(Event(R.string.error_invalid_mail))
            email != repeatEmail -> generalErrorMessage.l(Event(R.string.profile_change_email_do_not_match))
            else -> emailChangeRequest.l(Event(email))
        }
    }

    /**
     * Only ValidationError codes get specific messages. FORBIDDEN_EMAIL passes on the server's own
     * errorMessage, and any other error type sends its message to forbiddenEmailError.
     */
    private fun showChangeEmailError(error: UseCaseError) {
        hideLoading()
        if (error is UseCaseError.ValidationError) {
            when (error.errorCode) {
                ErrorCode.USER_EMAIL_ALREADY_EXIST ->
                    generalErrorMessage.l(Event(R.string.register_error_user_email_already_exist))
                ErrorCode.DISPOSABLE_EMAIL ->
                    generalErrorMessage.l(Event(R.string.register_error_disposable_email))
                ErrorCode.FORBIDDEN_EMAIL ->
                    forbiddenEmailError.l(Event(error.errorMessage))
                ErrorCode.DOMAIN_UNREACHABLE ->
                    generalErrorMessage.l(Event(R.string.error_invalid_mail))
                else ->
                    generalErrorMessage.l(Event(R.string.exception_message_generic))
            }
        } else {
            forbiddenEmailError.l(Event(error.message))
        }
    }

    /**
     * Handles failures of the change-password use case. Only a ValidationError with
     * INVALID_PASSWORD passes on the server text, through forbiddenEmailError; every other case
     * sends the generic message.
     */
    private fun showLoginError(error: UseCaseError) {
        hideLoading()
        if (error is UseCaseError.ValidationError) {
            when (error.errorCode) {
                ErrorCode.INVALID_PASSWORD -> forbiddenEmailError.l(Event(error.errorMessage))
                else -> generalErrorMessage.l(Event(R.string.exception_message_generic))
            }
        } else {
            generalErrorMessage.l(Event(R.string.exception_message_generic))
        }
    }

    /**
     * Handles failures of the login re-check. Only an AuthError with INVALID_GRANT tells the user
     * the current password is wrong; every other error gets the generic message.
     */
    private fun showChangePasswordError(error: UseCaseError) {
        hideLoading()
        if (error is UseCaseError.AuthError) {
            when (error.errorCode) {
                AuthErrorCode.INVALID_GRANT ->
                    generalErrorMessage.l(Event(R.string.profile_current_password_wrong))
                else ->
                    generalErrorMessage.l(Event(R.string.exception_message_generic))
            }
        } else {
            generalErrorMessage.l(Event(R.string.exception_message_generic))
        }
    }

    /**
     * Returns true only when both fields are non-empty and equal. On failure it sends exactly one
     * error in this order: empty password, empty repeat, then mismatch.
     */
    private fun validateNewPassword(password: String, repeatPassword: String): Boolean {
        return when {
            password.isEmpty() -> {
                emptyPasswordError.l(Event(Unit))
                false
            }
            repeatPassword.isEmpty() -> {
                emptyRepeatPasswordError.l(Event(Unit))
                false
            }
            password != repeatPassword -> {
                generalErrorMessage.l(Event(R.string.profile_change_password_do_not_match))
                false
            }
            else -> true
        }
    }

    /**
     * Sends the logout signal, hides loading, then clears the stored logged-in flag. This is
     * shared by logout, password change, email change and account deletion.
     */
    private fun forceLogout() {
        logoutEvent.l(Unit)
        hideLoading()
        preferencesUtil.setUserLoggedIn(false)
    }

    /**
     * Loading is hidden here and again inside forceLogout.
     */
    private fun onAccountDeleted() {
        hideLoading()
        forceLogout()
    }

    /**
     * The new email is not applied to local state; the session ends straight away through
     * forceLogout.
     */
    private fun onEmailChanged() {
        hideLoading()
        forceLogout()
    }
}
