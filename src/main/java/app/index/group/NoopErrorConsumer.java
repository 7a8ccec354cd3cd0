package app.index.group;

public class NoopErrorConsumer implements e.a.d.c_2 {
    public NoopErrorConsumer(FeedbackPresenter feedbackPresenter) {
    }

    @Override
    public void accept(Object o) {
        // Casts the error and otherwise ignores it.
        Throwable th = (Throwable) o;
    }
}
