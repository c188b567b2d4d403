/*
 * Carries six strings for one entry, id_berita through nama_kategori, passed in order to the
 * constructor and read back through getters.
 */
package id.go.pu.portalknowledge.models;

public class HeadlineModel {
    String id_berita;
    String judul;
    String judul_seo;
    String gambar;
    String tanggal;
    String nama_kategori;

    /**
     * Arguments are stored as given with no null or format checks, so tanggal stays a plain string
     * and any date parsing is left to the caller.
     */
    public HeadlineModel(String id_berita, String judul, String judul_seo, String gambar, String tanggal, String nama_kategori) {
        this.id_berita = id_berita;
        this.judul = judul;
        this.judul_seo = judul_seo;
        this.gambar = gambar;
        this.tanggal = tanggal;
        this.nama_kategori = nama_kategori;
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
