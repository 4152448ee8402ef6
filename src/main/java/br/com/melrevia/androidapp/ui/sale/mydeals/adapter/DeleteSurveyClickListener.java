/*
 * Callback taking the id of the survey question to delete.
 */
package br.com.melrevia.androidapp.ui.sale.mydeals.adapter;

public interface DeleteSurveyClickListener {
    void onItemClick(Long questionId);
}
