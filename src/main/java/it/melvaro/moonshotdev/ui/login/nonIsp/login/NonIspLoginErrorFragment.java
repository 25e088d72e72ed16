/*
 * Shows one message in a dialog whose OK button dismisses it. Companion.newInstance stores the
 * text under ARG_MESSAGE in the arguments, and onCreate copies it into message. onCreateView
 * inflates the layout into binding, and onViewCreated puts message into the text view, so this
 * order of lifecycle calls is what makes the text appear. onCreateDialog removes the dialog's
 * title bar.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import it.melvaro.moonshotdev.components.ui.base.SelectionDialogFragment;
import it.melvaro.moonshotdev.databinding.TextButtonBinding;

import java.util.HashMap;

public final class NonIspLoginErrorFragment extends SelectionDialogFragment {
    private TextButtonBinding binding;
    /**
     * The static Companion lets callers write
     * NonIspLoginErrorFragment.Companion.newInstance(text).
     */
    public static final NonIspLoginErrorFragment.Companion Companion = new NonIspLoginErrorFragment.Companion((DefaultConstructorMarker)null);
    private HashMap _$_findViewCache;

    /**
     * This stays null when there are no arguments, and TextView shows a null text as empty.
     */
    private String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast expects the layout's binding class to be TextButtonBinding and would throw
        // ClassCastException otherwise.
        ViewDataBinding dataBinding = (ViewDataBinding) DataBindingUtil.inflate(inflater, it.melvaro.moonshotprod.R.layout.non_isp_login_error_pop_up_fragment, container, false);
        this.binding = (TextButtonBinding)dataBinding;
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView descriptionText = this.binding.messageTextView;
        descriptionText.setText((CharSequence)this.message);
        this.binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE
            window.requestFeature(1);
        }

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the text to show comes in the fragment arguments
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.message = arguments.getString("ARG_MESSAGE");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearSavedValues();
    }

    @Override
    public void clearSavedValues() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }

    }

    public static final class Companion {
        /**
         * Passing the text through arguments instead of a field means it is restored when the
         * fragment is recreated after a configuration change.
         */
        public static final NonIspLoginErrorFragment newInstance(String message) {
            NonIspLoginErrorFragment fragment = new NonIspLoginErrorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_MESSAGE", message);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
