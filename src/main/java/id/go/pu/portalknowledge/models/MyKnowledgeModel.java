/*
 * Holds one record of two ints, dibaca and status, and six strings, all fixed by the constructor
 * and read through getters, with no setters.
 */
package id.go.pu.portalknowledge.models;

public class MyKnowledgeModel {
    int dibaca;
    int status;
    String id_berita;
    String judul;
    String kategori;
    String tanggal;
    /**
     * last_update and update_by sit beside tanggal as separate raw strings; the class does not
     * compare or order them.
     */
    String last_update;
    String update_by;

    /**
     * The two ints come first, then the six strings in field order.
     */
    public MyKnowledgeModel(int dibaca, int status, String id_berita, String judul, String kategori, String tanggal, String last_update, String update_by) {
        this.dibaca = dibaca;
        this.status = status;
        this.id_berita = id_berita;
        this.judul = judul;
        this.kategori = kategori;
        this.tanggal = tanggal;
        this.last_update = last_update;
        this.update_by = update_by;
    }

    public int getDibaca() {
        return dibaca;
    }

    public int getStatus() {
        return status;
    }

    public String getId_berita() {
        return id_berita;
    }

    public String getJudul() {
        return judul;
    }

    public String getKategori() {
        return kategori;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getUpdate_by() {
        return update_by;
    }
}
