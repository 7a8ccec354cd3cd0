/*
 * Presenter type bound to GroupListView, adding nothing to BasePresenter.
 */
package app.group.ui;

import app.base.BasePresenter;

public class GroupListPresenter extends BasePresenter<GroupListView> {
}
