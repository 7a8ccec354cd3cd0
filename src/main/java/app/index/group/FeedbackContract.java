/*
 * Marker interface that FeedbackPresenter implements; it declares no methods.
 */
package app.index.group;

public interface FeedbackContract {
}
