// Stand-in for a Giphy SDK options holder (the Giphy SDK is not served; the app's code names it
// app.gifoptions.GifPickerOptions): two switches, both given when it is made.
package app.gifoptions;

public class GifPickerOptions {
    public final boolean first;
    public final boolean second;

    public GifPickerOptions(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
