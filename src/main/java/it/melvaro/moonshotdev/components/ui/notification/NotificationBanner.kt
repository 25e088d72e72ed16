package it.melvaro.moonshotdev.components.ui.notification

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.databinding.NotificaLayoutBinding
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotprod.R

class NotificationBanner(private val context: Context) {
    private val actionBarHeight: Float
    private var statusBarHeight: Int
    private val binding: NotificaLayoutBinding
    private var root: LinearLayout? = null
    private var clicked = false
    private var listener: DialogListener? = null
    private var ready = false
    private var hiddenOffset = 0f

    init {
        statusBarHeight = UiUtils.instance.getStatusBarHeight(context)
        actionBarHeight = UiUtils.instance.getActionBarSize(context)
        binding = NotificaLayoutBinding.inflate(LayoutInflater.from(context))
        ready = true
        if (context !is AppCompatActivity) throw RuntimeException("Context must be an activity")
        root = binding.root as LinearLayout
        hiddenOffset = actionBarHeight
        // The status bar height is added to the top padding so the banner content sits below the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            root!!.setPadding(
                root!!.paddingLeft,
                root!!.paddingTop + statusBarHeight,
                root!!.paddingRight,
                root!!.paddingBottom
            )
            hiddenOffset += statusBarHeight
        }
        // Starts hidden above the screen by the action bar height plus, where the padding was
        // added, the status bar height.
        root!!.y = -hiddenOffset
        val params = WindowManager.LayoutParams()
        params.gravity = Gravity.TOP or Gravity.START
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = hiddenOffset.toInt()
        // The banner is added over the activity content once, at construction; it is never removed
        // here.
        context.window.addContentView(root, params)
        binding.iconImage.setOnClickListener {
            clicked = true
            // ready blocks a second slide while an animation runs; the tap is still recorded in
            // clicked.
            if (ready) slideOut {
                if (listener != null) listener!!.onCancel()
            }
        }
        root!!.setOnClickListener(View.OnClickListener {
            clicked = true
            if (ready) {
                slideOut {
                    if (listener != null) listener!!.onDismiss2()
                }
            }
        })
    }


    fun getListener(): DialogListener? {
        return listener
    }

    fun setListener(listener: DialogListener?) {
        this.listener = listener
    }

    /**
     * Slides up by the view's own height, then re-enables input and runs the callback.
     */
    private fun slideOut(onFinish: (() -> Unit)?) {
        ready = false
        root!!.animate()
            .translationY(-root!!.height.toFloat())
            .withEndAction(Runnable {
                ready = true
                onFinish?.invoke()
            })
            .start()
    }

    /**
     * After timeout, the banner dismisses itself and calls onConfirm, unless a tap has already
     * handled it.
     */
    fun show(layout: BannerContent, timeout: Long) {
        clicked = false
        ready = false
        val contentDescription = if (layout.title != null) {
            // The title is spelled out character by character in the announcement
            val title = layout.title.toList().joinToString(". ")
            layout.body?.replace(layout.title, title, ignoreCase = true) ?: ""
        } else layout.body ?: ""

        binding.root.announceForAccessibility(
            binding.root.context.getString(
                R.string.notifica_notifica_ricevuta_content_description, contentDescription
            )
        )
        binding.setViewModel(layout)
        binding.executePendingBindings()
        root!!.animate()
            .translationY(0f)
            .withEndAction(Runnable { ready = true })
            .start()
        BackgroundExecutor.instance.schedule(timeout) {
            // clicked is read on the executor's thread, and it is reset on every show.
            if (!clicked) slideOut {
                if (listener != null) listener!!.onConfirm()
                clicked = true
            }
        }
    }
    class BannerContent(
        icon: Int?,
        val subtitle: String?,
        val title: String?,
        val body: String?,
        val action: String?
    )
}
