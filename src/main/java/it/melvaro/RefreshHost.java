/*
 * Binding host that exposes one refresh callback, onRefresh.
 */
package it.melvaro;

public interface RefreshHost extends BindingHost {
	void onRefresh();
}
