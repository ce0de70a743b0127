package infire.sexygirl.amy.kubo2015;

public final class R {
    /**
     * Animation IDs must match the compiled resource table.
     */
    public static final class anim {
        public static final int slide_left=0x7f040000;
        public static final int slide_right=0x7f040001;
        public static final int zoom_enter=0x7f040002;
    }

    /**
     * Array IDs share 0x7f07 and must match the packaged resources.
     */
    public static final class array {
        public static final int circleStyleNames=0x7f070000;
        public static final int circleStyles=0x7f070001;
        public static final int soundStyleNames=0x7f070002;
        public static final int soundStyles=0x7f070003;
        public static final int sound1=0x7f070004;
        public static final int sound2=0x7f070005;
    }

    /**
     * Holds no attribute IDs, so nothing here can be referenced.
     */
    public static final class attr {
    }

    /**
     * Drawable IDs share 0x7f02. Declaration order does not follow value order: black is 0x29 while
     * yellow is 0x2b.
     */
    public static final class drawable {
        public static final int black=0x7f020029;
        public static final int blue=0x7f02002a;
        public static final int gray=0x7f02002c;
        public static final int voilet=0x7f02002d;
        public static final int yellow=0x7f02002b;
        /**
         * i1001 through i1020 take twenty consecutive values, 0x7f020011 to 0x7f020024, with no gaps.
         */
        public static final int i1001=0x7f020011;
        public static final int i1002=0x7f020012;
        public static final int i1003=0x7f020013;
        public static final int i1004=0x7f020014;
        public static final int i1005=0x7f020015;
        public static final int i1006=0x7f020016;
        public static final int i1007=0x7f020017;
        public static final int i1008=0x7f020018;
        public static final int i1009=0x7f020019;
        public static final int i1010=0x7f02001a;
        public static final int i1011=0x7f02001b;
        public static final int i1012=0x7f02001c;
        public static final int i1013=0x7f02001d;
        public static final int i1014=0x7f02001e;
        public static final int i1015=0x7f02001f;
        public static final int i1016=0x7f020020;
        public static final int i1017=0x7f020021;
        public static final int i1018=0x7f020022;
        public static final int i1019=0x7f020023;
        public static final int i1020=0x7f020024;
        public static final int btn_next=0x7f020000;
        public static final int btn_pre=0x7f020001;
        public static final int bubble1=0x7f020002;
        public static final int bubble2=0x7f020003;
        public static final int bubble3=0x7f020004;
        public static final int bubble4=0x7f020005;
        public static final int bubble5=0x7f020006;
        public static final int bubble6=0x7f020007;
        public static final int bubble7=0x7f020008;
        public static final int flower1=0x7f020009;
        public static final int flower2=0x7f02000a;
        public static final int flower3=0x7f02000b;
        public static final int flower4=0x7f02000c;
        public static final int flower5=0x7f02000d;
        public static final int flower6=0x7f02000e;
        public static final int gradient_background=0x7f02000f;
        public static final int gradient_button=0x7f020010;
        /**
         * MainHandler shows icon when no photo bitmap is loaded.
         */
        public static final int icon=0x7f020025;
        public static final int star1=0x7f020026;
    
    
        public static final int star2=0x7f020027;
        public static final int white=0x7f020028;
    }

    /**
     * View IDs share 0x7f0a. Each must equal the ID compiled into the layouts, or a lookup finds a
     * different view or none at all.
     */
    public static final class id {
        public static final int ButtonClose=0x7f0a0005;
        public static final int ButtonReplay=0x7f0a0006;
        public static final int ImageViewResult=0x7f0a0000;
        public static final int PuzzleContainer=0x7f0a0010;
        public static final int TextViewTotalMoves=0x7f0a0001;
        public static final int TextViewTotalMovesCount=0x7f0a0002;
        public static final int TextViewTotalTime=0x7f0a0003;
        public static final int TextViewTotalTimeCount=0x7f0a0004;
        public static final int app=0x7f0a0011;
        public static final int appIcon=0x7f0a0012;
        public static final int description=0x7f0a0016;
        public static final int iLayout=0x7f0a000e;
        public static final int iiLayout=0x7f0a000f;
        public static final int myLayout=0x7f0a000a;
        public static final int myLayoutIMG=0x7f0a0007;
        public static final int myProgressBar=0x7f0a0009;
        public static final int myTextView=0x7f0a000c;
        public static final int next=0x7f0a000d;
        public static final int notification=0x7f0a0014;
        public static final int previous=0x7f0a000b;
        public static final int progress_bar=0x7f0a0017;
        public static final int progress_text=0x7f0a0013;
        public static final int title=0x7f0a0015;
        public static final int zoomview=0x7f0a0008;
    }

