/*
 * Holds a single message string, set once in the constructor and read through getMensagem.
 */
package br.com.melrevia.androidapp.model;

public class VerifyUserEmail {

    private String mensagem;

    public VerifyUserEmail(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getMensagem() {
        return mensagem;
    }
}
