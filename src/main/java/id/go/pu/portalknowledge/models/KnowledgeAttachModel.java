/*
 * Holds one record of an int id_pakar and seven strings, fixed at construction and exposed only
 * through getters.
 */
package id.go.pu.portalknowledge.models;

public class KnowledgeAttachModel {
    int id_pakar;
    /**
     * Unlike the other fields, userUid is camel-cased, so its getter is getUserUid rather than an
     * underscore form.
     */
    String userUid;
    String id_berita;
    String nama;
    String url;
    String foto;
    String bidang;
    String status;

    /**
     * Parameter order must match the field order exactly; every argument after the first is a
     * string, so swapping two of them still compiles.
     */
    public KnowledgeAttachModel(int id_pakar, String userUid, String id_berita, String nama, String url, String foto, String bidang, String status) {
        this.id_pakar = id_pakar;
        this.userUid = userUid;
        this.id_berita = id_berita;
        this.nama = nama;
        this.url = url;
        this.foto = foto;
        this.bidang = bidang;
        this.status = status;
    }

    public int getId_pakar() {
        return id_pakar;
    }

    public String getUserUid() {
        return userUid;
    }

    public String getId_berita() {
        return id_berita;
    }

    public String getNama() {
        return nama;
    }

    public String getUrl() {
        return url;
    }

    public String getFoto() {
        return foto;
    }

    public String getBidang() {
        return bidang;
    }

    public String getStatus() {
        return status;
    }
}
