package devicemodel;

/**
 * Payload of the disk rows of the record/storage screen: the disk's id, type and state, its size
 * in MB and the most days of recording it holds (a device text).
 */
public class DiskInfo {
    public int id;
    public int type;
    public int state;
    public int totalSize;
    public String maxRecDay;
}
