/*
 * Signs a user in by email and password or through a Facebook or Google token, then returns
 * control to whichever screen opened the login. Email login goes through doLogin, and social login
 * goes through facebookCallback or the Google picker and googleWorkerListener, then an exchange
 * call whose result reaches melreViaSocialWorkerListener. Each successful path ends in finishTask,
 * which stores the token, loads user information and calls navigateToPreviousScreen. The flags set
 * by newInstance decide which navigation branch runs there. Activity results are routed by request
 * code in onActivityResult, so the Facebook and Google setup done in onViewCreated must happen
 * before any result comes back.
 */
package br.com.melrevia.androidapp.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.databinding.FragmentLoginBinding
import br.com.melrevia.androidapp.model.enums.SocialProvider
import br.com.melrevia.androidapp.net.CustomCallback
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.FragmentCustomCallback
import br.com.melrevia.androidapp.net.GetUserInformationCallback
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.net.helper.Response
import br.com.melrevia.androidapp.oauth.TokenHelper
import br.com.melrevia.androidapp.oauth.TokenManager
import br.com.melrevia.androidapp.oauth.model.Token
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials
import br.com.melrevia.androidapp.oauth.util.OAuthSocialUtil
import br.com.melrevia.androidapp.oauth.worker.GoogleTokenWorker
import br.com.melrevia.androidapp.oauth.worker.MelreViaSocialLoginWorker
import br.com.melrevia.androidapp.presentation.utils.emptyString
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.ui.home.WebViewDialog
import br.com.melrevia.androidapp.ui.shared.GenericActionSheet
import br.com.melrevia.androidapp.ui.status.StatusActivity
import br.com.melrevia.androidapp.util.AppUtils
import br.com.melrevia.androidapp.util.LogUtil
import br.com.melrevia.androidapp.util.WidgetUtils
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.sellerpfandroid.ui.navigation.UserAndTokenSellerModuleData
import br.com.melrevia.sellerpfandroid.ui.navigation.saveSellerTokenAndUserModuleData
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.GsonBuilder
import java.util.Date

/**
 * Several encrypted-preference keys written here are read back later by updateSellerModuleData, so
 * a login path that skips a key leaves that key's older value in place.
 */
class LoginFragment : BaseFragment() {

    /**
     * Set in onCreateView and never cleared here, so the binding getter throws if it is used
     * before the view is inflated.
     */
    private var _binding: FragmentLoginBinding? = null
    /**
     * Created in setupFacebookSignIn during onViewCreated, and onActivityResult uses it for every
     * request code.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * The plain preferences, as opposed to the encrypted ones; they hold the logout_user and
     * key_already_saved flags.
     */
    private lateinit var mSharedPreferences: SharedPreferences
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Filled from the chosen Google account in handleGoogleSignInResult. getUserGoogleToken
     * dereferences it with !!, so the account must have been picked in this same instance first.
     */
    private var mEmail: String? = null

    /**
     * Set by newInstance. navigateToPreviousScreen checks this after navController and before
     * onBoardTutorial.
     */
    var isSellerNavigation = false
    var onBoardTutorial = false
    var onboardLocationSelected = false
    /**
     * When non-null, the back arrow is shown and a finished login pops this controller instead of
     * finishing the activity.
     */
    var navController: NavController? = null
    /**
     * Holds the action sheet host so its dismiss lambda can remove the same view from the
     * container.
     */
    internal var composeView : ComposeView? = null
    /**
     * Compose state, so that a composable reading it is recomposed when it changes.
     */
    private val isActionSheetVisibleState = mutableStateOf(false)
    private val isActionSheetVisible: Boolean
        get() = isActionSheetVisibleState.value
    private fun setActionSheetVisible(value: Boolean) {
        isActionSheetVisibleState.value = value
    }

    /*
        GETTERS / SETTERS
    */

    override fun getScreenName(): String {
        // Returns an empty name, and hasTrackScreenName returns false, which keeps the screen out
        // of tracking.
        return emptyString()
    }

    override fun hasTrackScreenName(): Boolean = false

    /**
     * Non-null view of _binding; it throws a NullPointerException when read before onCreateView.
     */
    private val binding: FragmentLoginBinding
        get() = _binding!!

    /*
        CALLBACKS
    */

