package com.pelmebex.stopwatch;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int font_color=0x7f040000;
    }
    public static final class drawable {
        public static final int ic_menu_exit=0x7f020000;
        public static final int ic_search=0x7f020001;
        public static final int ic_search_pressed=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int search_selector=0x7f020004;
    }
    public static final class id {
        public static final int LinearLayout02=0x7f060002;
        public static final int adView1=0x7f060001;
        public static final int dsecView=0x7f060009;
        public static final int hourView=0x7f060003;
        public static final int item=0x7f060000;
        public static final int list=0x7f06000c;
        public static final int minView=0x7f060005;
        public static final int resetButton=0x7f06000b;
        public static final int secView=0x7f060007;
        public static final int sepView1=0x7f060004;
        public static final int sepView2=0x7f060006;
        public static final int sepView3=0x7f060008;
        public static final int startButton=0x7f06000a;
    }
    public static final class layout {
        public static final int item=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int count=0x7f050004;
        public static final int exit=0x7f050005;
        public static final int reset=0x7f050002;
        public static final int start=0x7f050001;
        public static final int stop=0x7f050003;
    }
}
