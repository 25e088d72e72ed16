/*
 * Builds the settings menu for the current member, turns a tapped row position into a call on the
 * attached view, and checks whether the stored contract is in the OK state, re-saving it and
 * reporting errors through popups when it is not. The member's service, busy flag, secondary
 * consent and role come from aderenteModel and decide the menu layout. getItems and setPosition
 * walk those checks in the same order, so a position only maps to the right action while the
 * member state is unchanged between building the list and the tap. The contract comes from
 * extraCaptiveModel, and the retry limit comes from configuration. The shared state is the
 * optional view and retryCount, which the save callback updates. The two repositories and the
 * configuration must be assigned before these methods run; otherwise the read throws an
 * uninitialized-property exception naming the field.
 */
package it.melvaro.moonshotdev.settings;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.components.ui.drawer.LayoutViewHolder;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.AderenteResponse;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotprod.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps no copy of member data: every call re-reads the current member from aderenteModel, so the
 * layout chosen always follows what the repository reports at that moment.
 */
public final class SettingsPresenter implements ConsentPresenter {

    /**
     * Supplies the stored contract to isEnabled and receives the save call there; it is read only
     * through a null check that throws if it was never assigned.
     */
    public transient AdherentRepository extraCaptiveModel;

    /**
     * Read for the current member and the busy flag by the layout choice, and for the member
     * passed to the contract save; each read throws an uninitialized-property exception naming
     * this field when it is null.
     */
    public transient MemberRepository aderenteModel;

    /**
     * Only read through getConfiguration, whose maxRetries bounds the GE002 retry popups.
     */
    public transient AppConfiguration configuration;

    /**
     * May stay null; every view call below is guarded, so with no view attached, taps and popups
     * are silently dropped.
     */
    private transient ConsentScreenView view;
    /**
     * String resource id handed back by getCount; it does not depend on how many rows are built.
     */
    private final int titleResId = R.string.all_settings;

    /**
     * Counts GE002 responses from the contract save, starting at 0; only the GE002 branch writes
     * it from inside this class, through setSelectedPosition.
     */
    private int retryCount;

