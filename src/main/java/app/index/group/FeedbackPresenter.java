/*
 * Sends user feedback through the config repository and routes the outcome to the attached view. A
 * success consumer and an error consumer each report back to the view.
 */
package app.index.group;

import android.content.Context;

import app.base.BasePresenter;
import cn.torvorio.randomrings.api.rx.ApiCallAdapter;
import cn.torvorio.randomrings.R;

import com.uber.autodispose.ObservableSubscribeProxy;

public class FeedbackPresenter extends BasePresenter<FeedbackView> implements FeedbackContract {
    public ConfigRepository repository = new ConfigRepository();

    public void submit(Context context, int versionCode, String imei, String uuid, String baiduChannelId, String content) {
        // With no view attached, nothing is sent. The loading dialog is shown before the request
        // starts.
        if (this.view != null) {
            this.view.showLoading(context.getResources().getString(R.string.dialog_submitting));
            // The request passes through ApiCallAdapter and is bound to the view's lifecycle
            // provider through AutoDispose, so the subscription ends at the matching lifecycle
            // event.
            Object observable = this.repository.submitResult(versionCode, imei, uuid, baiduChannelId, content).compose(new ApiCallAdapter()).as(this.view.lifecycleProvider());
            FeedbackSubmitConsumer onResult = new FeedbackSubmitConsumer(this, context, content);
            FeedbackErrorConsumer onError = new FeedbackErrorConsumer(this, content, context);
            ((ObservableSubscribeProxy) observable).subscribe(onResult, onError);
        }
    }
}
