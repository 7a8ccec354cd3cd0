/*
 * Views offer a message display and an AutoDispose lifecycle converter.
 */
package app.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface MvpView {
    void showMessage(String message);

    <T> AutoDisposeConverter<T> lifecycleProvider();
}
