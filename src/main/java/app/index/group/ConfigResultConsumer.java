/*
 * Passes a loaded config to the presenter's view, marked as a success or a failure.
 */
package app.index.group;

import io.reactivex.functions.Consumer;

import cn.torvorio.randomrings.repository.bean.ConfigModel;

public class ConfigResultConsumer implements Consumer {
    public final FeedbackPresenter presenter;

    public ConfigResultConsumer(FeedbackPresenter feedbackPresenter) {
        this.presenter = feedbackPresenter;
    }

    @Override
    public void accept(Object o) {
        ConfigModel configModel = (ConfigModel) o;
        // A null result counts as a failure with no config. Otherwise success is the inverse of
        // isError, and the model is passed along either way.
        if (configModel != null) {
            this.presenter.view.onConfigLoaded(!configModel.isError(), configModel);
        } else {
            this.presenter.view.onConfigLoaded(false, (ConfigModel) null);
        }
    }
}
