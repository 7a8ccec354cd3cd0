/*
 * Picks the binding class for an inflated view by turning a layout resource id into a small
 * internal index through INTERNAL_LAYOUT_ID_LOOKUP, then checking the root view's tag against the
 * one string expected for that index before it builds the binding. LAYOUT_IDS_BY_TAG runs the
 * other way, from a root tag string to its layout resource id, and getLayoutId reads it. Both
 * tables are filled in static initializers and hold 14 entries each. A layout added to one table
 * needs a matching entry in the other and a new case in the switch. Layouts not listed here yield
 * null from getDataBinder or 0 from getLayoutId, and collectDependencies returns one more mapper
 * from the library's base adapters package.
 */
package cn.torvorio.randomrings;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.DonateBinding;
import app.databinding.FeedbackBinding;
import app.databinding.FileBinding;
import app.databinding.FileItemBinding;
import app.databinding.GroupBinding;
import app.databinding.GroupItemBinding;
import app.databinding.GroupListBinding;
import app.databinding.GroupHeaderBinding;
import app.databinding.ItemCurrentBindingImpl;
import app.databinding.ItemGroupBindingImpl;
import app.databinding.ItemRecognizeBindingImpl;
import app.databinding.MainBinding;
import app.databinding.StepsLayoutBindingImpl;
import app.databinding.ToolbarFabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // maps layout resource ids to the internal ids used in the switch below
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
        // free to mean "layout not handled here"; the capacity of 14 matches the number of
        // entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donate, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_item, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_item, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_fragment_group, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_fragment_group_item, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_fragment_start, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_fragment_start_item_current, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_fragment_start_item_current_item, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_fragment_start_item_recognize, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, 14);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id from another module looks up as 0, fails the test below and falls through to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A view with no tag cannot match any expected tag string, so the method throws here
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag of the form layout/<layout name>_0 and otherwise
            // throws IllegalArgumentException naming the layout and the tag it received. For
            // example, R.layout.activity_index maps to 6, and only the tag layout/activity_index_0
            // builds MainBinding. Binding class names do not follow layout names, so this switch
            // is the only place that pairs them.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_donate_0".equals(tag)) {
                        return new DonateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_donate is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_file_0".equals(tag)) {
                        return new FileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_file_item_0".equals(tag)) {
                        return new FileItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_file_item is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_group_0".equals(tag)) {
                        return new GroupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_group_item_0".equals(tag)) {
                        return new GroupItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_item is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_index_0".equals(tag)) {
                        return new MainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_index is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_index_fragment_group_0".equals(tag)) {
                        return new GroupListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_index_fragment_group is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_index_fragment_group_item_0".equals(tag)) {
                        return new GroupHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_index_fragment_group_item is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_index_fragment_start_0".equals(tag)) {
                        return new StepsLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_index_fragment_start is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_index_fragment_start_item_current_0".equals(tag)) {
                        return new ItemCurrentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_index_fragment_start_item_current is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_index_fragment_start_item_current_item_0".equals(tag)) {
                        return new ItemGroupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_index_fragment_start_item_current_item is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_index_fragment_start_item_recognize_0".equals(tag)) {
                        return new ItemRecognizeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_index_fragment_start_item_recognize is invalid. Received: " + tag);
                case 13:
                    if ("layout/app_bar_main_0".equals(tag)) {
                        return new ToolbarFabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                case 14:
                    if ("layout/dialog_feedback_0".equals(tag)) {
                        return new FeedbackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
        // index from 1 to 14 either returns or throws in its case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and only for layouts listed here. A null or empty
        // array skips the check. When the check passes or is skipped, no binding is built for a
        // view array and the method returns null.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // A new list holding this one library mapper is built on every call; the capacity of 1
        // matches it.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    // the root tag of each layout (what DataBindingUtil.bind reads) to its layout id
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>(14);

    static {
        // Keys must equal, character for character, the strings tested in getDataBinder's cases,
        // or the tag-to-id and id-to-binding lookups disagree.
        LAYOUT_IDS_BY_TAG.put("layout/activity_donate_0", R.layout.activity_donate);
        LAYOUT_IDS_BY_TAG.put("layout/activity_file_0", R.layout.activity_file);
        LAYOUT_IDS_BY_TAG.put("layout/activity_file_item_0", R.layout.activity_file_item);
        LAYOUT_IDS_BY_TAG.put("layout/activity_group_0", R.layout.activity_group);
        LAYOUT_IDS_BY_TAG.put("layout/activity_group_item_0", R.layout.activity_group_item);
        LAYOUT_IDS_BY_TAG.put("layout/activity_index_0", R.layout.activity_index);
        LAYOUT_IDS_BY_TAG.put("layout/activity_index_fragment_group_0", R.layout.activity_index_fragment_group);
        LAYOUT_IDS_BY_TAG.put("layout/activity_index_fragment_group_item_0", R.layout.activity_index_fragment_group_item);
        LAYOUT_IDS_BY_TAG.put("layout/activity_index_fragment_start_0", R.layout.activity_index_fragment_start);
        LAYOUT_IDS_BY_TAG.put("layout/activity_index_fragment_start_item_current_0", R.layout.activity_index_fragment_start_item_current);
        LAYOUT_IDS_BY_TAG.put("layout/activity_index_fragment_start_item_current_item_0", R.layout.activity_index_fragment_start_item_current_item);
        LAYOUT_IDS_BY_TAG.put("layout/activity_index_fragment_start_item_recognize_0", R.layout.activity_index_fragment_start_item_recognize);
        LAYOUT_IDS_BY_TAG.put("layout/app_bar_main_0", R.layout.app_bar_main);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = LAYOUT_IDS_BY_TAG.get(tag);
        // An unknown or null tag finds no entry and yields 0, which means no layout. For example,
        // layout/dialog_feedback_0 returns R.layout.dialog_feedback.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * For example, localId 0 gives "_all" and any other id, such as 1, gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // BR holds only _all, id 0: this app's layouts declare no variables
        return localId == 0 ? "_all" : null;
    }
}
