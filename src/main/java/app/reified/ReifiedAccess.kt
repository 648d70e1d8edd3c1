/*
 * Turns a reified type argument into its Java class for DirUtils.get.
 */
package app.reified

inline public fun<reified T: Any> fetch(dirUtils: DirUtils) : T{
    // Reification keeps T's class at runtime, so callers need not pass it.
    return dirUtils.get(T::class.java)
}
