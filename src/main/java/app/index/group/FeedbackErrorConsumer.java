/*
 * RxJava error callback for a feedback submit. It closes the loading dialog, reports a failed
 * submit along with the original text, then shows the network-error message.
 */
package app.index.group;

import io.reactivex.functions.Consumer;

import android.content.Context;

import cn.torvorio.randomrings.R;

public class FeedbackErrorConsumer implements Consumer {
    public final FeedbackPresenter presenter;
    /**
     * The submitted feedback text, which is returned to the view with the failed result.
     */
    public final String text;
    public final Context context;

    public FeedbackErrorConsumer(FeedbackPresenter feedbackPresenter, String text, Context context) {
        presenter = feedbackPresenter;
        this.text = text;
        this.context = context;
    }

    @Override
    public void accept(Object o) {
        presenter.view.hideLoading();
        presenter.view.onSubmitResult(false, text);
        presenter.view.showMessage(this.context.getResources().getString(R.string.dialog_submit_error_network));
    }
}
