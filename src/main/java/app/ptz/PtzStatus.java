package app.ptz;

import annotation.IntValue;

/**
 * Each status carries a position and a total; both getters are marked to be read as plain int
 * values.
 */
public interface PtzStatus
{
    /**
     * 索引
     */
    @IntValue
    int getIndex();

    /**
     * 总数
     */
    @IntValue
    int getCount();

    /**名称*/
    String getName();
}
