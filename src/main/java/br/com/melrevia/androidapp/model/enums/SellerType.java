/*
 * Seller kinds with int codes 1, 2, 3, 5 and ERROR at 0; no code maps back to a constant here.
 */
package br.com.melrevia.androidapp.model.enums;

/**
 * Present the types of sellers;
 */

public enum SellerType {

    PF(1),
    PJ(2),
    DEALERSHIP(3),
    CAR_RENTAL(5),
    ERROR(0);

    private final int sellerType;

    SellerType(int sellerType) {
        this.sellerType = sellerType;
    }

    public int getSellerType() {
        return sellerType;
    }

}
