package melvaro.it.uilibrary.image

import android.app.Dialog
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import java.io.File

/** Shows an image over the whole screen; a tap closes it. */
object ImagePreviewer {

    /** Starts from the picture [source] already shows, then loads [url] (a link or a file path) in full. */
    fun showPreview(activity: AppCompatActivity, source: ImageView, url: String) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(activity)
        image.setImageDrawable(source.drawable)
        image.setOnClickListener { dialog.dismiss() }
        val uri = Uri.parse(url).let { if (it.scheme == null) Uri.fromFile(File(url)) else it }
        Picasso.with(activity).load(uri).into(image)
        dialog.setContentView(image)
        dialog.show()
    }
}
