package menuoptions;

import com.galnozo.android.uicomponents.newconfig.req.RespChConfig;

import java.util.List;

/**
 * Choices of a channel-configuration picker built from the device's OnvifVer list: the names shown
 * and the type values sent, in the device's order.
 */
public class OnvifVersOptions {
    private final String[] names;
    private final Integer[] values;

    public OnvifVersOptions(List<RespChConfig.OnvifVer> abilities) {
        int n = abilities == null ? 0 : abilities.size();
        names = new String[n];
        values = new Integer[n];
        for (int i = 0; i < n; i++) {
            RespChConfig.OnvifVer a = abilities.get(i);
            names[i] = a.name == null ? "" : a.name.v;
            values[i] = a.type == null ? 0 : a.type.v;
        }
    }

    public String[] getNames() {
        return names;
    }

    public Integer[] getValues() {
        return values;
    }

    /** Position of a type value, or -1 when the device does not list it. */
    public int indexOf(int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) return i;
        }
        return -1;
    }
}
