package it.melvaro

import android.content.Context
import it.melvaro.databinding.DrawerBinding

/** A screen built on the ui_components_activity layout. */
interface LayoutBindingHost {
    /** The activity, or the context of the fragment. */
    val context: Context

    /** Binding of the activity's layout, with the full-screen loader inside. */
    val layoutBinding: DrawerBinding
}
