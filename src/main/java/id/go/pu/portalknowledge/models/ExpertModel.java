/*
 * Holds one record of seven values, two ints and five strings, filled in by the full constructor
 * and read through getters only.
 */
package id.go.pu.portalknowledge.models;

public class ExpertModel {
    int id_pakar;
    int knowledge;
    String user_uid;
    String nama_pakar;
    String kepakaran;
    String foto;
    String kelamin;

    public ExpertModel(int id_pakar, int knowledge, String user_uid, String nama_pakar, String kepakaran, String foto, String kelamin) {
        this.id_pakar = id_pakar;
        this.knowledge = knowledge;
        this.user_uid = user_uid;
        this.nama_pakar = nama_pakar;
        this.kepakaran = kepakaran;
        this.foto = foto;
        this.kelamin = kelamin;
    }

    /**
     * The no-argument constructor leaves every field at its Java default: 0 for id_pakar and
     * knowledge, and null for the five strings, so callers of those getters must allow for null.
     */
    public ExpertModel(){}

    public int getId_pakar() {
        return id_pakar;
    }

    public int getKnowledge() {
        return knowledge;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public String getNama_pakar() {
        return nama_pakar;
    }

    public String getKepakaran() {
        return kepakaran;
    }

    public String getFoto() {
        return foto;
    }

    public String getKelamin() {
        return kelamin;
    }
}
