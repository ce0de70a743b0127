package infire.sexygirl.amy.kubo2015;

/**
 * Holds no attribute IDs, so nothing here can be referenced.
 */
public final class R$attr {
}
