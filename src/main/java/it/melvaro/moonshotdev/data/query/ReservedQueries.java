package it.melvaro.moonshotdev.data.query;

/**
 * Holds no queries.
 */
public final class ReservedQueries {}
