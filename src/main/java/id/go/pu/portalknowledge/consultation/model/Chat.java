package id.go.pu.portalknowledge.consultation.model;

/**
 * One message under "Chats". type is "text", "image" or another kind of file.
 */
public class Chat {
    private String sender;
    private String receiver;
    private String message;
    private boolean isseen;
    private String time;
    private String type;

    public Chat() {
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIsseen() {
        return isseen;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
