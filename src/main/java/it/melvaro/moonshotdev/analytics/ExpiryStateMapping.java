package it.melvaro.moonshotdev.analytics;

/**
 * Maps each TokenStatus ordinal to a fixed case number from 1 to 3. Reordering the enum changes
 * the ordinals but not these numbers.
 */
public final class ExpiryStateMapping {
    // Ordinal lookup table used by switches over TokenStatus.
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$analytics$ExpiryState =
            new int[TokenStatus.values().length];

    static {
        $SwitchMap$it$melvaro$moonshotdev$analytics$ExpiryState[TokenStatus.VALID.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$analytics$ExpiryState[TokenStatus.EXPIRING.ordinal()] = 2;
        $SwitchMap$it$melvaro$moonshotdev$analytics$ExpiryState[TokenStatus.EXPIRED.ordinal()] = 3;
    }
}
