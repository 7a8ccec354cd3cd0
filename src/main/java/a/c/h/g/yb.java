/*
 * Declares one abstract method, a(), that returns a CharSequence to implementers.
 */
package a.c.h.g;

public interface yb {
    CharSequence a();
}
