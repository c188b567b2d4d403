package id.go.pu.portalknowledge.consultation.model;

/**
 * An entry under "Chatlist/<uid>": the id of a partner that user has talked with.
 */
public class Chatlist {
    private String id;

    public Chatlist() {
    }

    public String getId() {
        return id;
    }
}
