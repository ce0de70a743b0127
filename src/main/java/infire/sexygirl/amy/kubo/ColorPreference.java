/*
 * Dialog preference that edits one RGB color stored as a single int in 0xRRGGBB form. The dialog
 * holds a preview strip and three seek bars, one per channel. Moving a bar rewrites that channel's
 * byte in color and repaints the preview at full opacity. The stored value is split into red,
 * green and blue for the bars, and it is written back only when the positive button is pressed.
 */
package infire.sexygirl.amy.kubo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPreference extends DialogPreference implements
		SeekBar.OnSeekBarChangeListener {

	private Context context;
	private int defaultColor;
	private int maxValue = 255;
	private ImageView preview;
	private SeekBar redSeekBar, greenSeekBar, blueSeekBar;
	private int color = 0, red = 0, green = 0, blue = 0;

	public ColorPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Both attributes come from the android namespace; max sets each bar's range and defaults
		// to 255, one byte per channel.
		defaultColor = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "defaultValue", 0);
		maxValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "max", 255);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		redSeekBar.setMax(maxValue);
		redSeekBar.setProgress(this.red);
		greenSeekBar.setMax(maxValue);
		greenSeekBar.setProgress(this.green);
		blueSeekBar.setMax(maxValue);
		blueSeekBar.setProgress(this.blue);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancelling leaves the stored value untouched, although color keeps whatever was dragged.
		if (which == DialogInterface.BUTTON_POSITIVE && shouldPersist()) {
			persistInt(this.color);
		}
	}

	@Override
	protected View onCreateDialogView() {
		LinearLayout layout = new LinearLayout(this.context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(6, 6, 6, 6);
		this.preview = new ImageView(this.context);
		this.preview.setMinimumHeight(30);
		this.preview.setBackgroundColor(Color.RED);
		LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		previewParams.bottomMargin = 25;
		layout.addView(this.preview, previewParams);
		
		this.redSeekBar = new SeekBar(this.context);
		this.redSeekBar.setOnSeekBarChangeListener(this);
		this.redSeekBar.getProgressDrawable().setColorFilter(0xbbff0000,
				PorterDuff.Mode.SRC_OVER);
		layout.addView(this.redSeekBar, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		this.greenSeekBar = new SeekBar(this.context);
		this.greenSeekBar.setOnSeekBarChangeListener(this);
		this.greenSeekBar.getProgressDrawable().setColorFilter(0xbb00ff00,
				PorterDuff.Mode.SRC_OVER);
		layout.addView(this.greenSeekBar, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		this.blueSeekBar = new SeekBar(this.context);
		this.blueSeekBar.setOnSeekBarChangeListener(this);
		this.blueSeekBar.getProgressDrawable().setColorFilter(0xbb0000ff,
				PorterDuff.Mode.SRC_OVER);
		layout.addView(this.blueSeekBar, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		if (shouldPersist()) {
			this.color = getPersistedInt(defaultColor);
			// Splits 0xRRGGBB into channels, so 0x3366CC gives red 51, green 102 and blue 204.
			this.red = (this.color & 0xff0000) >> 16;
			this.green = (this.color & 0xff00) >> 8;
			this.blue = (this.color & 0xff);
		}
		// The listeners are already attached, so a nonzero progress set here fires
		// onProgressChanged with fromTouch false, which writes the same channel value back into
		// color.
		this.redSeekBar.setMax(maxValue);
		this.redSeekBar.setProgress(this.red);
		this.greenSeekBar.setMax(maxValue);
		this.greenSeekBar.setProgress(this.green);
		this.blueSeekBar.setMax(maxValue);
		this.blueSeekBar.setProgress(this.blue);
		// OR with 0xff000000 forces full alpha, because color has no alpha byte and 0x3366CC alone
		// would draw transparent.
		this.preview.setBackgroundColor(this.color | 0xff000000);
		return layout;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {
		if (seekBar == this.redSeekBar) {
			// Keeps green and blue and puts the bar value in bits 16 to 23, so 0x3366CC with red
			// 255 becomes 0xFF66CC.
			this.color = (this.color & 0xffff) | (progress << 16);
		} else if (seekBar == this.greenSeekBar) {
			this.color = (this.color & 0xff00ff) | (progress << 8);
		} else if (seekBar == this.blueSeekBar) {
			this.color = (this.color & 0xffff00) | progress;
		} else {
			this.color = progress;
		}
		this.preview.setBackgroundColor(this.color | 0xff000000);
		// The change listener receives only this channel's value, not the combined color.
		callChangeListener(progress);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		super.onSetInitialValue(restoreValue, defaultValue);
		if (restoreValue) {
			if (shouldPersist()) {
				this.color = getPersistedInt(defaultColor);
			} else {
				this.color = 0;
			}
			this.red = (this.color & 0xff0000) >> 16;
			this.green = (this.color & 0xff00) >> 8;
			this.blue = (this.color & 0xff);
		} else {
			// defaultValue must be an Integer, because the cast throws for null or any other type.
			this.color = (Integer) defaultValue;
			this.red = (this.color & 0xff0000) >> 16;
			this.green = (this.color & 0xff00) >> 8;
			this.blue = (this.color & 0xff);
		}
	}

	/**
	 * Nothing is needed at the start or end of a drag, since every change is handled in
	 * onProgressChanged.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
