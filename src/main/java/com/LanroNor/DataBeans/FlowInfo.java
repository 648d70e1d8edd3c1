/*
 * Holds data-plan information for one device: identifiers such as msisdn, icc_id and imsi, the
 * plan status and active flag, and the total and remaining flow as strings. Activation and expiry
 * are each stored twice, as text and as long values. All fields are package-private, so code
 * outside this package reaches them only through the getters and setters. Each accessor reads or
 * writes its own field with no checks or conversion, so activate_time and gmt_activate, like
 * expiry_date and gmt_expiry, are set independently.
 */
package com.LanroNor.DataBeans;

import java.io.Serializable;

public class FlowInfo implements Serializable {
    String uid;
    String msisdn;
    String icc_id;
    String imsi;

    String supplier;     //服务供应商信息
    String status;
    String active;
    String activate_time;
    /**
     * The flow amounts are strings, so any arithmetic on them needs parsing first.
     */
    String total_flow;
    String surplus_flow;
    String expiry_date;

    public long getGmt_activate() {
        return gmt_activate;
    }

    public void setGmt_activate(long gmt_activate) {
        this.gmt_activate = gmt_activate;
    }

    public long getGmt_expiry() {
        return gmt_expiry;
    }

    public void setGmt_expiry(long gmt_expiry) {
        this.gmt_expiry = gmt_expiry;
    }

    /**
     * These long forms stay 0 until their setters are called.
     */
    long gmt_activate;
    long gmt_expiry;

    /**
     * Leaves every string field null and both long fields at 0.
     */
    public FlowInfo() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getIcc_id() {
        return icc_id;
    }

    public void setIcc_id(String icc_id) {
        this.icc_id = icc_id;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getActivate_time() {
        return activate_time;
    }

    public void setActivate_time(String activate_time) {
        this.activate_time = activate_time;
    }

    public String getTotal_flow() {
        return total_flow;
    }

    public void setTotal_flow(String total_flow) {
        this.total_flow = total_flow;
    }

    public String getSurplus_flow() {
        return surplus_flow;
    }

    public void setSurplus_flow(String surplus_flow) {
        this.surplus_flow = surplus_flow;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }
}
