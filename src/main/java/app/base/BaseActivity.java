package app.base;

import a.c.h.a.n;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

/**
 * onCreate() builds the main-thread handler, the content view and the binding before calling
 * initViews(), so subclasses can use all three there.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends n {
    public B binding;
    public Context context;
    public Handler mHandler;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mHandler = new Handler(getMainLooper());
        this.context = this;
        int layoutId = getLayoutId();
        a.b.c_2 dataBindingComponent = a.b.d_2.b;
        // This must come first, because the binding below is made from the content view it sets.
        setContentView(layoutId);
        this.binding = a.b.d_2.a(dataBindingComponent, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
        initViews();
    }

    public B getBinding() {
        return this.binding;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