    private val facebookCallback = object : FacebookCallback<LoginResult> {
        // Cancel and error show the same network toast and leave the sign-in button unchanged,
        // because loading only starts once the token exchange begins.
        override fun onCancel() {
            Toast.makeText(
                activity,
                getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onError(exception: FacebookException) {
            Toast.makeText(
                activity,
                getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }

        // The access token is null when the result carries no access token. It is still stored
        // with the provider name and sent to the token exchange, whose outcome arrives in
        // melreViaSocialWorkerListener.
        override fun onSuccess(loginResult: LoginResult) {
            val facebookToken: String? = loginResult.accessToken?.token
            // A new PreferencesHelper is built for each write; every put is applied on its own.
            PreferencesHelper(requireContext()).encryptedEditPrefs.putString("key_facebook_social_token", facebookToken).apply()
            PreferencesHelper(requireContext()).encryptedEditPrefs.putString(
                "key_social_provider",
                SocialProvider.FACEBOOK.name
            ).apply()
            OAuthSocialUtil.melreViaLogin(
                requireContext(),
                facebookToken,
                SocialProvider.FACEBOOK,
                melreViaSocialWorkerListener
            )
        }
    }

    /**
     * Receives the outcome of OAuthSocialUtil.getGoogleToken, started by getUserGoogleToken.
     */
    private val googleWorkerListener: GoogleTokenWorker.GoogleWorkerListener =
        object : GoogleTokenWorker.GoogleWorkerListener {
            override fun onError(userRecoverableAuthException: UserRecoverableAuthException) {
                // The worker can finish after the fragment has left its activity, so the result is
                // ignored in that case.
                if (activity == null || !isAdded) {
                    return
                }

                LogUtil.logError(activity, userRecoverableAuthException, userRecoverableAuthException.message)
                // Launches the consent screen. Its result comes back as REQUEST_CODE_RESOLVE_ERR:
                // RESULT_OK retries getUserGoogleToken, and any other result turns the loading
                // state off.
                val recoveryIntent: Intent = userRecoverableAuthException.intent ?: return
                startActivityForResult(recoveryIntent, REQUEST_CODE_RESOLVE_ERR)
            }

            // Mirrors the Facebook success path: the Google token and provider are saved, then
            // exchanged for an app token.
            override fun onPostExecute(googleAccessToken: String) {
                if (activity == null || !isAdded) {
                    return
                }
                PreferencesHelper(requireContext()).encryptedEditPrefs.putString("key_google_social_token", googleAccessToken).apply()
                PreferencesHelper(requireContext()).encryptedEditPrefs.putString(
                    "key_social_provider",
                    SocialProvider.GOOGLE.name
                ).apply()
                OAuthSocialUtil.melreViaLogin(
                    requireContext(),
                    googleAccessToken,
                    SocialProvider.GOOGLE,
                    melreViaSocialWorkerListener
                )
            }
        }

    /**
     * Shared by the Facebook and Google paths. It turns the loading state on when the exchange
     * starts and ends it with either finishTask or an error screen.
     */
    private val melreViaSocialWorkerListener: MelreViaSocialLoginWorker.MelreViaSocialWorkerListener =
        object : MelreViaSocialLoginWorker.MelreViaSocialWorkerListener {
            override fun onPreExecute() {
                binding.signInButton.isLoading(true)
            }

            override fun onPostExecute(data: Response<Token?>) {
                val activity = activity
                val token: Token? = data.data
                // A result that arrives after the fragment is detached is dropped without
                // navigation; one with no token shows an error.
                if (this@LoginFragment.isAdded && activity != null) {
                    if (token != null) {
                        finishTask(token)
                    } else {
                        // On success the loading state is left on, because finishTask navigates
                        // away.
                        binding.signInButton.isLoading(false)
                        showErrorStatusResult(getString(R.string.short_unexpected_error))
                    }
                }
            }
        }

    /*
        FRAGMENT
    */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before runLogout, which uses it through logoutFromSocial.
        mSharedPreferences = PreferencesHelper(requireContext()).prefs

        // The flag is removed only after the server logout succeeds, so a failed logout runs again
        // the next time this view is created.
        if (mSharedPreferences.getBoolean("logout_user", false)) {
            runLogout()
        }

        setStatusBarColor()
        // Creates the Facebook callback manager and the Google client that onActivityResult and
        // the Google button rely on.
        setupOAuthSocial()
        setupListeners()
    }

    private fun setStatusBarColor() {
        AppUtils.changeStatusBarColor(activity?.window, ContextCompat.getColor(requireContext(), R.color.white))

        // From API 23 this flag draws dark status bar icons over the white bar. Assigning it
        // replaces any other visibility flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView: View = requireActivity().window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun setupOAuthSocial() {
        setupFacebookSignIn()
        setupGoogleSignIn()
    }

    /**
     * Acts only while the visible state is true. It resets the state, builds a full-screen
     * ComposeView holding the sheet and adds it to the login container; the sheet's dismiss
     * removes that view again.
     */
    private fun showSkipActionSheetContainer() {
        if (isActionSheetVisible) {
            setActionSheetVisible(false)
            composeView = ComposeView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setContent {
                    ShowSkipActionSheet {
                        setActionSheetVisible(false)
                        binding.fragmentLoginContainer.removeView(composeView)
                    }
                }
                binding.fragmentLoginContainer.addView(this)
            }
        }
    }

    /**
     * The primary button dismisses the sheet and opens the home screen with a cleared task. The
     * secondary button and an outside dismiss only close the sheet.
     */
    @Composable
    private fun ShowSkipActionSheet(
        onDismiss: () -> Unit
    ) {
        GenericActionSheet(
            title = stringResource(R.string.title_action_sheet_login),
            subtitle = "",
            actionSheetIcon = painterResource(R.drawable.ic_account),
            textButtonPrimary = stringResource(R.string.primary_button_action_sheet_login),
            textButtonSecondary = stringResource(R.string.secondary_button_action_sheet_login),
            actionButtonPrimary = {
                onDismiss.invoke()
                showHomeScreen()
            },
            actionButtonSecondary = {
                onDismiss.invoke()
            },
            onDismiss = {
                onDismiss.invoke()
            }
        )
    }

    /*
        BINDER
    */

    private fun setupListeners() =
        binding.apply {
            // The picked account returns through onActivityResult with REQUEST_CODE_PICK_ACCOUNT.
            googleSignInButton.setOnClickListener {
                val signInIntent: Intent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, REQUEST_CODE_PICK_ACCOUNT)
            }
            signUpButton.setOnClickListener {
                val intent = Intent(requireActivity(), SignupActivity::class.java)
                // On RESULT_OK the sign-up screen's "token" extra goes straight to finishTask.
                startActivityForResult(intent, REQUEST_CODE_SIGNUP)
            }
            forgotPasswordButton.setOnClickListener {
                startActivity(Intent(requireActivity(), ResetPasswordActivity::class.java))
            }
            signInButton.setOnClickListener {
                // Only a form that passes validation is submitted. The email is trimmed, and the
                // password is sent exactly as typed.
                if (TorqueEditTextFormValidator.isFormValid(requireContext(), emailEditText, passwordEditText)) {
                    doLogin(emailEditText.text.trim().toString(), passwordEditText.text)
                }
            }
            // The back arrow is shown only when a nav controller was supplied.
            if (navController != null) {
                ivBack.setOnClickListener {
                    // navController is a mutable property, so the fragment manager and finish
                    // branches below apply only if it is cleared after this listener is set.
                    val count = requireActivity().supportFragmentManager.backStackEntryCount
                    if (navController != null){
                        // The previous screen may ask to pop one extra entry
                        val popUpBack = navController?.previousBackStackEntry?.savedStateHandle?.get<Boolean>(
                            "pop_up_back"
                        ) ?: false

                        // Popping twice also removes the entry below this one, for example a
                        // screen that asked to be skipped on the way back.
                        if (popUpBack) {
                            navController?.popBackStack()
                        }
                        navController?.popBackStack()
                    }else if(count > 0 && onBoardTutorial){
                        requireActivity().supportFragmentManager.popBackStack()
                    }else{
                        requireActivity().finish()
                    }
                }
            } else {
                ivBack.visibility = View.GONE
            }
            facebookSignInButton.setOnClickListener {
                // The Facebook result comes back through onActivityResult into callbackManager,
                // which forwards it to facebookCallback.
                LoginManager.getInstance().logInWithReadPermissions(
                    this@LoginFragment,
                    listOf("public_profile", "email")
                )
            }
            // The keyboard is hidden first. The policy page opens only when the app configuration
            // has been loaded, and showWebView ignores an empty URL.
            privacyTermsButton.setOnClickListener {
                WidgetUtils.hideKeyboard(it, requireContext())

                val appSingleton = AppSingleton.getInstance(requireActivity().applicationContext)
                val configuration = appSingleton.configuration
                if (configuration != null) {
                    val privacyPolicyUrl = configuration.privacyPolicyUrl
                    showWebView(privacyPolicyUrl)
                }
            }
            // Both watchers drive the same sign-in button. Each receives the other field, so the
            // button state can reflect the two fields together.
            emailEditText.enableViewWhenTyping( {
                isValidField -> binding.signInButton.setIsEnabled(isValidField) }, binding.passwordEditText)
            passwordEditText.enableViewWhenTyping( {
                isValidField -> binding.signInButton.setIsEnabled(isValidField) }, binding.emailEditText)
        }

