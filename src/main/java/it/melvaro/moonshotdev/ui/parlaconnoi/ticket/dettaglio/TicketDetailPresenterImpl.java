/*
 * Drives the ticket detail screen: fetches a ticket's messages through the ticket repository,
 * keeps them in a mutable list and turns them into sorted MessageLayout rows. Repository callbacks
 * move to the main thread through BackgroundExecutor before they touch the view or the list, so
 * messages is written only there. The view is a nullable reference set by attachView, and each
 * view call is skipped while it is null. Both repositories come from outside through the public
 * fields and must be set before loadMessages, sendMessage or buildLayouts.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.TicketRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Complaint;
import it.melvaro.moonshotdev.model.appentity.TicketMessage;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotprod.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TicketDetailPresenterImpl implements TicketDetailPresenter {
    /**
     * Null until attachView. Callbacks read it again when they complete, since it may change while
     * a request runs.
     */
    @Nullable
    private transient TicketDetailView view;
    @NotNull
    private final String ticketId;
    @NotNull
    private final Complaint.ComplaintCategory ticketType;
    /**
     * Set by TicketDetailInjector. The current member's name labels rows that have no replyToId.
     */
    @NotNull
    public transient MemberRepository aderenteModel;
    /**
     * Set by TicketDetailInjector. Loads the messages for ticketId and creates new ones.
     */
    @NotNull
    public transient TicketRepository messaggioModel;
    /**
     * Kept in arrival order, and buildLayouts sorts a copy. A successful load replaces it and a
     * successful send appends to it.
     */
    @NotNull
    private List<TicketMessage> messages;

    /**
     * Null and "" both count as no text, while whitespace such as " " counts as text.
     */
    private boolean isNotEmpty(String messaggio) {
        return !(messaggio == null || messaggio.length() == 0);
    }

    /**
     * Builds one row from a message and the current member. A new SimpleDateFormat per call means
     * no formatter state is shared between calls.
     */
    private TicketDetailViewHolder.MessageLayout toLayoutItem(TicketMessage messaggio) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
        // Read for every row, so own-message rows carry whatever name the member has when
        // buildLayouts runs.
        Aderente aderente = aderenteModel.getCurrentMember();
        String aderentFullName;
        if (aderente != null) {
            aderentFullName = aderente.getFullName();
            if (aderentFullName == null) {
                aderentFullName = "";
            }

        } else {
            aderentFullName = "";
        }

        // When present, replyToId takes the name slot in place of the member's name.
        String replyToId = messaggio.getReplyToId();
        if (replyToId != null) {
            aderentFullName = replyToId;
        }

        // The pattern gives day/month/two-digit year, then 24-hour hours:minutes.
        String ora = sdf.format(messaggio.getSentDate());
        // A message with no operator (replyToId null) is laid out as the user's own.
        return new TicketDetailViewHolder.MessageLayout(aderentFullName, ora, replyToId == null, messaggio.getText());
    }

    /**
     * The fetch failure popup uses the generic error title, the fetch description and the retry
     * button. It carries its own identifier, distinct from the send popup's.
     */
    private void showFetchErrorPopup() {
        PopupConfig popupConfig = new PopupConfig(Integer.valueOf(R.string.si_e_verificato_un_errore), Integer.valueOf(R.string.parla_con_noi_ticket_dettaglio_fetch_popup_error_description), Integer.valueOf(R.drawable.icn_attention_modal), R.string.riprova, null, false, null, null, null, null, null, null, null, 8176, null);
        TicketDetailView view = this.getView();
        if (view != null) {
            view.showPopup(popupConfig, "FETCH_MESSAGES_ERROR_POPUP_IDENTIFIER");
        }
    }

    /**
     * Same title and icon as the fetch popup, but with the send error text, an OK button and the
     * send identifier.
     */
    private void showSendErrorPopup() {
        PopupConfig popupConfig = new PopupConfig(Integer.valueOf(R.string.si_e_verificato_un_errore), Integer.valueOf(R.string.parla_con_noi_ticket_dettaglio_invio_messaggio_error), Integer.valueOf(R.drawable.icn_attention_modal), R.string.ok, null, false, null, null, null, null, null, null, null, 8176, null);
        TicketDetailView view = this.getView();
        if (view != null) {
            view.showPopup(popupConfig, "SEND_MESSAGE_ERROR_POPUP_IDENTIFIER");
        }
    }

    /**
     * Send is enabled exactly when the new text passes isNotEmpty.
     */
    @Override
    public void onInputChanged(@NotNull String testo) {
        Intrinsics.checkNotNullParameter(testo, "testo");
        TicketDetailView view = this.getView();
        if (view != null) {
            view.setSendEnabled(this.isNotEmpty(testo));
        }
    }

    /**
     * Turns loading on, asks the repository for the ticket's messages, and then handles the result
     * on the main thread. Success replaces messages and redraws; an error keeps the old list and
     * shows the fetch popup.
     */
    @Override
    public void loadMessages() {
        TicketDetailView view = this.getView();
        if (view != null) {
            // The callback turns loading off again on both success and error.
            view.setLoading(true);
        }
        this.messaggioModel.loadTickets(this.ticketId, new Function2<List<? extends TicketMessage>, Throwable, Unit>() {

            @Override
            public Unit invoke(@NotNull final List<? extends TicketMessage> updatedList, final Throwable error) {
                // The repository must pass a non-null list even with an error, or this check
                // throws before loading is turned off.
                Intrinsics.checkNotNullParameter(updatedList, "updatedList");
                // A delay of 0 posts the work to the main thread, where all view calls and writes
                // to messages happen.
                BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        TicketDetailView loadingView = TicketDetailPresenterImpl.this.getView();
                        if (loadingView != null) {
                            loadingView.setLoading(false);
                        }

                        if (error == null) {
                            // A mutable copy, so sendMessage can append to it later.
                            TicketDetailPresenterImpl.this.messages = CollectionsKt.toMutableList(updatedList);
                            TicketDetailView messagesView = TicketDetailPresenterImpl.this.getView();
                            if (messagesView != null) {
                                // Redraws the whole sorted list, not just new items.
                                messagesView.showMessages(TicketDetailPresenterImpl.this.buildLayouts());
                            }
                        } else {
                            TicketDetailPresenterImpl.this.showFetchErrorPopup();
                        }

                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * With no view attached the input reads as null and counts as empty.
     */
    @Override
    public boolean hasInputText() {
        TicketDetailView view = this.getView();
        return this.isNotEmpty(view != null ? view.getInputText() : null);
    }

    @Nullable
    public TicketDetailView getView() {
        return this.view;
    }

    /**
     * Does nothing when no view is attached or the input is null. Otherwise it calls
     * setContentEnabled(true) before the request and setContentEnabled(false) when the result
     * arrives. On the main thread it then either clears the input and adds the sent message, or
     * shows the send error popup.
     */
    @Override
    public void sendMessage() {
        TicketDetailView view = this.getView();
        if (view != null) {
            String msg = view.getInputText();
            if (msg != null) {
                // The view is used here through its LoadingHost supertype.
                LoadingHost loadingHost = this.getView();
                if (loadingHost != null) {
                    loadingHost.setContentEnabled(true);
                }

                // Only null is filtered out, so an empty string still goes to the repository.
                this.messaggioModel.createTicket(this.ticketId, msg, new Function2<TicketMessage, Throwable, Unit>() {

                    @Override
                    public Unit invoke(final TicketMessage messaggioInviato, final Throwable error) {
                                BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {

                            @Override
                            public Unit invoke() {
                                LoadingHost resultLoadingHost = TicketDetailPresenterImpl.this.getView();
                                if (resultLoadingHost != null) {
                                    resultLoadingHost.setContentEnabled(false);
                                }

                                if (error == null) {
                                    TicketDetailView inputView = TicketDetailPresenterImpl.this.getView();
                                    if (inputView != null) {
                                        // Cleared only on success, so a failed send keeps the
                                        // typed text.
                                        inputView.setInputText("");
                                    }

                                    // A success with a null message clears the input but adds no
                                    // row and does not redraw.
                                    if (messaggioInviato != null) {
                                        // Added at the end; its place on screen comes from the
                                        // date sort in buildLayouts.
                                        TicketDetailPresenterImpl.this.messages.add(messaggioInviato);
                                        TicketDetailView messagesView = TicketDetailPresenterImpl.this.getView();
                                        if (messagesView != null) {
                                            messagesView.showMessages(TicketDetailPresenterImpl.this.buildLayouts());
                                        }
                                    }
                                } else {
                                    TicketDetailPresenterImpl.this.showSendErrorPopup();
                                }

                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
            }
        }

    }

    @NotNull
    @Override
    public String getTicketType() {
        // Returns the category's description text.
        return ticketType.getDescription();
    }

    @Override
    public void attachView(@Nullable TicketDetailView view) {
        this.view = view;
    }

    @NotNull
    @Override
    public List<TicketDetailViewHolder.MessageLayout> buildLayouts() {
        Iterable<TicketMessage> sortedMessages = CollectionsKt.sortedWith(this.messages, new MessageComparator<>());
        // Presizes the list to the sorted collection's size, or 10 if that is not a Collection.
        ArrayList<TicketDetailViewHolder.MessageLayout> layouts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedMessages, 10));

        for (TicketMessage p1 : sortedMessages) {
            layouts.add(TicketDetailPresenterImpl.this.toLayoutItem(p1));
        }

        return layouts;
    }

    @Override
    public int getMaxLength() {
        // Fixed limit of 1000 reported to the view.
        return 1000;
    }

    @Override
    public void onCleared() {
        TicketDetailPresenter.TicketDetailPresenterDefaults.runDefaultLifecycle(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    /**
     * Starts with an empty message list, so buildLayouts gives no rows before the first load.
     * ticketId is used for every load and send.
     */
    public TicketDetailPresenterImpl(@NotNull String ticketId, @NotNull Complaint.ComplaintCategory tipo) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(tipo, "tipo");
        this.ticketId = ticketId;
        this.ticketType = tipo;
        this.messages = new ArrayList<>();
    }
}
