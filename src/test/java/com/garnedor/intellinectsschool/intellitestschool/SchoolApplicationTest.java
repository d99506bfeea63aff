/*
 * Checks that Robolectric starts the app with SchoolApplication as its Application and that the
 * static school settings on Constant's companion match the configured school. The other tests then
 * pass school codes to getSchooldata and check which settings it changes or leaves alone.
 */
package com.garnedor.intellinectsschool.intellitestschool;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchoolApplicationTest {

    @Test
    public void startAppliesTheConfiguredSchool() {
        // Robolectric builds the manifest's application class, so this fails if another
        // Application subclass is declared.
        assertEquals(SchoolApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals("INTELL", Constant.Companion.getSCHOOL_CODE());
        assertEquals("Demo Vendor App", Constant.Companion.getAPP_NAME());
        assertEquals(327, Constant.Companion.getSCHOOL_ID());
    }

    @Test
    public void unknownCodeChangesNothing() {
        // The code differs from the configured one only in case, and the settings stay as they
        // were.
        Constant.Companion.getSchooldata("intell");
        assertEquals("INTELL", Constant.Companion.getSCHOOL_CODE());
        assertEquals("Demo Vendor App", Constant.Companion.getAPP_NAME());
    }

    @Test
    public void avmAfterAnotherSchoolHasItsOwnHelpDesk() {
        // Switching schools twice checks that the help-ticket address is the last school's own and
        // does not carry over from the earlier code.
        Constant.Companion.getSchooldata("LORETO");
        Constant.Companion.getSchooldata("AVM");
        assertEquals("helpdesk01@vendor.example", Constant.Companion.getHELPTICKET_EMAIL());
    }

    @Test
    public void nsmtvpWebsiteIsAnHttpLink() {
        Constant.Companion.getSchooldata("NSMTVP");
        // Only the scheme is compared, so the rest of the website value may change without failing
        // the test.
        assertEquals("http", Uri.parse(Constant.Companion.getSCHOOL_WEBSITE()).getScheme());
    }

    @Test
    public void fhsbdrMoreNewsIsOnItsOwnSite() {
        Constant.Companion.getSchooldata("FHSBDR");
        // Compares just the host of the news link.
        assertEquals("academy09.example", Uri.parse(Constant.Companion.getMORE_NEWS_URL()).getHost());
    }
}
