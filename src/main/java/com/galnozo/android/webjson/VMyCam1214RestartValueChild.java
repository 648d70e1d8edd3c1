/*
 * Wraps one public int, Child, which toString renders; e.g. Child=2 gives "RestartValueChild
 * [Child=2]".
 */
package com.galnozo.android.webjson;

import java.io.Serializable;

public class VMyCam1214RestartValueChild implements Serializable {
    /**
     * Child : 2
     */

    public int Child;

    @Override
    public String toString() {
        return "RestartValueChild [Child=" + Child + "]";
    }

}
