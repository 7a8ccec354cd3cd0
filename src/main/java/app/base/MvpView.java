package app.base;

/**
 * The MVP base activity and fragment implement this, and their lifecycleProvider() is tied to
 * ON_DESTROY.
 */
public interface MvpView {
    void showMessage(String message);

    <T> d.d.a.d_2<T> lifecycleProvider();
}
