/*
 * Static helpers check user-entered data: regex checks on formatted fields, CPF check digits,
 * vehicle plates, the Luhn checksum for card numbers, zero-padding of CPFs and full names. field()
 * sends the CPF pattern to validateCPF. validateCPF strips the separators, rejects the listed
 * repeated-digit numbers and compares the last two digits with calcDigVerif. The methods share no
 * state.
 */
package br.com.melrevia.androidapp.util;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validate {
    private static final int MINIMUM_WORDS_COUNT = 2;
    private static final int MINIMUM_WORD_LENGTH = 2;

    public static final String CPF_PATTERN              = "^\\d{3}\\.\\d{3}\\.\\d{3}-\\d{2}$";
    public static final String EMAIL_PATTERN            = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public static final String PHONE_PATTERN            = "^\\(\\d{2}\\) \\d{4,5}-\\d{4}$";
    public static final String CELLPHONE_PATTERN        = "^9\\d{7}$";
    public static final String NON_CELLPHONE_PATTERN    = "^[^9]\\d{8}$";
    public static final String REPEATED_NUMBERS_PATTERN = "^0{7,}|1{7,}|2{7,}|3{7,}|4{7,}|5{7,}|6{7,}|7{7,}|8{7,}|9{7,}$";
    public static final String INVALID_BEGIN_PHONE_PATTERN = "^[0,1]+\\d{7,}$";

    public static boolean field(String input, String pattern) {
        if (pattern.equals(Validate.CPF_PATTERN)) return validateCPF(input);

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(input);

        // matches() implies lookingAt(), so the result equals lookingAt(): a match anchored at the
        // start of the input.
        return m.matches() || m.lookingAt();
    }

    public static boolean validateDDD(String ddd, String allDDD) {
        // Plain substring test, so "1" passes whenever allDDD contains "11".
        return allDDD.contains(ddd);
    }

    public static boolean validateCPF(String cpf) {
        if (cpf == null) return false;

        // Removing dots and dashes turns "123.456.789-09" into "12345678909" before the length
        // check.
        cpf = cpf.replaceAll("\\.", "");
        cpf = cpf.replaceAll("-", "");
        if (cpf.length() != 11) return false;
        // Repeated digits pass the check-digit arithmetic, for example "11111111111" computes
        // "11", so they must be rejected first.
        if (checkRepeatedNumbers(cpf)) return false;

        // Compares the check digits computed from the first nine digits with the informed ones
        return calcDigVerif(cpf.substring(0, 9)).equals(cpf.substring(9, 11));
    }

    private static boolean checkRepeatedNumbers(String cpf) {
        return cpf.equals("00000000000") ||
                cpf.equals("11111111111") ||
                cpf.equals("22222222222") || cpf.equals("33333333333") ||
                cpf.equals("44444444444") || cpf.equals("55555555555") ||
                cpf.equals("66666666666") || cpf.equals("77777777777") ||
                cpf.equals("88888888888") || cpf.equals("99999999999") ||
                cpf.equals("01234567890");
    }

    public static boolean plate( String plate ) {
        Pattern p = Pattern.compile( "[a-zA-Z]{3,3}\\d{4,4}" );
        Matcher m = p.matcher( plate );

        // find() searches anywhere in the input, so "xABC1234y" passes as well as "ABC1234".
        return m.find();
    }

    public static boolean incompletePlate( String plate ) {
        int plateSize = plate.length();
        Pattern p;

        // The pattern length always equals plateSize, so a match must cover the whole input:
        // length 2 needs two letters, length 5 needs three letters then two digits.
        if ( plateSize < 4 ) {
            p = Pattern.compile( String.format( "[a-zA-Z]{%1$d,%1$d}", plateSize ) );
        } else {
            p = Pattern.compile( String.format( "[a-zA-Z]{3,3}\\d{%1$d,%1$d}", plateSize - 3 ) );
        }

        Matcher m = p.matcher( plate );

        return m.find();
    }

    public static boolean validateCreditCard(String ccNumber) {
        int sum = 0;

        // Luhn check from the rightmost digit: every second digit is doubled, and a doubled digit
        // of 5 or more loses 9 (5 becomes 10-9=1). "79927398713" sums to 70 and passes.
        StringBuffer ccNumberReversed = new StringBuffer(ccNumber).reverse();
        for (int i = 0; i < ccNumberReversed.length(); i++) {
            int digit = Character.digit(ccNumberReversed.charAt(i), 10);
            if (i % 2 == 0) {
                sum += digit;
            } else {
                sum += digit * 2;
                if (digit >= 5) {
                    sum -= 9;
                }
            }
        }

        return sum % 10 == 0;
    }

    /**
     * For "111444777" the first sum is 162, remainder 8, digit 3. The second sum is 198+3*2=204,
     * remainder 6, digit 5. The result is "35".
     */
    private static String calcDigVerif(String numDoc) {
        Integer primDig, segDig;
        int soma = 0, peso = 10;

        for (int i = 0; i < numDoc.length(); i++)
            soma += Integer.parseInt(numDoc.substring(i, i + 1)) * (peso--);

        // A remainder of 0 or 1 gives digit 0; otherwise the digit is 11 minus the remainder.
        if ((soma % 11 == 0) | (soma % 11 == 1))
            primDig = 0;
        else
            primDig = (11 - (soma % 11));

        soma = 0;
        // The second digit weights the nine digits from 11 down to 3 and the first check digit by
        // 2.
        peso = 11;

        for (int i = 0; i < numDoc.length(); i++)
            soma += (Integer.parseInt(numDoc.substring(i, i + 1)) * (peso--));

        soma += primDig * 2;

        if ((soma % 11 == 0) | (soma % 11 == 1))
            segDig = 0;
        else
            segDig = (11 - (soma % 11));

        return primDig.toString() + segDig.toString();
    }

    public static String validateZeroLeftCPF(String cpf){
        if(cpf != null && !cpf.isEmpty()) {
            if (cpf.length() == 11) return cpf;
            // Only one zero is prepended, so a 9-digit input comes back with 10 digits; longer
            // inputs are returned unchanged.
            if (cpf.length() < 11) {
                StringBuilder builderCpf = new StringBuilder(cpf);
                builderCpf.reverse().append("0").reverse();
                return builderCpf.toString();
            }
        }
        return cpf;
    }

    public static boolean isFullnameValid(String fullname) {
        if (!TextUtils.isEmpty(fullname.trim())) {
            // Splitting on single spaces turns a double space into an empty token. At least two
            // tokens are required, and at least one of them must have two or more characters: "A
            // Bc" passes, "A B" fails.
            List<String> fullnameList = Arrays.asList(fullname.trim().split(" "));
            if (fullnameList.size() >= MINIMUM_WORDS_COUNT) {
                for (String s : fullnameList) {
                    if (s.length() >= MINIMUM_WORD_LENGTH) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
