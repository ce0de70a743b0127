/*
 * A preference screen whose values go to the default shared preferences, the same store
 * WallpaperEngine reads when drawing.
 */
package infire.sexygirl.amy.kubo;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/** The live wallpaper's settings screen: the background colour. */
public class WallpaperSettings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
