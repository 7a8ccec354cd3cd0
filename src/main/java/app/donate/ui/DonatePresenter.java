/*
 * Presenter for the donate screen, bound to DonateView, adding nothing to BasePresenter.
 */
package app.donate.ui;

import app.base.BasePresenter;

public class DonatePresenter extends BasePresenter<DonateView> {

}
