/*
 * Two social providers, Google and Facebook, carrying no data.
 */
package br.com.melrevia.androidapp.model.enums;

public enum SocialProvider {
    GOOGLE, FACEBOOK
}
