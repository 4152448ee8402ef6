/*
 * Decides whether a usable token exists and drives recovery when it does not. The private
 * verifyToken labels the token as NOT_CREATED when it is missing, REFRESH when it is invalid, or
 * OK. It then opens the login screen, attempts a social-token login, starts a RefreshTokenWorker,
 * or reports success. The public overloads only choose which activity, fragment and context to
 * pass. One static worker field holds the refresh in flight, and cancelVerifyToken clears it.
 * clearUserData wipes stored and cached session state and marks the user as logged out.
 */
package br.com.melrevia.androidapp.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.net.helper.UserInfoBroadcastSender;
import br.com.melrevia.androidapp.oauth.model.Token;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.oauth.model.TokenStatus;
import br.com.melrevia.androidapp.oauth.util.OAuthSocialUtil;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.login.LoginActivity;
import br.com.melrevia.data.local.PreferencesHelper;

public class TokenManager {

    public static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    static final int BAD_REQUEST = 400;
    /**
     * Only the most recently started refresh is tracked, so only that one can be cancelled.
     */
    private static RefreshTokenWorker refreshTokenWorker;

	/**
	 * Removes the token from both encrypted preferences and the AppSingleton cache. Without
	 * clearing the cache, TokenHelper.getToken would keep returning the old token. The
	 * user_logged_out flag set here makes later checks without a login screen skip social-token
	 * recovery. The broadcast tells listeners that user info is now absent.
	 */
	public static void clearUserData(Context context) {
        SharedPreferences.Editor editor = new PreferencesHelper(context).getEncryptedEditPrefs();
        SharedPreferences.Editor normalEditor = new PreferencesHelper(context).getEditPrefs();

        // Apaga dados salvos
        editor
                .remove("token")
                .remove("google_email")
                .commit();

        normalEditor
                .putBoolean("user_logged_out", true)
                .remove("registerGCMId")
                .commit();

        AppSingleton.getInstance(context.getApplicationContext()).setMyDeals(null);
        AppSingleton.getInstance(context.getApplicationContext()).setWishlist(null);
        AppSingleton.getInstance(context.getApplicationContext()).setToken(null);
        AppSingleton.getInstance(context.getApplicationContext()).setUserInfoRecreated();

        UserInfoBroadcastSender.sendBroadcast(context, false);
    }

