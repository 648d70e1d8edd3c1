/*
 * Holds a reply as public fields: a header of three ints (Operation, Request_Type, Result) and a
 * VMyCam1214YunServiceAbilityValue payload that stays null until assigned.
 */
package com.galnozo.android.webjson;

import java.io.Serializable;

/**
 * 查询云存储能力
 */
public class VMyCam1214YunServiceAbility implements Serializable {
    /**
     * Operation : 58
     * Request_Type : 0
     * Result : 0
     * Value : {"enable":0,"ena_file":0,"ena_alarm":0,"platform":[1,2]}
     */

    public int Operation;
    public int Request_Type;
    public int Result;
    public VMyCam1214YunServiceAbilityValue Value;

}
