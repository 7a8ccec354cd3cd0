/*
 * RxJava error callback that ignores the error it receives, so nothing is reported.
 */
package app.index.group;

import io.reactivex.functions.Consumer;

public class NoopErrorConsumer implements Consumer {
    public NoopErrorConsumer(FeedbackPresenter feedbackPresenter) {
    }

    @Override
    public void accept(Object o) {
    }
}
