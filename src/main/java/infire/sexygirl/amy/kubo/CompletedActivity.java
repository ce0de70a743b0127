/*
 * Activity that shows a picture chosen by the launching intent and, unless the restored flag says
 * otherwise, a dialog with a score and a formatted time. The intent must carry the extras b
 * (Integer), c (Long), size, picid, run and pngFile. The image is loaded through PhotoUtils from
 * pngFile and picid. The image and the dialog's two buttons each get a listener that is given this
 * activity.
 */
package infire.sexygirl.amy.kubo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class CompletedActivity extends Activity {

    CompletedActivity instance;
    String pngFile;
    Dialog dialog;
    SharedPreferences prefs;
    boolean showDialog = true;
    int runCount = 0;
    int picId = 0;
    int size = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.completed);

        // A recreated activity reuses the saved showDialog flag instead of the default true.
        if (savedInstanceState != null) {
            showDialog = savedInstanceState.getBoolean("d");
        }

        // getExtras must be non-null and b and c must be present, because unboxing a missing
        // Integer or calling longValue on a missing Long throws.
        int baseScore = (Integer) getIntent().getExtras().get("b");
        Long time = (Long) getIntent().getExtras().get("c");
        size = getIntent().getExtras().getInt("size");
        picId = getIntent().getExtras().getInt("picid");
        runCount = getIntent().getExtras().getInt("run");

        prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Only a positive run is stored under ShowPhoto; zero, which getInt returns when run is
        // missing, leaves the setting unchanged.
        if (runCount > 0) {
            Editor editor = prefs.edit();
            editor.putInt("ShowPhoto", runCount);
            editor.commit();
        }

        ImageView image = (ImageView) findViewById(R.id.image);
        pngFile = getIntent().getExtras().getString("pngFile");
        Bitmap bgImage = PhotoUtils.loadBitmap(this, pngFile, picId);
        image.setImageBitmap(bgImage);
        image.setOnClickListener(new ImageClickListener(this));

        if (showDialog) {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.main1);
            dialog.setTitle(R.string.completed);

            TextView score = (TextView) dialog.findViewById(R.id.score);
            score.setText(Integer.toString(baseScore));

            TextView timeText = (TextView) dialog.findViewById(R.id.time);
            timeText.setText(PhotoUtils.formatTime(time.longValue()));

            Button share = (Button) dialog.findViewById(R.id.share);
            share.setOnClickListener(new ShareClickListener(this));

            Button close = (Button) dialog.findViewById(R.id.close);
            close.setOnClickListener(new CloseClickListener(this));

            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its activity's
        // window.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("d", showDialog);
        super.onSaveInstanceState(outState);
    }
}
