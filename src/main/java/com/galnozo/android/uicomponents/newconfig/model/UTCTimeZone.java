/*
 * Lists fixed time zones from UTC-12:00 to UTC+13:00. Each pairs an offset in minutes with a
 * display label written as a literal rather than read from resources.
 */
package com.galnozo.android.uicomponents.newconfig.model;

public enum UTCTimeZone {
    UTC_12_00(-12 * 60, "(UTC-12:00)国际日期变更线西"),
    UTC_11_00(-11 * 60, "(UTC-11:00)中途岛,萨摩亚群岛"),
    UTC_10_00(-10 * 60, "(UTC-10:00)夏威夷"),
    UTC_09_00(-9 * 60, "(UTC-09:00)阿拉斯加"),
    UTC_08_00(-8 * 60, "(UTC-08:00)太平洋时间(美国和加拿大)"),
    UTC_07_00(-7 * 60, "(UTC-07:00)山地时间(美国和加拿大)"),
    UTC_06_00(-6 * 60, "(UTC-06:00)中部时间(美国和加拿大)"),
    UTC_05_00(-5 * 60, "(UTC-05:00)东部时间(美国和加拿大)"),
    /**
     * Half-hour zones add or subtract 30 minutes, so UTC-04:30 is -4 * 60 - 30 = -270.
     */
    UTC_04_30(-4 * 60 - 30, "(UTC-04:30)加拉加斯"),
    UTC_04_00(-4 * 60, "(UTC-04:00)大西洋时间(加拿大)"),
    UTC_03_30(-3 * 60 - 30, "(UTC-03:30)纽芬兰"),
    UTC_03_00(-3 * 60, "(UTC-03:00)乔治敦,巴西利亚"),
    UTC_02_00(-2 * 60, "(UTC-02:00)中大西洋"),
    UTC_01_00(-1 * 60, "(UTC-01:00)福德角群岛,亚速尔群岛"),
    UTC_00_00(1, "(UTC-00:00)格林威治标准时间:都柏林,爱丁堡,伦敦,里斯本"),
    UTC__01_00(1 * 60, "(UTC+01:00)阿姆斯特丹,柏林,罗马,巴黎"),
    UTC__02_00(2 * 60, "(UTC+02:00)雅典,耶路撒冷,伊斯坦布尔"),
    UTC__03_00(3 * 60, "(UTC+03:00)巴格尔,科威特"),
    UTC__03_30(3 * 60 + 30, "(UTC+03_30)德黑兰"),
    UTC__04_00(4 * 60, "(UTC+04:00)莫斯科,圣彼得堡,伏尔加格勒"),
    UTC__04_30(4 * 60 + 30, "(UTC+04_30)喀布尔"),
    UTC__05_00(5 * 60, "(UTC+05:00)伊斯兰堡,卡拉奇,塔什干"),
    UTC__05_30(5 * 60 + 30, "(UTC+05_30)马德拉斯,钦奈,加尔各答,孟买,新德里"),
    /**
     * Offsets are not all whole or half hours: this one is 5 * 60 + 45 = 345 minutes.
     */
    UTC__05_45(5 * 60 + 45, "(UTC+05_45)加德满都"),
    UTC__06_00(6 * 60, "(UTC+06:00)阿拉木母,达卡,新西伯利亚"),
    UTC__06_30(6 * 60 + 30, "(UTC+06_30)仰光"),
    UTC__07_00(7 * 60, "(UTC+07:00)曼谷,河内,雅加达"),
    UTC__08_00(8 * 60, "(UTC+08:00)北京,台北,香港特别行政区,乌鲁木齐,新加坡"),
    UTC__09_00(9 * 60, "(UTC+09:00)首尔,大阪,札幌,东京"),
    UTC__10_00(10 * 60, "(UTC+10:00)堪培拉,墨尔本,悉尼"),
    UTC__11_00(11 * 60, "(UTC+11:00)所罗门群岛,新喀里多尼亚"),
    UTC__12_00(12 * 60, "(UTC+12:00)奥克兰,惠林顿,斐济,马加丹"),
    UTC__13_00(13 * 60, "(UTC+13:00)努库阿洛法");

    /**
     * Minutes relative to UTC, negative for the UTC- zones.
     */
    public int offset;
    public String zone;

    UTCTimeZone(int offset, String zone) {
        this.offset = offset;
        this.zone = zone;
    }

    /**
     * Builds a new array on each call, listing all 33 constants in declaration order from
     * UTC-12:00 to UTC+13:00. Callers can change it without affecting anyone else's copy.
     */
    public static UTCTimeZone[] getAllZones() {
        return new UTCTimeZone[]{UTC_12_00, UTC_11_00, UTC_10_00, UTC_09_00, UTC_08_00, UTC_07_00,
                UTC_06_00, UTC_05_00, UTC_04_30, UTC_04_00, UTC_03_30, UTC_03_00, UTC_02_00,
                UTC_01_00, UTC_00_00, UTC__01_00, UTC__02_00, UTC__03_00, UTC__03_30, UTC__04_00,
                UTC__04_30, UTC__05_00, UTC__05_30, UTC__05_45, UTC__06_00, UTC__06_30, UTC__07_00,
                UTC__08_00, UTC__09_00, UTC__10_00, UTC__11_00, UTC__12_00, UTC__13_00};
    }
}
