/*
 * Marker view interface for the donate screen, declaring nothing beyond MvpView.
 */
package app.donate.ui;

import app.base.MvpView;

public interface DonateView extends MvpView {

}
