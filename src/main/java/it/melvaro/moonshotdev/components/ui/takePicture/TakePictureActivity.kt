package it.melvaro.moonshotdev.components.ui.takePicture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.CameraBinding2
import it.melvaro.moonshotprod.R
import java.io.File
import java.util.UUID

/**
 * The camera screen AttachPicturesActivity opens for a new picture: it shows the camera preview, a
 * tap on it takes the picture; the path of the picture taken goes back in the result under extraKey().
 */
class TakePictureActivity : BaseActivity(), BindingHost<CameraBinding2> {

    override lateinit var binding: CameraBinding2

    override val layoutId: Int
        get() = R.layout.take_picture_activity

    override fun isSecurityCheckRequired(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                result.toFile(File(cacheDir, "${UUID.randomUUID()}.jpg")) { file ->
                    if (file != null) setResult(RESULT_OK, Intent().putExtra(EXTRA_PICTURE_PATH, file.path))
                    finish()
                }
            }
        })
        binding.cameraView.setOnClickListener { binding.cameraView.takePicture() }
    }

    companion object {
        private const val EXTRA_PICTURE_PATH = "EXTRA_PICTURE_PATH"

        fun extraKey(): String = EXTRA_PICTURE_PATH

        fun createIntent(context: Context): Intent = Intent(context, TakePictureActivity::class.java)
    }
}
