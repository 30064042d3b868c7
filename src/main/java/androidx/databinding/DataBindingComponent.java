package androidx.databinding;

/**
 * The app's binding adapters are all static (top-level Kotlin functions), so bindings need no
 * adapter instances from a component.
 */
public interface DataBindingComponent {
}
