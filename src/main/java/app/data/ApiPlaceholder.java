/*
 * Empty class that declares no members of its own.
 */
package app.data;

public class ApiPlaceholder {
}
