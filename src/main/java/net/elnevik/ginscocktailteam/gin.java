/*
 * Carries one gin row between the database and the screens as a plain bean. History, botanicals,
 * perfect serve and origin each come as a Portuguese field plus an EN copy. Being Serializable
 * lets a whole gin travel in an Intent extra, and every field is an int or a String, so default
 * serialization covers all of it.
 */
package net.elnevik.ginscocktailteam;

import java.io.Serializable;

/**
 * A gin as read from the gin table; it travels to GinDetalhe as the extra "gin".
 */
public class gin implements Serializable {

    /**
     * The id is the only value MyBarDBHelper stores and compares for a gin, so favourites are
     * matched by this number and not by name.
     */
    private int _id;
    private String nome;
    private String imagem;
    private String historia;
    private String botanicos;
    /**
     * tipo has no EN copy. CatalogueTest shows the English detail as "Type: London Dry" and
     * filters gins by that same value.
     */
    private String tipo;
    private String origem;
    /**
     * The strength is kept as text, not as a number.
     */
    private String percentagem;
    private String perfectserve;
    private String copo;
    private String historiaEN;
    private String botanicosEN;
    private String perfectserveEN;
    private String origemEN;
    /**
     * video is the gin's video link. CatalogueTest expects it opened with ACTION_VIEW, and a gin
     * without a video has its video button hidden.
     */
    private String video;

    /**
     * MyBarDBHelper reads only this getter when it stores, checks or removes a favourite.
     */
    public int get_id() {
        return _id;
    }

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

    public String getHistoria() {
        return historia;
    }

    public void setHistoria(String historia) {
        this.historia = historia;
    }

    public String getBotanicos() {
        return botanicos;
    }

    public void setBotanicos(String botanicos) {
        this.botanicos = botanicos;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getOrigem() {
        return origem;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    public String getPercentagem() {
        return percentagem;
    }

    public void setPercentagem(String percentagem) {
        this.percentagem = percentagem;
    }

    public String getPerfectserve() {
        return perfectserve;
    }

    public void setPerfectserve(String perfectserve) {
        this.perfectserve = perfectserve;
    }

    public String getCopo() {
        return copo;
    }

    public void setCopo(String copo) {
        this.copo = copo;
    }

    public String getHistoriaEN() {
        return historiaEN;
    }

    public void setHistoriaEN(String historiaEN) {
        this.historiaEN = historiaEN;
    }

    public String getBotanicosEN() {
        return botanicosEN;
    }

    public void setBotanicosEN(String botanicosEN) {
        this.botanicosEN = botanicosEN;
    }

    public String getPerfectserveEN() {
        return perfectserveEN;
    }

    public void setPerfectserveEN(String perfectserveEN) {
        this.perfectserveEN = perfectserveEN;
    }

    public String getOrigemEN() {
        return origemEN;
    }

    public void setOrigemEN(String origemEN) {
        this.origemEN = origemEN;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
