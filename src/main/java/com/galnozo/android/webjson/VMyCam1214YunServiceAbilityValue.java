/*
 * Holds three public int flags and a platform int array whose length follows the received data;
 * the sample holds two entries.
 */
package com.galnozo.android.webjson;

import java.io.Serializable;

public class VMyCam1214YunServiceAbilityValue implements Serializable {

    /**
     * enable : 0
     * ena_file : 0
     * ena_alarm : 0
     * platform : [1,2]
     */

    public int enable;
    public int ena_file;
    public int ena_alarm;
    public int[] platform;


}
