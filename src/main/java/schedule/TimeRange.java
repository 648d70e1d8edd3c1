package schedule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One time section of a device schedule (alarm links, record plan, share times): start and end
 * are seconds of the day (0..86399), week the day of the week (1..7, 0 for every day) and index
 * the section's number.
 */
public class TimeRange implements Serializable {
    public int index;
    public int week;
    public int start;
    public int end;

    public TimeRange(int index, int week, int start, int end) {
        this.index = index;
        this.week = week;
        this.start = start;
        this.end = end;
    }

    /** The device's time_plan entry: {index, week, start, end}, the order of the constructor. */
    public int[] toArray() {
        return new int[]{index, week, start, end};
    }

    /**
     * Share times come as {start, end} pairs of seconds; each pair becomes a section of every
     * day.
     */
    public static List<TimeRange> fromTimes(int[][] times) {
        List<TimeRange> ranges = new ArrayList<>();
        for (int[] time : times) {
            ranges.add(new TimeRange(ranges.size() + 1, 0, time[0], time[1]));
        }
        return ranges;
    }
}
