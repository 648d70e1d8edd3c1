/*
 * Holds the parameters of a paged recorded-file query as public fields; is_user, is_url and
 * channel default to 1, while start_time, end_time, page_no and page_size stay null or 0 until
 * set.
 */
package com.galnozo.android.webjson;

import java.io.Serializable;

public class VMyCam1214QueryFileRequest implements Serializable {

    /**
     * is_user : 1
     * is_url : 1
     * uid : 1001170211
     * channel : 1
     * start_time : 20170222T100010Z
     * end_time : 20170222T230000Z
     * page_no : 1
     * page_size : 20
     */

    public int is_user=1;
    public int is_url=1;
    public String uid="";
    public int channel=1;
    public String start_time;
    public String end_time;
    public int page_no;
    public int page_size;
}
