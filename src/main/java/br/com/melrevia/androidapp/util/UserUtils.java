/*
 * Extracts the first word of a full-name string.
 */
package br.com.melrevia.androidapp.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserUtils {

    /**
     * Returns the first run of non-whitespace, e.g. "  First Last" gives "First"; input with no
     * such run comes back unchanged.
     */
    public static String getFirstNameUser(String firstLastNameUser) {
        String firstName = firstLastNameUser;
        final Pattern firstWord = Pattern.compile("\\S+");
        final Matcher firstWordMatcher = firstWord.matcher(firstLastNameUser);
        if (firstWordMatcher.find()) {
            firstName = firstWordMatcher.group(0);
        }

        return firstName;
    }
}
