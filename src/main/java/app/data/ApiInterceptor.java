package app.data;

import f.B;

/**
 * Implements B and declares no members of its own.
 */
public final class ApiInterceptor implements B {
}
