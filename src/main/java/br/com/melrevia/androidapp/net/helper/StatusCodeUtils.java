/*
 * Classifies HTTP status codes with half-open ranges, so 299 counts as success while 300 matches
 * none of the range checks.
 */
package br.com.melrevia.androidapp.net.helper;

public class StatusCodeUtils {

    public static boolean isResponseSuccess(int response) {
        return response >= 200 && response < 300;
    }

    public static boolean isServerError(int response) {
        return response >= 500 && response < 600;
    }

    public static boolean isClientError(int response) {
        return response >= 400 && response < 500;
    }

    /**
     * Matches exactly 400, 403 and 409; 401 is tested on its own below.
     */
    public static boolean isBadRequestOrForbiddenOrConflictError(int response) {
        return response == 400 || response == 403 ||  response == 409;
    }

    public static boolean isUnauthenticatedError(int response) {
        return response == 401;
    }
}
