/*
 * Runs a doctor search for one facility. search enables content on the view and asks the
 * repository for doctors matching the text in this facility and site, passing a SearchCallback.
 * The callback posts the outcome through runOnMainThread, resets the content flag, and then either
 * turns each Doctor into a MedicoItem row, with no separator on the last one, and hands the rows
 * to the view with the query, or asks the view to show an error. medicoModel must be injected by
 * CercaMedicoPresenterBinder before search is called. The view may be null or replaced at any
 * time, so every use of it is null-checked.
 */
package it.melvaro.moonshotdev.ui.struttura.cercamedico;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.navigation.ValueHolder;
import it.melvaro.moonshotdev.repository.StrutturaRepository;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Struttura;

public final class CercaMedicoPresenterImpl implements CercaMedicoPresenter {
    /**
     * Set from outside by CercaMedicoPresenterBinder; like view it is transient, so Java
     * serialization of the presenter leaves it out.
     */
    public transient StrutturaRepository medicoModel;
    private List<Doctor> medici;

    /**
     * Source of the facility and site ids sent with each search, and of the header name and image
     * URL.
     */
    private final Struttura struttura;
    private int titleRes;
    private transient CercaMedicoView view;

    public CercaMedicoPresenterImpl(Struttura struttura) {
        Intrinsics.checkParameterIsNotNull(struttura, "struttura");
        this.struttura = struttura;
        this.medici = CollectionsKt.emptyList();
        // Fixed at construction; getTitleRes returns it unchanged.
        this.titleRes = it.melvaro.moonshotprod.R.string.cerca_medico_title;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onCleared() {
        CercaMedicoPresenter.DefaultImpls.onStart(this);
    }

    @Override
    public void attachView(CercaMedicoView view) {
        // Null is accepted and detaches the view; results that arrive later are then dropped,
        // because the callback reads the view again each time.
        this.view = view;
    }

    @Override
    public void search(String searchParameter) {
        Intrinsics.checkParameterIsNotNull(searchParameter, "searchParameter");
        CercaMedicoView currentView = getView();
        if (currentView != null) {
            // Set to true before the request; the callback sets it back to false after both
            // success and failure.
            currentView.setContentEnabled(true);
        }
        StrutturaRepository strutturaRepository = this.medicoModel;
        // Guards against a search before injection: it throws instead of calling the repository.
        if (strutturaRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicoModel");
        }
        String idSede = this.struttura.getIdSede();
        // The callback keeps this query, so results are shown with the text that produced them
        // even if another search has started since.
        strutturaRepository.fetchByMedico(searchParameter, this.struttura.getIdStruttura(), idSede, new SearchCallback(this, searchParameter));
    }

    public CercaMedicoView getView() {
        return this.view;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public CercaMedicoView.StrutturaInfo getStrutturaInfo() {
        String nome = this.struttura.getNome();
        String immagineUrl = this.struttura.getImmagineUrl();
        // The image URL is wrapped only when present; a null URL gives a null second field, which
        // the view has to handle.
        return new CercaMedicoView.StrutturaInfo(nome, immagineUrl != null ? new ValueHolder(immagineUrl) : null);
    }

    @Override
    public boolean isSearchEnabled() {
        return CercaMedicoPresenter.DefaultImpls.isSearchEnabled(this);
    }

    @Override
    public void onSearchCleared() {
        CercaMedicoView currentView = getView();
        if (currentView != null) {
            // Clearing the text only returns the view to the prompt; no request is made.
            currentView.showSearchPrompt();
        }
    }

    // The last item of the list is shown without a separator.
    private final CercaMedicoViewHolder.MedicoItem buildItem(Doctor doctor, boolean isLast) {
        String phone = doctor.getPhone();
        if (phone == null) {
            // A missing phone becomes an empty string because MedicoItem rejects null for its
            // second field.
            phone = "";
        }
        // The phone goes into the item's second field, and the separator flag is the inverse of
        // isLast.
        return new CercaMedicoViewHolder.MedicoItem(doctor.getFullName(), phone, !isLast);
    }

    /**
     * Two-argument function the repository calls with the doctor list and an error. It holds the
     * presenter and the query so the result goes to whichever view is attached when it runs.
     */
    static final class SearchCallback extends Lambda<Unit> implements Function2<List<? extends Doctor>, Throwable, Unit> {
        final String searchParameter;
        final CercaMedicoPresenterImpl presenter;

        SearchCallback(CercaMedicoPresenterImpl presenter, String searchParameter) {
            // Arity 2, matching the list and error parameters of invoke.
            super(2);
            this.presenter = presenter;
            this.searchParameter = searchParameter;
        }

        @Override
        public Unit invoke(List<? extends Doctor> medici, Throwable error) {
            onResult(medici, error);
            return Unit.INSTANCE;
        }

        public final void onResult(final List<? extends Doctor> medici, final Throwable error) {
            // The list must be non-null even when there is an error; a null list throws here
            // before anything is posted.
            Intrinsics.checkParameterIsNotNull(medici, "medici");
            Function0<Unit> showResult = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    update();
                    return Unit.INSTANCE;
                }

                public final void update() {
                    CercaMedicoView view = presenter.getView();
                    if (view != null) {
                        // Runs before the success/error branch, so the flag is reset for both
                        // outcomes.
                        view.setContentEnabled(false);
                    }
                    if (error == null) {
                        // Capacity is taken from the list's size, because medici is a Collection;
                        // the 10 is used only for non-collections.
                        ArrayList<CercaMedicoViewHolder.MedicoItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(medici, 10));
                        int index = 0;
                        for (Doctor doctor : medici) {
                            boolean isLast = true;
                            // Only the final index counts as last. Three doctors give separator
                            // flags true, true, false; an empty list gives no rows but still calls
                            // showResults.
                            if (index != medici.size() - 1) {
                                isLast = false;
                            }
                            arrayList.add(presenter.buildItem(doctor, isLast));
                            index++;
                        }
                        // The view is read again here, so a view detached in the meantime receives
                        // nothing.
                        CercaMedicoView resultView = presenter.getView();
                        if (resultView != null) {
                            resultView.showResults(searchParameter, arrayList);
                        }
                    } else {
                        CercaMedicoView errorView = presenter.getView();
                        if (errorView != null) {
                            errorView.showError();
                        }
                    }
                }
            };
            // All view updates happen inside showResult, which is handed to runOnMainThread
            // instead of running on the thread that delivered the callback.
            BackgroundExecutor.Companion.runOnMainThread(0L, showResult);
        }
    }
}
