package infire.sexygirl.amy.kubo2015;

/**
 * String IDs share 0x7f08. MainHandler uses str_more_album and str_waps in its mod-6 caption
 * rotation and str_cs_hint after a cache reset. A manual clear shows str_cacheok.
 */
public final class R$string {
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
