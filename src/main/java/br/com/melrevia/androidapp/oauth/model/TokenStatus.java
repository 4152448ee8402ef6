/*
 * States a token request can end in, parcelled by ordinal in TokenResponse.
 */
package br.com.melrevia.androidapp.oauth.model;

public enum TokenStatus {
    OK, NOT_CREATED, REFRESH, INVALID_GRANT,  INTERNET_ERROR, REFRESH_TOKEN_NULL
}
