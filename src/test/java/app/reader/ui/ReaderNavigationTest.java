package app.reader.ui;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReaderNavigationTest {

    @Test
    public void isPhoneFollowsTheIsPhoneResource() {
        assertTrue(controller().isPhone());
        RuntimeEnvironment.setQualifiers("sw600dp");
        assertFalse(controller().isPhone());
    }

    private static PdfIssueController controller() {
        return new PdfIssueController(Robolectric.setupActivity(FragmentActivity.class), null, null, null);
    }
}
