/*
 * Contract between the ticket detail screen and its presenter. The view attaches itself, asks for
 * loading and sending, and reports input changes. It reads back rows, the ticket type and a length
 * limit, and it also gets the ViewModelLifecycle hooks.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface TicketDetailPresenter extends ViewModelLifecycle {
    public void attachView(@NotNull TicketDetailView view);

    @NotNull
    public List<TicketDetailViewHolder.MessageLayout> buildLayouts();

    public int getMaxLength();

    public boolean hasInputText();

    public void loadMessages();

    public void onInputChanged(@NotNull String testo);

    public void sendMessage();

    @NotNull
    public String getTicketType();

    public static final class TicketDetailPresenterDefaults {

        /**
         * Runs the shared onCleared behaviour from ViewModelLifecycle for an implementation.
         */
        public static void runDefaultLifecycle(TicketDetailPresenter presenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }
    }
}
