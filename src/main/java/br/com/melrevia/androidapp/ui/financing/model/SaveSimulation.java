/*
 * Gathers the fields of a simulation request through setters alone, with no getters. Primitive
 * fields keep 0 or false when never set.
 */
package br.com.melrevia.androidapp.ui.financing.model;

/**
 * Request body of a native financing simulation (POST /rest/interaction/financing/simulation).
 */
public class SaveSimulation {

    private int year;
    private boolean newsletter;
    private int installments;
    private double entryPrice;
    private double price;
    private double maxInstallmentValue;
    private double minInstallmentValue;
    private String email;
    /**
     * Boxed, unlike the other fields, so it stays null rather than 0 when never set.
     */
    private Long cpf;

    public void setYear(int year) {
        this.year = year;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public void setEntryPrice(double entryPrice) {
        this.entryPrice = entryPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setMaxInstallmentValue(double maxInstallmentValue) {
        this.maxInstallmentValue = maxInstallmentValue;
    }

    public void setMinInstallmentValue(double minInstallmentValue) {
        this.minInstallmentValue = minInstallmentValue;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCpf(Long cpf) {
        this.cpf = cpf;
    }
}
