package infire.sexygirl.amy.kubo2015;

/**
 * Raw resource IDs share 0x7f06 and must match the packaged files.
 */
public final class R$raw {
    public static final int a1=0x7f060000;
    public static final int a2=0x7f060001;
    public static final int a3=0x7f060002;
    public static final int b1=0x7f060003;
    public static final int b2=0x7f060004;
    public static final int b3=0x7f060005;
    public static final int b4=0x7f060006;
    
}
