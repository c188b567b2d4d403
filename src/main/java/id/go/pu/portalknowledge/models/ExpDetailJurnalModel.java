/*
 * Holds three strings, judul, jurnal and tahun, assigned in the constructor and read through
 * getters; the class has no setters.
 */
package id.go.pu.portalknowledge.models;

public class ExpDetailJurnalModel {
    String judul;
    String jurnal;
    String tahun;

    public ExpDetailJurnalModel(String judul, String jurnal, String tahun) {
        this.judul = judul;
        this.jurnal = jurnal;
        this.tahun = tahun;
    }

    public String getJudul() {
        return judul;
    }

    public String getJurnal() {
        return jurnal;
    }

    public String getTahun() {
        return tahun;
    }
}
