package infire.sexygirl.amy.kubo2015;

/**
 * Layout IDs must match the compiled resource table.
 */
public final class R$layout {
    public static final int completed=0x7f030000;
    public static final int completed_summary=0x7f030001;
    public static final int main=0x7f030002;
    
    
    public static final int puzzle=0x7f030003;
    public static final int umeng_download_notification=0x7f030004;
}
