/*
 * Holds a pair of CpoItem values fixed at construction, with no setters. Neither argument is
 * checked, so either may be null.
 */
package br.com.melrevia.androidapp.model;

public class TwoActiveCposItems {

    private CpoItem firstCpoItem;
    private CpoItem secondCpoItem;

    public TwoActiveCposItems(CpoItem firstCpoItem, CpoItem secondCpoItem) {
        this.firstCpoItem = firstCpoItem;
        this.secondCpoItem = secondCpoItem;
    }

    public CpoItem getFirstCpoItem() {
        return firstCpoItem;
    }

    public CpoItem getSecondCpoItem() {
        return secondCpoItem;
    }
}
