/*
 * Shows a login error message in a two-button dialog. The factory stores the message in the
 * fragment arguments and onCreate reads it back. onCreateView inflates the binding, and
 * onViewCreated puts the message in the center text. The right button calls onRetry on whichever
 * listener is found, the host context first and then the parent fragment, and then dismisses. The
 * left button only dismisses. A fragment built without the factory has no arguments, so its text
 * stays empty.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.components.ui.base.SelectionDialogFragment;
import it.melvaro.moonshotdev.databinding.ButtonsTextBinding;
import it.melvaro.moonshotprod.R;

import java.util.HashMap;

public final class LoginErrorPopupFragment extends SelectionDialogFragment {
    /**
     * Assigned in onCreateView and read in onViewCreated, so the view must be inflated before its
     * texts and buttons are set.
     */
    private ButtonsTextBinding binding;
    /**
     * Null until onCreate finds arguments; TextView shows null as empty text.
     */
    private String message;

    private HashMap viewCache;

    public interface ErrorPopupListener {
        /** Hosts that offer no retry (the non-bank login form) keep this empty default. */
        default void onRetry() {
        }
    }

    // The listener is either the hosting context or the parent fragment.
    private final ErrorPopupListener getListener() {
        Context context = getContext();
        ErrorPopupListener listener = context instanceof ErrorPopupListener ? (ErrorPopupListener)context : null;
        // The parent fragment is consulted only when the context does not implement the interface.
        // The result is null if neither does, and the click handler checks for that.
        if (listener == null) {
            Fragment fragment = getParentFragment();
            listener = fragment instanceof ErrorPopupListener ? (ErrorPopupListener)fragment : null;
        }



        return listener ;
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * A null message is stored as is and later shows as empty text.
         */
        public LoginErrorPopupFragment newInstance(String message) {
            LoginErrorPopupFragment myFragment = new LoginErrorPopupFragment();

            Bundle args = new Bundle();
            args.putString(ARG_MESSAGE, message);
            myFragment.setArguments(args);

            return myFragment;
        }

        /**
         * Public constructor with a marker argument, used to build the static factory field; it
         * only delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflates without attaching to the container, since the dialog owns the root. The cast
        // below requires this layout's generated binding to be ButtonsTextBinding.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.isp_login_error_popup_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(viewBinding, "DataBindingUtil.inflate(…agment, container, false)");
        this.binding = (ButtonsTextBinding)viewBinding;

        return this.binding.getRoot();


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The message was set in onCreate, which runs before the view is created.
        TextView textView = this.binding.centerText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "this.binding.loginErrorPopupDescriptionText");
        textView.setText(this.message);

        // The listener is notified before dismiss, so a retry starts while the dialog is still
        // showing.
        this.binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LoginErrorPopupFragment.ErrorPopupListener listener = LoginErrorPopupFragment.this.getListener();
                if (listener != null) {
                    listener.onRetry();
                }

                LoginErrorPopupFragment.this.dismiss();
            }
        });

        this.binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LoginErrorPopupFragment.this.dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // Window features must be requested before any content is added to the dialog, which
            // is why this happens right after the dialog is built.
            window.requestFeature(1);
        }

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present only when the fragment came from the factory; otherwise message
        // stays null.
        Bundle args = this.getArguments();
        if (args != null) {
            this.message = args.getString(ARG_MESSAGE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache once the view is gone, so no cached views outlive it.
        clearSavedValues();
    }
    @Override
    public void clearSavedValues() {
        // The cache may never have been created, so the null check avoids a crash.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }


    /**
     * Key shared by the factory, which writes the message, and onCreate, which reads it.
     */
    private static final String ARG_MESSAGE = "ARG_MESSAGE";

    /**
     * Shared factory, used as LoginErrorPopupFragment.factory.newInstance(message).
     */
    public static final LoginErrorPopupFragment.Factory factory = new LoginErrorPopupFragment.Factory(null);
}
