/*
 * Completes sign-up for a user coming from a social login, using the provider passed in the
 * intent. The sign-up button sends the current Facebook token, the provider and both checkbox
 * states to the view model. The activity then reacts to the view model's LiveData: success shows
 * an email dialog leading home, an error id becomes an alert, a token event navigates with that
 * token, and a navigation event opens a dialog. Going back also logs out of Facebook.
 */
package com.fennovex.motogpapp.ui.view.activity

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.fennovex.motogpapp.domain.model.user.SocialProvider
import com.fennovex.motogpapp.ui.ImageUtils
import com.fennovex.motogpapp.ui.facebook.FacebookTokenUtils
import com.fennovex.motogpapp.ui.view.DialogUtils
import com.fennovex.motogpapp.ui.viewmodel.RegistrationFromSocialViewModel
import com.fennovex.officialmotogp.R
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.talnora.motogp.databinding.RegistrationFromSocialBinding
import com.talnora.motogp.navigation.Navigator
import javax.inject.Inject

class RegistrationFromSocialActivity : BaseActivity() {

    companion object

    private val viewModel: RegistrationFromSocialViewModel by viewModels()

    /**
     * Set by the fetchEmail callback. It stays empty until that callback runs, and it is the value
     * the success dialog shows.
     */
    private var email = ""

    @Inject
    lateinit var navigator: Navigator

    /**
     * Skipped while the activity is finishing, since the dialog would be attached to a window that
     * is going away.
     */
    private fun showAlertDialog(message: String) {
        if (!isFinishing) {
            AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setMessage(message)
                .create()
                .show()
        }
    }

    private fun logoutFromFacebook() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // Logs out only when a current, unexpired token exists; with no active session there is
        // nothing to end.
        if (accessToken != null && !accessToken.isExpired) {
            LoginManager.getInstance().logOut()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        logoutFromFacebook()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = RegistrationFromSocialBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        val provider = intent.getSerializableExtra("provider")
        // Without a provider the activity closes. The click handler below also checks provider, so
        // register is never called with null.
        if (provider == null) {
            finish()
            Log.e("RegistrationFromSocial", "Provider can not be null")
        }

        binding.signUpButton.setOnClickListener {
            val isPrivacyChecked = binding.privacyPolicyCheckBox.isChecked
            val isMailcheckboxChecked = binding.commercialMailCheckBox.isChecked
            val accessToken = AccessToken.getCurrentAccessToken()
            // Registration needs a current unexpired token and a provider; otherwise the click
            // does nothing.
            if (accessToken != null && !accessToken.isExpired && provider != null) {
                FacebookTokenUtils.fetchEmail(accessToken) { fetchedEmail ->
                    email = fetchedEmail
                }
                viewModel.register(
                    accessToken.token,
                    provider as SocialProvider,
                    isPrivacyChecked,
                    isMailcheckboxChecked
                )
            }
        }

        ImageUtils.loadImage(
            binding.topLogosImageView,
            "https://assets.example/static/mobile-assets/sso_header_brands.png"
        )

        // Underlines the link text by adding UNDERLINE_TEXT_FLAG without clearing other paint
        // flags; clicking the link calls prefillToken.
        binding.linkTextView.paintFlags = binding.linkTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.linkTextView.setOnClickListener {
            viewModel.prefillToken()
        }
        with(viewModel) {
            successEvent.observe(this@RegistrationFromSocialActivity, Observer {
                if (!isFinishing) {
                    DialogUtils.showEmailDialog(this@RegistrationFromSocialActivity, email, {
                        navigator.navigateToHome(this@RegistrationFromSocialActivity)
                    }, DialogActions)
                }
            })

            errorMessageId.observe(this@RegistrationFromSocialActivity, Observer {
                // The error LiveData carries a string resource id, which is resolved to text here
                // before display.
                val errorMessage = getString(it)
                showAlertDialog(errorMessage)
            })

            tokenEvent.observe(this@RegistrationFromSocialActivity, Observer {
                navigator.navigateWithToken(this@RegistrationFromSocialActivity, it)
            })

            navigationEvent.observe(this@RegistrationFromSocialActivity, Observer {
                DialogUtils.navigate(this@RegistrationFromSocialActivity, ActivityActions)
            })
        }
    }
}
