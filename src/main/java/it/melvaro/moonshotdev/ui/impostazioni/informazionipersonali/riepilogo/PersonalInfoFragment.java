/*
 * Shows a summary of the current member's personal data and opens the edit screens. onCreateView
 * inflates the layout into a binding that is kept until onDestroyView. initLayout gets the view
 * model scoped to this fragment and has the app component inject its repositories. initData then
 * binds a snapshot of the data and registers this fragment as the click listener for both icons.
 * initLayout must run before initData, because initData throws while viewModel is still null.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.databinding.ImpostazioniDatiTitolareBinding;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.modifica.ImpostazioniModificaAderenteDelegaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.ImpostazioniModificaDatiTitolareActivity;
import it.melvaro.moonshotprod.R;

import java.io.Serializable;
import java.util.HashMap;

public final class PersonalInfoFragment extends BaseFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion(null);
    private HashMap viewCache20;
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the old view
     * hierarchy after its view is gone; other code reads it only through getBinding.
     */
    private ImpostazioniDatiTitolareBinding binding;
    /**
     * Assigned in initLayout; initData throws an uninitialized-property exception if it is read
     * before that.
     */
    private PersonalInfoViewModel viewModel;

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the null check throws instead of
     * returning null.
     */
    private final ImpostazioniDatiTitolareBinding getBinding() {
        ImpostazioniDatiTitolareBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = ImpostazioniDatiTitolareBinding.inflate( inflater, container, false );
        return getBinding().getRoot();
    }

    @Override
    public void initLayout(Bundle savedInstance) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // comes back after a configuration change, and the injection below runs again on it.
        ViewModel viewModel = ViewModelProviders.of( this ).get( PersonalInfoViewModel.class );
        this.viewModel = (PersonalInfoViewModel) viewModel;
        AppComponent appComponent = getAppComponent();
        PersonalInfoViewModel personalInfoViewModel = this.viewModel;
        if (personalInfoViewModel != null) {
            // Injection fills the view model's repository fields; getPersonalInfo throws until
            // this has happened.
            appComponent.inject( personalInfoViewModel );
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException( "viewModel" );
        throw null;
    }

    // Releases the binding together with the fragment's view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        clearViewCache();
    }

    @Override
    public void initData(Bundle savedInstance) {
        ImpostazioniDatiTitolareBinding impostazioniDatiTitolareBinding = getBinding();
        PersonalInfoViewModel personalInfoViewModel = this.viewModel;
        if (personalInfoViewModel != null) {
            // getPersonalInfo builds a new snapshot each time, so the layout keeps the values read
            // now and does not change until initData runs again.
            impostazioniDatiTitolareBinding.setViewModel( personalInfoViewModel.getPersonalInfo() );
            // Both icons share one listener; onClick tells them apart by view id.
            getBinding().deleteIcon.setOnClickListener( this );
            getBinding().editIcon.setOnClickListener( this );
            PersonalInfoViewModel personalInfoViewModel2 = this.viewModel;
            if (personalInfoViewModel2 != null) {
                // The snapshot stores the role as String.valueOf of the label, so a member with no
                // role gives the text "null", does not match, and the card is hidden.
                if (Intrinsics.areEqual( personalInfoViewModel2.getPersonalInfo().getRole(), Aderente.Role.ADERENTE.getLabel() )) {
                    // The subtitle is replaced only for this role; in the other branch the label
                    // keeps the text from the layout.
                    getBinding().labelView.setText( R.string.impostazioni_riepilogo_dati_sottotitolo );
                    FrameLayout frameLayout = getBinding().cardView;
                    frameLayout.setVisibility( View.VISIBLE );
                    return;
                }
                FrameLayout frameLayout2 = getBinding().cardView;
                // GONE rather than INVISIBLE, so the hidden card takes no space in the layout.
                frameLayout2.setVisibility( View.GONE );
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException( "viewModel" );
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException( "viewModel" );
        throw null;
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer valueOf = v != null ? Integer.valueOf( v.getId() ) : null;
        // The test is inverted: the holder-data icon goes to the else branch, and any other id is
        // then checked against the delegation icon, while unknown ids do nothing.
        if (valueOf == null || valueOf.intValue() != R.id.impostazioni_dati_titolare_modifica_iv) {
            if (valueOf != null && valueOf.intValue() == R.id.impostazioni_dati_aderente_delega_modifica_iv) {
                Activity activity = getActivity();
                // getActivity may return null when detached; then the click does nothing.
                if (activity != null) {
                    startActivity( ImpostazioniModificaAderenteDelegaActivity.Companion.createIntent( activity ) );
                    // Called right after startActivity so that the slide animation applies to this
                    // transition.
                    activity.overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left );
                }
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                startActivity( ImpostazioniModificaDatiTitolareActivity.Companion.createIntent( activity ) );
                activity.overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left );
            }
        }
    }

    @Override
    public void clearViewCache() {
        // The cache may never have been created; the null check then skips clearing.
        HashMap hashMap = this.viewCache20;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A read-only snapshot of the member's fields as display strings, marked Serializable; the
     * values are fixed when the implementing object is built.
     */
    public interface PersonalInfoData extends Serializable {
        String getAddress();

        String getRole();

        String getReference();

        String getEmail();

        String getBirthDate();

        boolean isHolderDelegation();

        String getProvinceName();

        String getFullName();

        String getPostalCode();

        String getCity();

        String getTelephone();
    }

    /**
     * newInstance passes no arguments; the fragment gets all its data from the view model in
     * initLayout and initData.
     */
    public static final class Companion {
        private Companion() {}

        public static PersonalInfoFragment newInstance() {
            return new PersonalInfoFragment();
        }

        /**
         * Only delegates to the private constructor; the static Companion field is created through
         * it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
