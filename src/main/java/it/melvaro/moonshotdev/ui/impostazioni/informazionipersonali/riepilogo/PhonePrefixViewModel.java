/*
 * Holds the country list used for phone prefixes and a reference to the personal-info activity.
 * The constructor builds the list once: it finds the entry with ISO code "IT" and puts it at the
 * head, followed by every country sorted by Italian name. The repository fields are assigned from
 * outside, and getAderenteModel throws while its field is null. setActivity stores the activity,
 * and notifyActivityUpdated asks it to replace its content fragments.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.ImpostazioniInformazioniPersonaliActivity;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.adapter.PrefissoViewHolder;
import it.melvaro.moonshotdev.navigation.CountryInfo;
import it.melvaro.moonshotdev.navigation.CountryList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class PhonePrefixViewModel extends ViewModel {

    /**
     * Null until setActivity is called; notifyActivityUpdated does nothing while it is null.
     */
    private transient ImpostazioniInformazioniPersonaliActivity activity;

    public transient AppConfiguration countryRepository;

    public transient PrestazioneRepository2 provinceModel;

    public transient MemberRepository aderenteModel;

    private final List<CountryInfo> phonePrefixes;

    public PhonePrefixViewModel() {
        new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        // If no entry has code "IT", the loop ends and the constructor throws
        // NoSuchElementException, so the country list must contain one.
        Iterator<CountryInfo> it2 = CountryList.getCountries().iterator();
        while (it2.hasNext()) {
            CountryInfo next = it2.next();
            // Italy first, followed by all countries sorted by name
            if (Intrinsics.areEqual( next.getIsoCode2Chars(), "IT" )) {
                // The sorted part is the full country list, so the "IT" entry appears twice: once
                // at the head and once in its sorted place.
                this.phonePrefixes = CollectionsKt.plus( CollectionsKt.listOf( next ), CollectionsKt.sortedWith( CountryList.getCountries(), new PhonePrefixComparator<>() ) );
                Collection<PrefissoViewHolder.PrefissoItem> observableArrayList = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( phonePrefixes, 10 ) );
                for (CountryInfo countryInfo3 : phonePrefixes) {
                    // Each item pairs "+" plus the code with the name followed by the code in
                    // brackets; for example, code 44 gives "+44" and "<name> (+44)".
                    observableArrayList.add(new PrefissoViewHolder.PrefissoItem("+" + countryInfo3.getCode(), countryInfo3.getCountryNameIt() + " (+" + countryInfo3.getCode() + ")"));
                }
                return;
            }
        }
        throw new NoSuchElementException( "Collection contains no element matching the predicate." );
    }

    public final void setActivity(ImpostazioniInformazioniPersonaliActivity impostazioniInformazioniPersonaliActivity) {
        this.activity = impostazioniInformazioniPersonaliActivity;
    }

    public final MemberRepository getAderenteModel() {
        MemberRepository aderenteModelRepository = aderenteModel;
        if (aderenteModelRepository != null) {
            return aderenteModelRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException( "aderenteModel" );
        throw null;
    }

    /**
     * Lets the view model refresh the activity's fragments without the caller holding the activity
     * itself.
     */
    public final void notifyActivityUpdated() {
        ImpostazioniInformazioniPersonaliActivity impostazioniInformazioniPersonaliActivity = this.activity;
        if (impostazioniInformazioniPersonaliActivity != null) {
            impostazioniInformazioniPersonaliActivity.replaceContentFragments();
        }
    }

}
