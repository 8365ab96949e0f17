/*
 * Empty final class that declares no members; only the implicit public constructor exists.
 */
package app.collection;

public final class Defaults {
}
