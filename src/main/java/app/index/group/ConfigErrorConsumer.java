/*
 * RxJava error callback for a config load: whatever error arrives, it reports a failed load with
 * no config to the presenter's view.
 */
package app.index.group;

import io.reactivex.functions.Consumer;

import cn.torvorio.randomrings.repository.bean.ConfigModel;

public class ConfigErrorConsumer implements Consumer {
    public final FeedbackPresenter presenter;

    public ConfigErrorConsumer(FeedbackPresenter feedbackPresenter) {
        this.presenter = feedbackPresenter;
    }

    @Override
    public void accept(Object o) {
        this.presenter.view.onConfigLoaded(false, (ConfigModel) null);
    }
}
