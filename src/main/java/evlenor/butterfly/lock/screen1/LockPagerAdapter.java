/*
 * Builds the pages of the lock screen pager and owns the state that the keypad, delete button,
 * clock handler and reset task all read and write. On every call, instantiateItem reads the
 * passcode flag from "MyPref" and the theme from SettingsStore. Page 1 is a themed slide-to-unlock
 * page with a clock; any other page is either the PIN keypad or a plain layout. The listeners
 * receive this adapter and change its package-private fields directly. getTimeText and getDateText
 * re-arm ClockHandler each time, which keeps the clock text refreshing.
 */
package evlenor.butterfly.lock.screen1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mom.dad.lock.screen.view.SlideController;
import mom.dad.lock.screen.view.SlideUnlockView;

/**
 * Adapter for {@link ViewPager} inside the lock activity.
 * <p>
 * Initializes the slide screen and the passcode screen.
 * 
 */
public class LockPagerAdapter extends PagerAdapter {
	Context context;
	/**
	 * The PIN to match on unlock. It is replaced from the "userpinnns" preference when the keypad
	 * page is built, so "1234" only holds until then.
	 */
	String savedPin = "1234";
	/**
	 * These views are bound in instantiateItem and stay null until their page has been built, yet
	 * the listeners and handlers write to them.
	 */
	TextView enterPasscodeText, timeText, dateText;
	/**
	 * Four PIN dots, one per digit, which the listeners switch between the feelpass and openpass
	 * drawables.
	 */
	TextView effectView0, effectView1, effectView2, effectView3;
	LinearLayout effectLayout;
	private TextView[] effectViews;
	/**
	 * The number of digits needed before a PIN is checked; the dot array in instantiateItem is
	 * filled at exactly four indices.
	 */
	int pinLength = 4;
	/**
	 * locked blocks keypad input during wrong-PIN feedback. busy is toggled by DeleteClickListener
	 * and cleared together with locked by WrongPinTask.
	 */
	boolean locked = false;
	boolean busy = false;

	Animation shakeAnimation;
	private boolean passcodeEnabled = false;
	MediaPlayer ringPlayer;
	int ringtoneIndex = 1;

	private int slideType = 1;

	private RelativeLayout passcodeLayout;
	private Button keyButton0, keyButton1, keyButton2, keyButton3, keyButton4,
			keyButton5, keyButton6, keyButton7, keyButton8, keyButton9;

	private Button deleteButton;
	/**
	 * The digits typed so far, built by appending button text; the constructor starts it as an
	 * empty string.
	 */
	String enteredPin;

	private Typeface font;
	private SlideController slideController;

	private int[] slideTypes; 
	private LayoutInflater inflater = null;
	/**
	 * Created in the field initializer, so it exists before the constructor body and before any
	 * clock text is requested. It is bound to the looper of the thread that constructs the
	 * adapter.
	 */
	private ClockHandler clockHandler = new ClockHandler(this);
	


	public LockPagerAdapter(Context context,int[] slideTypes, LayoutInflater inflater) {
		this.slideTypes = slideTypes;
		this.context = context;
		enteredPin = "";
		this.inflater = inflater;
		// The font is loaded from the app's assets once here and applied to both clock views each
		// time a slide page is built.
		this.font = Typeface.createFromAsset(context.getAssets(), "c.otf");
	}
	
	@SuppressLint("SimpleDateFormat")
	public String getDateText() {
		// Formats the day name, a comma, then the day and month in the default locale; for
		// example, a Monday on 5 March in English gives "Mon,05 Mar".
		String date = new SimpleDateFormat("dd MMM").format(new Date());
		String day = new SimpleDateFormat("EEE").format(new Date());

		if (clockHandler != null) {
			clockHandler.scheduleTimeRefresh(10);
		}
		return day+","+date;
	}
	
