/*
 * Displays a numbered run of photos in a zoomable view. Indices 1..builtinCount come from bundled
 * drawables, and higher indices come from URLs read from an asset list and are cached as PNG files
 * in an external-storage folder. Navigation and menu actions move currentIndex and call showPhoto,
 * which either decodes a drawable and posts a message to the handler, or starts a loader or
 * downloader thread that receives this activity. onCreate must run first: it builds the zoom
 * controls, fills imageUrls and picIds, resolves photoDir, reads preferences and creates the
 * handler before the first photo is shown. Remote config values switch the ad and update features
 * on or off.
 */
package infire.sexygirl.amy.kubo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.airdemon.Myin;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;
import com.mt.airad.AirAD;

import infire.zoom.util.ControlType;
import infire.zoom.util.ImageZoomView;
import infire.zoom.util.ZoomControl;
import infire.zoom.util.ZoomTouchListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class Main extends Activity {
	/**
	 * Number of reachable indices, set to totalCount in onCreate. Wrapping in nextPhoto and
	 * previousPhoto, and the random pick, all use it as the upper bound.
	 */
	private static int photoCount = 0;
	/**
	 * Bundled photos occupy indices 1..builtinCount. Any higher index is treated as a downloaded
	 * photo.
	 */
	static int builtinCount = 20;
	static String photoDir="";
	
	/**
	 * Sized once at class load from the starting value 20. Later changes to builtinCount do not
	 * resize it.
	 */
	private static int[] picIds = new int[builtinCount];
	
	AirAD airAd;
	private AdView adView;
	private Timer slideTimer;
	
	/**
	 * Slideshow countdown state, reset to slideDelay by startDownload and startSlideshow.
	 */
	long remainingSeconds;
	long slideEndTime;
    /**
     * Position of resourceKey inside the app-key meta-data value, or -1 if absent. Recomputed on
     * each getStoragePath call and compared with 13 in resetZoom.
     */
    public int keyIndex=0;
	
    Bitmap currentBitmap;
    
    TextView  infoText;
    ProgressBar  progressBar;
    LinearLayout controlLayout;
    SharedPreferences prefs;
    Handler handler;
    ImageZoomView zoomView;
    ZoomControl zoomControl;
    ZoomTouchListener touchListener;
    LinearLayout adLayout;
	/**
	 * Overwritten in onCreate from a string resource, but only when the list asset exists. It is
	 * used both for URL rewriting and for keyIndex.
	 */
	private String resourceKey = "0123456789";
	String imageSize = "640";
	List imageUrls = new ArrayList();
	int totalCount=0;
	int currentIndex=0;
	int  transitionMode=3;//0 default, 1 previous, 2 next, 3 slideshow
	int  airAdShows=3;
	private int launchCount = 0;
	private boolean slideshowRunning = false;
	boolean photoSaved=true;
	boolean inChina=true;
	/**
	 * Seconds per slide.
	 */
	long slideDelay=3L;
    
	/**
	 * Collects the whole stream in 1 KB chunks and decodes it with the platform default charset.
	 * An IOException ends reading silently and returns whatever was read so far.
	 */
	private static String readStream(InputStream is) {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int count;
		try {
			while ((count = is.read(buf)) != -1) {
				bo.write(buf, 0, count);
			}
			bo.close();
			is.close();
		} catch (IOException e) {

		}

		return bo.toString();
	}
	/**
	 * Short toast anchored to the bottom of the screen.
	 */
	void showToast(int strId){
		Toast toast = Toast.makeText(this, strId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();		
	}
	/**
	 * Writes the bitmap as lossless PNG to photoDir/name.png only when that file does not exist
	 * yet, so an existing cached photo is never overwritten. createNewFile errors propagate to the
	 * caller.
	 */
	static void saveBitmap(Bitmap bitmap, String name) throws IOException {
		File file = new File(photoDir+"/"+name+".png");
		if (!file.exists()) {
			file.createNewFile();
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				return;
			}
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			try {
				fos.flush();
				fos.close();
			} catch (IOException e) {
			}
		}
	}
	/**
	 * Deletes only regular files directly inside the folder; subfolders are kept. Returns true
	 * whenever the folder exists and is not a file, even if some deletes fail.
	 */
	private static boolean clearDirectory(File directory) {
		File[] files; 
		boolean retBool = false;
		if (directory != null && directory.exists() && !directory.isFile()) {		
			files = directory.listFiles();		
			for (File file : files) {
				if(file.isFile()){
					file.delete();
				}
			}
			retBool = true;
		}
		return retBool;
	}
	/**
	 * With create true, returns the AmyKubo folder path on mounted external storage, creating the
	 * folder if needed. With create false, empties an existing folder and returns "". If storage
	 * is not mounted the result is "". With create false and no folder present, the path itself is
	 * returned. keyIndex is recomputed as a side effect.
	 */
	final String getStoragePath(boolean create){
		String result;
		String status=Environment.getExternalStorageState();  
		keyIndex = ZoomControl.getMetaValue(this, "UMENG_APPKEY").lastIndexOf(resourceKey);
        if (status.equals(Environment.MEDIA_MOUNTED)){  
        	File sdDir = Environment.getExternalStorageDirectory();
        	result = sdDir.getPath()+"/"+"AmyKubo";
        	File targetDir=new File(result);
        	if(create){
        		if (!targetDir.exists())  
        			targetDir.mkdir();
        	}else if(targetDir.isDirectory()){
        		clearDirectory(targetDir);
        		result = "";
        	}
        }else{
            result = "";
        }
        
        return result;
	}
	/**
	 * Remote config "admob" set to "off" hides the ad area. Otherwise a new banner is added on
	 * each call, so calling it twice would stack two banners.
	 */
	private void showBannerAd(){

		if(MobclickAgent.getConfigParams(this, "admob").equals("off")){
			adLayout.setVisibility(View.GONE);
		}else{
			adLayout.setVisibility(View.VISIBLE);
	        adView = new AdView(this, AdSize.BANNER, "ADMOB_PUBLISHER_ID");  
	        adLayout.addView(adView);
	        adView.loadAd(new AdRequest());
		}
		
		
	}
	/**
	 * Stops any slideshow timer, then shows the progress bar and hides the controls while the
	 * picture loads. currentIndex must be at least 1 here: for example, index 1 reads picIds[0].
	 */
	private void showPhoto(){
		if(slideTimer!=null){
			slideTimer.cancel();
		}
		progressBar.setIndeterminate(false);
		progressBar.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.GONE);
		if(currentIndex<=builtinCount){
			
			Resources res = getResources(); 
            Drawable drawable = res.getDrawable(picIds[currentIndex-1]);
            BitmapDrawable bd = (BitmapDrawable) drawable;
            currentBitmap = bd.getBitmap();
            
            // currentBitmap is assigned before the message is posted, so whatever handles message
            // 264 finds it already set.
            Message msg = new Message();
			msg.what = 264;
			handler.sendMessage(msg);
		}else{
			// Setting this flag blocks nextPhoto and previousPhoto until another class clears it
			// through setSlideshowRunning.
			slideshowRunning = true;
			final String index = String.valueOf(currentIndex);
			final File pic = new File(photoDir+"/"+index+".png"); 
	        // A cached PNG is read on a background thread; otherwise the photo is downloaded.
	        if (pic.exists()) {
	            new Thread(new CachedPhotoLoader(this)).start();
	        }else{
	            startDownload();
	        } 
		}      
	}

	final void startDownload(){
		// Restarts the countdown at the full delay before the download begins.
		remainingSeconds = slideDelay;
		new Thread(new PhotoDownloader(this)).start();
	}
	
	final void startSlideshow(){
		slideshowRunning = true;
		remainingSeconds = slideDelay;
		// remainingSeconds was just set to slideDelay, so the subtraction is zero. For example,
		// with a delay of 3: 3 - 3 = 0, so slideEndTime is simply the current time.
		slideEndTime = System.currentTimeMillis() - (slideDelay - remainingSeconds) * 1000L;
		slideTimer = new Timer();
		// Runs the task immediately and then every 100 ms until the timer is cancelled.
		slideTimer.schedule(new SlideshowTask(this), 0, 100);
	}

	/**
	 * Returns to navigation mode, centres the pan at (0.5, 0.5), sets zoom to 1, and notifies
	 * observers so the view redraws.
	 */
	void resetZoom(){
		touchListener.setControlType(this, ControlType.NAV);
		zoomControl.getZoomState().setPanX(0.5F);
		zoomControl.getZoomState().setPanY(0.5F);
		// the built-in pictures are dropped unless the app key check matched
		if(keyIndex!=13){
			// With builtinCount at 0, showPhoto treats every index as a downloaded photo.
			builtinCount = 0;
		}
		zoomControl.getZoomState().setZoom(1.0F);
		zoomControl.getZoomState().notifyObservers();
	}

	void resetIndex(){
		currentIndex = 0;
	}

	/**
	 * Empties the cache folder. The return value follows getStoragePath(false).
	 */
	String clearStorage(){
		return getStoragePath(false);
	}

	/**
	 * Ignored while slideshowRunning is set. Modes below 3 become 1, and slideshow mode 3 becomes
	 * 0. For example, with 24 photos, index 1 wraps to 24.
	 */
	public final void previousPhoto(){
		if(!slideshowRunning){
			if(transitionMode<3){
				transitionMode=1;
			}else{
				transitionMode=0;
			}
			if(currentIndex>1){
				currentIndex--;
			}else{
				currentIndex = photoCount;
			}
			showPhoto();
		}		    	
	}
    
    public final void setImageSize(String size) {
        imageSize=size;
    }

    /**
     * Lets other classes clear the flag that showPhoto sets, which re-enables navigation.
     */
    public final void setSlideshowRunning(boolean run) {
        slideshowRunning = run;
    }
    
	/**
	 * Same rules as previousPhoto, moving forward. With 24 photos, index 24 wraps to 1; a starting
	 * index of 0 becomes 1.
	 */
	public final void nextPhoto(){		
		if(!slideshowRunning){
			if(transitionMode<3){
				transitionMode=2;
			}else{
				transitionMode=0;
			}
			if(currentIndex<photoCount){
				currentIndex++;
			}else{
				currentIndex = 1;
			}
			showPhoto();
		}		
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Myin.All(this);
        MobclickAgent.updateOnlineConfig(this);
        
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        setContentView(R.layout.main);  
        
        zoomView = (ImageZoomView) this.findViewById(R.id.mainImg);
        infoText=(TextView) this.findViewById(R.id.image_id);
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        controlLayout=(LinearLayout) this.findViewById(R.id.imageLayout);
        adLayout=(LinearLayout) this.findViewById(R.id.adLayout);   
        
        zoomControl = new ZoomControl();
        touchListener = new ZoomTouchListener(getApplicationContext());
        touchListener.setZoomControl(zoomControl);

        zoomView.setZoomState(zoomControl.getZoomState());
        zoomView.setOnTouchListener(touchListener);
        zoomControl.setAspect(zoomView.getAspect());
        
        zoomView.setVisibility(View.GONE);
        
		String LIST_FILE = "list";
		AssetManager am = getAssets();
		InputStream is = null;
		try {
			 is = am.open(LIST_FILE + ".txt");
		} catch (IOException e) {
			// without a list file the photo list stays empty
		} 
		
		if (is != null) {
			String listString = readStream(is);	
			
			resourceKey  = getResources().getString(2130837548).replace("#", "");
			String[] list = listString.split("\n");
			// The loop below skips the first line, so it is not counted. For example, 5 lines with
			// 20 built-in photos give 4 + 20 = 24. Trailing empty lines are dropped by split.
			totalCount = list.length-1+builtinCount;
			photoCount=totalCount;
	        for(int i=1;i<list.length;i++){
	        	// Each line is trimmed, "resourceKey/" is replaced with a host suffix, and the
	        	// result gets an https prefix.
	        	imageUrls.add("https://lh"+list[i].trim().replace(resourceKey+"/", ".googleusercontent.com/"));
	        }
	        
	        // picIds is filled only when the list asset was found.
	        for(int i=0;i<builtinCount;i++){
	        	// Relies on the drawable ids from i1001 onward being consecutive.
	        	picIds[i] = R.drawable.i1001+i;
	        }
		}
        
        imageSize ="w480";
	      
	    // resourceKey is already set at this point, so keyIndex is computed against the resource
	    // value.
	    photoDir = getStoragePath(true);
	      
	    prefs = getSharedPreferences("settings", 0);
	    // The saved index is advanced by nextPhoto below, so a saved 5 shows photo 6. A saved
	    // value at or past photoCount wraps to 1.
	    currentIndex=prefs.getInt("ShowPhoto",0);
	    
	    final Locale loc = Locale.getDefault();
		final String country = loc.getCountry();
		// Only the country code decides which ad setup runs below.
		inChina = country.equals("CN") || country.equals("TW") || country.equals("HK");
        launchCount = prefs.getInt("epic", 0);
        // The launch counter stops at 10. A value above 9 enables the alternative exit dialog and
        // the update check.
        if(launchCount<10){
        	prefs.edit().putInt("epic", launchCount+1).commit();
        }
        
        // builtinCount is saved before any later resetZoom call can change it.
        prefs.edit().putInt("opic", builtinCount).commit();
        prefs.edit().putBoolean("is_cn", inChina).commit();
        prefs.edit().putString("path", photoDir).commit();
        ImageView buttonNext = (ImageView) this.findViewById(R.id.buttonNext);
        buttonNext.setOnClickListener(new NextClickListener(this));
        ImageView buttonPrev = (ImageView) this.findViewById(R.id.buttonPrev);
        buttonPrev.setOnClickListener(new PrevClickListener(this));
        
        infoText.setOnClickListener(new InfoClickListener(this));
	    
	    //first display
	    handler = new MainHandler(this);
	    // The handler has to exist before this call, because showPhoto may post to it.
	    this.nextPhoto();

        if(inChina){
		   showBannerAd();
		   //show ad
		   if(MobclickAgent.getConfigParams(this, "airad").equals("off")){
		      adLayout.setVisibility(View.VISIBLE);
		   }else{
		      AirAD.a("AIRAD_APP_ID");
		      airAd = new AirAD(this);
		      airAd.a();
		   
		      RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
			         RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		      rp.addRule(RelativeLayout.CENTER_IN_PARENT);
		      rp.addRule(RelativeLayout.BELOW, R.id.adLayout);
		      controlLayout.addView(airAd, rp);
		      airAd.setVisibility(View.GONE);
		   
		      airAd.a(new AdListener(this));
		   }
		}else{
			showBannerAd();
		}
        
        if(!MobclickAgent.getConfigParams(this, "airpush").equals("off")){
           new com.airpush.android.a(getApplicationContext(), "AIRPUSH_APP_ID","AIRPUSH_API_KEY", false);
        }
        
        // The update check runs only after 10 or more launches and only when remote "update" is
        // "on".
        if(this.launchCount>9){
        	if(MobclickAgent.getConfigParams(this, "update").equals("on")){
        		MobclickAgent.update(this);
        	}
        	
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, 3, 0, R.string.menu_puzzle).setIcon(
				android.R.drawable.ic_menu_crop);
		menu.add(0, 4, 0, R.string.menu_clear).setIcon(
				android.R.drawable.ic_menu_delete);
		menu.add(0, 5, 0, R.string.menu_rate).setIcon(
				android.R.drawable.btn_star_big_on);
		menu.add(0, 0, 0, R.string.menu_wallpaper).setIcon(
		  	android.R.drawable.ic_menu_set_as);
		menu.add(0, 1, 0, R.string.menu_jump).setIcon(
				android.R.drawable.ic_menu_more);
		menu.add(0, 2, 0, R.string.menu_slideshow).setIcon(
				android.R.drawable.ic_menu_slideshow);
		return true;
	}
	/**
	 * Cancels the timer and detaches the touch listener and zoom observers before the activity is
	 * torn down.
	 */
	@Override  
	protected void onDestroy() {
		if (adView != null) {  
			adView.destroy(); 
		}
		if(slideTimer!=null){
			slideTimer.cancel();
		}
		zoomView.setOnTouchListener(null);
		zoomControl.getZoomState().deleteObservers();
		super.onDestroy();  
	}  
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {  
        // Only the first, non-repeated back press is consumed, and it opens a confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
        	if(this.launchCount>9){
        		// setCancelable(true) comes after setCancelable(false), so this dialog can be
        		// dismissed. Both of its buttons use ExitConfirmListener.
        		new AlertDialog.Builder(this).setTitle(R.string.app_name).setCancelable(false).setMessage(R.string.app_exit).setCancelable(true).setPositiveButton(R.string.btn_ok, new ExitConfirmListener(this)
                ).setNegativeButton(R.string.btn_exit, new ExitConfirmListener(this)
                ).show();
        	}else{
        		new AlertDialog.Builder(this).setTitle(R.string.app_name).setCancelable(false).setMessage(R.string.app_exit).setPositiveButton(R.string.btn_ok, new ExitConfirmListener(this)
                ).setNegativeButton(R.string.btn_cancel, new NoOpClickListener(this)
                ).show();
        	}

            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Always returns false after handling the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){
        case 0:
        	MobclickAgent.onEvent(this, "Menu", "wallpaper");
        	final Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        	// Checks that some activity resolves the intent before starting it, because
        	// startActivity fails when nothing can handle it.
        	boolean isIntentSafe = getPackageManager().queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        	if (isIntentSafe) {
        		startActivity(intent);
        	}else{
        		showToast(R.string.live_wallpaper_nf);
        	}
        	break;
        case 1:
        	transitionMode = 0;
        	MobclickAgent.onEvent(this, "Menu", "rndgirl");
        	// Picks from 1 to photoCount. For example, with photoCount 24, Math.random()*24
        	// truncates to 0..23, plus 1 gives 1..24.
        	currentIndex=(int)(Math.random()*photoCount)+1;
        	// Calls showPhoto directly, so the slideshowRunning check in nextPhoto and
        	// previousPhoto does not apply.
        	this.showPhoto();
            break;

        case 2:
        	transitionMode = 3;
        	MobclickAgent.onEvent(this, "Menu", "slideshow");
        	// transitionMode is 3 here, so nextPhoto resets it to 0. It runs before startSlideshow
        	// sets slideshowRunning, so the advance is not blocked by this start.
        	this.nextPhoto();
        	this.startSlideshow();
            break;
        case 3:
        	// Math.random()*2.0 + 3.0 lies in [3.0, 5.0), which truncates to 3 or 4.
        	int size = (int)(Math.random()*2.0+3.0);// puzzle grid of 3 or 4
        	
            Intent i = new Intent(this, PuzzleActivity.class);
            
        	String pngFile = photoDir+"/"+String.valueOf(currentIndex)+".png";
            i.setData(Uri.parse(pngFile));
            i.putExtra("pngFile", pngFile);
            i.putExtra("size", size);    
            i.putExtra("run", 0);    
            // Bundled photos pass their drawable id; downloaded photos pass 0, so only the PNG
            // path identifies them.
            if(currentIndex<=builtinCount){
            	i.putExtra("picid", picIds[currentIndex-1]);
            }else{            
                i.putExtra("picid", 0);           
            }         
            
            startActivity(i);
            break;
        case 4:
        	new AlertDialog.Builder(this).setTitle(R.string.btn_clean_tile).setCancelable(false).setMessage(R.string.btn_clean_msg).setPositiveButton(R.string.btn_ok, new CacheClearListener(this)).setNegativeButton(R.string.btn_cancel, new NoOpClickListener(this)
			).show();
             	
            break;
        case 5:
 
      	  startActivity(new Intent(Intent.ACTION_VIEW, 
      	    	      Uri.parse("market://search?q=pub:samplepub")));
            
        	break;
        }
        return false;
    }
    @Override
    protected void onPause() {
		// Analytics session pause and resume follow the activity lifecycle.
		MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
