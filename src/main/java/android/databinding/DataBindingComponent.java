package android.databinding;

/**
 * What the data-binding compiler generates for the app: no binding adapter needs an instance, so it
 * has no getters.
 */
public interface DataBindingComponent {
}
