package app.model;

import java.io.Serializable;

/**
 * Client record kept in the local config: the app's id, key and version and the device it runs on.
 */
public class ClientInfo implements Serializable {
    public String client_id;
    public String app_key;
    public String app_ver;
    public String device_name;
    public String device_os;
}
