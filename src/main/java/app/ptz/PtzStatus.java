/*
 * Exposes an index, a total count and a name; @IntRange without arguments sets no bounds.
 */
package app.ptz;

import androidx.annotation.IntRange;

public interface PtzStatus
{
    /**
     * 索引
     */
    @IntRange
    int getIndex();

    /**
     * 总数
     */
    @IntRange
    int getCount();

    /**名称*/
    String getName();
}
