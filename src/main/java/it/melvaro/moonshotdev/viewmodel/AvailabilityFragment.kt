/*
 * Holds a view model provider in a retained fragment and carries it across process recreation in
 * the saved state, serialized and then encrypted with the injected KeyStorage. onCreate injects
 * dependencies and, when restoring, decrypts and deserializes the saved bytes; onSaveInstanceState
 * does the reverse. On each start the fragment tells the host activity to check availability if
 * the activity implements the callback.
 */
package it.melvaro.moonshotdev.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.AppApplication
import it.melvaro.moonshotdev.core.KeyStorage
import java.io.Serializable
import java.util.HashMap
import javax.inject.Inject
import org.apache.commons.lang3.SerializationUtils

internal class AvailabilityFragment : Fragment() {
    interface AvailabilityCallback {
        fun onAvailabilityCheck()
    }

    var viewModel = ViewModelProvider()
        private set
    private var cache: HashMap<Any?, Any?>? = null
    private val stateKey: String

    @Inject
    lateinit var crypto: KeyStorage

    init {
        // A retained fragment is not recreated on a configuration change, so the saved state is
        // read back only after process recreation.
        retainInstance = true
        stateKey = "disponibilitaViewModel"
    }

    private val listener: AvailabilityCallback?
        get() = if (activity is AvailabilityCallback) activity as AvailabilityCallback? else null

    override fun onStart() {
        super.onStart()
        val listener = listener
        listener?.onAvailabilityCheck()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val viewModelMarshaled = SerializationUtils.serialize(viewModel)
        // crypto is injected in onCreate only when the application component exists; otherwise
        // this lateinit access throws UninitializedPropertyAccessException.
        outState.putSerializable(stateKey, crypto.encrypt(viewModelMarshaled) as Serializable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (activity?.application as? AppApplication)?.component
        // Without the component nothing is injected and any saved state is ignored, which leaves
        // the default provider in place.
        if (component != null) {
            component.inject(this)
            if (savedInstanceState != null) {
                val evmc = savedInstanceState.getSerializable(stateKey) as ByteArray
                val vmc = crypto.decrypt(evmc)
                viewModel = SerializationUtils.deserialize<ViewModelProvider>(vmc)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun clearCache() {
        cache?.clear()
    }
}
