package com.kaltura.tvplayer;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_cloud_done_black_24dp = 0x7F0802BA;
        public static final int ic_cloud_download_black_24dp = 0x7F0802BB;
        public static final int ic_pause = 0x7F080337;
        public static final int ic_play =  0x7F080342;
        public static final int grey_background = 0x7f08023b;
        public static final int play = 0x7f08055f;
        public static final int pause = 0x7f080556;
        public static final int red_background = 0x7f080581;
        public static final int replay = 0x7F080585;

        private drawable() {}
    }


    public static final class id {
        public static final int icon_play_next = 0x7f0a0540;
        public static final int icon_play_prev = 0x7f0a0541;

        public static final int toggleButton = 0x7f0a0cb7;
        public static final int playback_controls_layout = 0x7f0a09f7;

        public static final int time_current = 0x7f0a0c9f;
        public static final int time = 0x7f0a0c9d;
        public static final int liveIndicator = 0x7f0a0723;

        private id() {}
    }


    public static final class layout {
        public static final int playback_layout = 0x7f0d04cf;

        private layout() {}
    }


    public static final class string {

        public static final int icon_play_next = 0x7f120ee6;
        public static final int icon_play_prev = 0x7f120ee7;
        public static final int live = 0x7f121029;
        public static final int toggleplaypausebutton = 0x7f1217EB;

        public static final int download_failure_none = 0x7f1203d2;
        public static final int download_failure_unknown = 0x7f1203d3;
        public static final int download_notification_channel = 0x7f1203d4;
        public static final int app_name = 0x7f120157;

        private string() {}
    }


}
