package infire.sexygirl.amy.kubo2015;

/**
 * Style IDs must match the compiled theme resources.
 */
public final class R$style {
    public static final int ActivityWindow=0x7f090000;
    public static final int Button=0x7f090001;
    public static final int CustomButton=0x7f090002;
}
