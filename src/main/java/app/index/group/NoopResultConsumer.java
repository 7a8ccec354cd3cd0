/*
 * Success callback that casts the value to ResultModel and otherwise ignores it; a value of
 * another type throws ClassCastException.
 */
package app.index.group;

import io.reactivex.functions.Consumer;

import cn.torvorio.randomrings.repository.bean.ResultModel;

public class NoopResultConsumer implements Consumer {
    public NoopResultConsumer(FeedbackPresenter feedbackPresenter) {
    }

    @Override
    public void accept(Object o) {
        ResultModel resultModel = (ResultModel) o;
    }
}
