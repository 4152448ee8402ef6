/*
 * Holds compile-time base URLs, Keycloak token endpoint paths and client credentials for
 * configuring network calls. The two DEBUG flags are plain Boolean constants that code can branch
 * on when choosing a server.
 */
package br.com.melrevia.sellerpfandroid.core.constants

object EnvironmentConstants {

    const val DEBUG_BFF = false

    const val BFF_URL = "https://bff.example"

    const val ROOT_URL = "https://android-services.example"

    const val ROOT_URL_MELREVIA = "https://www.web.example"

    const val DEBUG_KEYCLOAK = false

    const val KEY_CLOAK_URL = "https://accounts.example"

    /**
     * Unlike TOKEN_SOCIAL and TOKEN_ACCESS, this path has no leading slash.
     */
    const val TOKEN_REFRESH = "auth/realms/app/tokens/refresh"

    const val TOKEN_SOCIAL = "/auth/realms/app/tokens/grants/access/social"

    const val TOKEN_ACCESS = "/auth/realms/app/tokens/grants/access"

    const val CLIENT_ID_KEYCLOAK = "YOUR_KEYCLOAK_CLIENT_ID"

    const val CLIENT_SECRET_KEYCLOAK = "YOUR_KEYCLOAK_CLIENT_SECRET"

    const val CLIENT_ID_KEYCLOAK_FOR_WEB_REDIRECT = "YOUR_WEB_REDIRECT_CLIENT_ID"

    const val CLIENT_SECRET_KEYCLOAK_FOR_WEB_REDIRECT = "YOUR_WEB_REDIRECT_CLIENT_SECRET"
}
