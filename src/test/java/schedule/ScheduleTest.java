package schedule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

/** Share times and week days as the share and alarm schedule screens read and write them. */
public class ScheduleTest {

    @Test
    public void shareTimesBecomeSectionsOfEveryDay() {
        List<TimeRange> ranges = TimeRange.fromTimes(new int[][]{{0, 86399}, {28800, 64800}});

        assertEquals(2, ranges.size());
        assertEquals(0, ranges.get(0).start);
        assertEquals(86399, ranges.get(0).end);
        assertEquals(28800, ranges.get(1).start);
        assertEquals(64800, ranges.get(1).end);
        assertEquals(0, ranges.get(1).week);
    }

    @Test
    public void weekNumbersAndFlagsConvertBothWays() {
        WeekSchedule schedule = new WeekSchedule();
        schedule.weekFlags = WeekSchedule.parseWeeks(new int[]{1, 3, 7});

        assertArrayEquals(new int[]{1, 0, 1, 0, 0, 0, 1}, schedule.weekFlags);
        assertArrayEquals(new int[]{1, 3, 7}, schedule.getWeeks());

        schedule.weekFlags[1] = 1;
        assertArrayEquals(new int[]{1, 2, 3, 7}, schedule.getWeeks());
    }
}
