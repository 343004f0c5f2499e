/*
 * Mutable record whose four fields are set by the constructor and can be changed later. No field
 * is checked, so null text passes through to whatever displays it.
 */
package app.chat;

/**
 * One message of a doctor's conversation list: its text, the info line (such as the time), who
 * sent it, and whether it was sent by this user (outgoing, shown on the right).
 */
public final class DoctorMessage {
    public String message;
    public String info;
    public String sender;
    public boolean outgoing;

    public DoctorMessage(String message, String info, String sender, boolean outgoing) {
        this.message = message;
        this.info = info;
        this.sender = sender;
        this.outgoing = outgoing;
    }
}
