/*
 * Forwards each smart-home call one to one to a single SLinkLibProtocol object and returns the
 * native result unchanged. No argument is checked or changed here; each method passes its
 * parameters through in the same order.
 */
package app.playback;

import com.stream.SLinkLibProtocol;

public class SmartHomeClient {
    public SLinkLibProtocol protocol;

    /**
     * Built here and never replaced by this class, so all calls on one instance go to the same
     * protocol object.
     */
    public SmartHomeClient() {
        this.protocol = new SLinkLibProtocol();
    }

    public int addSmartHomeDev() {
        return this.protocol.smartHomeAddDev();
    }

    public int connectSmartHome(String str) {
        return this.protocol.smartHomeConnect(str);
    }

    public int[] getSmartHomeDevList() {
        return this.protocol.smartHomeGetDevList();
    }

    public int getSmartHomeType(int i) {
        return this.protocol.smartHomeGetType(i);
    }

    public String getSmartHomeUmid(int i) {
        return this.protocol.smartHomeGetUmid(i);
    }

    public String getSmartHomeVersion() {
        return this.protocol.smartHomeGetVersion();
    }

    public int initSmartHome(String str, int i, String str2, String str3) {
        return this.protocol.initSmartHome(str, i, str2, str3);
    }

    public int removeSmartHomeDev() {
        return this.protocol.smartHomeRemoveDev();
    }

    public int setSmartHomeDefault() {
        return this.protocol.smartHomeSetDefualt();
    }

    public int stopSmartHome() {
        return this.protocol.smartHomeStop();
    }

    public int stopSmartHomeAddOrRemove() {
        return this.protocol.smartHomeStopAddOrRemove();
    }
}
