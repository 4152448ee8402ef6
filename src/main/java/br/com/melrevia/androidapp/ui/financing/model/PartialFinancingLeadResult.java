package br.com.melrevia.androidapp.ui.financing.model;

/**
 * The partial financing lead the server recorded.
 */
public class PartialFinancingLeadResult {


    public PartialFinancingLeadResult() {
    }

    public int id;
    public float score;

    public int getId() {
        return id;
    }
}
