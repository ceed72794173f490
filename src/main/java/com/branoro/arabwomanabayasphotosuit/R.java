package com.branoro.arabwomanabayasphotosuit;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f04000c;
        public static final int common_signin_btn_text_light=0x7f04000d;
        public static final int midnightblue=0x7f04000b;
        public static final int royalblue=0x7f04000a;
    }
    public static final class dimen {
        public static final int standard_padding=0x7f080000;
        public static final int standard_button_size=0x7f080001;
    }
    public static final class drawable {
        public static final int btn_1_selector=0x7f020000;
        public static final int button_share=0x7f020001;
        public static final int camera_press=0x7f020002;
        public static final int camera_selector=0x7f020003;
        public static final int camera_swap_press=0x7f020004;
        public static final int camera_swap_unpress=0x7f020005;
        public static final int camera_unpress=0x7f020006;
        public static final int cancel_selector=0x7f020007;
        public static final int cancle_press=0x7f020008;
        public static final int cancle_unpress=0x7f020009;
        public static final int common_signin_btn_icon_dark=0x7f02000a;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000b;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000c;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000d;
        public static final int common_signin_btn_icon_disabled_light=0x7f02000e;
        public static final int common_signin_btn_icon_focus_dark=0x7f02000f;
        public static final int common_signin_btn_icon_focus_light=0x7f020010;
        public static final int common_signin_btn_icon_light=0x7f020011;
        public static final int common_signin_btn_icon_normal_dark=0x7f020012;
        public static final int common_signin_btn_icon_normal_light=0x7f020013;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020014;
        public static final int common_signin_btn_icon_pressed_light=0x7f020015;
        public static final int common_signin_btn_text_dark=0x7f020016;
        public static final int common_signin_btn_text_disabled_dark=0x7f020017;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020018;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020019;
        public static final int common_signin_btn_text_disabled_light=0x7f02001a;
        public static final int common_signin_btn_text_focus_dark=0x7f02001b;
        public static final int common_signin_btn_text_focus_light=0x7f02001c;
        public static final int common_signin_btn_text_light=0x7f02001d;
        public static final int common_signin_btn_text_normal_dark=0x7f02001e;
        public static final int common_signin_btn_text_normal_light=0x7f02001f;
        public static final int common_signin_btn_text_pressed_dark=0x7f020020;
        public static final int common_signin_btn_text_pressed_light=0x7f020021;
        public static final int default_user=0x7f020022;
        public static final int done_press=0x7f020023;
        public static final int done_selector=0x7f020024;
        public static final int done_unpress=0x7f020025;
        public static final int ic_plusone_medium_off_client=0x7f020026;
        public static final int ic_plusone_small_off_client=0x7f020027;
        public static final int ic_plusone_standard_off_client=0x7f020028;
        public static final int ic_plusone_tall_off_client=0x7f020029;
        public static final int icon=0x7f02002a;
        public static final int next_press=0x7f02002b;
        public static final int next_selector=0x7f02002c;
        public static final int next_unpress=0x7f02002d;
        public static final int option_press=0x7f02002e;
        public static final int option_unpress=0x7f02002f;
        public static final int pre_selector=0x7f020030;
        public static final int press=0x7f020031;
        public static final int prev_press=0x7f020032;
        public static final int prev_unpress=0x7f020033;
        public static final int s1=0x7f020034;
        public static final int s10=0x7f020035;
        public static final int s11=0x7f020036;
        public static final int s12=0x7f020037;
        public static final int s13=0x7f020038;
        public static final int s14=0x7f020039;
        public static final int s15=0x7f02003a;
        public static final int s16=0x7f02003b;
        public static final int s17=0x7f02003c;
        public static final int s18=0x7f02003d;
        public static final int s2=0x7f02003e;
        public static final int s3=0x7f02003f;
        public static final int s4=0x7f020040;
        public static final int s5=0x7f020041;
        public static final int s6=0x7f020042;
        public static final int s7=0x7f020043;
        public static final int s8=0x7f020044;
        public static final int s9=0x7f020045;
        public static final int save_press=0x7f020046;
        public static final int save_selector=0x7f020047;
        public static final int save_unpress=0x7f020048;
        public static final int set_press=0x7f020049;
        public static final int set_unpress=0x7f02004a;
        public static final int setwall_selector=0x7f02004b;
        public static final int share_press=0x7f02004c;
        public static final int share_selector=0x7f02004d;
        public static final int share_unpress=0x7f02004e;
        public static final int suit_selector=0x7f02004f;
        public static final int swap_camera_selector=0x7f020050;
        public static final int unpress=0x7f020051;
    }
    public static final class id {
        public static final int absLayout=0x7f050006;
        public static final int adView=0x7f05000a;
        public static final int btnCamera=0x7f05000f;
        public static final int btnCancel=0x7f050012;
        public static final int btnDone=0x7f050010;
        public static final int btnMoreWallpaperForSlapScreen=0x7f05001a;
        public static final int btnSave=0x7f05001c;
        public static final int btnSetAsWallpaperForSlapSceen=0x7f050019;
        public static final int btnSetWall=0x7f05001d;
        public static final int btnShare=0x7f05001e;
        public static final int btnSuit=0x7f05000e;
        public static final int btnSwapCamera=0x7f050013;
        public static final int btnTakePicture=0x7f050014;
        public static final int gridview1img=0x7f050009;
        public static final int hybrid=0x7f050004;
        public static final int imgDemo=0x7f05001f;
        public static final int imgNext=0x7f050017;
        public static final int imgPrev=0x7f050016;
        public static final int imgProdImage=0x7f050008;
        public static final int llBottom=0x7f05001b;
        public static final int llCameraSettings=0x7f050011;
        public static final int llSettings=0x7f05000d;
        public static final int llSurfaceView=0x7f05000b;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int rlNavigation=0x7f050015;
        public static final int satellite=0x7f050002;
        public static final int terrain=0x7f050003;
        public static final int userImage=0x7f050007;
        public static final int view_progress=0x7f050018;
        public static final int viewpager=0x7f05000c;
        public static final int widget30=0x7f050005;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int detailpage=0x7f030001;
        public static final int main=0x7f030002;
        public static final int splashscreen=0x7f030003;
        public static final int view_image=0x7f030004;
    }
    public static final class string {
        public static final int ambanner=0x7f06001e;
        public static final int aminter=0x7f06001f;
        public static final int app_name=0x7f06001b;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int location_client_powered_by_google=0x7f06001a;
        public static final int morewallpaper=0x7f06001c;
        public static final int setwallpaper=0x7f06001d;
    }
    public static final class style {
        public static final int AlertDialogCustom=0x7f090003;
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int ButtonTheme=0x7f090002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
