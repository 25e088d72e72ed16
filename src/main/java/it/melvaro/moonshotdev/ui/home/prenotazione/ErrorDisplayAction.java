/*
 * Runs on the main thread after the error-message fetch and decides what the customization view
 * shows. With no error and a booking in creation, the booking is passed on through a RetryAction
 * given to setLoading. With no error and no booking, loading stops, the selection is cleared and
 * the expired dialog appears. With an error, loading stops and the dialog is picked by error type:
 * server messages, network or generic. Every view call goes through the presenter reached along
 * the callback chain and is skipped when no view is attached.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Set;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.errors.messages.MessagesException;
import it.melvaro.moonshotdev.errors.network.BaseNetworkException;
import it.melvaro.moonshotprod.R;

final class ErrorDisplayAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Carries the booking and, through its result callback, the presenter that owns the view.
     */
    final ErrorMessagesCallback errorMessagesCallback;

    /**
     * Null when the message fetch reported no error; this value picks which branch showError
     * takes.
     */
    final Throwable error;

    public final void showError() {
        if (this.error == null) {
            // Without an error, a pending prenotazione is handed to the view once loading stops
            if (this.errorMessagesCallback.prenotazione != null) {
                CustomizationView customizationView =
                        this.errorMessagesCallback.resultCallback.presenter.getView();
                // Records whether a view received the RetryAction; if none did, execution falls
                // through to the no-booking path below.
                Unit onCloseCallback = null;
                if (customizationView != null) {
                    // RetryAction reads the booking without a null check, so it is only built
                    // here, where the booking is non-null.
                    customizationView.setLoading(false, new RetryAction(this));
                    onCloseCallback = Unit.INSTANCE;
                }
                if (onCloseCallback != null)
                    return;
            }

            // Reached when there is no booking, or when there is one but no view was attached to
            // receive it.
            CustomizationView customizationView =
                    this.errorMessagesCallback.resultCallback.presenter.getView();
            if (customizationView != null) {
                CustomizationView.DefaultImpls.setLoading$default(customizationView, false, null, 2, null);
            }

            customizationView = this.errorMessagesCallback.resultCallback.presenter.getView();
            if (customizationView != null) {
                customizationView.clearSelection();
            }

            customizationView = this.errorMessagesCallback.resultCallback.presenter.getView();
            if (customizationView != null) {
                customizationView.showDialog(BookingExpiredPresenter.access$getExpiredDialog$p(this.errorMessagesCallback.resultCallback.presenter));
            }

        } else {
            CustomizationView customizationView =
                    this.errorMessagesCallback.resultCallback.presenter.getView();
            if (customizationView != null) {
                CustomizationView.DefaultImpls.setLoading$default(customizationView, false, null, 2, null);
            }

            if (this.error instanceof MessagesException) {
                Set<String> set = ((MessagesException)this.error).getMessages().keySet();
                Intrinsics.checkNotNullExpressionValue(set, "requestError.messages.keys");

                // Only the first key in the set's iteration order is used. For messages {"E1" ->
                // "Slot taken"} the dialog text is "Slot taken"; with no keys it is empty.
                String requestError = CollectionsKt.firstOrNull(set);
                String errorMessage =
                        requestError != null
                                ? String.valueOf(((MessagesException)this.error).getMessages().get(requestError))
                                : "";

                PopupConfig popupConfig =
                        new PopupConfig(
                                R.string.error,
                                null,
                                R.drawable.icn_attention_modal,
                                R.string.close,
                                null,
                                false,
                                null,
                                errorMessage,
                                null,
                                null,
                                null,
                                null,
                                null,
                                8050,
                                null);
                customizationView = this.errorMessagesCallback.resultCallback.presenter.getView();
                if (customizationView != null) {
                    customizationView.showDialog(popupConfig);
                }

            } else if (this.error instanceof BaseNetworkException) {
                // Network failures get the shared network popup instead of a message from the
                // server.
                customizationView = this.errorMessagesCallback.resultCallback.presenter.getView();
                if (customizationView != null) {
                    customizationView.showDialog(PopupConfig.Companion.networkErrorPopup());
                }

            } else {
                // Any other throwable falls back to the generic error popup.
                customizationView = this.errorMessagesCallback.resultCallback.presenter.getView();
                if (customizationView != null) {
                    customizationView.showDialog(PopupConfig.Companion.genericErrorPopup());
                }

            }
        }
    }

    @Override
    public Unit invoke() {
        showError();
        return Unit.INSTANCE;
    }

    ErrorDisplayAction(ErrorMessagesCallback errorMessagesCallback, final Throwable error) {
        // Kotlin Lambda of arity 0, matching Function0.
        super(0);
        this.errorMessagesCallback = errorMessagesCallback;
        this.error = error;
    }
}
