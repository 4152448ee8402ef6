package br.com.melrevia.androidapp.ui.financing.model;

/**
 * Answer to a partial financing lead (POST /rest/interaction/partialfinancinglead): the lead's id and the user's score.
 */
public class PartialFinancingLeadResult {

    public int id;
    public float score;

    public int getId() {
        return id;
    }
}
