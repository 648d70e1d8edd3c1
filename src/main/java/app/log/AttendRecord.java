package app.log;

/**
 * One attendance record of an attendance device: who, when, and how (card, face, ...).
 */
public class AttendRecord {
    public String userId;
    public String time;
    public int type;

    @Override
    public String toString() {
        return "AttendRecord [userId=" + userId + ", time=" + time + ", type=" + type + "]";
    }
}
