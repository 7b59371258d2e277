/*
 * Exposes a single version number, 1, as a public compile-time constant.
 */
package app.records;

public final class SchemaConstants {
  public static final int VERSION = 1;
}
