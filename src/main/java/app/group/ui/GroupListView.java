/*
 * View contract for GroupListPresenter, declaring nothing beyond MvpView.
 */
package app.group.ui;

import app.base.MvpView;

public interface GroupListView extends MvpView {
}
