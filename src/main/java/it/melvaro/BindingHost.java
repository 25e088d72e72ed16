package it.melvaro;

import android.content.Context;

import it.melvaro.databinding.DrawerBinding;

/**
 * Interfaccia per bindare vari componenti UI
 */
public interface BindingHost {

	/**
	 * Contesto compreso di Fragment/Activity
	 */
	Context getHostContext();

	/**
	 * Binding dell'activity, con all'interno il layout del loader full screen
	 */
	DrawerBinding getLayoutBinding();
}
