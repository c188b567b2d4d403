/*
 * Holds one record of three ints and seven strings, all set together by the constructor and read
 * through getters; the class has no setters and no behaviour of its own.
 */
package id.go.pu.portalknowledge.models;

public class KnowledgeModel {
    /**
     * The three int fields can never be null, unlike the strings below, and the class does no
     * range checks on them.
     */
    int jml_komen;
    int dibaca;
    int status;
    String id_berita;
    String judul;
    String judul_seo;
    String isi_berita;
    String gambar;
    String tanggal;
    String nama_kategori;

    /**
     * Ten positional arguments with the three ints first; seven strings follow, so a misordered
     * pair of strings compiles silently.
     */
    public KnowledgeModel(int jml_komen, int dibaca, int status, String id_berita, String judul, String judul_seo, String isi_berita, String gambar, String tanggal, String nama_kategori) {
        this.jml_komen = jml_komen;
        this.dibaca = dibaca;
        this.status = status;
        this.id_berita = id_berita;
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
