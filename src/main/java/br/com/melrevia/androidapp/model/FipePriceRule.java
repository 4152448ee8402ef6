/*
 * Holds a pricing rule: an active flag, a float percentage and a message. The no-arg constructor
 * yields an inactive rule with 0 and an empty message, so the message is non-null unless null is
 * passed in or set explicitly.
 */
package br.com.melrevia.androidapp.model;

public class FipePriceRule {

    private boolean ativo;

    private float percentual;

    private String mensagem;

    public FipePriceRule(boolean ativo, float percentual, String mensagem) {
        this.ativo = ativo;
        this.percentual = percentual;
        this.mensagem = mensagem;
    }

    /**
     * These defaults leave the object in an inactive state whose fields can be read without null
     * checks.
     */
    public FipePriceRule() {
        this.ativo = false;
        this.percentual = 0;
        this.mensagem = "";
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public float getPercentual() {
        return percentual;
    }

    public void setPercentual(float percentual) {
        this.percentual = percentual;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }
}