    /**
     * The context reads tokens and preferences. The activity and fragment only choose where the
     * login screen is launched from.
     */
    private static void verifyToken(final Activity activity, final Fragment fragment, final Context context, final boolean isLoginShown,
			final OnResultTokenResponseListener onResultTokenResponseListener) {
        final TokenResponse tokenResponse = new TokenResponse();

        final Token token = TokenHelper.getToken(context);

        if (token == null) {
            tokenResponse.setTokenStatus(TokenStatus.NOT_CREATED);

        } else if (!token.isValid()) {
            tokenResponse.setTokenStatus(TokenStatus.REFRESH);
        } else {
            tokenResponse.setTokenStatus(TokenStatus.OK);
            tokenResponse.setToken(token);
        }

        // Login opens from the fragment when there is one, so the result reaches that fragment.
        // Otherwise it opens from the activity. A bare context launches in a new task with no
        // result.
        if (tokenResponse.getTokenStatus() == TokenStatus.NOT_CREATED && isLoginShown) {
            if (activity == null && fragment == null && context != null) {
                showLogin(context);
            } else if (fragment == null) {
                showLogin(activity);
            } else {
                showLogin(fragment);
            }
        } else if (token == null) {
            // The token is missing and no login screen was requested, so silent recovery through a
            // social token is tried.
            SharedPreferences prefs = new PreferencesHelper(context).getPrefs();
            boolean loggedOut = prefs.getBoolean("user_logged_out", false);

            // A user who logged out explicitly gets no social recovery, and no callback is made.
            if (!loggedOut) {
                verifySocialToken(context, new OnResultSocialTokenListener() {
                    @Override
                    public void onTokenNotSaved() {
                        // Apaga dados salvos
                        clearUserData(context);

                        // Redireciona para tela de login
                        if (isLoginShown) {
                            if (activity == null && fragment == null && context != null) {
                                showLogin(context);
                            } else if (fragment == null) {
                                showLogin(activity);
                            } else {
                                showLogin(fragment);
                            }
                        }
                    }

                    @Override
                    public void onTokenResult() {
                        if (onResultTokenResponseListener != null) {
                            onResultTokenResponseListener.onResultToken();
                        }
                    }
                });
            }

        } else if (tokenResponse.getTokenStatus() == TokenStatus.REFRESH) {
            // Any earlier refresh is cancelled so the static field refers to a single pending
            // worker.
            cancelVerifyToken();

            refreshTokenWorker = new RefreshTokenWorker(context, new OnResultTokenResponseListener() {
                @Override
                public void onResultToken() {
                    if (onResultTokenResponseListener != null) {
                        onResultTokenResponseListener.onResultToken();
                    }
                }

                @Override
                public void onServiceError(TokenResponse tokenResponse) {
                    if (onResultTokenResponseListener != null) {
                        // A 401 or 403 means the refresh was rejected, so a social token is tried
                        // next. The worker maps HTTP 400 and 401 replies to code 401, so both
                        // arrive here.
                        if (tokenResponse.getCode() == UNAUTHORIZED
                                || tokenResponse.getCode() == FORBIDDEN) {
                            verifySocialToken(context, new OnResultSocialTokenListener() {
                                @Override
                                public void onTokenNotSaved() {
                                    // Apaga dados salvos
                                    clearUserData(context);

                                    // Redireciona para tela de login
                                    if (isLoginShown) {
                                        if (activity == null && fragment == null && context != null) {
                                            showLogin(context);
                                        } else if (fragment == null) {
                                            showLogin(activity);
                                        } else {
                                            showLogin(fragment);
                                        }
                                    } else {
                                        // With no login screen to show, the caller receives the
                                        // original refresh error.
                                        onResultTokenResponseListener.onServiceError(tokenResponse);
                                    }
                                }

                                @Override
                                public void onTokenResult() {
                                    onResultTokenResponseListener.onResultToken();
                                }
                            });
                        } else {
                            // Any other code, such as 400 for an empty refresh token, clears
                            // stored user data before reporting the error.
                            if (context != null) {
                                clearUserData(context);
                            }
                            onResultTokenResponseListener.onServiceError(tokenResponse);
                        }
                    }
                }

                @Override
                public void onLoginCanceled() {
                    Toast.makeText(context, "2", Toast.LENGTH_LONG).show();
                }
            });
            // The parallel executor keeps this refresh from queueing behind other AsyncTasks on
            // the default serial executor. The token is non-null here because REFRESH is only set
            // for an existing token.
            refreshTokenWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, token.getRefreshToken());
        } else {
            // The status is OK; the valid token was already read from the cache or preferences.
            if (onResultTokenResponseListener != null) {
                onResultTokenResponseListener.onResultToken();
            }
        }
    }

    private static void verifySocialToken(Context context, OnResultSocialTokenListener onResultSocialTokenListener) {
        OAuthSocialUtil.verifySocialToken(context, onResultSocialTokenListener);
    }

	/**
	 * Activity variant. Login results come back to the activity with request code ReqCode.TOKEN_REQ.
	 */
	public static void verifyToken(final Activity activity, final boolean isLoginShown,
			final OnResultTokenResponseListener onResultTokenResponseListener) {
		verifyToken(activity, null, activity.getApplicationContext(), isLoginShown, onResultTokenResponseListener);
	}

	/**
	 * The fragment must be attached to an activity, which supplies both the activity argument and
	 * the context. Because the fragment is non-null, login opens from it.
	 */
	public static void verifyToken(final Fragment fragment, final boolean isLoginShown,
			final OnResultTokenResponseListener onResultTokenResponseListener) {
		verifyToken(fragment.getActivity(), fragment, fragment.getActivity().getApplicationContext(), isLoginShown,
				onResultTokenResponseListener);
	}

	/**
	 * This variant never shows login. With no token, it tries social recovery unless the user has
	 * logged out.
	 */
	public static void verifyToken(final Context context, final OnResultTokenResponseListener onResultTokenResponseListener) {
		verifyToken(null, null, context, false, onResultTokenResponseListener);
	}

	public static void verifyToken(final Context context, final boolean isLoginShown,
			final OnResultTokenResponseListener onResultTokenResponseListener) {
		verifyToken(null, null, context, isLoginShown, onResultTokenResponseListener);
	}

	private static void showLogin(final Activity activity) {
		Intent i = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(i, ReqCode.TOKEN_REQ);
	}

	private static void showLogin(final Fragment fragment) {
		Intent i = new Intent(fragment.getActivity(), LoginActivity.class);
		fragment.startActivityForResult(i, ReqCode.TOKEN_REQ);
	}

	/**
	 * A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and it gets no
	 * result back.
	 */
	private static void showLogin(final Context context) {
		Intent i = new Intent(context, LoginActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

    /**
     * A cancelled AsyncTask calls onCancelled instead of onPostExecute. Its token is therefore not
     * stored and its listener is not called.
     */
    public static void cancelVerifyToken() {
        if (refreshTokenWorker != null) {
            refreshTokenWorker.cancel(true);
            refreshTokenWorker = null;
        }
    }

    /**
     * Callbacks for social-token recovery. onTokenResult means a token was obtained, and
     * onTokenNotSaved means none was.
     */
    public interface OnResultSocialTokenListener {
        void onTokenNotSaved();

        void onTokenResult();
    }

    public interface OnResultTokenResponseListener {
        void onResultToken();

        void onServiceError(TokenResponse tokenResponse);

        void onLoginCanceled();
    }
}
