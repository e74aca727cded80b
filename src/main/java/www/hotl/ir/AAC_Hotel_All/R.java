package www.hotl.ir.AAC_Hotel_All;

public final class R {
    public static final class attr {
        /**
 <p><b>Attribute used to specify the Ad size.</b></p>
 
 <p>Must be one of the following constant values.</p>

 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
 <tr><td><code>banner</code></td><td>0</td><td>320x50 Standard Banner</td></tr>
 <tr><td><code>largeBanner</code></td><td>1</td><td>468x60 Large Banner</td></tr>
 <tr><td><code>mediumRectangle</code></td><td>2</td><td>300x250 IAB Medium Rectangle (IMR)</td></tr>
 <tr><td><code>fullBanner</code></td><td>3</td><td>468x60 IAB Full Size Banner</td></tr>
 <tr><td><code>leaderboard</code></td><td>4</td><td>728x90 IAB Leaderboard</td></tr>
 <tr><td><code>smartBanner</code></td><td>5</td><td>Smart Banner</td></tr>
</table>
         */
        public static final int adSize = 0x7f010000;
        /**
 <p><b>Attribute used to specify the ad unit ID.</b></p>
         */
        public static final int adUnitId = 0x7f010001;
        /**
 <p><b>Attribute that sets the bearing for the map camera position.</b></p>
 
 <p>The camera bearing is the direction that the camera is pointing in, measured in degrees
 clockwise from north. A value of 0 means the camera is pointing north, 90 means east, 180
 means south, and 270 means west.</p>
         */
        public static final int cameraBearing = 0x7f010003;
        /**
 <p><b>Attribute that sets the latitude for the map camera target position.</b></p>
 
 <p>The camera target is the position that the camera is pointing at.</p>
         */
        public static final int cameraTargetLat = 0x7f010004;
        /**
 <p><b>Attribute that sets the longitude for the map camera target position.</b></p>
 
 <p>The camera target is the position that the camera is pointing at.</p>
         */
        public static final int cameraTargetLng = 0x7f010005;
        /**
 <p><b>Attribute that sets the angle of the map camera from nadir (directly facing the Earth).
 </b></p>
 
 <p>The angle is expressed in degrees and must be in the range [0, 90] for Google Maps V2.
 Values greater than 90 degrees are interpreted as being 90 degrees. A value of 0 sets
 the camera for a directly downward view, while a value of 90 sets the camera for a view from
 the horizon.</p>
         */
        public static final int cameraTilt = 0x7f010006;
        /**
 <p><b>Attribute that sets the zoom level for the map camera.</b></p>
 
 <p>Zooming is expressed as a positive floating point number where higher values are more
 zoomed in (the camera is closer to the Earth&apos;s surface).</p>
         */
        public static final int cameraZoom = 0x7f010007;
        /**
 <p><b>Attribute that sets the map type to be displayed.</b></p>
 
 <p>Possible values include: normal, satellite, terrain, hybrid, none.</p>

 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
 <tr><td><code>none</code></td><td>0</td><td>No base map tiles.</td></tr>
 <tr><td><code>normal</code></td><td>1</td><td>Basic maps.</td></tr>
 <tr><td><code>satellite</code></td><td>2</td><td>Satellite maps with no labels.</td></tr>
 <tr><td><code>terrain</code></td><td>3</td><td>Terrain maps including topographic data.</td></tr>
 <tr><td><code>hybrid</code></td><td>4</td><td>Satellite maps with a transparent layer
 of major streets.</td></tr>
</table>
         */
        public static final int mapType = 0x7f010002;
        /**
 <p><b>Attribute that enables or disables the compass in the upper-left corner of the map.
 </b></p>
 
 <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>
         */
        public static final int uiCompass = 0x7f010008;
        /**
 <p><b>Attribute that enables or disables all the rotate gestures.</b></p>
 
 <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>
         */
        public static final int uiRotateGestures = 0x7f010009;
        /**
 <p><b>Attribute that enables or disables all the scroll gestures.</b></p>
 
 <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>
         */
        public static final int uiScrollGestures = 0x7f01000a;
        /**
 <p><b>Attribute that enables or disables all the tilt gestures.</b></p>
 
 <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>
         */
        public static final int uiTiltGestures = 0x7f01000b;
        /**
 <p><b>Attribute that enables or disables the zoom controls.</b></p>
 
 <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>
         */
        public static final int uiZoomControls = 0x7f01000c;
        /**
 <p><b>Attribute that enables or disables all zoom gestures.</b></p>
 
 <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>
         */
        public static final int uiZoomGestures = 0x7f01000d;
        /**
 <p><b>Attribute used in conjunction with a SupportMapFragment that toggles using view-specific
 lifecycle management.</b></p>
 
 <p>Set to true to use view-specific lifecycle management.</p>
 
 <p>By default, map fragments will be managed using the fragment lifecycle.  This means that the
 activity containing the map fragment will be used as the lifecycle owner for all maps contained
 by that fragment.  Generally, this default is appropriate, however when using a map fragment
 inside of a fragment that is retained, it may be more appropriate to manage the map lifecycle
 using a more narrow scope that just the view lifecycle.  That way when the inner fragment is
 retained the map lifecycle will remain tied to that of the inner fragment&apos;s view.</p>
         */
        public static final int useViewLifecycle = 0x7f01000e;
        /**
 <p><b>Attribute that toggles the map between being composed on its own Surface (true), or
 constrained by the same hierarchy of views and layouts as the UI controls above it (false).</b>
 </p>
 
 <p>This is useful when the map itself is part of a scrolling or animated view heirarchy.  Other
 benefits include being able to load the map without a Surface due to screen constraints.  This
 includes:
 <ul>
 <li>When a MapView or MapFragment is in a list, and it is possible (as with a ListView) that the
 list may contain more map GUIs than can be allocated memory for Surfaces. Note that most devices
 will have a limited number of available Surfaces, so the safer approach is to disable this when
 using a GoogleMap in a ListView.</li>
 <li>When the device does not support displaying Surfaces, or will not play nicely with Surfaces
 such as when attached to a remote display over Miracast or Chromecast.</li>
 </ul>
 There are few major drawbacks to disabling the Surface &apos;backed&apos; mode:
 <ul>
 <li>When turning on this mode, you may need to handle appropriately the
 <code>onConfigurationAffected()</code> method, performing the regular tasks that you do as part
 of <code>onSurfaceCreated()</code>.  This will be the case if you render any textures into the
 GoogleMaps GLSurfaceView.</li>
 <li>Other views cannot render over the top of the map. To workaround this restriction you may
 have to use a lower z-index than other views, applying the correct GUI semantics to remove the
 map from view when necessary.</li>
 </ul>
 {@code zOrderOnTop} is similar, setting the map to render under any views.</p>
         */
        public static final int zOrderOnTop = 0x7f01000f;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f030009;
        public static final int common_signin_btn_dark_text_default=0x7f030000;
        public static final int common_signin_btn_dark_text_disabled=0x7f030002;
        public static final int common_signin_btn_dark_text_focused=0x7f030003;
        public static final int common_signin_btn_dark_text_pressed=0x7f030001;
        public static final int common_signin_btn_default_background=0x7f030008;
        public static final int common_signin_btn_light_text_default=0x7f030004;
        public static final int common_signin_btn_light_text_disabled=0x7f030006;
        public static final int common_signin_btn_light_text_focused=0x7f030007;
        public static final int common_signin_btn_light_text_pressed=0x7f030005;
        public static final int common_signin_btn_text_dark=0x7f03000a;
        public static final int common_signin_btn_text_light=0x7f03000b;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int ic_plusone_medium_off_client=0x7f020018;
        public static final int ic_plusone_small_off_client=0x7f020019;
        public static final int ic_plusone_standard_off_client=0x7f02001a;
        public static final int ic_plusone_tall_off_client=0x7f02001b;
        public static final int icon=0x7f02001c;
        public static final int marker1=0x7f02001d;
    }
    public static final class id {
        public static final int hybrid=0x7f040004;
        public static final int none=0x7f040000;
        public static final int normal=0x7f040001;
        public static final int satellite=0x7f040002;
        public static final int terrain=0x7f040003;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
    }
    public static final class string {
        /**  Text shown in a dialog to help the user install the Android client module 
         */
        public static final int auth_client_needs_enabling_title=0x7f050015;
        /**  Text shown in a dialog to help the user install the Android client module 
         */
        public static final int auth_client_needs_installation_title=0x7f050016;
        /**  Displayed on a dialog to warn the user that the Auth client must be upgraded 
         */
        public static final int auth_client_needs_update_title=0x7f050017;
        /**  Prefix of the <code>Notification</code> text to let the user know that the authentication service is stopped. 
         */
        public static final int auth_client_play_services_err_notification_msg=0x7f050018;
        /**  Displayed in a dialog to let the user know that an authorization request was sent by a certain application 
         */
        public static final int auth_client_requested_by_msg=0x7f050019;
        /**  Text shown in a dialog when a client module is using an invalid version of Google Play services 
         */
        public static final int auth_client_using_bad_version_title=0x7f050014;
        public static final int common_google_play_services_enable_button=0x7f050006;
        public static final int common_google_play_services_enable_text=0x7f050005;
        public static final int common_google_play_services_enable_title=0x7f050004;
        public static final int common_google_play_services_install_button=0x7f050003;
        public static final int common_google_play_services_install_text_phone=0x7f050001;
        public static final int common_google_play_services_install_text_tablet=0x7f050002;
        public static final int common_google_play_services_install_title=0x7f050000;
        public static final int common_google_play_services_invalid_account_text=0x7f05000c;
        public static final int common_google_play_services_invalid_account_title=0x7f05000b;
        public static final int common_google_play_services_network_error_text=0x7f05000a;
        public static final int common_google_play_services_network_error_title=0x7f050009;
        public static final int common_google_play_services_unknown_issue=0x7f05000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f050010;
        public static final int common_google_play_services_unsupported_text=0x7f05000f;
        public static final int common_google_play_services_unsupported_title=0x7f05000e;
        public static final int common_google_play_services_update_button=0x7f050011;
        public static final int common_google_play_services_update_text=0x7f050008;
        public static final int common_google_play_services_update_title=0x7f050007;
        /**  The text for a button that allows users to sign in. 
         */
        public static final int common_signin_button_text=0x7f050012;
        /**  The text for a button that allows users to sign in. Longer format.
         */
        public static final int common_signin_button_text_long=0x7f050013;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#adSize}
          attribute&apos;s value can be found in the {@link #AdsAttrs} array.


          <p>Must be one of the following constant values.</p>

          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>banner</code></td><td>0</td><td>320x50 Standard Banner</td></tr>
          <tr><td><code>largeBanner</code></td><td>1</td><td>468x60 Large Banner</td></tr>
          <tr><td><code>mediumRectangle</code></td><td>2</td><td>300x250 IAB Medium Rectangle (IMR)</td></tr>
          <tr><td><code>fullBanner</code></td><td>3</td><td>468x60 IAB Full Size Banner</td></tr>
          <tr><td><code>leaderboard</code></td><td>4</td><td>728x90 IAB Leaderboard</td></tr>
          <tr><td><code>smartBanner</code></td><td>5</td><td>Smart Banner</td></tr>
          </table>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#adUnitId}
          attribute&apos;s value can be found in the {@link #AdsAttrs} array.
          <p>
          This may also be a reference to a resource (in the form
          <code>&#64;[+][<i>package</i>:]<i>type</i>:<i>name</i></code>) or
          theme attribute (in the form
          <code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>)
          containing a value of this type.


          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 1;
        /** Attributes that can be used with a MapAttrs.
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraBearing}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>The camera bearing is the direction that the camera is pointing in, measured in degrees
          clockwise from north. A value of 0 means the camera is pointing north, 90 means east, 180
          means south, and 270 means west.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTargetLat}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>The camera target is the position that the camera is pointing at.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTargetLng}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>The camera target is the position that the camera is pointing at.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTilt}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>The angle is expressed in degrees and must be in the range [0, 90] for Google Maps V2.
          Values greater than 90 degrees are interpreted as being 90 degrees. A value of 0 sets
          the camera for a directly downward view, while a value of 90 sets the camera for a view from
          the horizon.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraZoom}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>Zooming is expressed as a positive floating point number where higher values are more
          zoomed in (the camera is closer to the Earth&apos;s surface).</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link R.attr#mapType}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>Possible values include: normal, satellite, terrain, hybrid, none.</p>

          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>none</code></td><td>0</td><td>No base map tiles.</td></tr>
          <tr><td><code>normal</code></td><td>1</td><td>Basic maps.</td></tr>
          <tr><td><code>satellite</code></td><td>2</td><td>Satellite maps with no labels.</td></tr>
          <tr><td><code>terrain</code></td><td>3</td><td>Terrain maps including topographic data.</td></tr>
          <tr><td><code>hybrid</code></td><td>4</td><td>Satellite maps with a transparent layer
          of major streets.</td></tr>
          </table>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiCompass}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiRotateGestures}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiScrollGestures}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiTiltGestures}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiZoomControls}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiZoomGestures}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>Must be a boolean value: either <code>true</code> or <code>false</code>.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link R.attr#useViewLifecycle}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>By default, map fragments will be managed using the fragment lifecycle.  This means that the
          activity containing the map fragment will be used as the lifecycle owner for all maps contained
          by that fragment.  Generally, this default is appropriate, however when using a map fragment
          inside of a fragment that is retained, it may be more appropriate to manage the map lifecycle
          using a more narrow scope that just the view lifecycle.  That way when the inner fragment is
          retained the map lifecycle will remain tied to that of the inner fragment&apos;s view.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link R.attr#zOrderOnTop}
          attribute&apos;s value can be found in the {@link #MapAttrs} array.


          <p>This is useful when the map itself is part of a scrolling or animated view heirarchy.  Other
          benefits include being able to load the map without a Surface due to screen constraints.  This
          includes:
          <ul>
          <li>When a MapView or MapFragment is in a list, and it is possible (as with a ListView) that the
          list may contain more map GUIs than can be allocated memory for Surfaces. Note that most devices
          will have a limited number of available Surfaces, so the safer approach is to disable this when
          using a GoogleMap in a ListView.</li>
          <li>When the device does not support displaying Surfaces, or will not play nicely with Surfaces
          such as when attached to a remote display over Miracast or Chromecast.</li>
          </ul>
          There are few major drawbacks to disabling the Surface &apos;backed&apos; mode:
          <ul>
          <li>When turning on this mode, you may need to handle appropriately the
          <code>onConfigurationAffected()</code> method, performing the regular tasks that you do as part
          of <code>onSurfaceCreated()</code>.  This will be the case if you render any textures into the
          GoogleMaps GLSurfaceView.</li>
          <li>Other views cannot render over the top of the map. To workaround this restriction you may
          have to use a lower z-index than other views, applying the correct GUI semantics to remove the
          map from view when necessary.</li>
          </ul>
          {@code zOrderOnTop} is similar, setting the map to render under any views.</p>

          @attr description
          @attr name www.hotl.ir.AAC_Hotel_All:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
