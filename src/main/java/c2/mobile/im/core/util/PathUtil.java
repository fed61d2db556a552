/*
 * Declares an empty public class in the core util package, with no members.
 */
package c2.mobile.im.core.util;

public class PathUtil {
}
