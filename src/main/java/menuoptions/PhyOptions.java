package menuoptions;

import android.text.TextUtils;

import com.galnozo.android.uicomponents.newconfig.req.RespChConfig;

import java.util.List;

/**
 * Choices of the network-adapter picker built from the device's NetAdapterAbility list: the
 * description shown (the interface name when there is none) and the interface name sent.
 */
public class PhyOptions {
    private final String[] names;
    private final String[] values;

    public PhyOptions(List<RespChConfig.NetAdapterAbility> abilities) {
        int n = abilities == null ? 0 : abilities.size();
        names = new String[n];
        values = new String[n];
        for (int i = 0; i < n; i++) {
            RespChConfig.NetAdapterAbility a = abilities.get(i);
            values[i] = a.if_name == null || a.if_name.v == null ? "" : a.if_name.v;
            String desc = a.if_desc == null ? null : a.if_desc.v;
            names[i] = TextUtils.isEmpty(desc) ? values[i] : desc;
        }
    }

    public String[] getNames() {
        return names;
    }

    public String[] getValues() {
        return values;
    }

    /** Position of an interface name, or -1 when the device does not list it. */
    public int indexOf(String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) return i;
        }
        return -1;
    }
}
