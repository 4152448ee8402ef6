/*
 * Pairs two Model objects so a single row can hold both; either may be null, since the constructor
 * and setters store what they are given without checks.
 */
package br.com.melrevia.androidapp.model;

/**
 * Two models shown side by side in one row.
 */
public class TwoModels {

    private Model firstModel;
    private Model secondModel;

    public TwoModels(Model firstModel, Model secondModel) {
        this.firstModel = firstModel;
        this.secondModel = secondModel;
    }

    public Model getFirstModel() {
        return firstModel;
    }

    public void setFirstModel(Model firstModel) {
        this.firstModel = firstModel;
    }

    public Model getSecondModel() {
        return secondModel;
    }

    public void setSecondModel(Model secondModel) {
        this.secondModel = secondModel;
    }
}
