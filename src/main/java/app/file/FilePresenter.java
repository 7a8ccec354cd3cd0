/*
 * Presenter for FileView that adds nothing to BasePresenter.
 */
package app.file;

import app.base.BasePresenter;

public class FilePresenter extends BasePresenter<FileView> {
}
