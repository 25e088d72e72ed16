package it.melvaro.moonshotdev.components.ui.takePicture

import android.content.Context
import android.content.Intent
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.CameraBinding2
import it.melvaro.moonshotprod.R

/**
 * The camera screen AttachPicturesActivity opens for a new picture: it shows the camera preview;
 * the path of a picture taken goes back in the result under extraKey().
 */
class TakePictureActivity : BaseActivity(), BindingHost<CameraBinding2> {

    override lateinit var binding: CameraBinding2

    override val layoutId: Int
        get() = R.layout.take_picture_activity

    override fun isSecurityCheckRequired(): Boolean = true

    companion object {
        private const val EXTRA_PICTURE_PATH = "EXTRA_PICTURE_PATH"

        fun extraKey(): String = EXTRA_PICTURE_PATH

        fun createIntent(context: Context): Intent = Intent(context, TakePictureActivity::class.java)
    }
}
