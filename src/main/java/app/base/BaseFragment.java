/*
 * Base for data-bound fragments. onCreate prepares a main-thread handler and the host context.
 * onCreateView inflates getLayoutId() with data binding, stores binding and rootView, and passes
 * the root to initView before returning it. createArguments builds the bundle whose two keys
 * onCreate reads back.
 */
package app.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public B binding;
    public Context context;
    public Handler handler;
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = new Handler(Looper.getMainLooper());
        // onCreate runs after the fragment is attached, so getContext() returns the host here.
        this.context = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("fragmentName");
            bundle.getInt("fragmentOrderId");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would give the view two parents.
        this.binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.rootView = this.binding.getRoot();
        initView(this.rootView);
        return this.rootView;
    }

    /**
     * The keys written here, fragmentName and fragmentOrderId, must match the ones onCreate reads.
     */
    public static Bundle createArguments(String name, int fragmentOrderId) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", name);
        bundle.putInt("fragmentOrderId", fragmentOrderId);
        return bundle;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
