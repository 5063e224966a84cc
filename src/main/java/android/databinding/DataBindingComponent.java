package android.databinding;

/**
 * The component the data binding compiler writes for an app that declares no binding adapters, so
 * it has no getters.
 */
public interface DataBindingComponent {
}
