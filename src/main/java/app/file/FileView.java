/*
 * View interface that declares nothing beyond MvpView.
 */
package app.file;

import app.base.MvpView;

public interface FileView extends MvpView {
}
