package id.go.pu.portalknowledge.consultation.model;

/**
 * A profile under "Users". imageURL "-" means no picture; status is "online" or "offline".
 */
public class ListConsultationModel {
    private String id;
    private String fullName;
    private String imageURL;
    private String status;

    public ListConsultationModel() {
    }

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getStatus() {
        return status;
    }
}
