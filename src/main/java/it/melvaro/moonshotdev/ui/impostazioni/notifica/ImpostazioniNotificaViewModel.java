/*
 * Holds notification settings while a screen edits them and saves them when the user leaves.
 * loadImpostazioni must run first: it fills impostazioni from the SettingsRepository and asks the
 * attached activity to bind its switches. Each setter then flips one flag on that same object in
 * place. onBackPressed compares the edited object with the stored settings and either closes or
 * saves. The save callback moves to the main thread, where it closes on success or shows a retry
 * dialog on failure.
 */
package it.melvaro.moonshotdev.ui.impostazioni.notifica;

import androidx.lifecycle.ViewModel;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SettingsRepository;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;
import it.melvaro.moonshotprod.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImpostazioniNotificaViewModel extends ViewModel {

    private final int titleResId;

    /**
     * This is the edited settings object. It stays null until loadImpostazioni runs, so any getter
     * or setter called earlier throws NullPointerException.
     */
    @NotNull
    public NotificationSettings impostazioni;

    /**
     * Both repositories are set through NotificaInjector after construction.
     */
    @NotNull
    public transient SettingsRepository impostazioniModel;

    @NotNull
    public transient MemberRepository repository;

    /**
     * Every call on the activity is null-checked, so the view model keeps working while no
     * activity is attached.
     */
    @Nullable
    private transient ImpostazioniNotificaActivity activity;

    public ImpostazioniNotificaViewModel() {
        this.titleResId = R.string.impostazioni_notifiche_title;
    }

    public final boolean canExit() {
        return true;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    /**
     * This identifier is passed to the activity together with the save-error dialog.
     */
    @NotNull
    public final String getErrorPopupIdentifier() {
        return "UNABLE_TO_SAVE_IMPOSTAZIONI_POPUP_IDENTIFIER";
    }

    @NotNull
    public final NotificationSettings getImpostazioni() {
        NotificationSettings settings = this.impostazioni;
        return settings;
    }

    /**
     * Returns the stored email only when it contains a non-whitespace character; null, "" and "  "
     * all give null.
     */
    @Nullable
    public final String getSecondaryEmail() {
        NotificationSettings settings = this.impostazioni;

        CharSequence email = settings.getEmail();
        return email != null && !StringsKt.isBlank(email) ? this.impostazioni.getEmail() : null;
    }

    /**
     * Each setter writes exactly one flag in place, and the flag is the one named in its body;
     * this one writes SMS commercial offers.
     */
    public final void setSummaryEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setSmsCommercialOffersEnabled(enabled);
    }

    public final void setReminderEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setPushNewsEnabled(enabled);
    }

    /**
     * Returns the settings' phone number when it is not blank, and null otherwise, by the same
     * rule as getSecondaryEmail.
     */
    @Nullable
    public final String getEmailAddress() {
        NotificationSettings settings = this.impostazioni;

        CharSequence phoneNumber = settings.getPhoneNumber();
        return phoneNumber != null && !StringsKt.isBlank(phoneNumber) ? this.impostazioni.getPhoneNumber() : null;
    }

    public final void setPromoEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setEmailAppointmentsEnabled(enabled);
    }

    public final void setMarketingEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setPushAppointmentsEnabled(enabled);
    }

    public final void setPushEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setPushCommercialOffersEnabled(enabled);
    }

    public final void setNewsEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setEmailServicesEnabled(enabled);
    }

    public final void setDigestEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setEmailNewsEnabled(enabled);
    }

    public final void setEmailAlertsEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setEmailCommercialOffersEnabled(enabled);
    }

    public final void setPhoneAlertsEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setSmsAppointmentsEnabled(enabled);
    }

    public final void setSmsEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setPushServicesEnabled(enabled);
    }

    public final void setWhatsappEnabled(boolean enabled) {
        NotificationSettings settings = this.impostazioni;

        settings.setSmsNewsEnabled(enabled);
    }

    /**
     * Replaces the edited object with a fresh load, which discards unsaved switch changes; the
     * activity then binds its switches to the new values.
     */
    public final void loadImpostazioni() {
        SettingsRepository impostazioniModel = this.impostazioniModel;

        this.impostazioni = impostazioniModel.loadSettings();
        ImpostazioniNotificaActivity activity = this.activity;
        if (activity != null) {
            activity.bindSettingSwitches();
        }

    }

    /**
     * A save happens only when the edit differs from the stored settings; otherwise the activity
     * closes at once. After a save, the save callback does the closing.
     */
    public final void onBackPressed() {
        NotificationSettings settings = this.impostazioni;

        if (this.hasChanges(settings)) {
            this.saveImpostazioni();
        } else {
            ImpostazioniNotificaActivity activity = this.activity;
            if (activity != null) {
                activity.close();
            }
        }

    }

    public final void close() {
        ImpostazioniNotificaActivity activity = this.activity;
        if (activity != null) {
            activity.close();
        }

    }

    /**
     * Compares the settings with NotificationSettings.equals against a fresh loadSettingsOrDefault
     * result.
     */
    private final boolean hasChanges(final NotificationSettings settings) {
        SettingsRepository impostazioniModel = this.impostazioniModel;

        NotificationSettings savedSettings = impostazioniModel.loadSettingsOrDefault();
        return !Intrinsics.areEqual(settings, savedSettings);
    }

    /**
     * Saves without the change check that onBackPressed performs.
     */
    public final void save() {
        this.saveImpostazioni();
    }

    /**
     * The activity's content is set enabled before the request and disabled again in the callback
     * on the main thread.
     */
    private final void saveImpostazioni() {
        ImpostazioniNotificaActivity activity = this.activity;
        if (activity != null) {
            activity.setContentEnabled(true);
        }

        SettingsRepository impostazioniModel = this.impostazioniModel;

        NotificationSettings settings = this.impostazioni;

        impostazioniModel.updateSettings(settings, new Function2<NotificationSettings, Throwable, Unit>() {
            @Override
            public Unit invoke(final NotificationSettings result, @Nullable final Throwable error) {
                // The callback's thread is not known here, so the work is posted to the main
                // thread with no delay; the returned settings are not read, and only the error
                // decides the outcome.
                BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ImpostazioniNotificaActivity activity = ImpostazioniNotificaViewModel.this.getActivity();
                        if (activity != null) {
                            activity.setContentEnabled(false);
                        }

                        // Success closes the screen. Failure keeps it open with the retry dialog,
                        // and the edits remain in impostazioni.
                        if (error == null) {
                            activity = ImpostazioniNotificaViewModel.this.getActivity();
                            if (activity != null) {
                                activity.close();
                            }
                        } else {
                            ImpostazioniNotificaViewModel.this.showSaveError();
                        }

                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Builds a dialog with the error title and message, an attention icon, a retry button and the
     * platform's cancel label.
     */
    private final void showSaveError() {
        // 8160 is the default-arguments mask: everything after the cancel button keeps its default
        PopupConfig popupConfig = new PopupConfig(Integer.valueOf(R.string.error), Integer.valueOf(R.string.impostazioni_send_impostazioni_error), Integer.valueOf(R.drawable.icn_attention_modal), R.string.retry, Integer.valueOf(android.R.string.cancel), false, null, null, null, null, null, null, null, 8160, null);
        ImpostazioniNotificaActivity activity = this.activity;
        if (activity != null) {
            activity.showDialog(popupConfig, this.getErrorPopupIdentifier());
        }

    }

    /**
     * Attaches an activity, or detaches it when passed null; each later callback reads this field
     * at the moment it runs.
     */
    public final void setActivity(@Nullable ImpostazioniNotificaActivity activity) {
        this.activity = activity;
    }

    @Nullable
    public final ImpostazioniNotificaActivity getActivity() {
        return this.activity;
    }
}