	@SuppressLint("NewApi")
	public String getTimeText() {
		Time time = new Time();
		time.setToNow();
		String hr = "" + time.hour;
		String min = "" + time.minute;
		int hour = time.hour;
		// The hour becomes 12-hour form unless the system TIME_12_24 setting is something other
		// than "12". A null setting or "12" turns 15:07 into "03:07" and 00:05 into "12:05"; hour
		// 12 stays 12. "24" leaves 15:07 as it is.
		String time12_24 = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
		if ((time12_24) == null){
			if (12 < hour) {
				hour = hour - 12;
				hr = Integer.toString(hour);
			} else if (hour == 0) {
				hr = "12";
			}
		}
		if ((time12_24) != null){
		if (time12_24.equalsIgnoreCase("12")){
			if (12 < hour) {
				hour = hour - 12;
				hr = Integer.toString(hour);
			} else if (hour == 0) {
				hr = "12";
			}
		}
		}
		// Both parts are zero-padded to two digits, so 9:5 becomes "09:05".
		if (hr.length() == 1) {
			hr = "0" + hr;
		}
		if (min.length() == 1) {
			min = "0" + time.minute;
		}
		// This schedules ClockHandler 10 ms ahead. Its handleMessage calls this method again, so
		// the refresh repeats for as long as messages are processed.
		if (clockHandler != null) {
			clockHandler.scheduleTimeRefresh(10);	
		}
		return hr + ":" + min ;
	}

	

	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		
		// instantiateItem returns the page view itself as the key object, so comparing by identity
		// pairs each view with its key.
		return view == object;
	}
	
	@Override
	@SuppressLint("InflateParams")
	public Object instantiateItem(ViewGroup container, final int position) {


		View view = null ;
		SharedPreferences pref = context.getSharedPreferences(
				"MyPref", Context.MODE_PRIVATE);
		// The flag is read fresh on every call and published to AppConfig, so a change saved by
		// KeyClickListener affects pages built later.
		AppConfig.passcodeEnabled = pref.getBoolean("setPasscode_Enable", false);
		// Theme positions 1 to 9 select slideview1 to slideview9; SettingsStore returns 1 when
		// none has been saved.
		slideType = SettingsStore.getTimeThemePosition(context);
		if (AppConfig.passcodeEnabled) {
			if (position == 1) {
				if(slideType==1){
					view = inflater.inflate(R.layout.slideview1, null);	
				}else if(slideType==2){
					view = inflater.inflate(R.layout.slideview2, null);	
				}else if(slideType==3){
					view = inflater.inflate(R.layout.slideview3, null);	
				}else if(slideType==4){
					view = inflater.inflate(R.layout.slideview4, null);	
				}else if(slideType==5){
					view = inflater.inflate(R.layout.slideview5, null);	
				}else if(slideType==6){
					view = inflater.inflate(R.layout.slideview6, null);	
				}else if(slideType==7){
					view = inflater.inflate(R.layout.slideview7, null);	
				}else if(slideType==8){
					view = inflater.inflate(R.layout.slideview8, null);	
				}else if(slideType==9){
					view = inflater.inflate(R.layout.slideview9, null);	
				}
				
				// These assignments replace the views from any slide page built earlier, so clock
				// updates always go to the newest page.
				timeText = (TextView) view.findViewById(R.id.timing);
				dateText = (TextView) view.findViewById(R.id.dates);
				timeText.setTypeface(this.font);
				dateText.setTypeface(this.font);
				// Setting the texts here also starts the ClockHandler refresh loop through the
				// getters.
				timeText.setText(getTimeText());
				dateText.setText(getDateText());
				timeText.setTextColor(SettingsStore.getClockColor1(context));
				dateText.setTextColor(SettingsStore.getClockColor2(context));
				SlideUnlockView slider = (SlideUnlockView) view.findViewById(R.id.slideunlockscreen);
				slider.setText(SettingsStore.getSlideText(context)+"");
						
				
				// A new SlideController is attached to this page's slider each time the page is
				// built.
				slideController = new SlideController();
				slideController.attach(slider);

				// This is a one-shot update ten seconds later; the continuous refresh comes from
				// ClockHandler.
				new Handler().postDelayed(new ClockTicker(this), 10000);

			} else {

				view = inflater.inflate(R.layout.enterpasswordview,
						null);
				passcodeLayout = (RelativeLayout) view
						.findViewById(R.id.rel_passcode);
				// savedPin is refreshed here, so a PIN changed through the keypad is picked up
				// when this page is rebuilt.
				savedPin = pref.getString("userpinnns", "1234");// get default pin from
														// the preference
				passcodeEnabled = pref.getBoolean(
						"setPasscode_Enable", false);
				// The flag is checked again from the same preference; when it is false, the keypad
				// layout is inflated but no listeners are wired.
				if (passcodeEnabled) {
					passcodeLayout.setVisibility(View.VISIBLE);

					// Clears any partial PIN left over from an earlier instance of this page.
					enteredPin = "";
					deleteButton = (Button) view.findViewById(R.id.btn_delet);
					deleteButton.setOnClickListener(new DeleteClickListener(this));

					enterPasscodeText = (TextView) view.findViewById(R.id.enterpassword);// enterpassword
					// When SettingsStore's lock flag is set, the prompt asks the user to choose a
					// passcode instead of entering one.
					if (SettingsStore.isLockEnabled(context))
					{enterPasscodeText.setText("Choose Passode");}
					effectView0 = (TextView) view
							.findViewById(R.id.txt_passcodeeffects0);
					effectView1 = (TextView) view
							.findViewById(R.id.txt_passcodeeffects1);
					effectView2 = (TextView) view
							.findViewById(R.id.txt_passcodeeffects2);
					effectView3 = (TextView) view
							.findViewById(R.id.txt_passcodeeffects3);
					effectLayout = (LinearLayout) view
							.findViewById(R.id.Lin_passcodeeffects);

					// The array is sized by pinLength but filled at four fixed indices, so
					// pinLength must stay 4 for these assignments to fit.
					effectViews = new TextView[pinLength];
					effectViews[0] = effectView0;
					effectViews[1] = effectView1;
					effectViews[2] = effectView2;
					effectViews[3] = effectView3;

					// One listener instance serves all ten digit keys, because the digit comes
					// from the tapped button's text.
					View.OnClickListener keyclickListener = new KeyClickListener(this);

					keyButton0 = (Button) view.findViewById(R.id.btnkey0);
					keyButton0.setOnClickListener(keyclickListener);

					keyButton1 = (Button) view.findViewById(R.id.btnkey1);
					keyButton1.setOnClickListener(keyclickListener);

					keyButton2 = (Button) view.findViewById(R.id.btnkey2);
					keyButton2.setOnClickListener(keyclickListener);

					keyButton3 = (Button) view.findViewById(R.id.btnkey3);
					keyButton3.setOnClickListener(keyclickListener);

					keyButton4 = (Button) view.findViewById(R.id.btnkey4);
					keyButton4.setOnClickListener(keyclickListener);

					keyButton5 = (Button) view.findViewById(R.id.btnkey5);
					keyButton5.setOnClickListener(keyclickListener);

					keyButton6 = (Button) view.findViewById(R.id.btnkey6);
					keyButton6.setOnClickListener(keyclickListener);

					keyButton7 = (Button) view.findViewById(R.id.btnkey7);
					keyButton7.setOnClickListener(keyclickListener);

					keyButton8 = (Button) view.findViewById(R.id.btnkey8);
					keyButton8.setOnClickListener(keyclickListener);

					keyButton9 = (Button) view.findViewById(R.id.btnkey9);
					keyButton9.setOnClickListener(keyclickListener);

					deleteButton = (Button) view.findViewById(R.id.btn_delet);
					
					// KeyClickListener plays this animation on effectLayout after a wrong PIN.
					shakeAnimation = AnimationUtils.loadAnimation(context,
							R.anim.shake);
				}
			}
		} else {
			if (position == 1) {
				if(slideType==1){
					view = inflater.inflate(R.layout.slideview1, null);	
				}else if(slideType==2){
					view = inflater.inflate(R.layout.slideview2, null);	
				}else if(slideType==3){
					view = inflater.inflate(R.layout.slideview3, null);	
				}else if(slideType==4){
					view = inflater.inflate(R.layout.slideview4, null);	
				}else if(slideType==5){
					view = inflater.inflate(R.layout.slideview5, null);	
				}else if(slideType==6){
					view = inflater.inflate(R.layout.slideview6, null);	
				}else if(slideType==7){
					view = inflater.inflate(R.layout.slideview7, null);	
				}else if(slideType==8){
					view = inflater.inflate(R.layout.slideview8, null);	
				}else if(slideType==9){
					view = inflater.inflate(R.layout.slideview9, null);	
				}

				timeText = (TextView) view.findViewById(R.id.timing);
				dateText = (TextView) view.findViewById(R.id.dates);
				timeText.setTypeface(this.font);
				dateText.setTypeface(this.font);
				timeText.setText(getTimeText());
				dateText.setText(getDateText());
				timeText.setTextColor(SettingsStore.getClockColor1(context));
				dateText.setTextColor(SettingsStore.getClockColor2(context));
				SlideUnlockView slider = (SlideUnlockView) view.findViewById(R.id.slideunlockscreen);
				slider.setText(SettingsStore.getSlideText(context)+"");
				
				slideController = new SlideController();
				slideController.attach(slider);

				// Without a passcode, the same one-shot clock update is posted, through
				// ClockRefresher.
				new Handler().postDelayed(new ClockRefresher(this), 10000);

			} 
			else {

				// Without a passcode, every page other than 1 is this fixed layout with nothing
				// wired to it.
				view = inflater.inflate(R.layout.withoutpasswordscreenlockview, null);
			}
		}

		// The view is inserted at index 0 of the pager container and also returned as the page
		// key.
		container.addView(view, 0);
		return view;
	}

	@Override
	public int getCount() {

		// The page count comes only from the length of the array passed in; its values are never
		// read.
		return slideTypes.length;
	}
	
	

	@Override
	public Parcelable saveState() {
		// Returning null means nothing is saved for this adapter when the pager saves its state.
		return null;
	}

	/**
	 * Removes the page view added by instantiateItem; the cast requires the container to be the
	 * ViewPager itself.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
	
}
