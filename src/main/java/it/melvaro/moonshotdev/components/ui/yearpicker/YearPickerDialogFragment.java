package it.melvaro.moonshotdev.components.ui.yearpicker;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.TwoButtonsRecyclerBinding;
import it.melvaro.moonshotdev.navigation.DividerItemDecoration2;
import it.melvaro.moonshotprod.R;

import java.util.HashMap;
import java.util.List;

/**
 * A DialogFragment which shows a list of years upon request. The application Activity or the
 * sending Fragment (via [Fragment.setTargetFragment]) should implement the
 * [MonthYearPickerDelegate] interface which allows this dialog to close on a
 * confirm or cancel, and the [MonthYearPickerDataSource] interface which allows this dialog to
 * populate itself via the [MonthYearPickerDataSource.getYears] callback method.
 */
public final class YearPickerDialogFragment extends DialogFragment implements YearAdapter.OnYearSelectedListener {
	/**
	 * A data source fetching available items for selection
	 */
	private MonthYearPickerDataSource dataSource;

	/**
	 * An object that handles user choice and cancels the dialog
	 */
	private MonthYearPickerDelegate delegate;

	/**
	 * View binding for this fragment's view
	 */
	private TwoButtonsRecyclerBinding binding;

	/**
	 * The year selected by the user
	 */
	private int selectedYear;
	/**
	 * This is only ever cleared here. Nothing in this class puts entries into it.
	 */
	private HashMap cache;

	/**
	 * This static accessor lets the click listeners read the selected position, which is a private
	 * field.
	 */
	public static final int getSelectedYear(YearPickerDialogFragment picker) {
		return picker.selectedYear;
	}

	/**
	 * Inflates the view of this dialog.
	 *
	 * @param inflater The inflater used to generate this Fragment's content view
	 * @param container The parent layout of this Fragment's content view
	 * @param savedInstanceState If configuration changes occurred, contains the last UI state
	 * to restore in the resulting UI
	 *
	 * @return The requested view
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// The binding is stored so that the other callbacks can reach the list and the buttons.
		ViewDataBinding inflated = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.components_ui_year_picker, container, false);
		Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026picker, container, false)");
		this.binding = (TwoButtonsRecyclerBinding)inflated;
		if (this.binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		return this.binding.getRoot();
	}

	/**
	 * Sets up the year list and the button texts from the data source, and the button
	 * listeners that notify the delegate.
	 *
	 * @param view The created content view for this Fragment
	 * @param savedInstanceState If configuration changes occurred, contains the last UI state
	 * to restore in the resulting UI
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Without a host activity the whole setup is skipped, and the list and buttons stay
		// unconfigured.
		FragmentActivity activity = getActivity();
		if (activity != null) {
			MonthYearPickerDataSource dataSource = this.dataSource;
			// With no data source the list gets no adapter and the buttons keep their layout text.
			if (dataSource != null) {

				RecyclerView yearList = this.binding.recycler;
				Intrinsics.checkNotNullExpressionValue(yearList, "binding.recycler");
				yearList.setLayoutManager(new LinearLayoutManager(activity));
				Intrinsics.checkNotNullExpressionValue(activity, "fragmentActivity");
				List<YearViewHolder.YearItem> years = dataSource.getYears(this);
				// The adapter reports selections back to this dialog, which records them and
				// redraws the list.
				YearAdapter adapter = new YearAdapter(activity, years);
				adapter.setListener(this);

				yearList = this.binding.recycler;
				Intrinsics.checkNotNullExpressionValue(yearList, "binding.recycler");
				yearList.setAdapter(adapter);
				Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.item_divider_line);
				if (drawable != null) {

					// mutate is called before the color filter so that other users of the same
					// drawable are not tinted too.
					drawable.mutate();
					drawable.setColorFilter(ContextCompat.getColor(activity, R.color.divider_dark), PorterDuff.Mode.SRC_OVER);
					RecyclerView dividerTarget = this.binding.recycler;
					Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
					dividerTarget.addItemDecoration(new DividerItemDecoration2(activity, drawable, -1, true));

				}

				Button button = this.binding.positiveButton;
				Intrinsics.checkNotNullExpressionValue(button, "binding.positiveButton");
				button.setText(this.getString(dataSource.getPrimaryButtonText(this)));
				button = this.binding.negativeButton;
				Intrinsics.checkNotNullExpressionValue(button, "binding.negativeButton");
				button.setText(this.getString(dataSource.getSecondaryButtonText(this)));
			}

			// With no delegate the buttons have no listeners, so the dialog can then only be
			// closed in code because it is not cancelable.
			MonthYearPickerDelegate delegate = this.delegate;
			if (delegate != null) {
				this.binding.positiveButton.setOnClickListener(new ConfirmClickListener(delegate, this));
				this.binding.negativeButton.setOnClickListener(new CancelClickListener(delegate, this));
			}

		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
		// Back press and outside taps cannot dismiss the dialog. It is closed only through the two
		// buttons.
		setCancelable(false);
		Window window = dialog.getWindow();
		if (window != null) {
			// Hides the dialog title
			window.requestFeature(1);
		}

		return dialog;
	}

	@Override
	public void onYearSelected(int selectedYear) {
		// This stores the list position reported by the adapter, and that position is what is
		// passed to onYearConfirmed.
		this.selectedYear = selectedYear;
		RecyclerView yearList = this.binding.recycler;
		Intrinsics.checkNotNullExpressionValue(yearList, "this.binding.recycler");
		RecyclerView.Adapter adapter = yearList.getAdapter();
		if (adapter != null) {
			// Every row is refreshed so that the old selection is cleared and the new one is
			// highlighted.
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This fails early, during creation, unless the activity or the target fragment implements
		// both interfaces.
		if (!this.hostActivityImplementsBoth() && !this.targetFragmentImplementsBoth()) {
			throw new RuntimeException("Activity or targetFragment must implement both MonthYearPickerDelegate and MonthYearPickerDataSource");
		} else {
			FragmentActivity activity = getActivity();
			if (activity != null) {
				if (activity instanceof MonthYearPickerDataSource) {
					this.dataSource = (MonthYearPickerDataSource)activity;
				}

				if (activity instanceof MonthYearPickerDelegate) {
					this.delegate = (MonthYearPickerDelegate)activity;
				}

			}

			// The target fragment is checked after the activity, so when both qualify the
			// fragment's implementations take precedence.
			Fragment fragment = getTargetFragment();
			if (fragment != null) {
				if (fragment instanceof MonthYearPickerDataSource) {
					this.dataSource = (MonthYearPickerDataSource)fragment;
				}

				if (fragment instanceof MonthYearPickerDelegate) {
					this.delegate = (MonthYearPickerDelegate)fragment;
				}

			}
		}
	}

	private final boolean hostActivityImplementsBoth() {
		return this.getActivity() instanceof MonthYearPickerDelegate && this.getActivity() instanceof MonthYearPickerDataSource;
	}

	private final boolean targetFragmentImplementsBoth() {
		return this.getTargetFragment() instanceof MonthYearPickerDelegate && this.getTargetFragment() instanceof MonthYearPickerDataSource;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearCache();
	}

	public void clearCache() {
		if (this.cache != null) {
			this.cache.clear();
		}

	}

}
