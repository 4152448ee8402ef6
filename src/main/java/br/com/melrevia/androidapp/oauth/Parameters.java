/*
 * Shared OAuth client settings: the client id and the password-reset redirect URI.
 */
package br.com.melrevia.androidapp.oauth;

public class Parameters {

    public static final String CLIENT_ID = "YOUR_CLIENT_ID";

    public static final String REDIRECT_URI_RESET_PASSWORD = "http://www.marketplace.example";
}
