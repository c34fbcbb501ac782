package com.dorvovex.phasebeam;

public final class R {
    public static final class bool {
        public static final int recolor_enabled=0x7f070006;
        public static final int scrolling_enabled=0x7f070007;
    }
    public static final class drawable {
        public static final int beam=0x7f020059;
        public static final int beam_grey=0x7f02005a;
        public static final int dot=0x7f020075;
        public static final int dot_grey=0x7f020076;
        public static final int icon=0x7f02007c;
        public static final int wallpaper_thumb=0x7f02008f;
    }
    public static final class id {
        public static final int backgroundview=0x7f09006b;
        public static final int brightness=0x7f090072;
        public static final int brightness_text=0x7f090071;
        public static final int hue=0x7f09006e;
        public static final int hue_text=0x7f09006d;
        public static final int recolor=0x7f09006c;
        public static final int saturation=0x7f090070;
        public static final int saturation_text=0x7f09006f;
    }
    public static final class layout {
    	public final static int main = 0x7f030020;
    	public static final int selector=0x7f030022;
    }
    public static final class raw {
        public static final int bg_fs=0x7f060001;
        public static final int bg_vs=0x7f060002;
        public static final int bgmesh=0x7f060004;
        public static final int bgmesh2=0x7f060005;
        public static final int dot_fs=0x7f060007;
        public static final int dot_vs=0x7f060008;
        public static final int phasebeam=0x7f06000a;
    }
    public static final class string {
        public static final int brightness=0x7f0c0014;
        public static final int brightness_label=0x7f0c0015;
        public static final int color_label=0x7f0c0016;
        public static final int enable_recoloring=0x7f0c0034;
        public static final int hue=0x7f0c003c;
        public static final int saturation=0x7f0c0055;
        public static final int saturation_label=0x7f0c0056;
        public static final int wallpaper_author=0x7f0c005a;
        public static final int wallpaper_label=0x7f0c005b;
    }
    public static final class style {
        public static final int Transparent=0x7f0d0041;
    }
    public static final class xml {
        public static final int wallpaper=0x7f050005;
    }
}
