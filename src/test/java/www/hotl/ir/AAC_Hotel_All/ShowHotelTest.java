/*
 * Checks the results page. Each test starts the app, waits for the search page and searches by
 * name alone for GUESTHOUSE, which yields two hotels. The list holds one row per hotel: its texts,
 * then a phone icon tagged with the hotel id and a location icon tagged with the row index. The
 * map slides in against the list and shows markers titled by row index. The phone icon asks the
 * service for the number with Get_Tel behind a progress dialog and offers a dialer intent, and
 * back returns to the search page for another search.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.objects.MapFragmentWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import webservice.HotelWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowHotelTest {
    // searched names (data.txt): the guest-house word finds 103 (no phone) and 107, the hotel word 101, 102, 104, 106
    static final String GUESTHOUSE = "\u0645\u0647\u0645\u0627\u0646\u067e\u0630\u06cc\u0631";
    static final String HOTEL = "\u0647\u062a\u0644";
    static final String NOT_REGISTERED = "\u062a\u0644\u0641\u0646 \u062a\u0645\u0627\u0633 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0648\u0627\u062d\u062f \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a";
    private HotelWebService server;
    private showhotel page;

    @Before
    public void start() throws Exception {
        server = HotelWebService.start();
        AppRunner.start(server.baseUrl());
        AppRunner.pass(3);
        // Waits for the page itself instead of the two list files, since only the search page
        // matters here.
        AppRunner.until(() -> main._page_searchhotel.getVisible());
        // A name alone is enough for a search; no city is picked.
        search(GUESTHOUSE);
    }

    @After
    public void stop() {
        server.stop();
    }

    private void search(String name) throws Exception {
        ((EditText) main._searchhotel1._txt_namehotel.getObject()).setText(name);
        click(main._searchhotel1._btn_search.getObject());
        AppRunner.until(() -> main._page_showhotel.getVisible());
        page = main._showhotel1;
    }

    /** Clicks, then lets slides run (their first frame comes with one clock step, their end with the next). */
    private static void click(Object view) {
        ((View) view).performClick();
        AppRunner.pass(2);
    }

    /** Waits for the dialog that follows the progress dialog. */
    private static AlertDialog answer() throws Exception {
        // ProgressDialog is a kind of AlertDialog, so the latest alert dialog may still be the
        // progress dialog; the wait goes on until another dialog is the latest.
        AppRunner.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private ViewGroup row(int i) {
        // Child i of the list panel is the row of the i-th hotel in reply order.
        return (ViewGroup) ((ViewGroup) page._scv_list.getPanel().getObject()).getChildAt(i);
    }

    private static String text(ViewGroup parent, int child) {
        return ((TextView) parent.getChildAt(child)).getText().toString();
    }

    private MapFragmentWrapper.GoogleMapWrapper map() {
        return page._mfragment.GetMap();
    }

    private void assertCamera(double lat, double lng) {
        // Within 1e-4 degrees, which leaves room for the rounding of a computed midpoint.
        assertEquals(lat, map().getCameraTarget().latitude, 1e-4);
        assertEquals(lng, map().getCameraTarget().longitude, 1e-4);
    }

    @Test
    public void listShowsOneRowPerHotelInOrderAndTheCount() {
        // Two rows, hotel 103 and then hotel 107.
        assertEquals(2, ((ViewGroup) page._scv_list.getPanel().getObject()).getChildCount());
        ViewGroup r = row(0);
        assertEquals("\u0645\u0647\u0645\u0627\u0646\u067e\u0630\u06cc\u0631 \u062e\u06cc\u0627\u0645", text(r, 0));
        assertEquals("\u0646\u06cc\u0634\u0627\u0628\u0648\u0631\u060c \u062e\u06cc\u0627\u0628\u0627\u0646 \u0641\u0631\u062f\u0648\u0633\u06cc\u060c \u06a9\u0648\u0686\u0647 \u06f3", text(r, 1));
        assertEquals("\u062e\u0631\u0627\u0633\u0627\u0646 \u0631\u0636\u0648\u06cc - \u0646\u06cc\u0634\u0627\u0628\u0648\u0631", text(r, 2));
        assertEquals(GUESTHOUSE + " - \u0627\u062a\u0627\u0642 \u0647\u0627\u06cc \u0633\u0627\u062f\u0647 \u0648 \u062a\u0645\u06cc\u0632", text(r, 3));
        // Child 4, the phone icon, carries the hotel id 103; child 5, the location icon, carries
        // the row index 0.
        assertEquals(103, r.getChildAt(4).getTag());
        assertEquals(0, r.getChildAt(5).getTag());
        assertEquals("\u0645\u0647\u0645\u0627\u0646\u067e\u0630\u06cc\u0631 \u0633\u0639\u062f\u06cc", text(row(1), 0));
        // The title holds the number of rows.
        assertEquals("\u062a\u0639\u062f\u0627\u062f: \u06f2", page._lbl_title1.getText());
    }

    @Test
    public void mapButtonPutsEveryHotelOnTheMapAndListButtonSlidesBack() throws Exception {
        assertEquals("\u0646\u0642\u0634\u0647 \u0644\u06cc\u0633\u062a \u0628\u0627\u0632\u06af\u0634\u062a",
                page._btn_mapview.getText() + " " + page._btn_listview.getText() + " " + page._btn_back.getText());
        // Showing one hotel first means the later map-button check proves that the map is filled
        // with all hotels again.
        click(row(1).getChildAt(5));
        click(page._btn_listview.getObject());
        // The list button puts the list at 0 and moves the map 110 * _xx to the left; the map
        // button reverses this, moving the list 110 * _xx to the right.
        assertEquals(0, page._pnl_list.getLeft());
        assertEquals((int) (-110 * code_module._xx), page._pnl_map.getLeft());
        click(page._btn_mapview.getObject());
        assertEquals(0, page._pnl_map.getLeft());
        assertEquals((int) (110 * code_module._xx), page._pnl_list.getLeft());
        List<MapFragmentWrapper.MarkerWrapper> markers = map().getMarkers();
        assertEquals(2, markers.size());
        // Marker titles are the row indices of their hotels.
        assertEquals("0", markers.get(0).getTitle());
        assertEquals("1", markers.get(1).getTitle());
        assertNotNull(markers.get(1).getObject().getIcon());
        // The camera sits at the middle of the two hotels: (36.2133 + 29.6210) / 2 = 32.91715 and
        // (58.7958 + 52.5560) / 2 = 55.6759.
        assertCamera((36.2133 + 29.6210) / 2, (58.7958 + 52.5560) / 2);
        // with no hotels left in the cache the page and its map show no markers
        anywheresoftware.b4a.keywords.Common.File.Delete(code_module._app_path, "Get_Hotel.afr");
        // _showpageshowhotel builds the page again, so page must be read again from
        // main._showhotel1.
        main._showpageshowhotel();
        page = main._showhotel1;
        click(page._btn_mapview.getObject());
        assertEquals(0, map().getMarkers().size());
    }

    @Test
    public void locationIconShowsThatHotelAloneAtZoom12() {
        // The location icon of row 1 slides the map in with only that hotel, its marker titled
        // "1", centred on its own coordinates at zoom 12.
        click(row(1).getChildAt(5));
        assertEquals(0, page._pnl_map.getLeft());
        assertEquals(1, map().getMarkers().size());
        assertEquals("1", map().getMarkers().get(0).getTitle());
        assertCamera(29.6210, 52.5560);
        assertEquals(12, map().getZoom(), 0);
    }

    @Test
    public void markerTapSlidesUpTheHotelsPanelAndCloseSlidesItAway() {
        click(page._btn_mapview.getObject());
        // ClickMarker gives true when the tap was handled; the two steps let the panel slide.
        assertTrue(map().ClickMarker(map().getMarkers().get(1)));
        AppRunner.pass(2);
        ViewGroup panel = (ViewGroup) page._pnl_showhoteldetailonmap.getObject();
        // The panel slides up to 80 * _yy, and its close icon, child 5, moves it back to 110 *
        // _yy.
        assertEquals((int) (80 * code_module._yy), panel.getTop());
        // The panel has the same children as a list row: the name, province and city at 2, type
        // and description at 3, and the id 107 on child 4.
        assertEquals("\u0645\u0647\u0645\u0627\u0646\u067e\u0630\u06cc\u0631 \u0633\u0639\u062f\u06cc", text(panel, 0));
        assertEquals("\u0641\u0627\u0631\u0633 - \u0634\u06cc\u0631\u0627\u0632", text(panel, 2));
        assertEquals(GUESTHOUSE + " - \u0646\u0632\u062f\u06cc\u06a9 \u0622\u0631\u0627\u0645\u06af\u0627\u0647 \u0633\u0639\u062f\u06cc", text(panel, 3));
        assertEquals(107, panel.getChildAt(4).getTag());
        click(panel.getChildAt(5));
        assertEquals((int) (110 * code_module._yy), panel.getTop());
    }

    @Test
    public void phoneIconAsksWithTheNumberAndYesOpensTheDialer() throws Exception {
        // performClick without steps, so the progress dialog can be checked while it still shows.
        row(1).getChildAt(4).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        AlertDialog d = answer();
        assertFalse(progress.isShowing());
        HotelWebService.Request r = server.requests().get(server.requests().size() - 1);
        assertEquals("Get_Tel", r.method());
        // The id is sent encrypted; server.decrypt turns it back into 107.
        assertEquals("107", server.decrypt(r.fields().get("ID_Hotel")));
        // The message carries the number between spaces.
        assertTrue(shadowOf(d).getMessage().toString().contains(" \u06f0\u06f7\u06f1\u06f3\u06f2\u06f2\u06f2\u06f0\u06f0\u06f0\u06f7 "));
        // Yes, then one step, starts an ACTION_VIEW intent with a tel: address holding the number.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.pass(1);
        Intent i = shadowOf(main.mostCurrent).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("tel:07132220007", i.getDataString());
    }

    @Test
    public void phoneNoDoesNothingAHotelWithoutNumberGetsTheMessageAndNoReplyEndsTheWait() throws Exception {
        click(row(1).getChildAt(4));
        // No, then one step, starts no activity.
        answer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRunner.pass(1);
        assertNull(shadowOf(main.mostCurrent).getNextStartedActivity());
        // Clears the dialog record so answer() waits for the next dialog instead of returning this
        // one.
        ShadowAlertDialog.reset();
        // Row 0 is hotel 103, which has no number, so the reply is the message instead.
        click(row(0).getChildAt(4));
        assertEquals(NOT_REGISTERED, shadowOf(answer()).getMessage().toString());
        // without a reply the progress dialog still goes away
        server.stop();
        row(1).getChildAt(4).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The progress dialog closes once the failed request ends; the test waits for that without
        // a fixed step count.
        AppRunner.until(() -> !progress.isShowing());
    }

    @Test
    public void backShowsTheSearchPageAndASecondSearchShowsItsOwnHotels() throws Exception {
        // Back shows the search page and hides the results.
        click(page._btn_back.getObject());
        assertTrue(main._page_searchhotel.getVisible());
        assertFalse(main._page_showhotel.getVisible());
        search(HOTEL);
        // The second search replaces the rows: four hotels, a new first row, the count 4 in the
        // title and four markers on the map.
        assertEquals(4, ((ViewGroup) page._scv_list.getPanel().getObject()).getChildCount());
        assertEquals("\u0647\u062a\u0644 \u0641\u0631\u062f\u0648\u0633\u06cc", text(row(0), 0));
        assertEquals("\u062a\u0639\u062f\u0627\u062f: \u06f4", page._lbl_title1.getText());
        assertEquals(4, map().getMarkers().size());
    }
}
