package it.melvaro.moonshotdev.interfaces;

/**
 * Told when a package row is expanded, so the other rows can be collapsed.
 */
public interface PacchettiListener {
    void showOnly(int position);
}
