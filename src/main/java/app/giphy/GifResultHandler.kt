package app.giphy

import android.view.View

import app.gifloader.GifLoader
import logging.Logger as AppLogger

import com.giphy.sdk.core.network.response.MediaResponse

import kotlin.jvm.internal.Lambda

/**
 * Callback invoked when a GIF request finishes.
 *
 * @param kind which view to update:
 *   0 = [GifSearchScreen], stores the loaded media and refreshes it
 *   any other value = [GifBrowserFragment], shows the loaded GIF
 */
class GifResultHandler(
    val view: View,
    val kind: Int
) : Lambda<Unit>(2), Function2<MediaResponse?, Throwable?, Unit> {

    override operator fun invoke(response: MediaResponse?, throwable: Throwable?) {
        when (kind) {
            0 -> {
                // Store the result (or null) and refresh the screen
                val v = this.view as GifSearchScreen
                // A null response or null data stores null, and the screen is still refreshed, so
                // earlier results are replaced.
                val media = response?.data
                v.mediaData = media
                v.showResults()
                if (throwable != null) {
                    AppLogger.tree.d("Error while fetching GIF: %s", throwable.getLocalizedMessage())
                }
                Unit
            }
            else -> {
                // Only a successful result is shown and loaded
                val media = response?.data
                // Without data nothing is shown or loaded, and the error is not logged in this
                // branch.
                if (media != null) {
                    val v = this.view as GifBrowserFragment
                    v.showGif(media)
                    GifLoader.load(GifSettingsProvider.get(), media, v.placeholder, v, 8)
                    if (throwable != null) {
                        AppLogger.tree.d("Error while fetching GIF: %s", throwable.getLocalizedMessage())
                    }
                }
                Unit
            }
        }
    }
}
