// Stands in for androidx.databinding.DataBindingComponent (data-binding runtime): the app's layouts need no adapters from it.
package androidx.databinding;

public interface DataBindingComponent {
}
