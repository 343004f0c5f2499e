package images

import android.content.Context

/** Builds the small image loader the checkout screens use for remote logos. */
class ImageLoaderBuilder(private val context: Context?) {
    fun build(): ImageLoader = ImageLoader(context?.applicationContext)
}
