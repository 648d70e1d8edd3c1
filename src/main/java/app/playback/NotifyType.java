package app.playback;

/**
 * notify_type values of an alarm push target (NotifyStateInfo): 1 is a phone client, whose
 * notify_param is its push id/token; an alarm subscription of this phone is such a target.
 */
public class NotifyType {
    public static final int NOTIFY_TYPE_CLIENT = 1;
    public static final int ALARM = NOTIFY_TYPE_CLIENT;
}
