/*
 * Callback contract that reports whether loading worked, along with the loaded FileItem list.
 */
package app.callback;

import app.model.FileItem;

import java.util.List;

public interface ItemsCallback {
  void onItemsLoaded(boolean success, List<FileItem> items);
}
