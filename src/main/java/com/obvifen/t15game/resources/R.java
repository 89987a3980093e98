package com.obvifen.t15game.resources;

public final class R {
    private R() {}

    public static final class anim {
        public static final int x3dgame_waiting_anim = 2130771997;
        private anim() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099726;
        public static final int activity_vertical_margin = 2131099727;
        private dimen() {}
    }

    public static final class drawable {
        public static final int app_icon = 2131165277;
        public static final int dumpvideo = 2131165346;
        public static final int splash = 2131165425;
        public static final int videoblack = 2131165434;
        public static final int x3dgame_waiting_1 = 2131165443;
        private drawable() {}
    }

    public static final class id {
        public static final int jumpbtn = 2131230915;
        public static final int surfaceView = 2131231023;
        public static final int videolayout = 2131231066;
        public static final int webview = 2131231075;
        public static final int x3dgame_waiting_dialog_layout = 2131231092;
        public static final int x3dgame_waiting_img = 2131231093;
        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2131427357;
        public static final int backgrounddialog = 2131427358;
        public static final int video_sys_view = 2131427418;
        public static final int x3dgame_waiting_dialog = 2131427423;
        public static final int x3dgame_webview = 2131427424;
        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131623963;
        public static final int x3dgameactivity_cancel = 2131624413;
        public static final int x3dgameactivity_checkcheat = 2131624419;
        public static final int x3dgameactivity_clipboard = 2131624425;
        public static final int x3dgameactivity_ifsurequit = 2131624431;
        public static final int x3dgameactivity_screenshot = 2131624437;
        public static final int x3dgameactivity_screenshot_fail = 2131624440;
        public static final int x3dgameactivity_sure = 2131624449;
        public static final int x3dgameactivity_tips = 2131624455;
        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131689478;
        public static final int AppTheme = 2131689479;
        public static final int video_dialog_style = 2131690003;
        public static final int x3dgame_permission_dialog = 2131690004;
        public static final int x3dgame_waiting_dialog = 2131690005;
        private style() {}
    }

    public static final class xml {
        public static final int config = 2131820545;
        private xml() {}
    }
}
