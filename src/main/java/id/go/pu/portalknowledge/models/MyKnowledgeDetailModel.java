/*
 * Holds eighteen strings describing one item, set together by the constructor, then read through
 * getters and replaceable one by one through matching setters. Unlike the other model classes in
 * these files, every field here has a setter, so values can be changed in place after
 * construction. No field is checked or derived from another; each getter returns whatever the last
 * constructor or setter call stored, including null.
 */
package id.go.pu.portalknowledge.models;

public class MyKnowledgeDetailModel {
    /**
     * The first six fields are free-form values such as tag, title, url and status; status is a
     * string here, unlike the int status of KnowledgeModel and MyKnowledgeModel.
     */
    String tag;
    String dewan_pakar;
    String email_pakar;
    String title;
    String url;
    String status;
    /**
     * The twelve nama_ fields from here down share one naming pattern and are handled identically:
     * stored, returned and replaced with no lookup or validation.
     */
    String nama_bidang;
    String nama_balai;
    String nama_wujud;
    String nama_material;
    String nama_metode;
    String nama_peralatan;
    String nama_sistem;
    String nama_areastudi;
    String nama_output_teknologi;
    String nama_spm;
    String nama_lokasi;
    String nama_kerjasama;

    /**
     * All eighteen parameters are strings in the same order as the fields, so the compiler cannot
     * catch two swapped arguments; a value not yet known can be passed as null and filled in later
     * through its setter.
     */
    public MyKnowledgeDetailModel(String tag, String dewan_pakar, String email_pakar, String title, String url, String status, String nama_bidang, String nama_balai, String nama_wujud, String nama_material, String nama_metode, String nama_peralatan, String nama_sistem, String nama_areastudi, String nama_output_teknologi, String nama_spm, String nama_lokasi, String nama_kerjasama) {
        this.tag = tag;
        this.dewan_pakar = dewan_pakar;
        this.email_pakar = email_pakar;
        this.title = title;
        this.url = url;
        this.status = status;
        this.nama_bidang = nama_bidang;
        this.nama_balai = nama_balai;
        this.nama_wujud = nama_wujud;
        this.nama_material = nama_material;
        this.nama_metode = nama_metode;
        this.nama_peralatan = nama_peralatan;
        this.nama_sistem = nama_sistem;
        this.nama_areastudi = nama_areastudi;
        this.nama_output_teknologi = nama_output_teknologi;
        this.nama_spm = nama_spm;
        this.nama_lokasi = nama_lokasi;
        this.nama_kerjasama = nama_kerjasama;
    }

    /**
     * Setters follow the field order, and each replaces exactly one field with no checks; passing
     * null clears that value for later getter calls.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDewan_pakar(String dewan_pakar) {
        this.dewan_pakar = dewan_pakar;
    }

    public void setEmail_pakar(String email_pakar) {
        this.email_pakar = email_pakar;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNama_bidang(String nama_bidang) {
        this.nama_bidang = nama_bidang;
    }

    public void setNama_balai(String nama_balai) {
        this.nama_balai = nama_balai;
    }

    public void setNama_wujud(String nama_wujud) {
        this.nama_wujud = nama_wujud;
    }

    public void setNama_material(String nama_material) {
        this.nama_material = nama_material;
    }

    public void setNama_metode(String nama_metode) {
        this.nama_metode = nama_metode;
    }

    public void setNama_peralatan(String nama_peralatan) {
        this.nama_peralatan = nama_peralatan;
    }

    public void setNama_sistem(String nama_sistem) {
        this.nama_sistem = nama_sistem;
    }

    public void setNama_areastudi(String nama_areastudi) {
        this.nama_areastudi = nama_areastudi;
    }

    public void setNama_output_teknologi(String nama_output_teknologi) {
        this.nama_output_teknologi = nama_output_teknologi;
    }

    public void setNama_spm(String nama_spm) {
        this.nama_spm = nama_spm;
    }

    public void setNama_lokasi(String nama_lokasi) {
        this.nama_lokasi = nama_lokasi;
    }

    public void setNama_kerjasama(String nama_kerjasama) {
        this.nama_kerjasama = nama_kerjasama;
    }

    /**
     * Getters return the stored reference as is, so a null set by the constructor or a setter
     * comes back as null.
     */
    public String getTag() {
        return tag;
    }

    public String getDewan_pakar() {
        return dewan_pakar;
    }

    public String getEmail_pakar() {
        return email_pakar;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getNama_bidang() {
        return nama_bidang;
    }

    public String getNama_balai() {
        return nama_balai;
    }

    public String getNama_wujud() {
        return nama_wujud;
    }

    public String getNama_material() {
        return nama_material;
    }

    public String getNama_metode() {
        return nama_metode;
    }

    public String getNama_peralatan() {
        return nama_peralatan;
    }

    public String getNama_sistem() {
        return nama_sistem;
    }

    public String getNama_areastudi() {
        return nama_areastudi;
    }

    public String getNama_output_teknologi() {
        return nama_output_teknologi;
    }

    public String getNama_spm() {
        return nama_spm;
    }

    public String getNama_lokasi() {
        return nama_lokasi;
    }

    public String getNama_kerjasama() {
        return nama_kerjasama;
    }
}
