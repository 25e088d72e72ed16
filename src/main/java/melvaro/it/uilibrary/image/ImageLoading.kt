package melvaro.it.uilibrary.image

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import java.io.File

/** Shows the picture at [url], a web address or a file path, in [imageView]; no url clears it. */
fun loadImage(context: Context, imageView: ImageView, url: String?) {
    if (url == null) {
        imageView.setImageDrawable(null)
        return
    }
    val picasso = Picasso.with(context)
    (if (url.startsWith("/")) picasso.load(File(url)) else picasso.load(url)).into(imageView)
}

object ImagePreviewer {
    /** Shows [url] full screen over [activity], starting from the picture of [imageView]; a tap closes it. */
    @JvmStatic
    fun showPreview(activity: AppCompatActivity, imageView: ImageView, url: String?) {
        val preview = ImageView(activity)
        preview.setImageDrawable(imageView.drawable)
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(preview)
        preview.setOnClickListener { dialog.dismiss() }
        if (url != null) loadImage(activity, preview, url)
        dialog.show()
    }
}
