package schedule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Payload of the week menu row: weekFlags[i] is 1 when day i + 1 (Monday = 1 .. Sunday = 7) is
 * chosen, and timeRanges are the time sections shown under it.
 */
public class WeekSchedule implements Serializable {
    public int[] weekFlags;
    public List<TimeRange> timeRanges;

    /** Day numbers (1..7) to the seven flags. */
    public static int[] parseWeeks(int[] weeks) {
        int[] flags = new int[7];
        for (int week : weeks) {
            flags[week - 1] = 1;
        }
        return flags;
    }

    /** The chosen days as day numbers (1..7), in order. */
    public int[] getWeeks() {
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < weekFlags.length; i++) {
            if (weekFlags[i] == 1) {
                days.add(i + 1);
            }
        }
        int[] weeks = new int[days.size()];
        for (int i = 0; i < weeks.length; i++) {
            weeks[i] = days.get(i);
        }
        return weeks;
    }
}
