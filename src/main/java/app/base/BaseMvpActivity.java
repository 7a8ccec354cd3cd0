/*
 * Adds a presenter and AutoDispose lifecycle scoping to BaseActivity; onDestroy detaches the
 * presenter from its view before the activity is torn down.
 */
package app.base;

import android.arch.lifecycle.Lifecycle;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMvpActivity<T extends BasePresenter, B extends ViewDataBinding> extends BaseActivity<B> implements MvpView {
    public T presenter;

    /**
     * Streams passed through this converter are disposed when the activity reaches ON_DESTROY,
     * whatever event they were subscribed in.
     */
    public <T> AutoDisposeConverter<T> lifecycleProvider() {
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        Lifecycle lifecycle = getLifecycle();
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, event));
    }

    public void onDestroy() {
        if (this.presenter != null) {
            this.presenter.view = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
