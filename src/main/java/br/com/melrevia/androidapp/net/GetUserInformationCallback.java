/*
 * Listener told, without any payload, whether fetching user information succeeded or failed.
 */
package br.com.melrevia.androidapp.net;

public interface GetUserInformationCallback {
    void onUserInfoSuccess();
    void onUserInfoError();
}
