/*
 * Holds an int status and two strings, judul and url, set by the constructor and read through
 * getters; nothing is validated.
 */
package id.go.pu.portalknowledge.models;

public class WebListModels {
    int status;
    String judul;
    String url;

    public WebListModels(int status, String judul, String url) {
        this.status = status;
        this.judul = judul;
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public String getJudul() {
        return judul;
    }

    public String getUrl() {
        return url;
    }
}
