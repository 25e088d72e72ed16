/*
 * Presenter contract for choosing a service type. It exposes the selected type, title, subtitle,
 * enabled and loading state, and a check for the visita specialistica case, along with next, back
 * and reset navigation and attaching a view.
 */
package it.melvaro.moonshotdev.flow.type;

import it.melvaro.moonshotdev.common.ServiceType;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface TypePresenter extends ViewModelLifecycle {
    public final class TypePresenterDefaults {
        public static void initDefaults(TypePresenter typePresenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(typePresenter);
        }
    }

    ServiceType getSelectedType();

    String getSubtitle();

    String getTitle();

    boolean isEnabled();

    boolean isLoading();

    boolean isVisitaSpecialistica();

    void onNextStep();

    void goBack();

    void resetFlow();

    void setSelectedType(ServiceType serviceType);

    void setView(TypeScreenView typeScreenView);
}
