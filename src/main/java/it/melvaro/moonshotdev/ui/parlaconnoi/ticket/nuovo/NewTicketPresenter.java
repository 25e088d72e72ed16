/*
 * Declares what a new-ticket screen asks of its presenter. This covers attachments, app bar title
 * resources, a count and maximum length, and a selected index. It also covers attaching the view,
 * resetting and submitting.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import java.util.List;

public interface NewTicketPresenter extends ViewModelLifecycle {
    List<String> getAttachments();

    int getAppBarTitleResId();
    int getAppBarBackButtonTitleResId();
    int getCount();
    int getMaxLength();
    int getSelectedIndex();

    void attachView(NewTicketView view);
    void setSelectedIndex(int index);
    void reset();
    void submit();

    final class NewTicketPresenterKt {
        public static void attachDefaults(NewTicketPresenter newTicketPresenter) {
            // Delegates to the shared ViewModelLifecycle default for onCleared.
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(newTicketPresenter);
        }
    }
}
