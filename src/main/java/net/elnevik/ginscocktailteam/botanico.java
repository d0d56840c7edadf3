/*
 * Holds one botanical row, with each Portuguese text next to its EN copy, filled through setters.
 * It is not Serializable, and CatalogueTest shows the botanical list passing on only the name
 * string as the extra "botanico".
 */
package net.elnevik.ginscocktailteam;

/**
 * A botanical as read from the botanicos table.
 */
public class botanico {

    private int _id;
    private String nome;
    private String imagem;
    private String descricao;
    /**
     * CatalogueTest expects English names such as Saffron on a default device and Açafrão under
     * pt-rPT, so the screens choose between this pair and nome by language.
     */
    private String nomeEN;
    private String descricaoEN;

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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNomeEN() {
        return nomeEN;
    }

    public void setNomeEN(String nomeEN) {
        this.nomeEN = nomeEN;
    }

    public String getDescricaoEN() {
        return descricaoEN;
    }

    public void setDescricaoEN(String descricaoEN) {
        this.descricaoEN = descricaoEN;
    }
}
