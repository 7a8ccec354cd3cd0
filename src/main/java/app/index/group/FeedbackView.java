/*
 * Callbacks that a feedback presenter uses to report config loads, submit results and loading
 * state to its screen.
 */
package app.index.group;

import cn.torvorio.randomrings.repository.bean.ConfigModel;

import app.base.MvpView;

public interface FeedbackView extends MvpView {

    void onConfigLoaded(boolean ok, ConfigModel config);

    void onSubmitResult(boolean ok, String text);

    void showLoading(String message);

    void hideLoading();
}
