package app.data;

import java.util.Map;

/**
 * Subclassing keeps Map<String, Object> in the generic superclass, where reflection can read the
 * full type argument.
 */
public class StringObjectMapToken extends d.b.a.c.a_2<Map<String, Object>> {
}
