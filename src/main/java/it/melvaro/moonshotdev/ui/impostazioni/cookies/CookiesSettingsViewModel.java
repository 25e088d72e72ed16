/*
 * View model that keeps a snapshot of the notification settings from SettingsRepository and reads
 * the current member from MemberRepository to decide which row to show. On exit it compares the
 * snapshot with the stored or default settings. If they differ it sends the snapshot to
 * updateSettings behind a loading state; otherwise it closes the screen. The save result is moved
 * to the main thread, which ends loading and then either closes the screen on success or shows a
 * retry popup on error. Every UI call goes through the nullable activity reference.
 */
package it.melvaro.moonshotdev.ui.impostazioni.cookies;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SettingsRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;
import it.melvaro.moonshotprod.R;

public final class CookiesSettingsViewModel extends ViewModel {
    /**
     * Set by the activity in initLayout and cleared in onDestroy; every use checks for null.
     */
    private transient CookiesSettingsActivity activity;
    /**
     * Assigned through CookiesSettingsViewModelInjector; it must be set before loadSettings or any
     * save runs.
     */
    public transient SettingsRepository impostazioniModel;
    public transient MemberRepository aderenteModel;
    /**
     * Replaced on every resume; saving sends this object, and onExit compares it with the stored
     * settings.
     */
    public NotificationSettings impostazioni;

    public final CookiesSettingsActivity getActivity() {
        return activity;
    }

    public final void setActivity(final CookiesSettingsActivity activity) {
        this.activity = activity;
    }

    public final void loadSettings() {
        this.impostazioni = this.impostazioniModel.loadSettings();
    }

    public final void save() {
        saveSettings();
    }

    public final void onExit() {
        var settings = this.impostazioni;
        // If the snapshot differs, the screen stays open until the save callback closes it on
        // success.
        if (this.hasChanged(settings)) {
            this.saveSettings();
        } else {
            var currentActivity = this.activity;
            if (currentActivity != null) {
                currentActivity.close();
                return;
            }
        }
    }

    public final void closeScreen() {
        final var currentActivity = this.activity;
        if (currentActivity != null) {
            currentActivity.close();
        }
    }

    public final boolean isEnabled() {
        return true;
    }

    public final boolean isAdherent() {
        final Aderente aderente = this.aderenteModel.getCurrentMember();
        // A missing member counts as not an account holder.
        return aderente != null && aderente.isIspAccountHolder();
    }

    private final boolean hasChanged(NotificationSettings settings) {
        SettingsRepository model = this.impostazioniModel;

        final var oldSettings = model.loadSettingsOrDefault();
        // areEqual tolerates nulls, so a null snapshot compared with a non-null default counts as
        // changed and triggers a save.
        return !Intrinsics.areEqual(settings, oldSettings);
    }

    private final void saveSettings() {
        final var currentActivity = this.activity;
        if (currentActivity != null) {
            // Starts the loading state before the repository call; FinishOnUi ends it.
            currentActivity.setContentEnabled(true);
        }
        var settings = this.impostazioniModel;

        final var impostazioni = this.impostazioni;

        final class SaveCallback extends Lambda<Unit> implements Function2<NotificationSettings, Throwable, Unit> {
            public final void onResult(NotificationSettings saved,
                                       Throwable error) {

                final class FinishOnUi extends Lambda<Unit> implements Function0<Unit> {
                    public final void onUi() {
                        // Reads the activity again when the result arrives, because the screen may
                        // have been destroyed while the save ran.
                        var activity = CookiesSettingsViewModel.this.getActivity();
                        if (activity != null) {
                            activity.setContentEnabled(false);
                        }

                        // A failed save shows the error popup, whose retry button calls save()
                        // again through the activity's onAction.
                        if (error == null) {
                            activity = CookiesSettingsViewModel.this.getActivity();
                            if (activity != null) {
                                activity.close();
                            }
                        } else {

                            notifySaveError(CookiesSettingsViewModel.this);
                        }
                    }

                    @Override
                    public Unit invoke() {
                        this.onUi();
                        return Unit.INSTANCE;
                    }

                    FinishOnUi() {
                        super(0);
                    }
                }

                // static default-arguments bridge: the delay keeps its default
                BackgroundExecutor.Companion.runOnMainThread(0L, new FinishOnUi());
            }

            @Override
            public Unit invoke(NotificationSettings saved, Throwable error) {
                this.onResult(saved, error);
                return Unit.INSTANCE;
            }

            SaveCallback() {
                super(2);
            }
        }

        settings.updateSettings(impostazioni, new SaveCallback());
    }

    private final void showSaveErrorPopup() {
        final var popup = new PopupConfig(
                R.string.error,
                R.string.impostazioni_send_impostazioni_error,
                R.drawable.icn_attention_modal,
                R.string.retry,
                android.R.string.cancel,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                8160,
                null
        );
        final CookiesSettingsActivity currentActivity = this.activity;
        if (currentActivity != null) {
            // The identifier lets the activity's onAction recognise this popup's button presses.
            currentActivity.showPopup(popup, this.getPopupIdentifier());
        }
    }

    public final String getPopupIdentifier() {
        // A fixed value, so the identifier passed to showPopup and the one onAction compares with
        // always match.
        return "UNABLE_TO_SAVE_IMPOSTAZIONI_POPUP_IDENTIFIER";
    }

    /**
     * Static entry point that the nested save callback uses to show the error popup.
     */
    public static final void notifySaveError(final CookiesSettingsViewModel viewModel) {
        viewModel.showSaveErrorPopup();
    }
}
