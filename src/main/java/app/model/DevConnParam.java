/*
 * Carries the user, password, id string and channel count for one device connection. The
 * constructor sets all four public fields, and the setters can change each one afterwards.
 */
package app.model;

public class DevConnParam {

    public String devUser;
    public String devPasswd;
    public String devUmid;
    public int devChNum;

    /**
     * Arguments are stored in the order user, password, umid, channel count; nothing is checked,
     * so null strings and any int pass through.
     */
    public DevConnParam(String dev_user, String dev_passwd, String dev_umid,int dev_ch_num) {
        this.devUser = dev_user;
        this.devPasswd = dev_passwd;
        this.devUmid = dev_umid;
        this.devChNum = dev_ch_num;
    }

    public int getDevChNum() {
        return devChNum;
    }

    public String getDevPasswd() {
        return devPasswd;
    }

    public String getDevUmid() {
        return devUmid;
    }

    public String getDevUser() {
        return devUser;
    }

    public void setDevChNum(int devChNum) {
        this.devChNum = devChNum;
    }

    public void setDevPasswd(String devPasswd) {
        this.devPasswd = devPasswd;
    }

    public void setDevUmid(String devUmid) {
        this.devUmid = devUmid;
    }

    public void setDevUser(String devUser) {
        this.devUser = devUser;
    }

    /**
     * Builds a one-line text of all four fields, labelled with snake_case names and the name
     * DevConnParamBean rather than the Java field and class names.
     */
    @Override
    public String toString() {
        return "DevConnParamBean{" +
                "dev_user='" + devUser + '\'' +
                ", dev_passwd='" + devPasswd + '\'' +
                ", dev_umid='" + devUmid + '\'' +
                ", dev_ch_num=" + devChNum +
                '}';
    }
}
