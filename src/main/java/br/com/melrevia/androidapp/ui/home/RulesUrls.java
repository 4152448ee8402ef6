/*
 * Builds the seller landing URL; the caller must pre-encode bean.
 */
package br.com.melrevia.androidapp.ui.home;

public class RulesUrls {
    public static String RedirectSellerLp(String bean) {
        return "https://services.example/vender/novo?bean=" +
                bean;
    }
}
