package app.giphy

import app.gifoptions.GifPickerOptions

import kotlin.jvm.internal.Lambda

/**
 * Supplies the default [GifPickerOptions]; use [DEFAULT] to access the shared instance.
 */
class GifOptionsFactory(arity: Int) : Lambda<GifPickerOptions>(arity), Function0<GifPickerOptions> {

    override operator fun invoke(): GifPickerOptions {
        // Each call builds a new options object; DEFAULT shares the factory, not the options it
        // returns.
        return GifPickerOptions(true, true)
    }

    companion object {
        @JvmField
        val DEFAULT = GifOptionsFactory(0)
    }
}
