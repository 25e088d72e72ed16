/*
 * Binds one entry of the availability dialog and sets the spoken description of its root view from
 * the DayLayout state. getLayout returns null until bindLayout has run, and bindLayout rewrites
 * the description each time; setSelected alone leaves the description as it was. DayLayout carries
 * the label, subtitle, flags and drawable and string resource ids that the binding reads.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

import it.melvaro.moonshotdev.databinding.AvailabilityDialogItemBinding;
import it.melvaro.moonshotprod.R;

public final class DisponibilitaAccessibility {
    public DayLayout layout;
    private final AvailabilityDialogItemBinding binding;
    private final View rootView;

    public DisponibilitaAccessibility(AvailabilityDialogItemBinding binding) {
        this.binding = binding;
        rootView = binding.getRoot();
    }

    public final void bindLayout(DayLayout layout) {
        this.layout = layout;
        binding.setItem(layout);

        Context ctx = binding.getRoot().getContext();
        // An enabled entry gets the fixed custom-time description, ignoring nome, subtitle and
        // selected.
        if (layout.getEnabled()) {
            binding.getRoot().setContentDescription(
                    ctx.getString(R.string.prenotazione_disponiblita_orario_personalizzato_cd));
        } else {
            String subtitle = layout.getSubtitle();
            // A null subtitle becomes an empty string but the space is kept, so nome "Lunedì" with
            // no subtitle yields "Lunedì " with a trailing space.
            String dayDescription = layout.getNome() + " " + (subtitle == null ? "" : subtitle);
            // The selected or not-selected text is joined directly to the day text with no
            // separator, so any spacing must come from the string resource.
            if (layout.getSelected()) {
                binding.getRoot().setContentDescription(
                        ctx.getString(R.string.prenotazione_disponiblita_giorno_disponibile_selected_cd) + dayDescription);
            } else {
                binding.getRoot().setContentDescription(
                        ctx.getString(R.string.prenotazione_disponiblita_giorno_disponibile_not_selected_cd) + dayDescription);
            }
        }
    }

    public final DayLayout getLayout() {
        return layout;
    }

    public final View getRootView() {
        return rootView;
    }

    /**
     * Data bound to a single item of the availability dialog.
     */
    public static final class DayLayout {
        private String nome;
        private String subtitle;
        private boolean available;
        private boolean selected;
        private int iconRes;
        private int labelRes;
        private boolean enabled;

        // extraText is accepted but not stored
        public DayLayout(String nome, String extraText, String subtitle, boolean available, boolean selected,
                int iconRes, int labelRes, boolean enabled) {
            this.nome = nome;
            this.subtitle = subtitle;
            this.available = available;
            this.selected = selected;
            this.iconRes = iconRes;
            this.labelRes = labelRes;
            this.enabled = enabled;
        }

        // Applies default values to the arguments flagged in defaultsMask
        public DayLayout(String nome, String extraText, String subtitle, boolean available, boolean selected,
                int iconRes, int labelRes, boolean enabled, int defaultsMask, DefaultConstructorMarker marker) {
            // Each set bit replaces one argument: 0x2 sets extraText to null and 0x4 sets subtitle
            // to null, 0x8 sets available to true, 0x10 and 0x80 set selected and enabled to
            // false, and 0x20 sets iconRes to the done drawable; nome and labelRes always pass
            // through. For example, mask 0x24 gives a null subtitle and the done icon and keeps
            // every other argument.
            this(nome, (defaultsMask & 2) != 0 ? null : extraText, (defaultsMask & 4) != 0 ? null : subtitle,
                    (defaultsMask & 8) != 0 ? true : available, (defaultsMask & 0x10) != 0 ? false : selected,
                    (defaultsMask & 0x20) != 0 ? R.drawable.ic_done_black_24dp : iconRes, labelRes,
                    (defaultsMask & 0x80) != 0 ? false : enabled);
        }

        public final int getLabelRes() {
            return labelRes;
        }

        public final int getIconRes() {
            return iconRes;
        }

        public final String getNome() {
            return nome;
        }

        public final boolean getSelected() {
            return selected;
        }

        public final String getSubtitle() {
            return subtitle;
        }

        public final boolean getEnabled() {
            return enabled;
        }

        public final boolean getAvailable() {
            return available;
        }

        /**
         * The only setter; it changes the bound state but not the content description, which only
         * bindLayout writes.
         */
        public final void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
