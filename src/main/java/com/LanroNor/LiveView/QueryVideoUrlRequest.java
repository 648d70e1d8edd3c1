/*
 * Serializable request naming an event and an integer url_type for a video URL lookup.
 */
package com.LanroNor.LiveView;

import java.io.Serializable;

public class QueryVideoUrlRequest implements Serializable {
    public int url_type;
    public String event_id;

}
