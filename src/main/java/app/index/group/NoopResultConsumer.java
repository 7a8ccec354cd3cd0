package app.index.group;

import cn.torvorio.randomrings.repository.bean.ResultModel;

public class NoopResultConsumer implements e.a.d.c_2 {
    public NoopResultConsumer(FeedbackPresenter feedbackPresenter) {
    }

    /**
     * Casts the result and otherwise ignores it.
     */
    @Override
    public void accept(Object o) {
        ResultModel resultModel = (ResultModel) o;
    }
}
