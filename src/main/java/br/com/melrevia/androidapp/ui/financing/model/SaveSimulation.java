package br.com.melrevia.androidapp.ui.financing.model;

/**
 * A financing simulation to save.
 */
public class SaveSimulation {

    private String email;
    private String cpf;
    private String year;
    private Float price;
    private Float entryPrice;
    private int installments;
    private Float minInstallmentValue;
    private Float maxInstallmentValue;
    private boolean newsletter;

    public SaveSimulation() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Float getEntryPrice() {
        return entryPrice;
    }

    public void setEntryPrice(Float entryPrice) {
        this.entryPrice = entryPrice;
    }

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public Float getMinInstallmentValue() {
        return minInstallmentValue;
    }

    public void setMinInstallmentValue(Float minInstallmentValue) {
        this.minInstallmentValue = minInstallmentValue;
    }

    public Float getMaxInstallmentValue() {
        return maxInstallmentValue;
    }

    public void setMaxInstallmentValue(Float maxInstallmentValue) {
        this.maxInstallmentValue = maxInstallmentValue;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }
}