    /**
     * Layout IDs must match the compiled resource table.
     */
    public static final class layout {
        public static final int completed=0x7f030000;
        public static final int completed_summary=0x7f030001;
        public static final int main=0x7f030002;
    
    
        public static final int puzzle=0x7f030003;
        public static final int umeng_download_notification=0x7f030004;
    }

    /**
     * Raw resource IDs share 0x7f06 and must match the packaged files.
     */
    public static final class raw {
        public static final int a1=0x7f060000;
        public static final int a2=0x7f060001;
        public static final int a3=0x7f060002;
        public static final int b1=0x7f060003;
        public static final int b2=0x7f060004;
        public static final int b3=0x7f060005;
        public static final int b4=0x7f060006;
    
    }

    /**
     * String IDs share 0x7f08. MainHandler uses str_more_album and str_waps in its mod-6 caption
     * rotation and str_cs_hint after a cache reset. A manual clear shows str_cacheok.
     */
    public static final class string {
        public static final int Color=0x7f08001c;
        public static final int General=0x7f080015;
        public static final int Sound=0x7f080026;
        /**
         * app_name holds entry 0 of this type, 0x7f080000.
         */
        public static final int app_name=0x7f080000;
        public static final int background=0x7f08001d;
        public static final int background_color=0x7f08001e;
        public static final int background_desc=0x7f08001f;
        public static final int bubble=0x7f08002f;
        public static final int choosesound=0x7f080029;
        public static final int choosesound_desc=0x7f08002a;
        public static final int circlestyle=0x7f08001a;
        public static final int circlestyle_desc=0x7f08001b;
        public static final int close=0x7f080039;
        public static final int collision=0x7f080023;
        public static final int collision_color=0x7f080024;
        public static final int collision_desc=0x7f080025;
    
        public static final int device_does_not_support_live_wallpapers=0x7f080014;
        public static final int error=0x7f08003c;
        public static final int foreground=0x7f080020;
        public static final int foreground_color=0x7f080021;
        public static final int foreground_desc=0x7f080022;
        public static final int level_completed=0x7f08003a;
        public static final int makeyourown=0x7f08002b;
        public static final int makeyourown_desc=0x7f08002c;
        public static final int market=0x7f080035;
        public static final int market_desc=0x7f080036;
        public static final int misc=0x7f080034;
        public static final int outline=0x7f080032;
        public static final int playsound=0x7f080027;
        public static final int playsound_desc=0x7f080028;
        public static final int replay=0x7f080037;
        public static final int sakura=0x7f080031;
        public static final int showcircles=0x7f080016;
        public static final int showcircles_desc=0x7f080017;
        public static final int showtrails=0x7f080018;
        public static final int showtrails_desc=0x7f080019;
        public static final int shuffle=0x7f08003d;
        public static final int solid=0x7f080033;
        public static final int sound1=0x7f08002d;
        public static final int sound2=0x7f08002e;
        public static final int star=0x7f080030;
        /**
         * The str_ entries cluster from 0x7f080001 to 0x7f080013. Changing any value points the code
         * at a different string.
         */
        public static final int str_cacheok=0x7f08000e;
        public static final int str_cancel=0x7f08000a;
        public static final int str_clear=0x7f08000f;
        public static final int str_clearornot=0x7f08000d;
        public static final int str_context1=0x7f080001;
        public static final int str_context2=0x7f080002;
        public static final int str_context3=0x7f080003;
        public static final int str_context4=0x7f080004;
        public static final int str_context5=0x7f080005;
        public static final int str_context6=0x7f080006;
        public static final int str_cs_hint=0x7f08000c;
        public static final int str_exit=0x7f080009;
        public static final int str_exitornot=0x7f08000b;
        public static final int str_more_album=0x7f080007;
    
    
        public static final int str_noad=0x7f080011;
        public static final int str_noadhint=0x7f080012;
        public static final int str_ok=0x7f080008;
        public static final int str_score=0x7f080013;
        public static final int str_waps=0x7f080010;
        public static final int total_moves=0x7f080038;
        public static final int total_time=0x7f08003b;
    }

    /**
     * Style IDs must match the compiled theme resources.
     */
    public static final class style {
        public static final int ActivityWindow=0x7f090000;
        public static final int Button=0x7f090001;
        public static final int CustomButton=0x7f090002;
    }

    /**
     * XML resource IDs must match the packaged files.
     */
    public static final class xml {
        public static final int livewallpaper=0x7f050000;
        public static final int settings=0x7f050001;
    }
}
