// Stand-in for a Giphy SDK callbacks type of the picker's bottom sheet (the Giphy SDK is not served; the app's code names it
// sheets.SheetListener). The app's DialogCallbacks implements it and declares no callback, so it
// has no methods.
package sheets;

public interface SheetListener {
}
