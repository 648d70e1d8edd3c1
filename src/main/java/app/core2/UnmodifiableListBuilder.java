/*
 * Copies an array into a new read-only list. Any null element throws NullPointerException, and
 * later changes to the array do not reach the list.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UnmodifiableListBuilder {
    public static <T> List<T> toUnmodifiableList(T[] elements) {
        List<T> list = new ArrayList<>(elements.length);
        for (T elem : elements) {
            list.add(Objects.requireNonNull(elem));
        }
        return Collections.unmodifiableList(list);
    }
}
