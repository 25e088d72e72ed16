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
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): T = BindingHostDefaults.inflateBinding(this, inflater, container)

    /** The same inflation under the name most screens override; inflateBinding calls it. */
    fun createBinding(inflater: LayoutInflater, container: ViewGroup): T = BindingHostDefaults.createBinding(this, inflater, container)

    /** The default bodies, for screens that override a member and still call its default. */
    object BindingHostDefaults {
        @JvmStatic
        fun <T : ViewDataBinding> inflateBinding(host: BindingHost<T>, inflater: LayoutInflater, container: ViewGroup): T =
            host.createBinding(inflater, container)

        @JvmStatic
        fun <T : ViewDataBinding> createBinding(host: BindingHost<T>, inflater: LayoutInflater, container: ViewGroup): T =
            DataBindingUtil.inflate<T>(inflater, host.layoutId, container, false).also { host.binding = it }
    }
}
