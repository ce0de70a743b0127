package infire.sexygirl.amy.kubo2015;

/**
 * Drawable IDs share 0x7f02. Declaration order does not follow value order: black is 0x29 while
 * yellow is 0x2b.
 */
public final class R$drawable {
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
