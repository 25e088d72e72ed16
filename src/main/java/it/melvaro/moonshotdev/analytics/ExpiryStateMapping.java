package it.melvaro.moonshotdev.analytics;

/**
 * Maps each ExpiryState ordinal to a fixed case number from 1 to 3. Reordering the enum changes
 * the ordinals but not these numbers.
 */
public final class ExpiryStateMapping {
    // Ordinal lookup table used by switches over ExpiryState.
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$analytics$ExpiryState =
            new int[ExpiryState.values().length];

    static {
        $SwitchMap$it$melvaro$moonshotdev$analytics$ExpiryState[ExpiryState.VALID.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$analytics$ExpiryState[ExpiryState.EXPIRING.ordinal()] = 2;
        $SwitchMap$it$melvaro$moonshotdev$analytics$ExpiryState[ExpiryState.EXPIRED.ordinal()] = 3;
    }
}
