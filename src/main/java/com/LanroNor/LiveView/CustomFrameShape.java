/*
 * Serializable batch of rectangles that CustomFrameView draws over its content and removes after a
 * delay.
 */
package com.LanroNor.LiveView;

import java.io.Serializable;

public class CustomFrameShape implements Serializable {
    public Shape[] results;

    public static class Shape implements Serializable {
        /**
         * Hex digits without the leading #; CustomFrameView prefixes # before parsing.
         */
        public String color;
        public int height;

        /**
         * Only points[0] and points[1] are read, as the top-left corner on the 1000 by 1000 grid.
         */
        public int[] points;

        /**
         * In seconds; CustomFrameView multiplies it by 1000 for its removal delay.
         */
        public int duration;
        public int width;
        public int type;
    }
}