    /**
     * Both getItems and setPosition begin here, so a missing member or a member with a null
     * service throws before any layout is chosen.
     */
    private Aderente.Service getSettingsMode() {
        MemberRepository memberRepository = aderenteModel;
        if (memberRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        Aderente aderente = memberRepository.getCurrentMember();
        Aderente.Service sector = aderente != null ? aderente.getService() : null;
        if (sector != null) {
            return sector;
        }
        throw new RuntimeException("Unable to show impostazioni without an aderente");
    }

    /**
     * Same checks as getSettingsMode but for the role; it is consulted only on role-dependent
     * paths, so an XME_FARMACIA member who is busy or has consent true never reaches it.
     */
    private Aderente.Role getSettingsVariant() {
        MemberRepository memberRepository = aderenteModel;
        if (memberRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        Aderente aderente = memberRepository.getCurrentMember();
        Aderente.Role role = aderente != null ? aderente.getTipo() : null;
        if (role != null) {
            return role;
        }
        throw new RuntimeException("Unable to show impostazioni without an aderente");
    }

    /**
     * Menu for CORRENTISTA_ISP members with role TITOLARE. setPosition compares the tapped position with
     * these ordinals, so the declaration order is also the on-screen order. Reordering or
     * inserting constants shifts which action each row triggers.
     */
    private enum BasicSection {
        METODO_DI_PAGAMENTO("Metodi di pagamento", R.drawable.icn_arrow_grey_right, false),
        NOTIFICHE("Notifiche", R.drawable.icn_arrow_grey_right, false), COOKIES("Cookies", R.drawable.icn_arrow_grey_right, false);

        private final String title;
        private final int iconResId;
        /**
         * Assigned only by the constructor; toItem copies it into each item.
         */
        private boolean enabled;

        BasicSection(String title, int iconResId, boolean enabled) {
            this.title = title;
            this.iconResId = iconResId;
            this.enabled = enabled;
        }

        /**
         * Builds a new item on every call from the literal title text, the grey arrow icon and the
         * enabled flag.
         */
        public final LayoutViewHolder.LayoutItem toItem() {
            return new LayoutViewHolder.LayoutItem(title, iconResId, enabled);
        }
    }

    /**
     * Menu for CORRENTISTA_ISP members whose role is anything other than TITOLARE. The order is
     * position-sensitive, as in BasicSection.
     */
    private enum ReducedSection {
        /**
         * DISATTIVA sits at ordinal 0, and setPosition has no branch for it in this layout, so
         * tapping the first row does nothing.
         */
        DISATTIVA("Disattivazione", R.drawable.icn_arrow_grey_right, false),
        NOTIFICHE("Notifiche", R.drawable.icn_arrow_grey_right, false), COOKIES("Cookies", R.drawable.icn_arrow_grey_right, false);

        private final String title;
        private final int iconResId;
        private boolean enabled;

        ReducedSection(String title, int iconResId, boolean enabled) {
            this.title = title;
            this.iconResId = iconResId;
            this.enabled = enabled;
        }

        public final LayoutViewHolder.LayoutItem toItem() {
            return new LayoutViewHolder.LayoutItem(title, iconResId, enabled);
        }
    }

    /**
     * Menu for XME_FARMACIA members who are not busy, have no secondary consent set to true, and whose role
     * is not TITOLARE. setPosition checks every row except COOKIES against these ordinals.
     */
    private enum InactiveSection {
        /**
         * At ordinal 0, setPosition calls goBack for this row, while the same row in FullSection
         * calls hideLoading; the remaining rows map the same way in both layouts.
         */
        METODO_DI_PAGAMENTO("Metodi di pagamento", R.drawable.icn_arrow_grey_right, false),
        INFORMAZIONI_PERSONALI("Informazioni personali", R.drawable.icn_arrow_grey_right, false),
        PRIVACY("Modifica privacy", R.drawable.icn_arrow_grey_right, false),
        DISATTIVA("Disattivazione", R.drawable.icn_arrow_grey_right, false),
        NOTIFICHE("Notifiche", R.drawable.icn_arrow_grey_right, false),
        RIEPILOGO("Riepilogo", R.drawable.icn_arrow_grey_right, false),
        COOKIES("Cookies", R.drawable.icn_arrow_grey_right, false);

        private final String title;
        private final int iconResId;
        private boolean enabled;

        InactiveSection(String title, int iconResId, boolean enabled) {
            this.title = title;
            this.iconResId = iconResId;
            this.enabled = enabled;
        }

        public final LayoutViewHolder.LayoutItem toItem() {
            return new LayoutViewHolder.LayoutItem(title, iconResId, enabled);
        }
    }

    /**
     * Menu for XME_FARMACIA members while the member repository reports busy. It is the only layout that
     * builds items with enabled set to true, on every row except COOKIES. setPosition does nothing
     * for any tap in this state.
     */
    private enum ActiveSection {
        /**
         * All seven rows are built here, but setPosition returns without acting while the
         * repository is busy, so the enabled flags only affect how the rows are built.
         */
        METODO_DI_PAGAMENTO("Metodi di pagamento", R.drawable.icn_arrow_grey_right, true),
        INFORMAZIONI_PERSONALI("Informazioni personali", R.drawable.icn_arrow_grey_right, true),
        PRIVACY("Modifica privacy", R.drawable.icn_arrow_grey_right, true),
        DISATTIVA("Disattivazione", R.drawable.icn_arrow_grey_right, true),
        NOTIFICHE("Notifiche", R.drawable.icn_arrow_grey_right, true),
        RIEPILOGO("Riepilogo", R.drawable.icn_arrow_grey_right, true),
        COOKIES("Cookies", R.drawable.icn_arrow_grey_right, false);

        private final String title;
        private final int iconResId;
        private boolean enabled;

        ActiveSection(String title, int iconResId, boolean enabled) {
            this.title = title;
            this.iconResId = iconResId;
            this.enabled = enabled;
        }

        public final LayoutViewHolder.LayoutItem toItem() {
            return new LayoutViewHolder.LayoutItem(title, iconResId, enabled);
        }
    }

    /**
     * Menu for XME_FARMACIA members who are not busy, have no secondary consent set to true, and have role
     * TITOLARE. Every row is handled by ordinal in setPosition.
     */
    private enum FullSection {
        METODO_DI_PAGAMENTO("Metodi di pagamento", R.drawable.icn_arrow_grey_right, false),
        INFORMAZIONI_PERSONALI("Informazioni personali", R.drawable.icn_arrow_grey_right, false),
        PRIVACY("Modifica privacy", R.drawable.icn_arrow_grey_right, false),
        DISATTIVA("Disattivazione", R.drawable.icn_arrow_grey_right, false),
        NOTIFICHE("Notifiche", R.drawable.icn_arrow_grey_right, false),
        RIEPILOGO("Riepilogo", R.drawable.icn_arrow_grey_right, false),
        COOKIES("Cookies", R.drawable.icn_arrow_grey_right, false);

        private final String title;
        private final int iconResId;
        private boolean enabled;

        FullSection(String title, int iconResId, boolean enabled) {
            this.title = title;
            this.iconResId = iconResId;
            this.enabled = enabled;
        }

        public final LayoutViewHolder.LayoutItem toItem() {
            return new LayoutViewHolder.LayoutItem(title, iconResId, enabled);
        }
    }

    /**
     * Menu for XME_FARMACIA members who are not busy and whose secondary consent is exactly true. Only the
     * PRIVACY row and the row at the COOKIES ordinal react to taps.
     */
    private enum PrivacySection {
        METODO_DI_PAGAMENTO("Metodi di pagamento",R.drawable.icn_arrow_grey_right,true),
        INFORMAZIONI_PERSONALI("Informazioni personali",R.drawable.icn_arrow_grey_right,true),
        /**
         * PRIVACY and COOKIES are built with enabled false and the other five with true, yet these
         * two are the only rows that react to taps.
         */
        PRIVACY("Modifica privacy",R.drawable.icn_arrow_grey_right,false),
        DISATTIVA("Disattivazione",R.drawable.icn_arrow_grey_right,true),
        NOTIFICHE("Notifiche",R.drawable.icn_arrow_grey_right,true),
        RIEPILOGO("Riepilogo",R.drawable.icn_arrow_grey_right,true),
        COOKIES("Cookies",R.drawable.icn_arrow_grey_right,false);

        private final String title;
        private final int iconResId;
        private boolean enabled;

        PrivacySection(String title, int iconResId, boolean enabled) {
            this.title = title;
            this.iconResId = iconResId;
            this.enabled = enabled;
        }

        public final LayoutViewHolder.LayoutItem toItem() {
            return new LayoutViewHolder.LayoutItem(title, iconResId, enabled);
        }
    }

    /**
     * Forwards to ConsentPresenter.ConsentPresenterDefaults.initDefaults with this presenter; no
     * field of this class is touched here.
     */
    @Override
    public void onCleared() {
        ConsentPresenter.ConsentPresenterDefaults.initDefaults(this);
    }

    /**
     * Forwards to the default ViewModelLifecycle preparation with this presenter.
     */
    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    /**
     * Chooses one of the section enums from the member's state and turns every constant, in
     * declaration order, into a list item. The checks run in this order: service first, then for
     * XME_FARMACIA the busy flag, then secondary consent, then role. setPosition repeats the same order so
     * that positions line up with the list shown. A service other than CORRENTISTA_ISP or XME_FARMACIA throws.
     */
    @Override
    public List<LayoutViewHolder.LayoutItem> getItems() {
        Aderente.Service sector = getSettingsMode();
        switch (sector) {
            case CORRENTISTA_ISP:
                Aderente.Role role = getSettingsVariant();
                switch (role) {
                    case TITOLARE:
                        BasicSection[] values = BasicSection.values();
                        // Each enum array is mapped in declaration order and then copied by
                        // toMutableList, so every call returns a fresh mutable list: 3 rows for
                        // the CORRENTISTA_ISP layouts and 7 for the XME_FARMACIA ones.
                        Collection values2 = new ArrayList(values.length);
                        for (BasicSection it : values) {
                            values2.add(it.toItem());
                        }
                        return CollectionsKt.toMutableList(values2);
                    default:
                        ReducedSection[] values3 = ReducedSection.values();
                        Collection values4 = new ArrayList(values3.length);
                        for (ReducedSection it2 : values3) {
                            values4.add(it2.toItem());
                        }
                        return CollectionsKt.toMutableList(values4);
                }
            case XME_FARMACIA:
                MemberRepository memberRepository = aderenteModel;
                if (memberRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
                    throw null;
                }

                // Busy is tested before consent, so a busy member gets ActiveSection even when the
                // secondary consent is true.
                if (memberRepository.isBusy()) {
                    ActiveSection[] values5 = ActiveSection.values();
                    Collection values6 = new ArrayList(values5.length);
                    for (ActiveSection it3 : values5) {
                        values6.add(it3.toItem());
                    }
                    return CollectionsKt.toMutableList(values6);
                } else {
                    MemberRepository memberRepository1 = aderenteModel;
                    if (memberRepository1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
                        throw null;
                    }

                    Aderente aderente = memberRepository1.getCurrentMember();
                    // The consent is a nullable Boolean and is null when there is no current
                    // member.
                    Boolean secondaryConsent = aderente != null ? aderente.getSecondaryConsent() : null;

                    // areEqual matches only Boolean true; false and null both fall through to the
                    // role check, which throws if there is no member.
                    if (Intrinsics.areEqual(secondaryConsent, true)) {
                        PrivacySection[] values5 = PrivacySection.values();
                        Collection values6 = new ArrayList(values5.length);
                        for (PrivacySection it3 : values5) {
                            values6.add(it3.toItem());
                        }
                        return CollectionsKt.toMutableList(values6);
                    } else {
                        // The role is read only on this path for XME_FARMACIA: TITOLARE picks
                        // FullSection, and any other role picks InactiveSection.
                        Aderente.Role role2 = getSettingsVariant();
                        switch (role2) {
                            case TITOLARE:
                                FullSection[] values7 = FullSection.values();
                                Collection values8 = new ArrayList(values7.length);
                                for (FullSection it4 : values7) {
                                    values8.add(it4.toItem());
                                }
                                return CollectionsKt.toMutableList(values8);
                            default:
                                InactiveSection[] values9 = InactiveSection.values();
                                Collection values10 = new ArrayList(values9.length);
                                for (InactiveSection it5 : values9) {
                                    values10.add(it5.toItem());
                                }
                                return CollectionsKt.toMutableList(values10);
                        }
                    }
                }
            default:
                // Any service other than the two handled ones throws here, whereas setPosition
                // simply does nothing for the same member.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the all_settings string resource id stored in titleResId rather than a row count;
     * the number of rows is the size of the list from getItems.
     */
    @Override
    public int getCount() {
        return this.titleResId;
    }

    /**
     * Repeats the layout choice from getItems (service, then busy, then consent, then role) and
     * compares the tapped position with that layout's ordinals to pick one view call. A position
     * with no matching ordinal, including negatives and values past the last row, does nothing. A
     * service outside the two handled cases also does nothing, because the outer switch has no
     * default.
     */
    @Override
    public void setPosition(int position) {
        Aderente.Service sector = getSettingsMode();
        switch (sector) {
            case CORRENTISTA_ISP:
                Aderente.Role role = getSettingsVariant();
                switch (role) {
                    case TITOLARE:
                        // In the TITOLARE layout, position 0 calls showDialog, 1 calls showLoading
                        // and 2 calls showEmpty.
                        if (position == BasicSection.METODO_DI_PAGAMENTO.ordinal()) {
                            ConsentScreenView consentScreenView = getView();
                            if (consentScreenView != null) {
                                consentScreenView.showDialog();
                            }
                        } else if (position == BasicSection.NOTIFICHE.ordinal()) {
                            ConsentScreenView consentScreenView = getView();
                            if (consentScreenView != null) {
                                consentScreenView.showLoading();
                            }
                        } else if (position == SettingsPresenter.BasicSection.COOKIES.ordinal()) {
                            ConsentScreenView consentScreenView = getView();
                            if (consentScreenView != null) {
                                consentScreenView.showEmpty();
                            }
                        }
                        break;
                    default:
                        // Position 1 calls showLoading; position 0, the DISATTIVA row, has no
                        // branch.
                        if (position == SettingsPresenter.ReducedSection.NOTIFICHE.ordinal()) {
                            ConsentScreenView consentScreenView = getView();
                            if (consentScreenView != null) {
                                consentScreenView.showLoading();
                            }
                        } else if (position == BasicSection.COOKIES.ordinal()) {
                            ConsentScreenView consentScreenView = getView();
                            if (consentScreenView != null) {
                                consentScreenView.showEmpty();
                            }
                        }
                        break;
                }
                break;
            case XME_FARMACIA:
                MemberRepository memberRepository = aderenteModel;
                if (memberRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
                    throw null;
                }

                // While the repository is busy, taps in the XME_FARMACIA layout are ignored entirely.
                if (!memberRepository.isBusy()) {
                    MemberRepository memberRepository1 = aderenteModel;
                    if (memberRepository1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
                        throw null;
                    }
                    Aderente aderente2 = memberRepository1.getCurrentMember();
                    Boolean secondaryConsent = aderente2 != null ? aderente2.getSecondaryConsent() : null;

                    // Same consent test as getItems, so this branch pairs with the PrivacySection
                    // list.
                    if (Intrinsics.areEqual(secondaryConsent, true)) {
                        // Position 2 calls showError; of the other five rows, none but Cookies has
                        // a branch here.
                        if (position == PrivacySection.PRIVACY.ordinal()) {
                            ConsentScreenView consentScreenView = getView();
                            if (consentScreenView != null) {
                                consentScreenView.showError();
                            }
                        }else  if (position == FullSection.COOKIES.ordinal()) {
                            ConsentScreenView consentScreenView = getView();
                            if (consentScreenView != null) {
                                consentScreenView.showEmpty();
                            }
                        }
                    } else {
                        Aderente.Role role2 = getSettingsVariant();
                        switch (role2) {
                            case TITOLARE:
                                // FullSection mapping: 0 hideLoading, 1 showProgress, 2 showError,
                                // 3 hideDialog, 4 showLoading, 5 showList and 6 showEmpty; the
                                // branches are tested in a different order from the ordinals, but
                                // each position matches at most one.
                                if (position == FullSection.DISATTIVA.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.hideDialog();
                                    }
                                } else if (position == FullSection.METODO_DI_PAGAMENTO.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.hideLoading();
                                    }
                                } else if (position == FullSection.NOTIFICHE.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.showLoading();
                                    }
                                } else if (position == FullSection.INFORMAZIONI_PERSONALI.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.showProgress();
                                    }
                                } else if (position == FullSection.PRIVACY.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.showError();
                                    }
                                } else if (position == FullSection.RIEPILOGO.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.showList();
                                    }
                                }else  if (position == FullSection.COOKIES.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.showEmpty();
                                    }
                                }
                                break;
                            default:
                                // InactiveSection mapping: 0 goBack, 1 showProgress, 2 showError,
                                // 3 hideDialog, 4 showLoading and 5 showList.
                                if (position == InactiveSection.DISATTIVA.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.hideDialog();
                                    }
                                } else if (position == InactiveSection.METODO_DI_PAGAMENTO.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.goBack();
                                    }
                                } else if (position == InactiveSection.NOTIFICHE.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.showLoading();
                                    }
                                } else if (position == InactiveSection.INFORMAZIONI_PERSONALI.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.showProgress();
                                    }
                                } else if (position == InactiveSection.PRIVACY.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.showError();
                                    }
                                } else if (position == InactiveSection.RIEPILOGO.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.showList();
                                    }
                                } else  if (position == FullSection.COOKIES.ordinal()) {
                                    ConsentScreenView consentScreenView = getView();
                                    if (consentScreenView != null) {
                                        consentScreenView.showEmpty();
                                    }
                                }
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns the impostazioni_versione string resource id; setPosition stores nothing, so this
     * value never reflects a tap.
     */
    @Override
    public int getPosition() {
        return R.string.impostazioni_versione;
    }

    /**
     * Returns true with no side effects when the stored contract's state key equals the OK key.
     * Otherwise it starts an asynchronous save of the current member with the contract and returns
     * false at once. The outcome arrives later through the callback, so false means the contract
     * was not OK when checked, not that the save failed.
     */
    @Override
    public boolean isEnabled() {
        // Reference key that the contract's state key is compared against.
        ExtraCaptiveContract.ContractState okState = ExtraCaptiveContract.ContractState.OK;
        String okKey = okState != null ? okState.getKey() : null;
        AdherentRepository adherentRepository = extraCaptiveModel;
        if (adherentRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
            throw null;
        }
        ExtraCaptiveContract currentContract = adherentRepository.loadContract();
        ExtraCaptiveContract.ContractState currentState;
        String currentKey;
        // With no contract or no state, currentKey is null, which String.equals never matches, so
        // that case also takes the save path.
        if (currentContract != null && (currentState = currentContract.getState()) != null) {
            currentKey = currentState.getKey();
        } else {
            currentKey = null;
        }
        if(!okKey.equals(currentKey)){

            ConsentScreenView consentScreenView = this.getView();
            if (consentScreenView != null) {
                // The view's enabled flag is set to true before the save starts, and the callback
                // sets it back to false whatever the outcome.
                consentScreenView.setEnabled(true);
            }

            AdherentRepository adherentRepository1 = extraCaptiveModel;
            if (adherentRepository1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
                throw null;
            }
            // The contract is loaded a second time and passed to the save together with the
            // current member as the repository returns it at this point.
            ExtraCaptiveContract extraCaptiveContract = adherentRepository1.loadContract();
            AdherentRepository adherentRepository2 = extraCaptiveModel;
            if (adherentRepository2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("extraCaptiveModel");
                throw null;
            }
            MemberRepository memberRepository = aderenteModel;
            if (memberRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
                throw null;
            }
            // The callback receives the response and an error; only the error is inspected.
            AdherentRepository.saveAdherentWithContract$default(adherentRepository2, memberRepository.getCurrentMember(), extraCaptiveContract, null, new Function2<AderenteResponse, Throwable, Unit>(){
                @Override
                public Unit invoke(AderenteResponse response, final Throwable error) {
                    // All view work from the callback is handed to
                    // BackgroundExecutor.runOnMainThread rather than run in the callback itself.
                    BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            ConsentScreenView consentScreenView22 = SettingsPresenter.this.getView();
                            if (consentScreenView22 != null) {
                                // Runs before the error checks, so success and every kind of
                                // failure all set the enabled flag back to false.
                                consentScreenView22.setEnabled(false);
                            }

                            // A null error means success: the enabled flag is reset and nothing
                            // else happens.
                            if (error != null) {
                                // Throwables other than ErrorCodeException are dropped here
                                // without any popup.
                                if (!(error instanceof ErrorCodeException)) {
                                    return Unit.INSTANCE;
                                }

                                ErrorCodeException errorCodeException = (ErrorCodeException) error;
                                String code = errorCodeException.getCode();

                                // GE001 shows a popup with the error description and only a close
                                // label, tagged CONTRACT_ERROR_AND_CLOSE_IDENTIFIER. Codes other
                                // than GE001 and GE002 show nothing.
                                if (code.equals("GE001")) {
                                    Object companion = PopupConfig.Companion;
                                    PopupConfig popup = new PopupConfig(null, null, Integer.valueOf(R.drawable.logogreenpharma), R.string.close, null, false, null, errorCodeException.getDescription(), null, null, null, null, null, 8051, null);
                                    ConsentScreenView consentScreenView1 = SettingsPresenter.this.getView();
                                    if (consentScreenView1 != null) {
                                        consentScreenView1.showMessage(popup, "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER");
                                    }
                                } else if (code.equals("GE002")) {
                                    // Each GE002 adds one to retryCount before the limit check.
                                    // With maxRetries 3, starting from 0: the first and second
                                    // GE002 give 1 and 2, which show the retry popup; the third
                                    // gives 3 and shows the close-only popup; the fourth and later
                                    // give 4 or more and show nothing.
                                    SettingsPresenter.this.setSelectedPosition(SettingsPresenter.this.getRetryCount() + 1);

                                    // Below the limit, the popup carries the riprovaBtn label plus
                                    // a close label and is tagged CONTRACT_PENDING_IDENTIFIER.
                                    if (SettingsPresenter.this.getRetryCount() < SettingsPresenter.this.getConfiguration().getMaxRetries()) {
                                        Object companion2 = PopupConfig.Companion;
                                        PopupConfig popup2 = new PopupConfig(null, null, Integer.valueOf(R.drawable.logogreenpharma), R.string.riprovaBtn, Integer.valueOf(R.string.close), false, null, errorCodeException.getDescription(), null, null, null, null, null, 8035, null);
                                        ConsentScreenView consentScreenView2 = SettingsPresenter.this.getView();
                                        if (consentScreenView2 != null) {
                                            consentScreenView2.showMessage(popup2, "CONTRACT_PENDING_IDENTIFIER");
                                        }
                                    } else if (SettingsPresenter.this.getRetryCount() == SettingsPresenter.this.getConfiguration().getMaxRetries()) {
                                        Object companion3 = PopupConfig.Companion;
                                        PopupConfig popup3 = new PopupConfig(null, null, Integer.valueOf(R.drawable.logogreenpharma), R.string.close, null, false, null, errorCodeException.getDescription(), null, null, null, null, null, 8051, null);
                                        ConsentScreenView consentScreenView3 = SettingsPresenter.this.getView();
                                        if (consentScreenView3 != null) {
                                            consentScreenView3.showMessage(popup3, "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER");
                                        }
                                    }
                                }
                            }

                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            }, 4, null);
            // Returned without waiting for the save.
            return false;
        }
        return true;
    }

    /**
     * May return null; callers in this class check before every view call.
     */
    public ConsentScreenView getView() {
        return view;
    }

    /**
     * Replacing the view affects later calls, including callbacks of saves already running,
     * because they read the view through getView when they execute.
     */
    @Override
    public void setView(ConsentScreenView consentScreenView) {
        this.view = consentScreenView;
    }

    /**
     * Read by the GE002 branch both to compute the increment and to compare against maxRetries.
     */
    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Despite its name, this stores its argument as retryCount; the GE002 branch calls it with the
     * count plus one.
     */
    @Override
    public void setSelectedPosition(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Throws an uninitialized-property exception naming configuration when it was never assigned,
     * so a GE002 response arriving before assignment fails inside the main-thread task.
     */
    public final AppConfiguration getConfiguration() {
        AppConfiguration appConfiguration = configuration;
        if (appConfiguration != null) {
            return appConfiguration;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configuration");
        throw null;
    }

}
