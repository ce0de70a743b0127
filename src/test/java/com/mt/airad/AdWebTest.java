/*
 * A Robolectric test of how class x handles a geolocation prompt.
 */
package com.mt.airad;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWebTest {
    @Test
    public void adPagesGetNoLocationUnasked() {
        // Starts true, so the test passes only if the callback is called with allow set to false.
        final boolean[] allowed = {true};
        new x(null).onGeolocationPermissionsShowPrompt("https://ads.example",
                (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);
    }
}
