/*
 * Feeds the registration screen's two spinners: a phone-prefix list with Italy first and then
 * every country by Italian name, and a province list built from the injected repository behind an
 * empty leading option. The repository and configuration fields are filled from outside by
 * ViewModelInjector, and their getters throw until that happens, so the province methods need the
 * injection first. findProvinceIndex returns positions that line up with the adapter built by
 * buildProvinceSpinnerItems, and getSelectedPrefix reads the country at selectedIndex from the
 * same list that getAderentiItems renders.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.model.appentity.Province;
import it.melvaro.moonshotdev.navigation.CountryInfo;
import it.melvaro.moonshotdev.navigation.CountryList;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.adapter.PrefissoViewHolder;
import melvaro.it.uilibrary.spinners.SpinnerAdapter2;
import melvaro.it.uilibrary.spinners.SpinnerOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public final class RegistrazioneAderenteViewModel extends ViewModel {

    /**
     * Position in aderenti, which matches the positions in getAderentiItems; it starts at 0.
     */
    private int selectedIndex;

    /**
     * Must be set through ViewModelInjector before getProvinceModel or any province method is
     * called.
     */
    public transient PrestazioneRepository2 provinceModel;
    public transient AppConfiguration configuration;

    /**
     * Country list in display order. It is fixed once the constructor has run.
     */
    private final List<CountryInfo> aderenti;

    public RegistrazioneAderenteViewModel() {
        // Italy comes first, followed by all countries sorted by name
        CountryInfo italy = null;
        // Takes the first country whose two-letter ISO code equals "IT".
        for (CountryInfo countryInfo : CountryList.getCountries()) {
            if (Intrinsics.areEqual(countryInfo.getIsoCode2Chars(), "IT")) {
                italy = countryInfo;
                break;
            }
        }
        // With no such country the view model cannot be built at all.
        if (italy == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        // Italy is prepended to the full sorted list, which still holds Italy too. N countries
        // therefore give N+1 entries, with Italy at index 0 and again at its alphabetical place.
        this.aderenti = CollectionsKt.plus(
                CollectionsKt.listOf(italy),
                CollectionsKt.sortedWith(CountryList.getCountries(), new NameComparator<>())
        );
    }

    public final List<PrefissoViewHolder.PrefissoItem> getAderentiItems() {
        // collectionSizeOrDefault only presizes the list: it uses the real size for a Collection
        // and 10 otherwise.
        List<PrefissoViewHolder.PrefissoItem> aderenteItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(aderenti, 10));
        for (CountryInfo countryInfo : aderenti) {
            // For a country code C, the value is "+C" and the label is "name (+C)". Items keep the
            // order of aderenti.
            aderenteItems.add(new PrefissoViewHolder.PrefissoItem(
                    "+" + countryInfo.getCode(),
                    countryInfo.getCountryNameIt() + " (+" +countryInfo.getCode() + ")")
            );
        }
        return aderenteItems;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final PrestazioneRepository2 getProvinceModel() {
        PrestazioneRepository2 prestazioneRepository2 = provinceModel;
        if(prestazioneRepository2 != null) {
            return prestazioneRepository2;
        } else {
            // The helper throws an exception naming the field. The throw null after it is
            // unreachable and only lets the method end without a return.
            Intrinsics.throwUninitializedPropertyAccessException("provinceModel");
            throw null;
        }
    }

    public final AppConfiguration getConfiguration() {
        AppConfiguration appConfiguration = configuration;
        if (appConfiguration != null) {
            return appConfiguration;
        } else {
            // Same pattern as getProvinceModel: an exception naming "configuration" is thrown when
            // it was never injected.
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
            throw null;
        }
    }
    /**
     * Looks up the province by code, then finds its list position. Both steps assume
     * getAllPrestazioni returns the same order on each call.
     */
    public final int findProvinceIndex(String code) {
        Province province = null;
        for (Province candidate : getProvinceModel().getAllPrestazioni()) {
            if (Intrinsics.areEqual(candidate.getCode(), code)) {
                province = candidate;
                break;
            }
        }
        // position is shifted by one because of the empty first spinner option
        int index = CollectionsKt.indexOf(getProvinceModel().getAllPrestazioni(), province) + 1;
        return index;
    }

    /**
     * Throws IndexOutOfBoundsException if selectedIndex is outside aderenti.
     */
    public final String getSelectedPrefix() {
        return aderenti.get(this.selectedIndex).getCode();
    }

    public final SpinnerAdapter2 buildProvinceSpinnerItems() {
        // Position 0 holds an option with an empty code and an empty label. findProvinceIndex adds
        // one to skip it.
        List<SpinnerOption.SpinnerOptionValue> options = CollectionsKt.mutableListOf(new SpinnerOption.SpinnerOptionValue("", ""));
        Iterable<Province> provinces = getProvinceModel().getAllPrestazioni();
        Collection<SpinnerOption.SpinnerOptionValue> provinceOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(provinces, 10));
        for (Province province : provinces) {
            provinceOptions.add(new SpinnerOption.SpinnerOptionValue(province.getCode(), province.getName()));
        }

        options.addAll(provinceOptions);
        return new SpinnerAdapter2(options);
    }
}
