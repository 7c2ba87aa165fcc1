/*
 * Runs a soft keyboard as an input method service and sends key presses to the focused editor
 * through a static InputConnection. onCreateInputView builds the view: a KeyboardView, a top menu,
 * a status-message list, an emoji pager with nine tabs, a language list and a settings panel. All
 * settings are read from the "photo_keyboard" preferences. For each key, onPress loads a layout
 * for special codes or starts a three-second timer for digits, and onKey commits text, deletes,
 * sends the editor action or shifts. onRelease then decides whether a digit commits itself or a
 * saved hot-key string. onCreateInputView must run before onStartInputView and
 * onConfigurationChanged, which use the views and preferences it sets up.
 */
package com.example.myphotokeyboardnew;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.myphotokeyboardnew.Adapter.CustomPagerAdapter;
import com.example.myphotokeyboardnew.Adapter.Default_Msg_Adapter;
import com.example.myphotokeyboardnew.Adapter.SelectedLanguageAdapter;
import com.example.myphotokeyboardnew.Utils.Utils;
import com.example.myphotokeyboardnew.db.DatabaseHandler;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;

import java.util.ArrayList;

/**
 * Receives every key event from the KeyboardView, because onCreateInputView registers this service
 * as its listener.
 */
public class SimpleIME extends InputMethodService implements
		KeyboardView.OnKeyboardActionListener {

	/**
	 * The layout now shown. Each layout switch replaces it with a new Keyboard object rather than
	 * changing this one.
	 */
	public Keyboard keyboard;
	/**
	 * Static so that input_text can commit text without an instance. onKey and onStartInputView
	 * both refresh it, so it points at the editor of the latest session.
	 */
	public static InputConnection ic;
	/**
	 * Static so that refresh_keyboar can redraw it. It is null until onCreateInputView inflates
	 * the view.
	 */
	public static CustomKeyboardview kv;
	/**
	 * Shift state for letters committed in onKey. It is cleared whenever set_kbd_onpress loads a
	 * layout.
	 */
	private boolean caps = false;
    /**
     * Set in onPress and read in onKey. A value of 1 gives one capital letter and then returns to
     * the lowercase layout, 2 keeps capitals, and 0 commits nothing for codes 65 to 90.
     */
    int caps_lock=0;

	LinearLayout ll_keyboard,ll_default_msg,ll_custom_kbd,ll_more_setting,
			iv_s_language,iv_s_setting,ll_e1,ll_e2,ll_e3,ll_e4,ll_e5,
			ll_e6,ll_e7,ll_e8,ll_e9,ll_selected_language,ll_hot_keys,ll_themes,ll_set_image,ll_set_key_icon;
	ImageView iv_123,iv_add_status,iv_show_more_setting,iv_s_add_language;
	/**
	 * Panel modes for the top menu. Each handler that sets them leaves at most one of them true,
	 * and onStartInputView clears all three.
	 */
	public static boolean bool_status_kbd=false ,bool_digit_kbd=false,bool_setting_kbd;
	KenBurnsView iv_bg_image;
	ImageView iv_dark_image;
	TextView tv_e1,tv_e2,tv_e3,tv_e4,tv_e5,tv_e6,tv_e7,tv_e8,tv_e9;
	ViewPager mViewPager;
	CustomPagerAdapter mCustomPagerAdapter;
	View rel_keyboard;
	SharedPreferences pref;
	SharedPreferences.Editor edt;
	ListView lv_selected_language,lv_default_msg;
	/**
	 * A value of 4 means no digit timer has ticked yet. Each tick writes the whole seconds left,
	 * and cancelTimer compares this against 1 and 2.
	 */
	int cTic=4;
	CountDownTimer cTimer = null;
	public static SimpleIME act;
	DatabaseHandler db_handler ;
	/**
	 * Plays the click sound in set_sound. It is created in onCreateInputView and released there
	 * again or in onDestroy.
	 */
	MediaPlayer mp;

	/**
	 * Static so that refresh_selected_language_adapter can notify it.
	 * show_selecte_langauage_dialog replaces it each time it runs.
	 */
	public static SelectedLanguageAdapter selected_langauge_adapter;
	RelativeLayout rel_emoji;


	@Override
	public void onKey(int primaryCode, int[] keyCodes) {

        // Codes 6001, -4 and -5 first turn the preview popup off. If kv is null, the call throws
        // and onKey returns before any sound, text or vibration.
        if (primaryCode == 6001 || primaryCode == -4 || primaryCode == -5)
        {
			try {
				handle_preview_disable(primaryCode);
			} catch (Exception e) {
				return;
			}

        }

		ic = getCurrentInputConnection();
		// The sound effect is chosen from primaryCode before the key is handled. set_sound then
		// also plays the media click at the end.
		playClick(primaryCode);
        
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handle_preview_disable(primaryCode);

			// Deletes by looking at the char just before the cursor. An empty field, or an editor
			// that returns no text, deletes nothing. Styled text is read as a CharSequence.
			CharSequence selectedText = ic.getTextBeforeCursor(1, 0);
            if (!TextUtils.isEmpty(selectedText)) {
                char character = selectedText.charAt(0);
                if (Character.isUnicodeIdentifierStart(character)) {
                    ic.deleteSurroundingText(1, 0);
                } else if (Character.getDirectionality(character) == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                    ic.deleteSurroundingText(2, 0);
                } else {
                    ic.deleteSurroundingText(1, 0);
                }
            }

		} else if (primaryCode == Keyboard.KEYCODE_DONE) {
            handle_preview_disable(primaryCode);
            // Masking with IME_MASK_ACTION keeps only the action bits, so flag bits in imeOptions
            // do not change which branch is taken.
            int imeOptions = getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;

            switch (imeOptions) {
                case EditorInfo.IME_ACTION_GO:
                    sendDefaultEditorAction(true);
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    sendDefaultEditorAction(true);
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    sendDefaultEditorAction(true);
                    break;
                default:
                    // For any other action, including none, an ENTER key-down and key-up are sent.
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

            }

		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            handle_preview_disable(primaryCode);
			// Shift only flips the shifted state of the current Keyboard object. Loading a new
			// layout through set_kbd_onpress creates a new Keyboard and clears caps, so this state
			// is not carried over.
			caps = !caps;
			keyboard.setShifted(caps);
			kv.invalidateAllKeys();
		} else if (primaryCode != Keyboard.KEYCODE_SHIFT) {
				// Any code that reaches this branch is cast to a char. With caps set, a letter
				// such as 'a' (97) is committed as 'A'.
				char code = (char) primaryCode;
				if (Character.isLetter(code) &&   caps) {
					code = Character.toUpperCase(code);
				}
				if (primaryCode >= 48 && primaryCode <= 57) {
					// digits are committed on release, see cancelTimer
				} else {
                      // Codes outside 65 to 90 are committed at once as the char with that value.
                      // For example, 32 commits a space.
                      if(primaryCode <65 || primaryCode >90) {
                          ic.commitText(String.valueOf(code), 1);
                      }
                      // Codes 65 to 90 are committed only under caps_lock 1 or 2. Under 1, the
                      // letter is committed, the lowercase layout is reloaded and caps_lock goes
                      // back to 0, so the next letter is lowercase.
                      if(primaryCode >=65 && primaryCode <=90) {

                          if(caps_lock==1) {
                              ic.commitText(String.valueOf(code), 1);

                              set_kbd_onpress(R.xml.qwerty);
                              caps_lock=0;
                          }
                          if(caps_lock==2)
                          {
                              ic.commitText(String.valueOf(code), 1);
                          }
                      }

				}
		}

		// Vibration and the media click follow every key that passes the first check, including
		// digits whose text waits for release.
		set_viberation();
		set_sound();

	}

	/**
	 * Character.toChars gives two chars for a code point above 0xFFFF and one char below it, so
	 * 0x1F600 yields a string of length 2 and 0x270C a string of length 1.
	 */
	public static String getEmojiByUnicode(int unicode){
		return new String(Character.toChars(unicode));
	}

	@Override
	public void onPress(int primaryCode) {

        // Runs on key-down, before onKey for the same key, so a layout code swaps the layout
        // first. Codes 6001, -4 and -5 only turn the preview off. Codes 5001, 5002 and 5011 also
        // set caps_lock to 1, 0 and 2. The other listed codes load their named layout, and any
        // unlisted code shows or hides the preview by the "preview" preference, which defaults to
        // on.
        if (primaryCode == 6001)
        {
            handle_preview_disable(primaryCode);

        }else if (primaryCode == -4 )
        {
            handle_preview_disable(primaryCode);

        }else if (primaryCode == -5 )
        {
            handle_preview_disable(primaryCode);
        }
        else if (primaryCode == 5001)
        {
            caps_lock=1;
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.eng_qwerty_captial);
        }
        else if (primaryCode == 5002)
        {
            caps_lock=0;
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.qwerty);
        }
        else if (primaryCode == 5011)
        {
            caps_lock=2;
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.eng_qwert_cap_lock);
        }
        else if (primaryCode == 5003)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.sym_qwerty1);
        }
        else if (primaryCode == 5004)
        {
            handle_preview_disable(primaryCode);
            // Returns to the user's chosen language layout, falling back to qwerty when none has
            // been saved.
            set_kbd_onpress(pref.getInt("selected_lang_id",R.xml.qwerty));
        }
        else if (primaryCode == 5005)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.sym_qwerty2);
        }
        else if (primaryCode == 5006)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.sym_qwerty1);
        }
        else if (primaryCode == 5007)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.hindi_qwerty1);
        }
        else if (primaryCode == 5008)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.hindi_qwerty2);
        }
        else if (primaryCode == 5009)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.guj_qwerty2);
        }
        else if (primaryCode == 5010)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.guj_qwerty1);
        }
        else if (primaryCode == 6011)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.hindi2);
        }
        else if (primaryCode == 6012)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.hindi1);
        }
        else if (primaryCode == 6013)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.gujarati2);
        }
        else if (primaryCode == 6014)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.gujarati1);
        }
        else if (primaryCode == 6015)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.urdu2);
        }
        else if (primaryCode == 6016)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.urdu1);
        }
        else if (primaryCode == 6017)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.bulgarian2);
        }
        else if (primaryCode == 6018)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.bulgarian1);
        }
        else if (primaryCode == 6019)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.georgian2);
        }
        else if (primaryCode == 6020)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.georgian1);
        }
        else if (primaryCode == 6021)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.greek2);
        }
        else if (primaryCode == 6022)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.greek1);
        }
        else if (primaryCode == 6023)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.japanese2);
        }
        else if (primaryCode == 6024)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.japanese1);
        }
        else if (primaryCode == 6025)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.korean2);
        }
        else if (primaryCode == 6026)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.korean1);
        }
        else if (primaryCode == 6027)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.norwegian2);
        }
        else if (primaryCode == 6028)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.norwegian1);
        }
        else if (primaryCode == 6029)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.russian2);
        }
        else if (primaryCode == 6030)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.russian1);
        }
        else if (primaryCode == 6031)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.serbian2);
        }
        else if (primaryCode == 6032)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.serbian1);
        }
        else if (primaryCode == 6033)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.swedish2);
        }
        else if (primaryCode == 6034)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.swedish1);
        }
        else if (primaryCode == 6035)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.thai2);
        }
        else if (primaryCode == 6036)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.thai1);
        }
        else if (primaryCode == 6037)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.turkish2);
        }
        else if (primaryCode == 6038)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.turkish1);
        }
        else if (primaryCode == 6039)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.ukrainian2);
        }
        else if (primaryCode == 6040)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.ukrainian1);
        }
        else if (primaryCode == 6041)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.azerty2);
        }
        else if (primaryCode == 6042)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.azerty1);
        }
        else if (primaryCode == 6043)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.qwertzy2);
        }
        else if (primaryCode == 6044)
        {
            handle_preview_disable(primaryCode);
            set_kbd_onpress(R.xml.qwertzy1);
        }


        else {

            if(pref.getBoolean("preview",true))
            {
                handle_preview_enable(primaryCode);
            }else {
                handle_preview_disable(primaryCode);
            }

        }

		// Digits 48 to 57 fall into the final else above, so their preview follows the preference,
		// and they then start the hold timer read by cancelTimer on release.
		if (primaryCode>=48 &&  primaryCode<=57) {
			startTimer();
		}
			
	}

	/**
	 * Replaces the Keyboard object with a fresh one, so shift state from the previous layout is
	 * lost, and caps is cleared to match it.
	 */
	public void  set_kbd_onpress(int res_id)
    {
        keyboard = new Keyboard(SimpleIME.this,res_id);
        caps = false;
        kv.setKeyboard(keyboard);
        kv.invalidate();
    }

	/**
	 * Lets the KeyboardView show the popup over a pressed key. The key code does not change the
	 * outcome.
	 */
	public void handle_preview_enable(int primaryCode)
	{
		kv.setPreviewEnabled(true);
	}

	/**
	 * Hides the key popup. It is used for layout-switch keys so that no popup is left over the
	 * keys of the new layout.
	 */
	public void handle_preview_disable(int primaryCode)
	{
		kv.setPreviewEnabled(false);
	}

	@Override
	public void onRelease(int primaryCode) {

		// Only digits end the hold timer. Every other key has already done its work in onPress or
		// onKey.
		if (primaryCode>=48 &&  primaryCode<=57) {
			cancelTimer(primaryCode);
		}

	}

	/**
	 * Reports every long press as handled by returning true. Only META_LEFT shows anything, a
	 * short toast with empty text.
	 */
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_META_LEFT:
			Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
			break;

			
		default:
			break;
		}

		return true;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateInputView() {

		pref = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
		edt = pref.edit();

		rel_keyboard = getLayoutInflater().inflate(R.layout.keyboard, null);

		kv = (CustomKeyboardview) rel_keyboard.findViewById(R.id.keyboard);

		// The first layout comes from "selected_lang_id" and falls back to qwerty.
		// onStartInputView loads it again for each session.
		keyboard = new Keyboard(SimpleIME.this,pref.getInt("selected_lang_id"
                ,R.xml.qwerty));
		kv.setKeyboard(keyboard);
		kv.setOnKeyboardActionListener(this);
        kv.invalidate();
		
		db_handler=new DatabaseHandler(getApplicationContext());

		ll_keyboard=(LinearLayout)rel_keyboard.findViewById(R.id.ll_keyboard);
		ll_default_msg=(LinearLayout)rel_keyboard.findViewById(R.id.ll_default_msg);
		ll_custom_kbd=(LinearLayout)rel_keyboard.findViewById(R.id.ll_custom_kbd);
		ll_more_setting=(LinearLayout)rel_keyboard.findViewById(R.id.ll_more_setting);
		ll_selected_language=(LinearLayout)rel_keyboard.findViewById(R.id.ll_selected_language);
		// These listeners read fields such as iv_123, rel_emoji and iv_bg_image only when tapped.
		// Those fields being assigned later in this method is therefore fine, since no tap can
		// come before it returns.
		init_emoji_buttons();
		init_top_menu_buttons();
		init_selected_language();

		// Releases a player left by an earlier call before making a new one, so each view creation
		// holds a single player.
		if (mp != null) mp.release();
		mp = MediaPlayer.create(getApplicationContext(), R.raw.kbd);

		// Nine strings go to the pager adapter, and the nine tab buttons set up in
		// Initialize_Emoji_Tab_Layout select pages 0 to 8.
		ArrayList<String> list=new ArrayList<>();
		list.add("This is Status 1");
		list.add("This is Status 2");
		list.add("This is Status 3");
		list.add("This is Status 4");
		list.add("This is Status 5");
		list.add("This is Status 6");
		list.add("This is Status 7");
		list.add("This is Status 8");
		list.add("This is Status 9");

		Initialize_Emoji_Tab_Layout(rel_keyboard);

		mCustomPagerAdapter = new CustomPagerAdapter(SimpleIME.this,list);
        mViewPager = (ViewPager) rel_keyboard.findViewById(R.id.pager);
        mViewPager.setAdapter(mCustomPagerAdapter);
		mViewPager.setCurrentItem(0);
		// Needs ll_e1 to ll_e9, so it must follow Initialize_Emoji_Tab_Layout, which assigns them.
		change_tab_color(0);
        iv_bg_image=(KenBurnsView)rel_keyboard.findViewById(R.id.iv_bg_image);
        iv_dark_image=(ImageView)rel_keyboard.findViewById(R.id.iv_dark_image);

		// Uses the portrait background keys whatever the orientation. onStartInputView then
		// applies the set that matches the saved orientation.
		set_bg_image(pref.getString("bg_uri",""), pref.getInt("theme_bg",0), pref.getInt("bg_color",0));

		iv_bg_image.setTransitionListener(new KenBurnsView.TransitionListener() {
			@Override
			public void onTransitionStart(Transition transition) {
			}

			@Override
			public void onTransitionEnd(Transition transition) {
			}
		});

		// Each random pan and zoom of the background lasts 3000 ms, eased in and out.
		iv_bg_image.setTransitionGenerator(new RandomTransitionGenerator(3000, new AccelerateDecelerateInterpolator()));
        iv_bg_image.resume();

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the tab highlight in step when the user swipes pages instead of tapping a
				// tab.
				change_tab_color(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		rel_emoji=(RelativeLayout) rel_keyboard.findViewById(R.id.rel_emoji);

		return rel_keyboard;
	}

	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting) {
		super.onStartInputView(attribute, restarting);
        ic=getCurrentInputConnection();

		// Each new input session starts in plain keyboard mode, with the status, digit, settings
		// and language panels all closed.
		bool_status_kbd=false;
		bool_digit_kbd=false;
		bool_setting_kbd=false;

		ll_more_setting.setVisibility(View.GONE);
		ll_selected_language.setVisibility(View.GONE);
		ll_keyboard.setVisibility(View.VISIBLE);
	    ll_custom_kbd.setVisibility(View.VISIBLE);
	    ll_default_msg.setVisibility(View.GONE);
		rel_emoji.setVisibility(View.GONE);

        try {

            // Reloading the layout here replaces a digit, symbol or capital layout left from the
            // last session and clears caps.
            set_kbd_onpress(pref.getInt("selected_lang_id",R.xml.qwerty));
            // An orientation of 0 is portrait, as saved by onConfigurationChanged. Landscape uses
            // the keys ending in 2 and a dark overlay that defaults to 2 instead of 0.
            if (pref.getInt("orientation", 0) == 0) {
                set_bg_image( pref.getString("bg_uri",""),pref.getInt("theme_bg",0),
						pref.getInt("bg_color",0));
              set_drak_image(pref.getInt("dark_bg_transparancy",0));

            } else {
                set_bg_image( pref.getString("bg_uri2",""),pref.getInt("theme_bg2",0),pref.getInt("bg_color2",0));
              set_drak_image(pref.getInt("dark_bg_transparancy2",2));
            }

            refresh_keyboar();
        }catch (Exception e)
        {

        }

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

        try {
            // The editor is made here if onCreateInputView has not made it. If pref is still null,
            // the exception is caught and nothing changes.
            if (edt == null) {
                edt = pref.edit();
            }

            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                edt.putInt("orientation", 0);
                // commit writes the value at once, so the next onStartInputView reads the new
                // orientation.
                edt.commit();

				set_bg_image( pref.getString("bg_uri",""),pref.getInt("theme_bg",0),pref.getInt("bg_color",0));
				set_drak_image(pref.getInt("dark_bg_transparancy",0));


            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                edt.putInt("orientation", 1);
                edt.commit();

				set_bg_image( pref.getString("bg_uri2",""),pref.getInt("theme_bg2",0),pref.getInt("bg_color2",0));
				set_drak_image(pref.getInt("dark_bg_transparancy2",2));

            }
        }
        catch(Exception e){}
	}

	/**
	 * Commits text with the cursor placed after it. It depends on ic having been set by
	 * onStartInputView or onKey, and throws if ic is null.
	 */
	public static void input_text(String msg)
	{
		ic.commitText(msg,1);
	}
	@Override
	public void onText(CharSequence text) {

	}
	/**
	 * Maps a key to a system sound. Delete and done get their own sounds, as do 10 (newline) and
	 * 32 (space), and any other code plays the standard click.
	 */
	private void playClick(int keyCode) {
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		switch (keyCode) {

		case Keyboard.KEYCODE_DELETE:
			am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
			break;
		case Keyboard.KEYCODE_DONE:
		case 10:
			am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
			break;
		case 32:
			am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
			break;

		default:
			am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
		}
	}

	@Override
	public void swipeRight() {

	}

	@Override
	public void swipeLeft() {

	}

	@Override
	public void swipeDown() {

	}

	@Override
	public void swipeUp() {

	}
	/**
	 * Counts down 3 seconds with a tick each second, and each tick stores the whole seconds left
	 * in cTic. For example, a tick with 1400 ms left sets cTic to 1. The % 60 leaves values below
	 * 60 unchanged.
	 */
	public void startTimer() {
		cTimer = new CountDownTimer(3000, 1000) {
			public void onTick(long millisUntilFinished) {
				cTic = (int) (millisUntilFinished / 1000);
				cTic = cTic % 60;
			}

			public void onFinish() {

			}
		};
		cTimer.start();
	}

	/**
	 * Decides on release what a digit commits. If cTic is 1 or less after a long hold, it commits
	 * the string saved under "ed" plus that digit, so '3' (51) commits "ed3". If cTic is 2 or
	 * more, or still 4 from a quick tap, it commits the digit itself. Then cTic goes back to 4 and
	 * the timer stops.
	 */
	public void cancelTimer(int primaryCode) {
		try {
			if (cTimer != null) {
				if (cTic <= 1) {

					if (primaryCode == 48) {
						// A hot key with nothing saved commits the empty default, so a long hold
						// then types nothing.
						ic.commitText(pref.getString("ed0", ""), 1);

					}
					if (primaryCode == 49) {
						ic.commitText(pref.getString("ed1", ""), 1);

					}
					if (primaryCode == 50) {
						ic.commitText(pref.getString("ed2", ""), 1);

					}
					if (primaryCode == 51) {
						ic.commitText(pref.getString("ed3", ""), 1);

					}
					if (primaryCode == 52) {
						ic.commitText(pref.getString("ed4", ""), 1);

					}
					if (primaryCode == 53) {
						ic.commitText(pref.getString("ed5", ""), 1);

					}
					if (primaryCode == 54) {
						ic.commitText(pref.getString("ed6", ""), 1);

					}
					if (primaryCode == 55) {
						ic.commitText(pref.getString("ed7", ""), 1);

					}
					if (primaryCode == 56) {
						ic.commitText(pref.getString("ed8", ""), 1);

					}
					if (primaryCode == 57) {
						ic.commitText(pref.getString("ed9", ""), 1);

					}

				}
				if (cTic >= 2) {
					ic.commitText(String.valueOf((char) primaryCode), 1);

				}

				// Resetting to 4 makes the next quick tap commit its digit even if no tick comes
				// before release.
				cTic = 4;
				cTimer.cancel();
			}
		} catch (NullPointerException e) {
		}

	}

	/**
	 * Finds the language panel's list and buttons and wires them. show_selecte_langauage_dialog
	 * fills the list later.
	 */
	public void init_selected_language() {

		lv_selected_language=(ListView)rel_keyboard.findViewById(R.id.lv_selected_language);
		iv_show_more_setting=(ImageView)rel_keyboard.findViewById(R.id.iv_show_more_setting);
		iv_s_add_language=(ImageView)rel_keyboard.findViewById(R.id.iv_s_add_languages);

		iv_s_add_language.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.next_activity(getApplicationContext(),LanguagesActivity.class);
			}
		});

		iv_show_more_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Reloads the chosen language before the language panel is swapped for the
                // settings panel.
                set_selected_keyboard();
				ll_selected_language.setVisibility(View.GONE);
				ll_more_setting.setVisibility(View.VISIBLE);
			}
		});

	}

    /**
     * Loads the layout saved as "selected_lang_id", or qwerty. Unlike set_kbd_onpress, it leaves
     * caps unchanged.
     */
    public void set_selected_keyboard()
    {
        keyboard = new Keyboard(getApplicationContext(),
                pref.getInt("selected_lang_id",R.xml.qwerty));
        kv.setKeyboard(keyboard);
        kv.invalidate();
    }

    /**
     * Wires the top menu. The toggle buttons for digits, status and settings each flip their own
     * flag and clear the others. A second tap on the same button returns to the plain keyboard.
     */
    public void init_top_menu_buttons()
	{
		iv_123=(ImageView)rel_keyboard.findViewById(R.id.iv_123);
		lv_default_msg=(ListView)rel_keyboard.findViewById(R.id.lv_default_msg);
		iv_add_status=(ImageView)rel_keyboard.findViewById(R.id.iv_add_msg);

		iv_s_setting=(LinearLayout)rel_keyboard.findViewById(R.id.iv_s_setting);
		iv_s_language=(LinearLayout)rel_keyboard.findViewById(R.id.iv_s_language);

		ll_hot_keys=(LinearLayout)rel_keyboard.findViewById(R.id.ll_hot_keys);
		ll_themes=(LinearLayout)rel_keyboard.findViewById(R.id.ll_themes);
		ll_set_image=(LinearLayout)rel_keyboard.findViewById(R.id.ll_set_image);
		ll_set_key_icon=(LinearLayout)rel_keyboard.findViewById(R.id.ll_set_icon);

		iv_add_status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.next_activity(getApplicationContext(),AddStatusActivity.class);
			}
		});

		rel_keyboard.findViewById(R.id.iv_keyboard).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				InputMethodManager im=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				// Asks the input method manager to toggle the soft input window, so this button
				// can hide the keyboard.
				im.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
			}

		});
		rel_keyboard.findViewById(R.id.iv_emoji).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {



				rel_emoji.setVisibility(View.VISIBLE);
				bool_setting_kbd=false;
                bool_digit_kbd=false;
                bool_status_kbd=false;
				ll_default_msg.setVisibility(View.GONE);
				ll_more_setting.setVisibility(View.GONE);
				ll_custom_kbd.setVisibility(View.GONE);
				 ll_keyboard.setVisibility(View.GONE);
			}

		});
		rel_keyboard.findViewById(R.id.iv_digit).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

				bool_setting_kbd=false;
				bool_status_kbd=false;

                // Switching to or from digits drops a pending one-shot capital, so a later letter
                // key commits nothing until a caps key is pressed again.
                caps_lock=0;

				// The first tap shows the qwerty_123 layout and its highlighted icon. The second
				// tap restores the icon and the chosen language layout.
				if(!bool_digit_kbd) {

					bool_digit_kbd =true;
                    iv_123.setImageResource(R.mipmap.iv_km_123_2);
					keyboard = new Keyboard(getApplicationContext(),R.xml.qwerty_123);
					kv.setKeyboard(keyboard);
					kv.invalidate();
				}
				else
                {
                    iv_123.setImageResource(R.mipmap.iv_km_123);
					bool_digit_kbd =false;
                    bool_status_kbd=false;
                    bool_setting_kbd=false;
                    set_selected_keyboard();



				}

				ll_default_msg.setVisibility(View.GONE);
				ll_more_setting.setVisibility(View.GONE);
				ll_custom_kbd.setVisibility(View.VISIBLE);
				ll_keyboard.setVisibility(View.VISIBLE);
				rel_emoji.setVisibility(View.GONE);

			}

		});

		rel_keyboard.findViewById(R.id.iv_status).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

                iv_123.setImageResource(R.mipmap.iv_km_123);
				bool_setting_kbd=false;
				bool_digit_kbd =false;

				// The first tap shows the status-message list in place of the keys and reloads its
				// rows from the database each time it opens.
				if(!bool_status_kbd)
				{
					bool_status_kbd=true;
					ll_default_msg.setVisibility(View.VISIBLE);
					ll_more_setting.setVisibility(View.GONE);
					ll_custom_kbd.setVisibility(View.GONE);
					ll_keyboard.setVisibility(View.VISIBLE);
					rel_emoji.setVisibility(View.GONE);

					add_list_status_value();
				}
				else
				{
					bool_status_kbd=false;
					bool_setting_kbd=false;
					bool_digit_kbd =false;
					ll_default_msg.setVisibility(View.GONE);
					ll_more_setting.setVisibility(View.GONE);
					ll_custom_kbd.setVisibility(View.VISIBLE);
					ll_keyboard.setVisibility(View.VISIBLE);
					rel_emoji.setVisibility(View.GONE);

				}

			}

		});

		rel_keyboard.findViewById(R.id.iv_more_setting).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

                iv_123.setImageResource(R.mipmap.iv_km_123);
				bool_status_kbd=false;
				bool_digit_kbd =false;

				// The first tap shows the settings panel in place of the keys. The second tap
				// hides it and reloads the chosen language layout.
				if(!bool_setting_kbd)
				{
					bool_setting_kbd=true;
					ll_more_setting.setVisibility(View.VISIBLE);
					ll_keyboard.setVisibility(View.VISIBLE);
					ll_custom_kbd.setVisibility(View.GONE);
					ll_default_msg.setVisibility(View.GONE);
					rel_emoji.setVisibility(View.GONE);

				}

				else
				{

					bool_setting_kbd=false;
					bool_status_kbd=false;
					bool_digit_kbd =false;
					ll_more_setting.setVisibility(View.GONE);
					ll_keyboard.setVisibility(View.VISIBLE);
					ll_custom_kbd.setVisibility(View.VISIBLE);
					ll_default_msg.setVisibility(View.GONE);
					ll_more_setting.setVisibility(View.GONE);
					rel_emoji.setVisibility(View.GONE);
					set_selected_keyboard();


				}

			}

		});

		rel_keyboard.findViewById(R.id.iv_theme).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

                // Puts the keyboard back into plain mode before the theme screen opens, so the
                // view is reset on return.
                iv_123.setImageResource(R.mipmap.iv_km_123);
				bool_status_kbd=false;
				bool_digit_kbd =false;
				bool_setting_kbd=false;
				ll_more_setting.setVisibility(View.GONE);
				ll_keyboard.setVisibility(View.VISIBLE);
				ll_custom_kbd.setVisibility(View.VISIBLE);
				ll_default_msg.setVisibility(View.GONE);
				rel_emoji.setVisibility(View.GONE);

				Utils.next_activity(getApplicationContext(),ThemeActivity.class);

			}

		});
		rel_keyboard.findViewById(R.id.iv_voice_search).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
                Utils.next_activity(getApplicationContext(),VoiceSearchActivity.class);
			}

		});

		rel_keyboard.findViewById(R.id.iv_google_search).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
                Utils.next_activity(getApplicationContext(),GoogleSearchActivity.class);
			}

		});

		rel_keyboard.findViewById(R.id.iv_home_setting).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
                Utils.next_activity(getApplicationContext(),Page_Main.class);
			}

		});

		iv_s_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.next_activity(getApplicationContext(),Page_Main.class);
			}
		});

		// Swaps the settings panel for the language list and refills it from the database.
		iv_s_language.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_more_setting.setVisibility(View.GONE);
				ll_selected_language.setVisibility(View.VISIBLE);
				show_selecte_langauage_dialog();
			}

		});

		ll_hot_keys.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Utils.next_activity(getApplicationContext(),HotKeysActivity.class);

			}
		});

		ll_themes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Utils.next_activity(getApplicationContext(),ThemeActivity.class);

			}
		});

		ll_set_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Utils.next_activity(getApplicationContext(),PhotoActivity.class);

			}
		});

		ll_set_key_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.next_activity(getApplicationContext(),KeyIconctivity.class);
			}
		});
	}

    /**
     * Sets up the nine emoji tab buttons. Each shows one emoji in the asset font, and each moves
     * the pager to its page, from 0 for ll_e1 to 8 for ll_e9.
     */
    public void Initialize_Emoji_Tab_Layout(View rel)
    {
		ll_e1=(LinearLayout)rel.findViewById(R.id.ll_e1);
		ll_e2=(LinearLayout)rel.findViewById(R.id.ll_e2);
		ll_e3=(LinearLayout)rel.findViewById(R.id.ll_e3);
		ll_e4=(LinearLayout)rel.findViewById(R.id.ll_e4);
		ll_e5=(LinearLayout)rel.findViewById(R.id.ll_e5);
		ll_e6=(LinearLayout)rel.findViewById(R.id.ll_e6);
		ll_e7=(LinearLayout)rel.findViewById(R.id.ll_e7);
		ll_e8=(LinearLayout)rel.findViewById(R.id.ll_e8);
		ll_e9=(LinearLayout)rel.findViewById(R.id.ll_e9);

		// The font is loaded once and shared by all nine tab labels. createFromAsset throws if the
		// file is not found.
		Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/TAU_BHON.TTF");

		tv_e1=(TextView)rel.findViewById(R.id.tv_e1);
		tv_e1.setTypeface(custom_font);
		tv_e1.setText(getEmojiByUnicode(0x1F600));

		tv_e2=(TextView)rel.findViewById(R.id.tv_e2);
		tv_e2.setTypeface(custom_font);
		tv_e2.setText(getEmojiByUnicode(0x1F49A));

		tv_e3=(TextView)rel.findViewById(R.id.tv_e3);
		tv_e3.setTypeface(custom_font);
		tv_e3.setText(getEmojiByUnicode(0x270C));

		tv_e4=(TextView)rel.findViewById(R.id.tv_e4);
		tv_e4.setTypeface(custom_font);
		tv_e4.setText(getEmojiByUnicode(0x1F429));

		tv_e5=(TextView)rel.findViewById(R.id.tv_e5);
		tv_e5.setTypeface(custom_font);
		tv_e5.setText(getEmojiByUnicode(0x1F349));

		tv_e6=(TextView)rel.findViewById(R.id.tv_e6);
		tv_e6.setTypeface(custom_font);
		tv_e6.setText(getEmojiByUnicode(0x1F3E0));

		tv_e7=(TextView)rel.findViewById(R.id.tv_e7);
		tv_e7.setTypeface(custom_font);
		tv_e7.setText(getEmojiByUnicode(0x1F384));

		tv_e8=(TextView)rel.findViewById(R.id.tv_e8);
		tv_e8.setTypeface(custom_font);
		tv_e8.setText(getEmojiByUnicode(0x1F45C));

		tv_e9=(TextView)rel.findViewById(R.id.tv_e9);
		tv_e9.setTypeface(custom_font);
		tv_e9.setText(getEmojiByUnicode(0x1F4F5));

		ll_e1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(0);
			}
		});
		ll_e2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(1);
			}
		});
		ll_e3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(2);
			}
		});
		ll_e4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(3);
			}
		});
		ll_e5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(4);
			}
		});
		ll_e6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(5);
			}
		});
		ll_e7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(6);
			}
		});
		ll_e8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(7);
			}
		});
		ll_e9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(8);
			}
		});





    }

	/**
	 * Wires the emoji panel's own keyboard, space, delete and enter buttons, which act directly on
	 * ic instead of going through the KeyboardView.
	 */
	public void init_emoji_buttons()
	{

		rel_keyboard.findViewById(R.id.iv_kbd).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

				// Returns from the emoji panel to the plain keyboard with the chosen language
				// layout and all panel flags cleared.
				iv_123.setImageResource(R.mipmap.iv_km_123);
				bool_status_kbd=false;
				bool_digit_kbd =false;
				bool_setting_kbd=false;
				ll_more_setting.setVisibility(View.GONE);
				ll_keyboard.setVisibility(View.VISIBLE);
				ll_custom_kbd.setVisibility(View.VISIBLE);
				ll_default_msg.setVisibility(View.GONE);
				rel_emoji.setVisibility(View.GONE);

				set_selected_keyboard();
			}

		});

		rel_keyboard.findViewById(R.id.iv_space).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch ( motionEvent.getAction( ) ) {
					case MotionEvent.ACTION_DOWN:
						// A space is committed at once on touch-down, then again every 100 ms
						// while the finger stays down. ACTION_UP or ACTION_CANCEL removes the
						// repeat, and a new touch-down removes the one before it.
						handler.removeCallbacks(runnable);
						runnable = new Runnable() {
							@Override
							public void run() {
								ic.commitText(" ",1);
								handler.postDelayed(this, 100);
							}
						};
						runnable.run();
						// Returning true on touch-down lets the view receive the later ACTION_UP
						// or ACTION_CANCEL that stops the repeat.
						return true;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						handler.removeCallbacks(runnable);
						return true;  }
				return false;
			}
		});

		// Deletes on touch-down and every 100 ms while held. It uses the same char test as onKey,
		// so a letter before the cursor removes one char.
		rel_keyboard.findViewById(R.id.iv_delete).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch ( motionEvent.getAction( ) ) {
					case MotionEvent.ACTION_DOWN:
						handler.removeCallbacks(runnable);
						runnable = new Runnable() {
							@Override
							public void run() {

								CharSequence selectedText = ic.getTextBeforeCursor(1, 0);
								if (!TextUtils.isEmpty(selectedText)) {
									char character = selectedText.charAt(0);
									if (Character.isUnicodeIdentifierStart(character)) {
										ic.deleteSurroundingText(1, 0);
									} else if (Character.getDirectionality(character) == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
										ic.deleteSurroundingText(2, 0);
									} else {
										ic.deleteSurroundingText(1, 0);
									}
								}
								
								
								handler.postDelayed(this, 100);
							}
						};
						runnable.run();
						return true;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						handler.removeCallbacks(runnable);
						return true;  }
				return false;
			}
		});

		// Sends the editor action or an ENTER pair on touch-down and every 100 ms while held, so
		// holding the key repeats it.
		rel_keyboard.findViewById(R.id.iv_enter).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch ( motionEvent.getAction( ) ) {
					case MotionEvent.ACTION_DOWN:
						handler.removeCallbacks(runnable);
						runnable = new Runnable() {
							@Override
							public void run() {

								// The editor info is read again on each repeat, so a change of
								// field during the hold alters the action sent.
								int imeOptions = getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;

								switch (imeOptions) {
									case EditorInfo.IME_ACTION_GO:
										sendDefaultEditorAction(true);
										break;
									case EditorInfo.IME_ACTION_SEARCH:
										sendDefaultEditorAction(true);
										break;
									case EditorInfo.IME_ACTION_SEND:
										sendDefaultEditorAction(true);
										break;
									default:
										ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
										ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

								}

								handler.postDelayed(this, 100);
							}
						};
						runnable.run();
						return true;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						handler.removeCallbacks(runnable);
						return true;  }
				return false;
			}
		});


	}

	/**
	 * Made with no Looper argument, so it posts to the thread that creates the service. The repeat
	 * runnables therefore run on that thread.
	 */
	public final Handler handler = new Handler();
	/**
	 * Shared by the space, delete and enter keys. A new touch-down stops the one before it and
	 * then overwrites it.
	 */
	Runnable runnable;

	/**
	 * Checks each char with isLetterOrDigit: "ab1" gives true and "a b" gives false. An empty
	 * string gives true because the loop never runs.
	 */
	public boolean isAlphanumeric(String str) {
		char[] charArray = str.toCharArray();
		for (char c : charArray) {
			if (!Character.isLetterOrDigit(c))
				return false;
		}
		return true;
	}

	/**
	 * Marks one of the nine tabs with the selected color and the other eight with the unselected
	 * color. A position outside 0 to 8 changes no tab.
	 */
	public void change_tab_color(int tab_pos)
	{
		int clr_selected=getApplicationContext().getResources().getColor(R.color.emoji_selected);
		int clr_unselected=getApplicationContext().getResources().getColor(R.color.emoji_unselected);

		if(tab_pos==0) {
			ll_e1.setBackgroundColor(clr_selected);
			ll_e2.setBackgroundColor(clr_unselected);
			ll_e3.setBackgroundColor(clr_unselected);
			ll_e4.setBackgroundColor(clr_unselected);
			ll_e5.setBackgroundColor(clr_unselected);
			ll_e6.setBackgroundColor(clr_unselected);
			ll_e7.setBackgroundColor(clr_unselected);
			ll_e8.setBackgroundColor(clr_unselected);
			ll_e9.setBackgroundColor(clr_unselected);
		}

		if(tab_pos==1) {
			ll_e1.setBackgroundColor(clr_unselected);
			ll_e2.setBackgroundColor(clr_selected);
			ll_e3.setBackgroundColor(clr_unselected);
			ll_e4.setBackgroundColor(clr_unselected);
			ll_e5.setBackgroundColor(clr_unselected);
			ll_e6.setBackgroundColor(clr_unselected);
			ll_e7.setBackgroundColor(clr_unselected);
			ll_e8.setBackgroundColor(clr_unselected);
			ll_e9.setBackgroundColor(clr_unselected);
		}
		if(tab_pos==2) {
			ll_e1.setBackgroundColor(clr_unselected);
			ll_e2.setBackgroundColor(clr_unselected);
			ll_e3.setBackgroundColor(clr_selected);
			ll_e4.setBackgroundColor(clr_unselected);
			ll_e5.setBackgroundColor(clr_unselected);
			ll_e6.setBackgroundColor(clr_unselected);
			ll_e7.setBackgroundColor(clr_unselected);
			ll_e8.setBackgroundColor(clr_unselected);
			ll_e9.setBackgroundColor(clr_unselected);
		}

		if(tab_pos==3) {
			ll_e1.setBackgroundColor(clr_unselected);
			ll_e2.setBackgroundColor(clr_unselected);
			ll_e3.setBackgroundColor(clr_unselected);
			ll_e4.setBackgroundColor(clr_selected);
			ll_e5.setBackgroundColor(clr_unselected);
			ll_e6.setBackgroundColor(clr_unselected);
			ll_e7.setBackgroundColor(clr_unselected);
			ll_e8.setBackgroundColor(clr_unselected);
			ll_e9.setBackgroundColor(clr_unselected);
		}

		if(tab_pos==4) {
			ll_e1.setBackgroundColor(clr_unselected);
			ll_e2.setBackgroundColor(clr_unselected);
			ll_e3.setBackgroundColor(clr_unselected);
			ll_e4.setBackgroundColor(clr_unselected);
			ll_e5.setBackgroundColor(clr_selected);
			ll_e6.setBackgroundColor(clr_unselected);
			ll_e7.setBackgroundColor(clr_unselected);
			ll_e8.setBackgroundColor(clr_unselected);
			ll_e9.setBackgroundColor(clr_unselected);
		}

		if(tab_pos==5) {
			ll_e1.setBackgroundColor(clr_unselected);
			ll_e2.setBackgroundColor(clr_unselected);
			ll_e3.setBackgroundColor(clr_unselected);
			ll_e4.setBackgroundColor(clr_unselected);
			ll_e5.setBackgroundColor(clr_unselected);
			ll_e6.setBackgroundColor(clr_selected);
			ll_e7.setBackgroundColor(clr_unselected);
			ll_e8.setBackgroundColor(clr_unselected);
			ll_e9.setBackgroundColor(clr_unselected);
		}

		if(tab_pos==6) {
			ll_e1.setBackgroundColor(clr_unselected);
			ll_e2.setBackgroundColor(clr_unselected);
			ll_e3.setBackgroundColor(clr_unselected);
			ll_e4.setBackgroundColor(clr_unselected);
			ll_e5.setBackgroundColor(clr_unselected);
			ll_e6.setBackgroundColor(clr_unselected);
			ll_e7.setBackgroundColor(clr_selected);
			ll_e8.setBackgroundColor(clr_unselected);
			ll_e9.setBackgroundColor(clr_unselected);
		}

		if(tab_pos==7) {
			ll_e1.setBackgroundColor(clr_unselected);
			ll_e2.setBackgroundColor(clr_unselected);
			ll_e3.setBackgroundColor(clr_unselected);
			ll_e4.setBackgroundColor(clr_unselected);
			ll_e5.setBackgroundColor(clr_unselected);
			ll_e6.setBackgroundColor(clr_unselected);
			ll_e7.setBackgroundColor(clr_unselected);
			ll_e8.setBackgroundColor(clr_selected);
			ll_e9.setBackgroundColor(clr_unselected);
		}

		if(tab_pos==8) {
			ll_e1.setBackgroundColor(clr_unselected);
			ll_e2.setBackgroundColor(clr_unselected);
			ll_e3.setBackgroundColor(clr_unselected);
			ll_e4.setBackgroundColor(clr_unselected);
			ll_e5.setBackgroundColor(clr_unselected);
			ll_e6.setBackgroundColor(clr_unselected);
			ll_e7.setBackgroundColor(clr_unselected);
			ll_e8.setBackgroundColor(clr_unselected);
			ll_e9.setBackgroundColor(clr_selected);
		}


	}

	public void set_bg_image(String path,int def_bg_id,int background_color_value)
    {
        // Clears any earlier image and background before one of three mutually exclusive sources
        // is applied.
        Glide.with(getApplicationContext()).clear(iv_bg_image);
        iv_bg_image.setImageDrawable(null);
        iv_bg_image.setBackgroundResource(0);

        // Sources are taken in this order: a theme id above 0 wins, then a nonzero color, then the
        // image path, and last the bg2 resource. A color value of 0 counts as no color.
        if(def_bg_id>0)
        {
            // With a theme, the path is still loaded, and the theme drawable is the placeholder
            // shown while loading or if loading fails.
            Glide.with(getApplicationContext()).load(Uri.parse(path)).placeholder(def_bg_id).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_bg_image);
            iv_bg_image.invalidate();

        }

        else if(background_color_value!=0)
        {
            iv_bg_image.setBackgroundResource(0);
            iv_bg_image.setBackgroundColor(background_color_value);
        }
        else
            {

                // With no theme, no color and no saved path, the bundled bg2 resource becomes the
                // background.
                if (!path.equals("")) {

                    Glide.with(getApplicationContext()).load(Uri.parse(path)).placeholder(R.mipmap.bg2).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_bg_image);

                } else {
                    iv_bg_image.setBackgroundResource(R.mipmap.bg2);


                }


            }

    }

	/**
	 * Turns a 0 to 100 setting into the overlay alpha by dividing by 100, so 2 gives 0.02 and 50
	 * gives 0.5. Values above 100 are not clamped here.
	 */
	public void set_drak_image(int progress)
	{
		iv_dark_image.setVisibility(View.VISIBLE);
		float alpha=(float)progress/100;
		iv_dark_image.setAlpha(alpha);
	}

    /**
     * Vibrates for 50 ms when "viberation" is on, which is the default. API 26 and later use a
     * one-shot effect, and older versions use the duration call.
     */
    public void set_viberation()
    {
        if(pref.getBoolean("viberation",true))
        {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                vibrator.vibrate(VibrationEffect.createOneShot(50,VibrationEffect.DEFAULT_AMPLITUDE));
            }
            else{
                vibrator.vibrate(50);
            }
        }
    }

    /**
     * Plays the media click when "sound" is on, which is the default. The player must already
     * exist from onCreateInputView.
     */
    public void set_sound()
    {
        if(pref.getBoolean("sound",true))
        {
            mp.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The click sound made in onCreateInputView goes with the service.
        if (mp != null) mp.release();
    }

    public void add_list_status_value(){
        // Column 0 is the row id. Column 1 is the status text.
        Cursor cursor = db_handler.getdata();
        // The shared lists are emptied first so that reopening the panel does not add the same
        // rows twice.
        Utils.list_status.clear();
        Utils.list_status_pos.clear();
        while (cursor.moveToNext()) {
           int id_pos=cursor.getInt(0);
           String status = cursor.getString(1);
           Utils.list_status_pos.add(id_pos);
            Utils.list_status.add(status);
            // The adapter is rebuilt on each row, so the last one holds the full lists. With no
            // rows, the list view keeps its previous adapter over the now-empty lists, which is
            // told of the change below.
            Utils.d_msg_Adapter =new Default_Msg_Adapter(getApplicationContext(), Utils.list_status_pos, Utils.list_status);
            lv_default_msg.setAdapter(Utils.d_msg_Adapter);

                   }
        cursor.close();
        refresh_message_adapter();
    }

    /**
     * Static so that it can be called without an instance. It does nothing until
     * add_list_status_value has built an adapter.
     */
    public static void refresh_message_adapter()
    {
        if( Utils.d_msg_Adapter!=null)
        {
            Utils.d_msg_Adapter.notifyDataSetChanged();
        }
    }

	/**
	 * Redraws the keyboard view and all its keys. It does nothing before onCreateInputView has set
	 * kv.
	 */
	public static void refresh_keyboar()
	{
		if(kv!=null)
		{
			kv.invalidate();
			kv.invalidateAllKeys();
		}
	}

    /**
     * Fills the language list with the names of selected languages from column 0 of the cursor.
     * Three shared lists are emptied but only the names are added here, and a new adapter is set
     * each time.
     */
    public void show_selecte_langauage_dialog() {
		Utils.list_languages.clear();
		Utils.list_lang_id.clear();
		Utils.list_lang_selected.clear();
        Cursor cursor = db_handler.getSelectedLangaugae();
        while (cursor.moveToNext()) {
            String lang_name = cursor.getString(0);
			Utils.list_languages.add(lang_name);

		}
        cursor.close();
        selected_langauge_adapter=new SelectedLanguageAdapter(getApplicationContext(),Utils.list_languages);
		lv_selected_language.setAdapter(selected_langauge_adapter);
    }

	/**
	 * Static so that it can be called without an instance. It does nothing until the language list
	 * has been opened once.
	 */
	public static void refresh_selected_language_adapter()
	{
		if(selected_langauge_adapter!=null)
		{
			selected_langauge_adapter.notifyDataSetChanged();
		}
	}

}
