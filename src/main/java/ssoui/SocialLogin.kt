package ssoui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import app.auth4.GoogleResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * Google's sign-in (play-services-auth) for the sign-in screens: the launcher takes [googleSignInIntent]'s intent;
 * the account's token and address go to [onResult], a cancelled or failed sign-in to [onCancel].
 */
@Composable
fun rememberSocialLoginLauncher(onResult: (GoogleResult) -> Unit, onCancel: () -> Unit): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            onResult(GoogleResult(account.idToken.orEmpty(), account.email.orEmpty()))
        } catch (e: ApiException) {
            onCancel()
        }
    }

/** Google's sign-in screen, asking for the account's address. */
fun googleSignInIntent(context: Context): Intent =
    GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()).signInIntent
