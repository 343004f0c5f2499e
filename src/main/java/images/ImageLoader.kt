package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads an image from a URL off the main thread and shows it in an ImageView. A failed or empty
 * download leaves the view as it was.
 */
class ImageLoader(private val context: Context?) {

    fun load(url: String?): ImageRequest = ImageRequest(url)

    inner class ImageRequest(private val url: String?) {
        fun into(target: ImageView?) {
            if (url.isNullOrEmpty() || target == null) return
            target.tag = url
            executor.execute {
                val bitmap: Bitmap? = try {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        if (response.isSuccessful && body != null) BitmapFactory.decodeStream(body.byteStream()) else null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (bitmap != null) {
                    mainHandler.post {
                        // A view recycled for another URL keeps its new image.
                        if (target.tag == url) target.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    companion object {
        private val client: OkHttpClient by lazy { OkHttpClient() }
        private val executor: ExecutorService by lazy { Executors.newFixedThreadPool(2) }
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
