/*
 * Base for data-bound activities. onCreate makes a main-thread Handler, sets context to the
 * activity itself, inflates the subclass's layout through data binding and only then calls
 * initViews, so subclasses can use binding there.
 */
package app.base;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public B binding;
    public Context context;
    public Handler mHandler;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so Runnables posted from worker threads run on the UI thread.
        this.mHandler = new Handler(getMainLooper());
        this.context = this;
        int layoutId = getLayoutId();
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Sets the content view and makes the binding from the layout it adds.
        this.binding = DataBindingUtil.setContentView(this, layoutId, dataBindingComponent);
        // Runs after binding is assigned, so initViews is the first point where a subclass can
        // safely reach the bound views.
        initViews();
    }

    public B getBinding() {
        return this.binding;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
