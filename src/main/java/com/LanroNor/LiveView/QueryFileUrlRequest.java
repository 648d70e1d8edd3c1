/*
 * Serializable request listing the file ids whose URLs are to be looked up.
 */
package com.LanroNor.LiveView;

import java.io.Serializable;

public class QueryFileUrlRequest implements Serializable {
    public String[] file_ids;

}
