package app.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import d.d.a.u;

import e.a.g_2;

public abstract class BaseMvpActivity<T extends BasePresenter, B extends ViewDataBinding> extends BaseActivity<B> implements MvpView {
    public T presenter;

    /**
     * The provider is built from this activity's lifecycle with ON_DESTROY as its event.
     */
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
     * Clears the presenter's view before destruction so the presenter drops this activity. A null
     * presenter is allowed.
     */
    public void onDestroy() {
        T t = this.presenter;
        if (t != null) {
            t.view = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
