/*
 * Stateless throwable with no overrides; callers tell it apart only by type.
 */
package it.melvaro.moonshotdev.errors.messages;

public final class OpaqueFailureB extends Throwable {
}
