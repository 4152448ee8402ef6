/*
 * Callback that hands a changed UserInfo to a listener.
 */
package br.com.melrevia.androidapp.app;

import br.com.melrevia.androidapp.model.UserInfo;

public interface UserInfoListener {
    void onUserInfoChanged(UserInfo userInfo);
}
