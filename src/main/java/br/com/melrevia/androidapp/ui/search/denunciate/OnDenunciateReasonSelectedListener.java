/*
 * Callback through which the reasons bottom sheet hands back the reason string the user tapped.
 */
package br.com.melrevia.androidapp.ui.search.denunciate;

public interface OnDenunciateReasonSelectedListener {
   void onReasonSelected(String reason);
}
