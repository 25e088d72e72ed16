package it.melvaro.moonshotdev.components.ui.yearpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.databinding.ComponentsUiYearPickerItemBinding;

import java.util.List;

/**
 * An adapter that handles the display of all the {@link YearViewHolder}.
 *
 * @property context The Android Context in which this object is running
 * @property years All the years to be shown in the list
 */
public final class YearAdapter extends RecyclerView.Adapter<YearViewHolder> {
    private final Context context;
    private final List<YearViewHolder.YearItem> years;

    /**
     * This is notified only when the selected position actually changes.
     */
    private OnYearSelectedListener listener;

    /**
     * @property selectedPosition The position which is currently selected
     */
    private int selectedPosition;

    @Override
    public int getItemCount() {
        return this.years.size();
    }

    public final OnYearSelectedListener getListener() {
        return this.listener;
    }

    public final void setListener(OnYearSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ComponentsUiYearPickerItemBinding itemBinding = ComponentsUiYearPickerItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "ComponentsUiYearPickerIt\u2026(context), parent, false)");
        return new YearViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(YearViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // Selects the clicked year and notifies the listener when the selection changes
        final class SelectYearAction extends Lambda<Unit> implements Function0<Unit> {
            public final void select() {
                // Tapping the row that is already selected is ignored, so the listener is not
                // called twice for the same choice.
                if (YearAdapter.this.selectedPosition != holder.getAdapterPosition()) {

                    // The adapter position at click time is stored, not the position it was bound
                    // with.
                    YearAdapter.this.selectedPosition = holder.getAdapterPosition();
                    OnYearSelectedListener yearListener = YearAdapter.this.getListener();
                    if (yearListener != null) {
                        // The listener receives the list position, not the year value.
                        yearListener.onYearSelected(YearAdapter.this.selectedPosition);
                    }

                }
            }

            @Override
            public Unit invoke() {
                select();
                return Unit.INSTANCE;
            }

            SelectYearAction() {
                super(0);
            }
        }

        // The selected state is reapplied on every bind because recycled views keep their old
        // state. The adapter only shows the change when the listener triggers a refresh.
        itemView.setSelected(this.selectedPosition == position);
        holder.bind(this.years.get(position), new SelectYearAction());
    }

    /**
     * Creates an adapter based on the given years.
     *
     * @param context The Android Context in which this object is running
     * @param yearList All the years to be shown in the list
     */
    public YearAdapter(Context context, List<YearViewHolder.YearItem> yearList) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(yearList, "yearList");
        this.context = context;
        // The list is stored as given, not copied, so changes made by the caller show through on
        // the next bind.
        this.years = yearList;
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int selectedPosition);
    }
}
