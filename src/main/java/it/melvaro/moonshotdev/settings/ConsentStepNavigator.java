package it.melvaro.moonshotdev.settings;

public interface ConsentStepNavigator {
    public final class ConsentStepNavigatorDefaults {
        // Bit 2 of the mask means the flag argument was left out and defaults to true.
        public static void goToNextStepDefaults(ConsentStepNavigator consentStepNavigator, String str, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goToNextStep");
            } else if ((i & 2) != 0) {
                z = true;
            }
            consentStepNavigator.goToNextStep(str, z);
        }
    }

    void goToNextStep(String str, boolean z);
}
