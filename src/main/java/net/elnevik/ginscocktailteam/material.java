/*
 * Carries one bar-material row, with name and function in Portuguese and English. It is
 * Serializable so the materials list can hand a whole material to MaterialDetalhe as an Intent
 * extra.
 */
package net.elnevik.ginscocktailteam;

import java.io.Serializable;

/**
 * A bar material as read from the material table; it travels to MaterialDetalhe as the extra "material".
 */
public class material implements Serializable {

    private int _id;
    private String nome;
    private String imagem;
    private String funcao;
    /**
     * There is a single link and no EN copy. CatalogueTest expects it to open with ACTION_VIEW in
     * Portuguese and the link button to be hidden in English.
     */
    private String link;
    private String nomeEN;
    private String funcaoEN;

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getFuncao() {
        return funcao;
    }

    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNomeEN() {
        return nomeEN;
    }

    public void setNomeEN(String nomeEN) {
        this.nomeEN = nomeEN;
    }

    public String getFuncaoEN() {
        return funcaoEN;
    }

    public void setFuncaoEN(String funcaoEN) {
        this.funcaoEN = funcaoEN;
    }
}
