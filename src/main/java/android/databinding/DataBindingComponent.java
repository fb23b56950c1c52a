package android.databinding;

/**
 * Normally generated into the app by the data binding compiler; this app has no binding adapters.
 */
public interface DataBindingComponent {
}
