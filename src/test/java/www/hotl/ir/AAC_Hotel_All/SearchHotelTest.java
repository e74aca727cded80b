/*
 * Drives the search page after openSearchPage has let the loading page download both lists and
 * switch over. Helpers set text straight on the EditText, click views directly or send a real
 * touch to whatever view lies on top at a point, and read back the city rows, the chosen type
 * flags, the latest dialog and the requests the service logged. The tests cover the city lookup,
 * the type filter and free-rooms toggle, the check made before sending, the Get_Key then Get_Hotel
 * exchange whose reply is written to Get_Hotel.afr, the refill of the last search when the
 * activity is made anew, and the three ways the wait for a reply can end.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import webservice.HotelWebService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchHotelTest {
    /**
     * Names and texts the tests type or expect, written as Unicode escapes; the city names must
     * match rows in the city list the service sends.
     */
    static final String MASHHAD = "\u0645\u0634\u0647\u062f", ISFAHAN = "\u0627\u0635\u0641\u0647\u0627\u0646";
    static final String KASHAN = "\u06a9\u0627\u0634\u0627\u0646", HOTEL = "\u0647\u062a\u0644";
    static final String NOTHING_FOUND = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f";
    private HotelWebService server;
    private searchhotel page;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Starts the app with the stand-in; the loading page brings up the search page. */
    private void openSearchPage() throws Exception {
        server = HotelWebService.start();
        AppRunner.start(server.baseUrl());
        // Same order as the loading test: three steps, a wait for both list files, then four steps
        // for the page switch.
        AppRunner.pass(3);
        AppRunner.until(() -> Common.File.Exists(code_module._app_path, "HotelType.afr") && Common.File.Exists(code_module._app_path, "IranCity.afr"));
        AppRunner.pass(4);
        assertTrue(main._page_searchhotel.getVisible());
        page = main._searchhotel1;
    }

    /**
     * setText on the EditText fires its text watchers as typing would, so the page's text-change
     * handling runs at once.
     */
    private static void type(AbsObjectWrapper<?> box, String text) {
        ((EditText) box.getObject()).setText(text);
    }

    private static void tap(AbsObjectWrapper<?> view) {
        ((View) view.getObject()).performClick();
    }

    /** A finger on the middle of the view: the touch goes to whatever view lies on top there. */
    private static void touch(AbsObjectWrapper<?> view) throws Exception {
        // Unlike tap, which clicks the view itself, a touch can be taken by another view covering
        // that point, so it proves the view is reachable; it first waits until the view is laid
        // out, since an unmeasured view has no position.
        View v = (View) view.getObject();
        AppRunner.until(v::isLaidOut);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For a view at window position (40, 300) that is 200 by 60 pixels, the touch lands at
        // (140, 330).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Down and up share one time and point; one step afterwards lets any event the touch
        // queued run.
        AppRunner.pass(1);
    }

    /** The rows listed under the city box, below its header. */
    private List<TextView> cityRows() {
        ViewGroup list = (ViewGroup) page._scv_shahr.getPanel().getObject();
        List<TextView> rows = new ArrayList<>();
        // Starts at 1 to skip child 0; with only that child the list is empty, as after typing a
        // single letter.
        for (int i = 1; i < list.getChildCount(); i++) rows.add((TextView) list.getChildAt(i));
        return rows;
    }

    private void pickCity(String typed, String city) {
        // Sets one letter first and then the whole text, the same two changes the lookup test
        // makes, so the rows come from the second change.
        type(page._txt_search, typed.substring(0, 1));
        type(page._txt_search, typed);
        // Clicks each row whose text starts with the city followed by " (", so a city whose name
        // merely begins the same way is not picked; if no row matches, nothing is clicked.
        for (TextView row : cityRows()) if (row.getText().toString().startsWith(city + " (")) row.performClick();
    }

    private boolean[] chosenTypes() {
        // Only the first five flags are compared; the array may be longer.
        return Arrays.copyOf(page._list_onvan_type_hotel, 5);
    }

    private static String dialogMessage() {
        // Null when no alert dialog has been shown; otherwise the message of the most recent one.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private List<String> methods() {
        return server.requests().stream().map(HotelWebService.Request::method).toList();
    }

    private Map<String, String> lastRequest() {
        // The last logged request; with none logged the index is -1 and the call throws.
        return server.requests().get(server.requests().size() - 1).fields();
    }

    private static boolean shows(AbsObjectWrapper<?> img, String file) throws Exception {
        // Compares pixels with sameAs against the asset loaded through main._xui; an image holding
        // a drawable other than a BitmapDrawable makes the cast throw.
        return ((android.graphics.drawable.BitmapDrawable) ((ImageView) img.getObject()).getDrawable()).getBitmap()
                .sameAs(main._xui.LoadBitmap(File.getDirAssets(), file).getObject());
    }

    @Test
    public void cityLookupListsMatchesWithProvinceAndTappingOneKeepsItsId() throws Exception {
        openSearchPage();
        type(page._txt_search, "\u0627");
        // One letter lists no rows.
        assertTrue(cityRows().isEmpty());
        type(page._txt_search, ISFAHAN);
        // The typed name lists both the city of that name and KASHAN, each followed by its
        // province in brackets, in this order.
        assertEquals(List.of(ISFAHAN + " (" + ISFAHAN + ")", KASHAN + " (" + ISFAHAN + ")"),
                cityRows().stream().map(r -> r.getText().toString()).toList());
        assertTrue(((View) page._scv_shahr.getObject()).isShown());
        // While the list is open the search button is hidden.
        assertFalse(page._btn_search.getVisible());
        cityRows().get(1).performClick();
        assertEquals(KASHAN + " (" + ISFAHAN + ")", page._txt_search.getText());
        // The tapped row puts its city id, 22 in the service data, into the tag of the text box; a
        // search later sends this tag as ID_City.
        assertEquals(22, page._txt_search.getTag());
        assertFalse(page._scv_shahr.getVisible());
        assertTrue(page._btn_search.getVisible());
    }

    @Test
    public void typeFilterListsTheTypesTogglesSelectsAllOrNoneAndConfirms() throws Exception {
        openSearchPage();
        tap(page._btn_showfilter);
        assertTrue(((View) page._pnl_filter.getObject()).isShown());
        assertFalse(page._btn_search.getVisible());
        assertEquals(HOTEL + " \u0622\u067e\u0627\u0631\u062a\u0645\u0627\u0646", page._lbl_onvan_type_hotel[1].getText());
        // At start the first four types are chosen and the fifth is not.
        assertArrayEquals(new boolean[]{true, true, true, true, false}, chosenTypes());
        // Tapping the label of type 1 and the box of type 3 each toggles that one flag, and the
        // box image follows the flag.
        tap(page._lbl_onvan_type_hotel[1]);
        tap(page._img_onvan_type_hotel[3]);
        assertArrayEquals(new boolean[]{true, false, true, false, false}, chosenTypes());
        assertTrue(shows(page._img_onvan_type_hotel[1], "checkbox_unselect.png"));
        tap(page._btn_unselectall);
        assertArrayEquals(new boolean[5], chosenTypes());
        tap(page._btn_selectall);
        // Select all gives back the starting pattern, with the fifth flag still false.
        assertArrayEquals(new boolean[]{true, true, true, true, false}, chosenTypes());
        tap(page._btn_back);
        // Back closes the filter and brings back both the search and filter buttons.
        assertFalse(page._pnl_filter.getVisible());
        assertTrue(page._btn_search.getVisible() && page._btn_showfilter.getVisible());
    }

    @Test
    public void freeRoomsToggleSwitchesTagAndImageFromLabelOrBox() throws Exception {
        openSearchPage();
        tap(page._lbl_hotelroomavailable);
        // The tag holds the state as the text "1" or "0", and both the label and its box toggle
        // it.
        assertEquals("1", page._lbl_hotelroomavailable.getTag());
        assertTrue(shows(page._img_hotelroomavailable, "checkbox_select.png"));
        tap(page._img_hotelroomavailable);
        assertEquals("0", page._lbl_hotelroomavailable.getTag());
        assertTrue(shows(page._img_hotelroomavailable, "checkbox_unselect.png"));
    }

    @Test
    public void noCityAndAOneLetterNameGivesTheMessageAndSendsNothing() throws Exception {
        openSearchPage();
        type(page._txt_search, "\u0627");
        type(page._txt_search, ISFAHAN);
        type(page._txt_namehotel, "\u0647");
        // Text typed without tapping a row chooses no city, and a one-letter name is too short, so
        // the message appears instead of a request.
        tap(page._btn_search);
        assertEquals("\u0646\u0627\u0645 \u0634\u0647\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0646\u0627\u0645 \u0648\u0627\u062d\u062f \u0627\u0642\u0627\u0645\u062a\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", dialogMessage());
        // Two steps give any request a chance to go out before checking that Get_Key was never
        // sent.
        AppRunner.pass(2);
        assertFalse(methods().contains("Get_Key"));
        assertTrue(page._btn_search.getEnabled());
    }

    @Test
    public void searchSendsKeyThenHotelWritesTheReplyShowsResultsAndTheLastSearchRefills() throws Exception {
        openSearchPage();
        pickCity("\u0645\u0634", MASHHAD);
        type(page._txt_namehotel, HOTEL);
        tap(page._btn_showfilter);
        // Unchecks type 3, leaving flags 0 to 2 chosen.
        tap(page._lbl_onvan_type_hotel[3]);
        tap(page._btn_back);
        tap(page._btn_search);
        // The button stays disabled while the request waits.
        assertFalse(page._btn_search.getEnabled());
        AppRunner.until(() -> main._page_showhotel.getVisible());
        // The search is two calls in order, Get_Key and then Get_Hotel, which carries the fields
        // checked below.
        assertEquals(List.of("Get_Key", "Get_Hotel"), methods().subList(methods().size() - 2, methods().size()));
        assertEquals("11", lastRequest().get("ID_City"));
        assertEquals(HOTEL, lastRequest().get("Name_Hotel"));
        // With flags 0 to 2 chosen the list sent is "0 , 1 , 2 , 3"; read back on refill it
        // chooses flags 0 to 2 again.
        assertEquals("0 , 1 , 2 , 3", lastRequest().get("ID_AnvaeVaheadEghamati"));
        // Free rooms were left untouched, so "0" is sent.
        assertEquals("0", lastRequest().get("Is_AvailableRoom"));
        RandomAccessFile file = new RandomAccessFile();
        file.Initialize(code_module._app_path, "Get_Hotel.afr", true);
        String written = (String) file.ReadB4XObject(0);
        file.Close();
        // The reply is written to Get_Hotel.afr as one string at position 0, holding both hotels
        // of the result.
        assertTrue(written.contains("<ID>101</ID>") && written.contains("<ID>102</ID>"));
        assertFalse(main._page_searchhotel.getVisible());

        // The activity is made anew (as on turning the device): its new search page shows the last search.
        Robolectric.buildActivity(main.class).setup();
        // Five steps let the new activity show its search page before page is read again from
        // main.
        AppRunner.pass(5);
        page = main._searchhotel1;
        assertTrue(main._page_searchhotel.getVisible());
        // The refilled city text includes its province as the tapped row had it, and the tag is
        // the city id 11 sent before.
        assertEquals(MASHHAD + " (\u062e\u0631\u0627\u0633\u0627\u0646 \u0631\u0636\u0648\u06cc)", page._txt_search.getText());
        assertEquals(11, page._txt_search.getTag());
        assertEquals(HOTEL, page._txt_namehotel.getText());
        assertArrayEquals(new boolean[]{true, true, true, false, false}, chosenTypes());
        // a saved type 12 does not choose type 1
        code_module._lastsearch_id_noevahed = "0 , 3 , 12";
        Robolectric.buildActivity(main.class).setup();
        AppRunner.pass(5);
        page = main._searchhotel1;
        // Only id 3 chooses a flag, flag 2; ids are compared whole, so 12 does not count as 1.
        assertArrayEquals(new boolean[]{false, false, true, false, false}, chosenTypes());
    }

    @Test
    public void backFromTheResultsSearchIsEnabledAndTheFreeRoomsToggleTakesTouches() throws Exception {
        openSearchPage();
        pickCity("\u0645\u0634", MASHHAD);
        tap(page._btn_search);
        AppRunner.until(() -> main._page_showhotel.getVisible());
        AppRunner.pass(1);
        tap(main._showhotel1._btn_back);
        assertTrue(main._page_searchhotel.getVisible());
        assertTrue(page._btn_search.getEnabled());
        // Two real touches toggle the tag twice and leave it at "0", which shows the label is not
        // covered by another view after the way back; the third touch selects it again.
        touch(page._lbl_hotelroomavailable);
        touch(page._lbl_hotelroomavailable);
        assertEquals("0", page._lbl_hotelroomavailable.getTag());
        touch(page._lbl_hotelroomavailable);
        assertTrue(shows(page._img_hotelroomavailable, "checkbox_select.png"));
        touch(page._btn_search);
        // Waits for the second Get_Hotel, whose free-rooms field is now "1".
        AppRunner.until(() -> methods().stream().filter("Get_Hotel"::equals).count() == 2);
        assertEquals("1", lastRequest().get("Is_AvailableRoom"));
    }

    @Test
    public void falseReplyShowsNothingFoundAndTheWaitGoesOnToItsEnd() throws Exception {
        openSearchPage();
        pickCity("\u0634\u06cc", "\u0634\u06cc\u0631\u0627\u0632");
        tap(page._img_hotelroomavailable);
        tap(page._btn_search);
        // The reply for this city is false: the nothing-found message appears but the search
        // button stays disabled.
        AppRunner.until(() -> dialogMessage() != null);
        assertEquals(NOTHING_FOUND, dialogMessage());
        assertFalse(page._btn_search.getEnabled());
        // It is enabled only when the twenty-step wait ends.
        AppRunner.pass(20);
        assertTrue(page._btn_search.getEnabled());
    }

    @Test
    public void aReplyWithoutItemsThatIsNotFalseEndsTheWaitAtOnce() throws Exception {
        openSearchPage();
        pickCity("\u06a9\u0627", KASHAN);
        tap(page._btn_search);
        // The service behind the address restarts between the two requests and no longer knows the key.
        HotelWebService restarted = HotelWebService.start();
        // Pointing code_module._url_str at the new service after the tap sends Get_Key to the
        // first service and Get_Hotel to the restarted one, as the check of its first request
        // shows.
        code_module._url_str = restarted.baseUrl();
        try {
            AppRunner.until(() -> dialogMessage() != null);
            assertEquals("Get_Hotel", restarted.requests().get(0).method());
        } finally {
            restarted.stop();
        }
        assertEquals(NOTHING_FOUND, dialogMessage());
        // This reply ends the wait at once: the button is enabled and the download timer stopped,
        // unlike after a false reply.
        assertTrue(page._btn_search.getEnabled());
        assertFalse(page._tmr_download.getEnabled());
    }

    @Test
    public void withNoReplySearchIsEnabledAgainAfterTheWait() throws Exception {
        openSearchPage();
        pickCity("\u0645\u0634", MASHHAD);
        // Stopping the service before the tap makes both requests fail.
        server.stop();
        tap(page._btn_search);
        // Nineteen steps leave the button disabled; the twentieth ends the wait and enables it,
        // with no message shown.
        AppRunner.pass(19);
        assertFalse(page._btn_search.getEnabled());
        AppRunner.pass(1);
        assertTrue(page._btn_search.getEnabled());
        assertNull(dialogMessage());
    }
}
