/*
 * Builds the login screen in Compose. LoginScreen frames the view model's loading, error and
 * redirect flows in ScreenWrapper and places the login sheet inside it. LoginContent keeps its own
 * copy of the typed username and password to decide when login may be submitted, while LoginForm
 * draws the two fields and reports every change upward. HandleEvents turns navigation events and
 * flags into actions: opening home, restarting the activity, showing the unauthorised and update
 * dialogs, and opening the bottom sheet. Both dialogs can finish the activity.
 */
package app.ui.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.event.Event
import app.login.LoginNavigation
import app.providers.DataProviders
import app.ui.components.buttonWithProperties
import app.ui.components.ButtonProperties
import app.ui.components.ScreenWithSheet
import app.ui.components.PopupUIModel
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import app.ui.components.showPopup
import app.ui.theme.AppTheme
import app.ui.theme.BackgroundColor
import app.ui.theme.ErrorColor
import app.ui.theme.PrimaryColor
import app.ui.theme.SecondaryColor
import extensions.findActivity

import com.dorvano.gtauth.login.ui.model.LoginViewModel
import com.dorvano.hr.R

import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

/**
 * Composable login screen and its helpers.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HandleEvents(
    event: Event<LoginNavigation>?,
    navigateToHome: () -> Unit,
    showSheet: Boolean,
    showUnauthorisedDialog: Boolean,
    showForceUpdateDialog: Boolean,
    sheetState: ModalBottomSheetState
) {
    // The activity is looked up from the composition's context and captured by the effect, so a
    // restart acts on the activity that hosts this composition.
    val activity = LocalContext.current.findActivity()
    // This scope is tied to the composition, so a show started from it is cancelled when
    // HandleEvents leaves the composition.
    val scope = rememberCoroutineScope()
    // Keyed on event, so the same event value arriving again does not fire twice. Events other
    // than DIRECT and FORCE_RESTART are ignored.
    LaunchedEffect(event) {
        if (event == Event(LoginNavigation.DIRECT)) {
            // navigateToHome runs inside the effect's coroutine, once for each distinct event
            // value.
            navigateToHome()
        } else if (event == Event(LoginNavigation.FORCE_RESTART)) {
            // Restart the activity with its original intent
            activity.finish()
            // The new instance gets the same intent. Calling finish first does not stop this
            // start, because the activity object is still valid.
            activity.startActivity(activity.intent)
        }
    }
    // This is composed only while the flag is true. When the flag turns false, the popup leaves
    // the composition.
    if (showUnauthorisedDialog) {
        UnauthorisedDialog()
    }
    // Always composed, and visibility is passed in, unlike UnauthorisedDialog.
    UpdateDialog(showForceUpdateDialog)
    // Runs only when showSheet changes. A change to false does nothing here, so this effect never
    // hides the sheet.
    LaunchedEffect(showSheet) {
        if (showSheet) {
            // Launching in the composition scope instead of the effect's own scope keeps the call
            // running if showSheet changes again before it finishes.
            scope.launch {
                sheetState.show()
            }
        }
    }
}

/**
 * Draws the username and password fields with their error texts. Each field keeps its own text and
 * passes every edit, including a clear, to the callbacks, so the parent's copy stays in step.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun LoginForm(
    modifier: Modifier = Modifier,
    usernameError: String?,
    passwordError: String?,
    onUserNameChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onDone: () -> Unit
) {
    // These use plain remember, so the typed text is lost on configuration change, while the
    // visibility toggle below is saveable and survives.
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var isPasswordVisible by rememberSaveable { mutableStateOf(false) }
    // This can be null when no software keyboard controller is available, hence the safe call in
    // the Done action.
    val keyboard = LocalSoftwareKeyboardController.current
    // Used by the username field's Next action to move focus down to the password field.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier.fillMaxWidth().padding(dimensionResource(R.dimen.padding_normal))
    ) {
        // The error text is drawn in the supporting slot in the error colour. The field's own
        // isError state stays at its default.
        TextField(
            value = username,
            onValueChange = {
                username = it
                onUserNameChanged(it)
            },
            modifier = modifier.fillMaxWidth().testTag("LOGIN_USERNAME_INPUT"),
            label = { Text(text = stringResource(R.string.username)) },
            supportingText = {
                usernameError?.let {
                    // Shown only for a non-null error. Null leaves the supporting slot empty.
                    Text(
                        text = it,
                        modifier = modifier.testTag("USERNAME_ERROR_TEXT"),
                        color = ErrorColor.Base.color,
                        style = AppTheme.typography.errorText
                    )
                }
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "Clear Text",
                    modifier = modifier.clickable {
                        // The parent must also be told about the clear, or its copy of the
                        // username keeps the old value and the button state goes stale.
                        username = ""
                        onUserNameChanged("")
                    }
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            singleLine = true,
            colors = loginTextFieldColors()
        )
        // Vertical padding applies above and below, so the gap between the fields is twice
        // padding_irrational.
        Spacer(
            Modifier.padding(
                vertical = dimensionResource(R.dimen.padding_irrational)
            )
        )
        // The password field uses the Password keyboard and the Done action. Its trailing slot
        // holds the visibility toggle instead of a clear button.
        TextField(
            value = password,
            onValueChange = {
                password = it
                onPasswordChanged(it)
            },
            modifier = modifier.fillMaxWidth().testTag("LOGIN_PASSWORD_INPUT"),
            label = { Text(text = stringResource(R.string.password)) },
            supportingText = {
                passwordError?.let {
                    // Same error display as the username field, under its own test tag.
                    Text(
                        text = it,
                        modifier = modifier.testTag("PASSWORD_ERROR_TEXT"),
                        color = ErrorColor.Base.color,
                        style = AppTheme.typography.errorText
                    )
                }
            },
            trailingIcon = {
                val image = if (isPasswordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                val description = if (isPasswordVisible) "Hide Password" else "Show Password"
                IconButton(onClick = { isPasswordVisible = !isPasswordVisible }) {
                    // The description names the action a tap will take rather than the current
                    // state, so screen readers announce what will happen next.
                    Icon(imageVector = image, contentDescription = description)
                }
            },
            colors = loginTextFieldColors(),
            visualTransformation = if (isPasswordVisible) {
                // The password is shown as plain text only while the toggle is on. Otherwise it is
                // masked.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboard?.hide()
                    onDone()
                }
            ),
            singleLine = true
        )
    }
}

/**
 * Colour set for the login fields. A focused field gets the alpha background container, and an
 * unfocused or disabled one gets the secondary colour. The primary colour is used for the
 * indicator in every state except error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun loginTextFieldColors(): TextFieldColors {
    // The same secondary colour serves the unfocused container, the disabled container and the
    // cursor.
    val secondaryColor = SecondaryColor._100.color
    val primaryColor = PrimaryColor._200.color
    // disabledTextColor is transparent, so a disabled field hides its text entirely while its
    // container stays visible.
    return TextFieldDefaults.colors(
        disabledTextColor = Color.Transparent,
        focusedContainerColor = BackgroundColor.ALPHA.color,
        unfocusedContainerColor = secondaryColor,
        disabledContainerColor = secondaryColor,
        cursorColor = secondaryColor,
        focusedIndicatorColor = primaryColor,
        unfocusedIndicatorColor = primaryColor,
        disabledIndicatorColor = primaryColor,
        errorIndicatorColor = ErrorColor.Base.color
    )
}

/**
 * A full-width button with the login label, inset by spacing_medium on each side. enabled and
 * isLoading are passed through ButtonProperties unchanged.
 */
