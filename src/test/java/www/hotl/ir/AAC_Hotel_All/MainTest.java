/*
 * Starts the app and checks only what the loading page shows at once: its visible title taken from
 * code_module._namelogo, its two wait labels and a hidden retry button.
 */
package www.hotl.ir.AAC_Hotel_All;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startShowsTheLoadingPageWithItsTitleAndWaitLabels() {
        AppRunner.start("http://127.0.0.1:9/");
        loading page = main._loading1;
        assertTrue(main._page_loading.getVisible());
        assertTrue(((android.view.View) page._lbl_title1.getObject()).isShown());
        assertEquals(code_module._namelogo, page._lbl_title1.getText());
        assertEquals("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a", page._lbl_entezar.getText());
        assertEquals("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u064a\u062f...", page._lbl_entezar1.getText());
        assertTrue(((android.view.View) page._lbl_entezar1.getObject()).isShown());
        assertFalse(page._btn_downloadagain.getVisible());
        // The activity width equals 100 * _xx within one pixel, the same full width the loading
        // tests expect of the progress bar.
        assertEquals(100 * code_module._xx, main.mostCurrent._activity.getWidth(), 1);
    }
}
