/*
 * Abstract base for the donate layout binding: on top of ViewDataBinding it keeps five text views
 * that a subclass finds in the inflated layout and passes in.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class DonateBaseBinding
    extends ViewDataBinding {
    public final TextView alipayTv;
    public final TextView descTv;
    public final TextView paypalTv;
    public final TextView qqTv;
    public final TextView wechatTv;

    /**
     * Only the component, root and field count go to ViewDataBinding; each view argument is stored
     * in its field exactly as given.
     */
    public DonateBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView donateAlipayTv, TextView donateDescTv, TextView donatePaypalTv, TextView donateQqTv, TextView donateWechatTv) {
        super(bindingComponent, root, localFieldCount);
        this.alipayTv = donateAlipayTv;
        this.descTv = donateDescTv;
        this.paypalTv = donatePaypalTv;
        this.qqTv = donateQqTv;
        this.wechatTv = donateWechatTv;
    }
}
