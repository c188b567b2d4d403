/*
 * Holds four strings for one comment entry, the same fields as KnowledgeCommentModel, set once by
 * the constructor and read through getters.
 */
package id.go.pu.portalknowledge.models;

public class NewsCommentModel {
    String url_foto;
    String nama_komentar;
    String isi_komentar;
    String waktu;

    /**
     * Values are stored unchanged, so waktu stays an unparsed string.
     */
    public NewsCommentModel(String url_foto, String nama_komentar, String isi_komentar, String waktu) {
        this.url_foto = url_foto;
        this.nama_komentar = nama_komentar;
        this.isi_komentar = isi_komentar;
        this.waktu = waktu;
    }

    public String getUrl_foto() {
        return url_foto;
    }

    public String getNama_komentar() {
        return nama_komentar;
    }

    public String getIsi_komentar() {
        return isi_komentar;
    }

    public String getWaktu() {
        return waktu;
    }
}
