/*
 * Encodes a user string, and decodes userid_key, with a key built as the MD5 of exp's decimal
 * text, so both directions depend on exp.
 */
package com.galnozo.android.webjson;

import util.CodeUtil;

import java.io.Serializable;

import app.log.Logger;

import app.core.FileNameUtil;

public class UserCode implements Serializable {

    /**
     * v : 1
     * userid_key :
     * exp : 0
     */

    public int v = 1;
    public String userid_key = "";
    public long exp = 0;

    public String decode() {
        // exp must hold the same value it had when toCode produced userid_key, or the derived key
        // will differ.
        String md5key = FileNameUtil.md5(String.valueOf(exp));
        return CodeUtil.decode(userid_key, md5key);
    }

    /**
     * Returns the encoded text without storing it; callers put it into userid_key themselves.
     */
    public String toCode(String user) {
        String md5key = FileNameUtil.md5(String.valueOf(exp));
        String userEncode = CodeUtil.encode(user, md5key);
        Logger.debug("UserCode", user + ",userEncode=" + userEncode);
        return userEncode;
    }
}
