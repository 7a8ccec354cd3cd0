/*
 * Concrete binding for the donate layout: mapBindings fills an indexed array from the inflated
 * tree, the five text views go to DonateBaseBinding, the root is tagged with this binding, and one
 * rebind is requested. The layout has no variables or observed fields, so a rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torvorio.randomrings.R;

public class DonateBinding extends DonateBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids take 1 to 5 and the size passed below is 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.donate_desc_tv, 1);
        sViewsWithIds.put(R.id.donate_alipay_tv, 2);
        sViewsWithIds.put(R.id.donate_wechat_tv, 3);
        sViewsWithIds.put(R.id.donate_qq_tv, 4);
        sViewsWithIds.put(R.id.donate_paypal_tv, 5);
    }
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set so a binding is pending from the start; invalidateAll then sets it
     * to 1.
     */
    public long mDirtyFlags = -1L;
    public DonateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    // views are mapped once and handed on to the super constructor
    private DonateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: bindings[2] is donate_alipay_tv for the alipay parameter,
        // bindings[1] is the description.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(com.android.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout declares no variables
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
