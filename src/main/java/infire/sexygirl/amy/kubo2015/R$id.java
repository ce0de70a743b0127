package infire.sexygirl.amy.kubo2015;

/**
 * View IDs share 0x7f0a. Each must equal the ID compiled into the layouts, or a lookup finds a
 * different view or none at all.
 */
public final class R$id {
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
