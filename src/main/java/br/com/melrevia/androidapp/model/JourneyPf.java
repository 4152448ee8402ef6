/*
 * A Serializable record of a journey step: an id, a creation value held as a boxed Long, a site
 * user id, a product id string and a stage number. The only constructor takes all five, and every
 * field also has a setter.
 */
package br.com.melrevia.androidapp.model;

import java.io.Serializable;

public class JourneyPf implements Serializable {
    private int id;
    /**
     * Unlike the int fields, this boxed Long can be null; a caller that unboxes getDataCriacao()
     * into a long would throw NullPointerException in that case.
     */
    private Long dataCriacao;
    private int usuarioSiteId;
    private String produtoId;
    private int etapa;

    public JourneyPf(int id, Long dataCriacao, int usuarioSiteId, String produtoId, int etapa) {
        this.id = id;
        this.dataCriacao = dataCriacao;
        this.usuarioSiteId = usuarioSiteId;
        this.produtoId = produtoId;
        this.etapa = etapa;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getDataCriacao() {
        return dataCriacao;
    }

    public void setDataCriacao(Long dataCriacao) {
        this.dataCriacao = dataCriacao;
    }

    public int getUsuarioSiteId() {
        return usuarioSiteId;
    }

    public void setUsuarioSiteId(int usuarioSiteId) {
        this.usuarioSiteId = usuarioSiteId;
    }

    public String getProdutoId() {
        return produtoId;
    }

    public void setProdutoId(String produtoId) {
        this.produtoId = produtoId;
    }

    public int getEtapa() {
        return etapa;
    }

    public void setEtapa(int etapa) {
        this.etapa = etapa;
    }
}
