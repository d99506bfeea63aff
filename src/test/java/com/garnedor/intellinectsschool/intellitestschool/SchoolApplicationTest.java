package com.garnedor.intellinectsschool.intellitestschool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchoolApplicationTest {

    @Test
    public void startAppliesTheConfiguredSchool() {
        assertEquals(SchoolApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals("INTELL", Constant.Companion.getSCHOOL_CODE());
        assertEquals("Demo Vendor App", Constant.Companion.getAPP_NAME());
        assertEquals(327, Constant.Companion.getSCHOOL_ID());
    }

    @Test
    public void unknownCodeChangesNothing() {
        Constant.Companion.getSchooldata("intell");
        assertEquals("INTELL", Constant.Companion.getSCHOOL_CODE());
        assertEquals("Demo Vendor App", Constant.Companion.getAPP_NAME());
    }
}
