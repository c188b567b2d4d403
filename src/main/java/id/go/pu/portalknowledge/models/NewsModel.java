/*
 * Holds one record of an int jml_komen and seven strings, set by the constructor and read through
 * getters; it has the fields of KnowledgeModel except dibaca and status, with id in place of
 * id_berita.
 */
package id.go.pu.portalknowledge.models;

public class NewsModel {
    int jml_komen;
    String id;
    String judul;
    String judul_seo;
    String isi_berita;
    String gambar;
    String tanggal;
    String nama_kategori;

    /**
     * jml_komen is the only int and comes first; the rest follow field order, so id is the second
     * argument.
     */
    public NewsModel(int jml_komen, String id, String judul, String judul_seo, String isi_berita, String gambar, String tanggal, String nama_kategori) {
        this.jml_komen = jml_komen;
        this.id = id;
        this.judul = judul;
        this.judul_seo = judul_seo;
        this.isi_berita = isi_berita;
        this.gambar = gambar;
        this.tanggal = tanggal;
        this.nama_kategori = nama_kategori;
    }

    public int getJml_komen() {
        return jml_komen;
    }

    public String getId() {
        return id;
    }

    public String getJudul() {
        return judul;
    }

    public String getJudul_seo() {
        return judul_seo;
    }

    public String getIsi_berita() {
        return isi_berita;
    }

    public String getGambar() {
        return gambar;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getNama_kategori() {
        return nama_kategori;
    }
}
