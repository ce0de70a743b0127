package infire.sexygirl.amy.kubo2015;

/**
 * Animation IDs must match the compiled resource table.
 */
public final class R$anim {
    public static final int slide_left=0x7f040000;
    public static final int slide_right=0x7f040001;
    public static final int zoom_enter=0x7f040002;
}