@Composable
fun LoginButton(
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit = {}
) = buttonWithProperties(
    onClick = onClick,
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.spacing_medium))
        .testTag("LOGIN_BUTTON"),
    properties = ButtonProperties(
        enabled = enabled,
        isLoading = isLoading
    ),
    content = { Text(text = stringResource(R.string.login)) }
)

@Composable
fun LoginBanner(modifier: Modifier = Modifier) {
    // Fit keeps the banner's aspect ratio within the full width, so its height follows the image's
    // proportions.
    Image(
        painter = painterResource(id = R.mipmap.ic_login_banner),
        contentDescription = "Login Banner Image",
        modifier = modifier.fillMaxWidth().testTag("LOGIN_BANNER_IMAGE"),
        contentScale = ContentScale.Fit
    )
}

/**
 * Entry composable of the login route. The view model comes from Hilt by default, so tests or
 * previews can pass their own. The state, logger and navigation callbacks go to the sheet content,
 * while the sheet host gets only the view model.
 */
@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    model: LoginViewModel = hiltViewModel(),
    onRoute: (String) -> Unit = {},
    onBack: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on return.
    val uiState = model.state.collectAsStateWithLifecycle()
    // The logger comes from a composition local, so the provider set above this screen decides
    // which logger is used.
    val analytics = DataProviders.LocalLogger.current
    // The popups' dismiss is not passed on: onDismiss opens home, which only a finished login may do.
    ScreenWrapper(
        screenWrapperData = ScreenWrapperData(
            loadingFlow = model.loadingState,
            errorDialogFlow = model.resultState,
            redirectionFlow = model.redirect,
            content = {
                // The login form and its events, and the role picker in the sheet.
                ScreenWithSheet(
                    { sheetState -> LoginSheetContent(modifier, onRoute, onDismiss, uiState, model, analytics)(sheetState) },
                    { sheetState -> LoginSheetHost(model)(sheetState) },
                    R.string.role_today
                )
            }
        )
    )
}

