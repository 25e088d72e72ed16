/*
 * Operations the ticket detail presenter calls on its screen. They show message rows, read and set
 * the input, switch send and loading on or off, and show popups by identifier. It extends
 * LoadingHost, and the presenter also uses that type's setContentEnabled.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface TicketDetailView extends LoadingHost {
    public void showMessages(@NotNull List<TicketDetailViewHolder.MessageLayout> messages);

    @Nullable
    public String getInputText();

    public void setInputText(@Nullable String message);

    public void setSendEnabled(boolean isEnabled);

    public void setLoading(boolean isLoading);

    /**
     * identifier tells the presenter's popups apart, one value for fetch errors and one for send
     * errors.
     */
    public void showPopup(@NotNull PopupConfig config, @NotNull String identifier);

    /**
     * Static helpers that forward to LoadingHost.LoadingHostHelper, for implementations that want
     * its shared behaviour.
     */
    public static final class TicketDetailViewDefaults {

        public static void setDefaultState(TicketDetailView view, boolean isLoading) {
            LoadingHost.LoadingHostHelper.setLoadingEnabled(view, isLoading);
        }

        /**
         * Returns the loading visibility value computed by LoadingHostHelper.
         */
        public static int getDefaultState(TicketDetailView view) {
            return LoadingHost.LoadingHostHelper.getLoadingVisibility(view);
        }

        /**
         * Forwards to animateLoading, passing isError and the callback to run when the animation
         * ends.
         */
        public static void showDefaultPopup(TicketDetailView view, boolean isError, @NotNull final Function0<Unit> onAnimationFinish) {
            LoadingHost.LoadingHostHelper.animateLoading(view, isError, onAnimationFinish);
        }
    }
}
