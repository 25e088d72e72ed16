package it.melvaro.moonshotdev.components.ui.yearpicker;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An OnClickListener which calls into the given [onClick] function when the view is interacted
 * with.
 *
 * @param onClick A function which contains a lambda to be executed on click event.
 */
final class ItemClickListener implements View.OnClickListener {
	final Function0 onClick;

	@Override
	public final void onClick(View it) {
		// A null function leaves the click with no effect.
		if (this.onClick != null) {
			Unit result = (Unit)this.onClick.invoke();
		}

	}

	ItemClickListener(Function0 onClick) {
		this.onClick = onClick;
	}
}
