/*
 * For each layout in the generated mapper's lookup table, inflates it through DataBindingUtil and
 * checks that a binding comes back, that every id in the binding class's static sViewsWithIds
 * table is found under the root, and that every public view or nested binding field is filled.
 * Reflection lets one loop cover every binding class.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.torvorio.randomrings.DataBinderMapperImpl;
import cn.torvorio.randomrings.R;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /** Every mapped layout inflates through DataBindingUtil into its binding, and each view the binding maps is found. */
    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        // Inflating under the app theme lets the theme attributes the layouts use resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        for (int i = 0; i < layouts.size(); i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layouts.keyAt(i));
            assertNotNull(name, binding);
            // getField finds only public fields, so this lookup needs the generated table to be
            // public.
            SparseIntArray ids = (SparseIntArray) binding.getClass().getField("sViewsWithIds").get(null);
            for (int j = 0; j < ids.size(); j++) {
                assertNotNull(name + " id " + j, binding.getRoot().findViewById(ids.keyAt(j)));
            }
            // getFields includes inherited public fields, so a base binding's view fields are
            // checked too.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
