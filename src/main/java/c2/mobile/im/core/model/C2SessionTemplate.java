/*
 * Model class with no fields or methods, so it carries no state.
 */
package c2.mobile.im.core.model;

public class C2SessionTemplate {
}
