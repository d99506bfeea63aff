/*
 * Checks the generated data-binding code under Robolectric. Bindings made by setContentView,
 * inflate or bind must expose as fields the very views their layout's ids find, and a root from
 * another layout must be refused by its tag. The mapper must resolve both plain and layout-v21
 * tags. The last test walks all R.layout ids and inflates each one the mapper knows, counting
 * them.
 */
package com.garnedor.intellinectsschool.intellitestschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentCallBinding;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentCallBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentChartBinding;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentLmsYearBinding;
import com.github.mikephil.charting.charts.PieChart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * JUnit makes a new test object per test, so each test gets a fresh resumed activity and
     * inflater.
     */
    private final AppCompatActivity activity =
            Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void setContentViewBindsEachViewOfTheLayout() {
        FragmentCallBinding b = DataBindingUtil.setContentView(activity, R.layout.fragment_call);
        // The Impl class is the generated subclass that does the binding.
        assertTrue(b instanceof FragmentCallBindingImpl);
        // assertSame checks identity: the field must be the view object in the content, not an
        // equal one.
        assertSame(activity.findViewById(R.id.tabs), b.tabs);
        assertSame(activity.findViewById(R.id.container), b.container);
        assertSame(activity.findViewById(R.id.progressBar), b.progressBar);
        assertSame(activity.findViewById(R.id.fragment_container), b.fragmentContainer);
        // The container must be a direct child of the binding's root.
        assertSame(b.fragmentContainer.getParent(), b.getRoot());
    }

    @Test
    public void inflateBindsTheChartAndItsPieChart() {
        // A null parent with attach false returns the binding without adding its root anywhere.
        FragmentChartBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_chart, null, false);
        assertTrue(b.piechart instanceof PieChart);
        assertSame(b.getRoot().findViewById(R.id.piechart), b.piechart);
        assertSame(b.getRoot().findViewById(R.id.progressBar), b.progressBar);
        assertSame(b.getRoot().findViewById(R.id.btnChartApply), b.btnChartApply);
    }

    @Test
    public void rootOfAnotherLayoutIsRejected() {
        View other = inflater.inflate(R.layout.fragment_issued_list, null);
        // bind reads the root's tag, and fragment_issued_list's tag differs from the one
        // fragment_call expects.
        IllegalArgumentException e =
                assertThrows(IllegalArgumentException.class, () -> FragmentCallBinding.bind(other));
        assertEquals("The tag for fragment_call is invalid. Received: layout/fragment_issued_list_0",
                e.getMessage());
    }

    @Test
    public void layoutV21TagsResolveAndBind() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The layout-v21 prefix maps to the same R.layout id as the plain tag.
        assertEquals(R.layout.fragment_lms_year, mapper.getLayoutId("layout-v21/fragment_lms_year_0"));
        assertEquals(R.layout.school_profile_digital_summary,
                mapper.getLayoutId("layout-v21/school_profile_digital_summary_0"));
        FragmentLmsYearBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_lms_year, null, false);
        assertSame(b.getRoot().findViewById(R.id.txtNoData), b.txtNoData);
        assertSame(b.getRoot().findViewById(R.id.rvMainLMSSubjectList), b.rvMainLMSSubjectList);
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        // Each static int field of R.layout holds a layout id, read with getInt(null).
        for (java.lang.reflect.Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            // A layout counts when either tag form maps back to its own id, so layouts without a
            // binding are skipped.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") == id
                    || mapper.getLayoutId("layout-v21/" + f.getName() + "_0") == id) {
                ViewDataBinding b = DataBindingUtil.inflate(inflater, id, null, false);
                assertTrue(f.getName(), b.getClass().getSimpleName().endsWith("BindingImpl"));
                bound++;
            }
        }
        // The count changes whenever a binding layout is added or removed, and this number must
        // follow it.
        assertEquals(51, bound);
    }
}
