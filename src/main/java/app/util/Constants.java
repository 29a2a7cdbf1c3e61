/*
 * Declares an empty final class that has no constants or other members.
 */
package app.util;

public final class Constants {
}
