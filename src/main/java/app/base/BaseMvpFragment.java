package app.base;

import android.databinding.ViewDataBinding;

import d.d.a.u;

import e.a.g_2;

public abstract class BaseMvpFragment<T extends BasePresenter, B extends ViewDataBinding> extends BaseFragment<B> implements MvpView {
    public T presenter;

    @Override
    public <T> d.d.a.d_2<T> lifecycleProvider() {
        a.a.b.c_2.a_2 event = a.a.b.c_2.a_2.ON_DESTROY;
        a.a.b.c_2 lifecycle = getLifecycle();
        d.d.a.a.b.a_2.a_3 lifecycleEvent = new d.d.a.a.b.a_2.a_3(event);
        d.d.a.a.b.a_2 provider = new d.d.a.a.b.a_2(lifecycle, lifecycleEvent);
        d.d.a.e_2.a(provider, "provider == null");
        g_2 scope = u.a(provider);
        d.d.a.e_2.a(scope, "scope == null");
        return new d.d.a.c_2(scope);
    }

    /**
     * Runs on view teardown, not fragment destruction, so the presenter can lose its view while
     * the fragment lives on. mCalled is set here instead of calling super.
     */
    public void onDestroyView() {
        T t = this.presenter;
        if (t != null) {
            t.view = null;
        }
        this.mCalled = true;
    }
}
