package infire.sexygirl.amy.kubo2015;

public final class R {
}
