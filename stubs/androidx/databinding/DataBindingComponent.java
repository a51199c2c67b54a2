// Stand-in for Google's data-binding runtime (not served): the component interface that bindings take.
package androidx.databinding;

public interface DataBindingComponent {
}
