package ssoui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.placeholder.TextValue
import com.fennovex.officialmotogp.R

/** The sign-in screens' pieces (app/effects/SsoScreensKt): written from their calls there, in no file. */

/** A screen's title. */
@Composable
fun SsoTitle(text: TextValue) {
    Text(text.resolveComposable(), Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.headlineSmall)
}

/** The button that signs in with Google. */
@Composable
fun SocialLoginButton(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    OutlinedButton(onClick, modifier, enabled) { Text(stringResource(R.string.sso_continue_with_google)) }
}

/** The button that signs in with Facebook. */
@Composable
fun AlternativeLoginButton(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    OutlinedButton(onClick, modifier, enabled) { Text(stringResource(R.string.sso_continue_with_facebook)) }
}

/** The line between the social buttons and the email form. */
@Composable
fun OrDivider(modifier: Modifier) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        HorizontalDivider(Modifier.weight(1f))
        Text(stringResource(R.string.sso_or))
        HorizontalDivider(Modifier.weight(1f))
    }
}

/** The email field: its [value], and the [error] under it when there is one. */
@Composable
fun EmailField(enabled: Boolean, error: String? = null, value: MutableState<String>) {
    FormField(value, enabled, stringResource(R.string.sso_email), error, password = false)
}

/** A password field ([label] by default "Password"), its [error] under it. */
@Composable
fun PasswordField(value: MutableState<String>, enabled: Boolean, label: TextValue? = null, error: String? = null, isNewPassword: Boolean = false) {
    FormField(value, enabled, label?.resolveComposable() ?: stringResource(if (isNewPassword) R.string.sso_new_password else R.string.sso_password), error, password = true)
}

@Composable
private fun FormField(value: MutableState<String>, enabled: Boolean, label: String, error: String?, password: Boolean) {
    OutlinedTextField(
        value.value,
        { value.value = it },
        Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(label) },
        supportingText = error?.let { { Text(it) } },
        isError = error != null,
        visualTransformation = if (password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        singleLine = true,
    )
}

/** The terms' check box: its [text], in which each of [links] opens its page through [onLinkClick]. */
@Composable
fun TermsCheckbox(enabled: Boolean, checked: MutableState<Boolean>, onLinkClick: (String) -> Unit, text: String, vararg links: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked.value, { checked.value = it }, enabled = enabled)
        Column {
            Text(text, style = MaterialTheme.typography.bodyMedium)
            for (link in links) {
                Text(link, Modifier.clickable { onLinkClick(link) }, color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}

/** A consent's check box with its [text]. */
@Composable
fun ConsentCheckbox(text: TextValue, enabled: Boolean, checked: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked.value, { checked.value = it }, enabled = enabled)
        Text(text.resolveComposable(), style = MaterialTheme.typography.bodyMedium)
    }
}

/** A form field's text, kept across the screen's recreation. */
@Composable
fun rememberFieldState(): MutableState<String> = rememberSaveable { mutableStateOf("") }
