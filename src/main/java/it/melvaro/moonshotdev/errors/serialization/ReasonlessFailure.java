package it.melvaro.moonshotdev.errors.serialization;

/**
 * Empty throwable identified solely by its type.
 */
public final class ReasonlessFailure extends Throwable {
}
