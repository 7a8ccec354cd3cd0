/*
 * RxJava success callback for a feedback submit. It closes the loading dialog, shows exactly one
 * message, then reports whether the submit succeeded together with the text that was sent.
 */
package app.index.group;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.text.TextUtils;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.repository.bean.ResultModel;

public class FeedbackSubmitConsumer implements Consumer {
    public final FeedbackPresenter presenter;
    public final Context context;
    public final String text;

    public FeedbackSubmitConsumer(FeedbackPresenter feedbackPresenter, Context context, String text) {
        presenter = feedbackPresenter;
        this.context = context;
        this.text = text;
    }

    @Override
    public void accept(Object o) {
        ResultModel resultModel = (ResultModel) o;
        presenter.view.hideLoading();
        boolean ok = false;
        // A null result shows the generic error text, and ok stays false.
        if (resultModel == null) {
            presenter.view.showMessage(context.getResources().getString(R.string.dialog_submit_error));
        } else if (resultModel.isError()) {
            // A server-side error shows the server's message if it has one, otherwise the generic
            // error text.
            if (TextUtils.isEmpty(resultModel.getErrorMessage())) {
                presenter.view.showMessage(context.getResources().getString(R.string.dialog_submit_error));
            } else {
                presenter.view.showMessage(resultModel.getErrorMessage());
            }
        } else {
            // On success, the server's message is shown if present, otherwise the default success
            // text. Only this branch sets ok to true.
            if (TextUtils.isEmpty(resultModel.getMsg())) {
                presenter.view.showMessage(context.getResources().getString(R.string.dialog_submit_ok));
            } else {
                presenter.view.showMessage(resultModel.getMsg());
            }
            ok = true;
        }
        // Runs in all three cases, so the view always receives a result and the text.
        presenter.view.onSubmitResult(ok, text);
    }
}
