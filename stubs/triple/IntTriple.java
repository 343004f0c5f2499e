// Stands in for MaterialDateTimePicker's Timepoint (com.wdullaer, renamed by the shrinker; not used
// by the app's screens): a time of day as hour, minute and second.
package triple;

public final class IntTriple {
    public int first;
    public int second;
    public int third;
}
