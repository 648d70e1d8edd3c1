/*
 * Builds a read-only three-element list; a null argument throws NullPointerException.
 */
package app.core2;

import java.util.List;

public final class ImmutableLists {
    @SuppressWarnings("unchecked")
    public static <T> List<T> listOf(T one, T two, T three) {
        return UnmodifiableListBuilder.toUnmodifiableList((T[]) new Object[]{one, two, three});
    }
}
