/*
 * Holds its view in a public field; the MVP base classes null it on teardown.
 */
package app.base;

public class BasePresenter<V extends MvpView> {
    public V view;
}
