package it.melvaro.moonshotdev.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** A screen whose content is the data-bound layout [layoutId]. */
interface BindingHost<T : ViewDataBinding> {
    var binding: T

    val layoutId: Int

    /** Inflates the layout into [container] without attaching it and keeps the binding. */
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): T = createBinding(inflater, container)

    /** The same inflation under the name most screens override; inflateBinding calls it. */
    fun createBinding(inflater: LayoutInflater, container: ViewGroup): T =
        DataBindingUtil.inflate<T>(inflater, layoutId, container, false).also { binding = it }
}
