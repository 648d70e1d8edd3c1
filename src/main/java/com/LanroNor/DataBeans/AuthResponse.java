/*
 * Carries an authorization reply: a token, its expiry as a long, and storage settings in the
 * nested OssCfg.
 */
package com.LanroNor.DataBeans;

import java.io.Serializable;

public class AuthResponse implements Serializable {

    public String token;
    public long gmt_expired;
    public OssCfg oss_cfg;

    /**
     * OssCfg is non-static, so every instance holds a reference to an enclosing AuthResponse and
     * can only be created from one.
     */
    public class OssCfg implements Serializable{
        public int id;
        public String platform_id;
        public int platform_type;
        public String end_point;
        public String net_addr;
        public String net_port;
        public String bucket;
        public String zone;
        public String file_prefix;
        public String lifecycle;
    }

    @Override
    public String toString() {
        // Builds JSON-like text by hand: the token is wrapped in single quotes, and oss_cfg prints
        // through OssCfg's inherited toString rather than its fields.
        return "{" +
                "\"token\"" + ":'" + token + '\'' +
                ", \"gmt_expired\"" + ":" + gmt_expired +
                ", \"oss_cfg\"" + ":" + oss_cfg +
                '}';
    }
}
