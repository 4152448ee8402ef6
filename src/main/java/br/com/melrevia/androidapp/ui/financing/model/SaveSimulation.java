package br.com.melrevia.androidapp.ui.financing.model;

/**
 * A financing simulation to save.
 */
public class SaveSimulation {

    private String email;
    private Long cpf;
    private int year;
    private double price;
    private double entryPrice;
    private int installments;
    private double minInstallmentValue;
    private double maxInstallmentValue;
    private boolean newsletter;

    public SaveSimulation() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getCpf() {
        return cpf;
    }

    public void setCpf(Long cpf) {
        this.cpf = cpf;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getEntryPrice() {
        return entryPrice;
    }

    public void setEntryPrice(double entryPrice) {
        this.entryPrice = entryPrice;
    }

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public double getMinInstallmentValue() {
        return minInstallmentValue;
    }

    public void setMinInstallmentValue(double minInstallmentValue) {
        this.minInstallmentValue = minInstallmentValue;
    }

    public double getMaxInstallmentValue() {
        return maxInstallmentValue;
    }

    public void setMaxInstallmentValue(double maxInstallmentValue) {
        this.maxInstallmentValue = maxInstallmentValue;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }
}
