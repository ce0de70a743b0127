package infire.sexygirl.amy.kubo2015;

/**
 * Array IDs share 0x7f07 and must match the packaged resources.
 */
public final class R$array {
    public static final int circleStyleNames=0x7f070000;
    public static final int circleStyles=0x7f070001;
    public static final int soundStyleNames=0x7f070002;
    public static final int soundStyles=0x7f070003;
    public static final int sound1=0x7f070004;
    public static final int sound2=0x7f070005;
}
