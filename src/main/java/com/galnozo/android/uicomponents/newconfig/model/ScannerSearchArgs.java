/*
 * Holds the parameters of a scanner record search as a serializable bean; preTime starts at 60
 * unless set.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.io.Serializable;

public class ScannerSearchArgs implements Serializable {
    public String start_time;
    public String end_time;
    public int page_no;
    public int page_size;
    public int[] chs;
    public int search_type;
    public String barcode_num;
    public int preTime = 60;
}
