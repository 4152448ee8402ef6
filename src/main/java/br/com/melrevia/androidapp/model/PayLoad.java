/*
 * An immutable request body carrying a name, a request type, a request origin and an email
 * address. ORIGIN and the Type enum hold string values that callers can pass in, but the
 * constructor accepts any strings and checks none of them.
 */
package br.com.melrevia.androidapp.model;

public class PayLoad {

    public static final String ORIGIN = "APP_ANDROID";

    private final String nome;

    private final String tipoSolicitacao;

    private final String origemSolicitacao;

    private final String email;

    public PayLoad(String nome, String tipoSolicitacao, String origemSolicitacao, String email) {
        this.nome = nome;
        this.tipoSolicitacao = tipoSolicitacao;
        this.origemSolicitacao = origemSolicitacao;
        this.email = email;
    }

    public String getNome() {
        return nome;
    }

    public String getTipoSolicitacao() {
        return tipoSolicitacao;
    }

    /**
     * Returns the origin value that was passed to the constructor as its third argument.
     */
    public String getOrigemtipoSolicitacao() {
        return origemSolicitacao;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Each constant wraps the text to send in place of the constant's Java name; getType on
     * EXCLUSION returns "EXCLUSAO".
     */
    public enum Type {
        EXCLUSION("EXCLUSAO");

        private final String text;

        Type(final String text) {
            this.text = text;
        }

        public String getType() {
            return text;
        }
    }
}
