/*
 * Shows a read-only summary of the Aderente passed in the fragment's arguments and saves it when
 * the user confirms. newInstance stores the Aderente under KEY_ADERENTE. initData reads it back,
 * turns it into a RiepilogoData for the layout binding and starts observing the view model's
 * result. A matching click reads it again and calls saveAderente. The observer toggles the host's
 * loading state, forwards a saved Aderente to the AderenteCallback host, or shows an error popup;
 * every host is found by an instanceof check, so a feature is skipped when the activity lacks that
 * interface.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Unit;

import it.melvaro.LoadingHost;
import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.databinding.RegistrazioneAderenteRiepilogoBinding;
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure;
import it.melvaro.moonshotdev.extensions.TextLinkHelperKt;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Province;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.finicommerciali.ImpostazioniPrivacyFiniCommercialiActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity;
import it.melvaro.moonshotdev.ui.registrazione.aderente.AderenteCallback;
import it.melvaro.moonshotprod.R;

import java.util.Date;
import java.util.Objects;

public final class RegistrazioneAderenteRiepilogoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static holder for newInstance, the way callers build this fragment with its required
     * argument.
     */
    public static final FactoryCompanion FactoryCompanion = new FactoryCompanion();

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private RegistrazioneAderenteRiepilogoBinding binding;

    private RegistrazioneAderenteRiepilogoViewModel viewModel;

    /**
     * Maps each Resource state from the view model: Loading turns loading on, while Success and
     * Error turn it off first and then forward the saved Aderente or show the error; any other
     * subtype is ignored.
     */
    private final Observer<Resource<? extends Aderente>> resultObserver = resource -> {
        if (resource instanceof Resource.Success) {
            setLoading(false);
            forwardAderente((Aderente) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            setLoading(false);
            showError(((Resource.Error) resource).getThrowable());
        } else if (resource instanceof Resource.Loading) {
            setLoading(true);
        }
    };

    /**
     * Each host getter returns null instead of throwing when the fragment is detached or its
     * activity lacks the interface, and every caller checks for null.
     */
    private ToolbarHost getToolbarHost() {
        FragmentActivity activity = getActivity();
        return activity instanceof ToolbarHost ? (ToolbarHost) activity : null;
    }

    private LoadingHost getLoadingHost() {
        FragmentActivity activity = getActivity();
        return activity instanceof LoadingHost ? (LoadingHost) activity : null;
    }

    private AderenteCallback getRegistrazioneAderenteHost() {
        FragmentActivity activity = getActivity();
        return activity instanceof AderenteCallback ? (AderenteCallback) activity : null;
    }

    private BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, so view work must
     * stay inside that window.
     */
    private RegistrazioneAderenteRiepilogoBinding getBinding() {
        RegistrazioneAderenteRiepilogoBinding binding = this.binding;
        if (binding == null) {
            throw new NullPointerException();
        }
        return binding;
    }

    private String getLogTag() {
        return RegistrazioneAderenteRiepilogoFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RegistrazioneAderenteRiepilogoBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view hierarchy while the
        // fragment itself lives on.
        binding = null;
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // The view model is scoped to this fragment, and its @Inject fields are filled on the next
        // line; initData uses viewModel and getProvinceModel, so this must run first.
        viewModel = ViewModelProviders.of(this).get(RegistrazioneAderenteRiepilogoViewModel.class);
        getAppComponent().inject(viewModel);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ToolbarHost toolbarHost = getToolbarHost();
        if (toolbarHost != null) {
            toolbarHost.setToolbarTitle(getString(R.string.registrazione_title), false, false);
        }

        Bundle arguments = getArguments();
        // The same lookup runs again in onClick; a missing or non-Aderente argument throws, so the
        // fragment must be created through newInstance.
        Object argument = arguments != null ? arguments.get("KEY_ADERENTE") : null;
        Aderente aderente = argument instanceof Aderente ? (Aderente) argument : null;
        if (aderente == null) {
            throw new RuntimeException("An Aderente must be passed as argument of RegistrazioneAderenteRiepilogoFragment");
        }

        String codiceProvincia = aderente.getProvince();
        // A null province code is looked up as "", and a missing province or name is shown as an
        // empty string, e.g. code null -> getPrestazione("") -> no province -> "".
        Province provincia = viewModel.getProvinceModel().getPrestazione(codiceProvincia == null ? "" : codiceProvincia);
        String nomeProvincia = provincia != null ? provincia.getName() : null;
        if (nomeProvincia == null) {
            nomeProvincia = "";
        }

        // Reference, telephone, address, street number, city and postal code must be set, or
        // requireNonNull throws before anything is shown; name, surname, email and birth date may
        // be null. Sex counts as male only for exactly "M", and a null third-party marketing flag
        // counts as false.
        RiepilogoData data = new RiepilogoData(
                aderente.getNome(),
                aderente.getCognome(),
                aderente.getEmail(),
                Objects.requireNonNull(aderente.getReference()),
                Objects.requireNonNull(aderente.getTelephone()),
                aderente.getDataDiNascita(),
                "M".equals(aderente.getSex()),
                Objects.requireNonNull(aderente.getAddress()),
                Objects.requireNonNull(aderente.getStreetNumber()),
                Objects.requireNonNull(aderente.getCity()),
                nomeProvincia,
                Objects.requireNonNull(aderente.getPostalCode()),
                // The privacy step goes on only once the notice is accepted; the newsletter is the
                // consent to commercial initiatives.
                true,
                aderente.getMarketingPurposesAccepted(),
                Boolean.TRUE.equals(aderente.getThirdMarketingPurposesAccepted())
        );

        TextView informativaTxt = getBinding().textView1;
        String informativaPrivacyLabel = getString(R.string.impostazioni_riepilogo_privacy_informativa);
        // Passes the label, the phrase "informativa privacy" and a callback that opens the privacy
        // notice; the lambda returns Unit.INSTANCE because the helper takes a Kotlin function.
        TextLinkHelperKt.setClickableLink(informativaTxt, informativaPrivacyLabel, "informativa privacy",
                () -> {
                    openInformativa();
                    return Unit.INSTANCE;
                },
                R.color.green_intesa_sanpaolo, null, true);

        TextView commercialiTxt = getBinding().textView2;
        String finiCommercialiLabel = getString(R.string.impostazioni_riepilogo_privacy_commerciali);
        // Same wiring for the commercial-purposes phrase, whose callback opens that settings
        // screen.
        TextLinkHelperKt.setClickableLink(commercialiTxt, finiCommercialiLabel, "fini commerciali",
                () -> {
                    openFiniCommerciali();
                    return Unit.INSTANCE;
                },
                R.color.green_intesa_sanpaolo, null, true);

        getBinding().setItem(data);

        getBinding().confirmButton.setOnClickListener(this);

        // Observes with the fragment as lifecycle owner, so states arrive only while it is
        // started.
        viewModel.getResult().observe(this, resultObserver);
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id and does nothing; only a view whose id is
        // impostazioni_esito_home_btn triggers the save.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id != null && id.intValue() == R.id.impostazioni_esito_home_btn) {
            Bundle arguments = getArguments();
            Object argument = arguments != null ? arguments.get("KEY_ADERENTE") : null;
            Aderente aderente = argument instanceof Aderente ? (Aderente) argument : null;
            if (aderente == null) {
                throw new RuntimeException("An Aderente must be passed as argument of RegistrazioneAderenteRiepilogoFragment");
            }

            // Progress and outcome come back through resultObserver, not from this call.
            viewModel.saveAderente(aderente);
        }
    }

    private void forwardAderente(Aderente aderente) {
        AderenteCallback registrazioneAderenteHost = getRegistrazioneAderenteHost();
        if (registrazioneAderenteHost != null) {
            // Passes the saved Aderente to the host's onAderenteRemoved; without an
            // AderenteCallback host the result is dropped.
            registrazioneAderenteHost.onAderenteRemoved(aderente);
        }
    }

    private void setLoading(boolean loading) {
        LoadingHost loadingHost = getLoadingHost();
        if (loadingHost != null) {
            // Forwards the flag unchanged to the host's setContentEnabled.
            loadingHost.setContentEnabled(loading);
        }
    }

    private void openFiniCommerciali() {
        Activity activity = getActivity();
        if (activity != null) {
            startActivity(ImpostazioniPrivacyFiniCommercialiActivity.IntentFactory.createIntent(activity));
            // Set right after startActivity, as overridePendingTransition requires, so the new
            // screen uses the slide animations.
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    private void openInformativa() {
        Activity activity = getActivity();
        if (activity != null) {
            startActivity(ImpostazioniPrivacyInformativaActivity.Companion.createIntent(activity,
                    ImpostazioniPrivacyInformativaActivity.Type.Informativa));
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    private void showError(Throwable err) {
        // A DescriptionFailure shows its description; any other throwable shows its message.
        if (err instanceof DescriptionFailure) {
            showErrorMessage(((DescriptionFailure) err).getDescription());
        } else {
            showErrorMessage(err.getMessage());
        }
    }

    private void showErrorMessage(String message) {
        String description;
        // A null message falls back to the generic server error text, e.g. the bare new
        // Throwable() from the view model has no message, so the popup shows
        // error_server_error_description.
        if (message != null) {
            description = message;
        } else {
            description = getString(R.string.error_server_error_description);
        }
        PopupConfig popup = PopupConfig.Companion.errorPopup(R.string.error, null, description, R.string.ok, null);

        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            // The popup appears only when the host is a BaseActivity, tagged with this class's
            // simple name and a fixed identifier.
            baseActivity.showPopUpMessageDialog(popup, getLogTag(), "SERVER_ERROR_POPUP_IDENTIFIER", null, true);
        }
    }

    public static final class FactoryCompanion {

        private FactoryCompanion() {
        }

        public static RegistrazioneAderenteRiepilogoFragment newInstance(Aderente aderente) {
            Bundle args = new Bundle();
            // putSerializable requires Aderente to be Serializable; the key matches what initData
            // and onClick read.
            args.putSerializable("KEY_ADERENTE", aderente);

            RegistrazioneAderenteRiepilogoFragment fragment = new RegistrazioneAderenteRiepilogoFragment();
            fragment.setArguments(args);

            return fragment;
        }
    }

    /**
     * Immutable values for the layout binding, copied from an Aderente in initData with the
     * province already turned into its name.
     */
    public static final class RiepilogoData {
        private final String nome;
        private final String cognome;
        private final String email;
        private final String codiceFiscale;
        private final String cellulare;
        private final Date dataNascita;
        private final String via;
        private final String civico;
        private final String comune;
        private final String provincia;
        private final String cap;
        private final boolean informativaAccepted;
        private final boolean commercialiAccepted;
        private final boolean newsletterAccepted;

        // isMale is accepted but not kept
        public RiepilogoData(String nome, String cognome, String email, String codiceFiscale, String cellulare,
                Date dataNascita, Boolean isMale, String via, String civico, String comune, String provincia,
                String cap, boolean informativaAccepted, boolean commercialiAccepted, boolean newsletterAccepted) {
            this.nome = nome;
            this.cognome = cognome;
            this.email = email;
            this.codiceFiscale = codiceFiscale;
            this.cellulare = cellulare;
            this.dataNascita = dataNascita;
            this.via = via;
            this.civico = civico;
            this.comune = comune;
            this.provincia = provincia;
            this.cap = cap;
            this.informativaAccepted = informativaAccepted;
            this.commercialiAccepted = commercialiAccepted;
            this.newsletterAccepted = newsletterAccepted;
        }

        public final String getCap() {
            return cap;
        }

        public final String getCellulare() {
            return cellulare;
        }

        public final String getCivico() {
            return civico;
        }

        public final String getCodiceFiscale() {
            return codiceFiscale;
        }

        public final String getCognome() {
            return cognome;
        }

        public final String getComune() {
            return comune;
        }

        public final Date getDataNascita() {
            return dataNascita;
        }

        public final boolean getInformativaAccepted() {
            return informativaAccepted;
        }

        public final String getEmail() {
            return email;
        }

        public final String getNome() {
            return nome;
        }

        public final String getProvincia() {
            return provincia;
        }

        public final boolean getNewsletterAccepted() {
            return newsletterAccepted;
        }

        public final boolean getCommercialiAccepted() {
            return commercialiAccepted;
        }

        public final String getVia() {
            return via;
        }
    }
}
