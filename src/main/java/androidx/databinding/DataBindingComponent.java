package androidx.databinding;

/**
 * Normally written by the data-binding compiler, with a getter for each binding adapter that is an
 * instance method; the app's layouts use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
