package infire.sexygirl.amy.kubo2015;

/**
 * XML resource IDs must match the packaged files.
 */
public final class R$xml {
    public static final int livewallpaper=0x7f050000;
    public static final int settings=0x7f050001;
}