    /*
        METHODS
    */


    private fun logoutFromSocial() {
        // Signs out of Google and Facebook and resets key_already_saved in the plain preferences.
        OAuthSocialUtil.getGoogleSignInClient(requireContext()).signOut()
        LoginManager.getInstance().logOut()
        mSharedPreferences.edit().putBoolean("key_already_saved", false).apply()
    }

    private fun runLogout() {
        logoutFromSocial()

        var refreshToken = emptyString()

        // The refresh token comes from the token held by AppSingleton; when none is held, the
        // default from emptyString() is kept.
        if (AppSingleton.getInstance(context).token != null) {
            refreshToken = AppSingleton.getInstance(context).token.refreshToken
        }

        refreshToken?.let {
            val authorizationMap = HashMap<String, String?>()
            // The logout request sends the client credentials and the refresh token as one form
            // map.
            authorizationMap["client_id"] = "YOUR_CLIENT_ID"
            authorizationMap["client_secret"] = "YOUR_CLIENT_SECRET"
            authorizationMap["refresh_token"] = it
            val restOauthServices = RestServices.getTokenServices()
            restOauthServices?.let {
                val accessTokenCall = it.logout(authorizationMap)
                // The application context is captured before the call is queued, so the callbacks
                // do not need the fragment to be attached.
                val appContext = requireContext().applicationContext
                accessTokenCall?.enqueue(object : CustomCallback<Any>() {
                    override fun onSuccess(data: Any?, response: retrofit2.Response<*>) {

                        // Order on success: clear user data, broadcast the logout, clear the
                        // logout_user flag, then drop the stored social tokens and provider.
                        TokenManager.clearUserData(appContext)
                        val intent = Intent("br.com.melrevia.androidapp.LOGOUT_TAG")
                        // The application context is used, so this callback also runs when the
                        // fragment is no longer attached.
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
                        PreferencesHelper(appContext).editPrefs.remove("logout_user").apply()
                        PreferencesHelper(appContext).encryptedEditPrefs.remove("key_facebook_social_token")
                            .remove("key_google_social_token")
                            .remove("key_social_provider").apply()
                    }

                    // Only logs and shows a toast. The logout_user flag stays set, so the logout
                    // is retried on the next view creation.
                    override fun onError(errorResponse: ErrorResponse) {
                        LogUtil.logError(context, errorResponse.message)
                        Toast.makeText(appContext, errorResponse.message, Toast.LENGTH_SHORT).show()
                    }
                })
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook reads every result through the callback manager first; the request codes below
        // cover the remaining flows.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_PICK_ACCOUNT) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        } else if (requestCode == REQUEST_CODE_RESOLVE_ERR) {
            // Follows from the consent screen launched in googleWorkerListener.onError.
            if (resultCode == Activity.RESULT_OK) getUserGoogleToken() else binding.signInButton.isLoading(false)
        } else if (requestCode == REQUEST_CODE_SIGNUP && resultCode == Activity.RESULT_OK) {
            // A missing extra gives a null token, in which case finishTask only hides the
            // keyboard.
            finishTask(data?.getParcelableExtra("token"))
        }
    }

    private fun setupFacebookSignIn() {
        callbackManager = CallbackManager.Factory.create()
        // Registers on the LoginManager singleton; the callback fires when callbackManager
        // receives the login result.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
    }

    private fun setupGoogleSignIn() {
        googleSignInClient = OAuthSocialUtil.getGoogleSignInClient(requireActivity())
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which leads to
            // the pick-account toast.
            val account = completedTask.getResult(ApiException::class.java)
            mEmail = account.email

            // The email is kept in encrypted preferences, and mEmail keeps it for the token
            // request.
            PreferencesHelper(requireContext()).encryptedEditPrefs.putString("google_email", mEmail).apply()
            getUserGoogleToken()
        } catch (e: ApiException) {
            Toast.makeText(activity, R.string.pick_account, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Starts the loading state and asks for a Google access token for the single chosen account.
     * mEmail!! throws if no account was picked earlier in this instance.
     */
    private fun getUserGoogleToken() {
        binding.signInButton.isLoading(true)
        val listAccounts = arrayListOf<String>()
        listAccounts.add(mEmail!!)
        OAuthSocialUtil.getGoogleToken(activity, listAccounts, googleWorkerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the action sheet host view.
        composeView = null
    }

    /**
     * Sends a password grant, with username, password and client credentials, to the token
     * service. The switchVisibility override turns the loading state off.
     */
    private fun doLogin(userName: String, password: String) {
        val activity = activity
        val authorizationMap = HashMap<String, String?>()
        authorizationMap["username"] = userName
        authorizationMap["password"] = password
        authorizationMap["client_id"] = "YOUR_CLIENT_ID"
        authorizationMap["client_secret"] = "YOUR_CLIENT_SECRET"
        binding.signInButton.isLoading(true)
        try {
            val restOauthServices = RestServices.getTokenServices()
            restOauthServices?.let {
                val accessTokenCall = it.accessTokenByUsername(authorizationMap)
                accessTokenCall?.enqueue(object : FragmentCustomCallback<Token?>(this) {
                    override fun onError(errorResponse: ErrorResponse) {
                        val errorMessage = getString(R.string.invalid_user_or_password)
                        // A 401 marks both fields with the invalid-credentials message; any other
                        // status opens the error status screen with the server message.
                        if (errorResponse.status == 401) {
                            binding.emailEditText.error = errorMessage
                            binding.passwordEditText.error = errorMessage
                        } else {
                            showErrorStatusResult(errorResponse.message)
                        }
                    }

                    override fun onSuccess(token: Token?, response: retrofit2.Response<*>) {
                        // A reply that arrives after the fragment is detached is dropped.
                        if (this@LoginFragment.isAdded && activity != null) {
                            WidgetUtils.unlockScreenOrientation(activity)
                            if (token != null) {
                                // The email is saved under key_mail and the credentials are saved
                                // before navigation starts, so the seller module data can read
                                // them.
                                PreferencesHelper(requireContext()).encryptedEditPrefs.putString("key_mail", userName).apply()
                                saveUserCredentials(token, userName, password)
                                finishTask(token)
                            } else {
                                val errorMessage = getString(R.string.short_unexpected_error)
                                showErrorStatusResult(errorMessage)
                            }
                        }
                    }

                    override fun switchVisibility() {
                        binding.signInButton.isLoading(false)
                    }
                })
            }
        } catch (ex: Exception) {
            // This catch only covers errors raised while building or queueing the call; failures
            // reported later arrive in onError.
            ex.printStackTrace()
            if (activity != null) {
                Toast.makeText(
                    activity,
                    getString(R.string.unexpected_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Serialises the username, password, token fields and the current time in epoch milliseconds
     * to JSON. The access token is also stored on its own under key_user_token.
     */
    private fun saveUserCredentials(token: Token, userName: String, password: String) {
        val date = Date()
        val gson = GsonBuilder()
            .create()
        val userCredentials = UserCredentials(
            userName, password,
            token.accessToken, token.expiresIn,
            token.refreshToken, token.refreshExpiresIn,
            date.time
        )
        val encryptedSharedPrefs = PreferencesHelper(requireContext()).encryptedEditPrefs
        encryptedSharedPrefs.putString("key_user_credentials", gson.toJson(userCredentials)).apply()
        encryptedSharedPrefs.putString("key_user_token", userCredentials.accessToken).apply()
    }

    /**
     * Does nothing when the fragment has no activity or the URL is empty.
     */
    private fun showWebView(url: String) {
        val activity = activity
        if (activity == null || TextUtils.isEmpty(url)) {
            return
        }
        WebViewDialog.newInstance(url).show(activity.getSupportFragmentManager(), "webView")
    }

    /**
     * Stores the token before requesting user information. Both outcomes navigate away, but only a
     * successful user-info load reports loggedIn as true. A null token only hides the keyboard.
     */
    private fun finishTask(token: Token?) {
        WidgetUtils.hideKeyboard(view, requireContext())
        if (token != null) {
            TokenHelper.storeToken(requireContext(), token)
            RestServices.getUserInformation(requireContext(), object : GetUserInformationCallback {
                override fun onUserInfoSuccess() {
                    navigateToPreviousScreen(true)
                }

                override fun onUserInfoError() {
                    navigateToPreviousScreen()
                }
            })
        }
    }

    /**
     * Branch priority is nav controller, then seller navigation, then onboarding, then a plain
     * activity result. For example, with no controller and isSellerNavigation true, the seller
     * module receives logged_in equal to loggedIn.
     */
    private fun navigateToPreviousScreen(loggedIn: Boolean = false) {
        val resultIntent = Intent()
        if (navController != null) {
            // Requires an entry below this one, or !! throws. That entry's login_state flag is set
            // to true before this screen is popped.
            val previousBackStackEntry = navController?.previousBackStackEntry!!
            val savedStateHandle = previousBackStackEntry.savedStateHandle
            savedStateHandle?.set("login_state", true)
            navController?.popBackStack()
        } else if (isSellerNavigation) {
            sendLoginResultToSellerModule(loggedIn)
            activity?.finish()
        } else if (onBoardTutorial) {
            val intent = Intent(requireContext(), MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK discards the current task, so MainActivity becomes
            // its only activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else if (activity != null) {
            activity?.setResult(Activity.RESULT_OK, resultIntent)
            activity?.finish()
        }
    }

    /**
     * The shared seller data is refreshed before the result is set and the activity finishes.
     */
    private fun sendLoginResultToSellerModule(loggedIn: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("logged_in", loggedIn)
        updateSellerModuleData(requireContext())
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    /**
     * Copies the credentials, token and social login data saved by this fragment into the seller
     * module. Keys never written come back as null.
     */
    private fun updateSellerModuleData(context: Context) {
        val encryptedSharedPrefs = PreferencesHelper(context).encryptedPrefs
        val configuration = AppSingleton.getInstance(context).configuration
        val userCredentials = encryptedSharedPrefs.getString("key_user_credentials", null)
        val userToken = encryptedSharedPrefs.getString("key_user_token", null)
        val socialProvider = encryptedSharedPrefs.getString("key_social_provider", null)
        val googleSocialToken = encryptedSharedPrefs.getString("key_google_social_token", null)
        val facebookSocialToken = encryptedSharedPrefs.getString("key_facebook_social_token", null)

        val data = UserAndTokenSellerModuleData(
            userCredentials = userCredentials,
            userToken = userToken,
            userSocialProvider = socialProvider,
            googleSocialToken = googleSocialToken,
            facebookSocialToken = facebookSocialToken,
            displaySellerFinancingTools = configuration.isShowFinancingPF,
            tokenIsEncrypted = configuration.isNewEncryptPf
        )
        saveSellerTokenAndUserModuleData(data)
    }

    /**
     * Pops one extra entry when the previous screen asked for it, then defers to the base
     * handling.
     */
    override fun onBackPressed(): Boolean {
        val popUpBack = navController?.previousBackStackEntry?.savedStateHandle?.get<Boolean>(
            "pop_up_back"
        ) ?: false

        if (popUpBack) {
            navController?.popBackStack()
        }
        return super.onBackPressed()
    }

    private fun showHomeScreen() {
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK replaces the whole task stack with the home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun showErrorStatusResult(errorMessage: String) {
        val intent = Intent(activity, StatusActivity::class.java)
        // The status type is sent as its enum ordinal, so StatusActivity maps that number back to
        // the value.
        intent.putExtra("key_status_result", StatusActivity.StatusResult.LOGIN_ERROR.ordinal)
        intent.putExtra("key_status_title", errorMessage)
        startActivity(intent)
    }

    /**
     * The request codes differ from each other so that onActivityResult can tell the account
     * picker, the consent screen and sign-up apart.
     */
    companion object {

        /*
            CONSTANTS
        */
        private val REQUEST_CODE_PICK_ACCOUNT =  1000
        private val REQUEST_CODE_RESOLVE_ERR = 9000;
        private val REQUEST_CODE_SIGNUP = 8000

        /*
            INSTANCE
        */

        fun newInstance(
            navController: NavController?,
            onboardTutorial: Boolean = false,
            onboardLocationSelected: Boolean = false,
            isSellerNavigation: Boolean = false
        ) = LoginFragment().apply {
            // These are plain properties, not fragment arguments, so an instance rebuilt by the
            // system starts with the default values.
            this.navController = navController
            this.onboardLocationSelected = onboardLocationSelected
            this.onBoardTutorial = onboardTutorial
            this.isSellerNavigation = isSellerNavigation
        }
    }
}
