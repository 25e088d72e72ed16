/*
 * Binding host that exposes one retry callback, onRetry.
 */
package it.melvaro;

public interface RetryHost extends BindingHost {

	void onRetry();
}
