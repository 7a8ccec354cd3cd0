package app.base;

import android.arch.lifecycle.Lifecycle;
import android.databinding.ViewDataBinding;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMvpFragment<T extends BasePresenter, B extends ViewDataBinding> extends BaseFragment<B> implements MvpView {
    public T presenter;

    @Override
    public <T> AutoDisposeConverter<T> lifecycleProvider() {
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        Lifecycle lifecycle = getLifecycle();
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, event));
    }

    /**
     * Runs on view teardown, not fragment destruction, so the presenter can lose its view while
     * the fragment lives on. It ends with the super call.
     */
    public void onDestroyView() {
        if (this.presenter != null) {
            this.presenter.view = null;
        }
        super.onDestroyView();
    }
}