/**
 * Lays out the banner, form, login button and terms link in a full-height column, and decides when
 * login may be submitted.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginContent(
    usernameError: String?,
    passwordError: String?,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onTermsConditionsClicked: () -> Unit,
    onLoginClicked: (String, String) -> Unit
) {
    val keyboard = LocalSoftwareKeyboardController.current
    // These mirror the text inside LoginForm through its change callbacks. They are the values
    // sent on login, not the form's own state.
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // remember is keyed on both texts, so each edit builds a fresh derived state. The flag is
    // therefore recomputed on every keystroke.
    val isLoginButtonEnabled by remember(username, password) {
        // Enabled only when the username has a non-whitespace character and the password has at
        // least 4 characters. For example, "ab" with "1234" is enabled, "ab" with "123" is not,
        // and "  " with "12345" is not.
        derivedStateOf { username.isNotBlank() && password.length >= 4 }
    }
    // The column is not scrollable. On a short screen the weighted spacer gets no height.
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        LoginBanner()
        // The keyboard Done action submits only when LoginButton would: enabled and not loading.
        LoginForm(
            usernameError = usernameError,
            passwordError = passwordError,
            onUserNameChanged = { username = it },
            onPasswordChanged = { password = it },
            onDone = { if (isLoginButtonEnabled && !isLoading) onLoginClicked(username, password) }
        )
        // The keyboard is hidden before submitting so it does not cover the loading state.
        LoginButton(
            enabled = isLoginButtonEnabled,
            isLoading = isLoading,
            onClick = {
                keyboard?.hide()
                onLoginClicked(username, password)
            }
        )
        // The weight takes all leftover height and pushes TermsText to the bottom. This works only
        // because the Column fills the screen height.
        Spacer(modifier.weight(1f))
        TermsText(onClicked = onTermsConditionsClicked)
    }
}

/**
 * Through PopupUIModel's defaults, onDismiss also becomes the cancel and negative listener, so the
 * negative button and a cancel both finish the activity. onConfirm becomes the positive listener.
 */
@Composable
fun UpdateDialog(showUpdateAppConfirmation: Boolean) {
    val activity = LocalContext.current.findActivity()
    // Dismiss closes the activity. Confirm leaves it open and sends the user to the store listing
    // for this package.
    showPopup(
        showUpdateAppConfirmation,
        PopupUIModel(
            description = stringResource(R.string.new_version_available),
            isSingle = true,
            onDismiss = { activity.finish() },
            onConfirm = {
                // Prefer the store app, fall back to the store web page
                try {
                    // This throws ActivityNotFoundException when no installed app handles the
                    // market scheme, which triggers the web fallback.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")
                        )
                    )
                } catch (exp: ActivityNotFoundException) {
                    // The web fallback is not wrapped, so if no browser is available its exception
                    // propagates.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                        )
                    )
                }
            }
        )
    )
}

/**
 * Tells the user they are not authorised. Its only action, confirm, finishes the hosting activity,
 * so the user cannot continue past it on this screen.
 */
@Composable
fun UnauthorisedDialog() {
    val activity = LocalContext.current.findActivity()
    // Always visible while composed. The caller controls it by composing this conditionally, as
    // HandleEvents does with showUnauthorisedDialog.
    showPopup(
        true,
        PopupUIModel(
            description = stringResource(R.string.you_are_not_authorised),
            isSingle = true,
            onConfirm = { activity.finish() }
        )
    )
}

/**
 * A centred, link-styled line. fillMaxWidth comes before clickable, so the whole width inside the
 * padding responds to taps, not just the text itself.
 */
@Composable
fun TermsText(
    modifier: Modifier = Modifier, onClicked: () -> Unit
) {
    // Padding comes before clickable, so the spacing_large margin around the text does not respond
    // to taps.
    Text(
        text = stringResource(R.string.terms__conditions),
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_large))
            .clickable { onClicked() }
            .testTag("TERMS_CONDITIONS_TEXT"),
        color = PrimaryColor._400.color,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.linkText
    )
}
