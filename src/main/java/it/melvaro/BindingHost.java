package it.melvaro;

/**
 * Interfaccia per bindare vari componenti UI: il contesto compreso di Fragment/Activity e il
 * binding dell'activity, con all'interno il layout del loader full screen (LayoutBindingHost)
 */
public interface BindingHost extends LayoutBindingHost {
}
