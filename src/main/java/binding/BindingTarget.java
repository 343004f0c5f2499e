package binding;

/**
 * The object a MultiActionHandler of kind 16 is bound to; the handler only keeps it as its target.
 */
public interface BindingTarget {
}
