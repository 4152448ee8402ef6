/*
 * Callback that receives the Configuration produced when a remote configuration load completes.
 */
package br.com.melrevia.androidapp.util;

import br.com.melrevia.androidapp.model.Configuration;

public interface OnRemoteConfigCompleteListener {

    void remoteConfigComplete(Configuration remoteConfiguration);
}
