package it.melvaro.moonshotdev.interfaces;

/**
 * Told the title of the package the user chose.
 */
public interface PacchettiSelectionListener {
    void onPackageSelected(String titoloPacchetto);
}
