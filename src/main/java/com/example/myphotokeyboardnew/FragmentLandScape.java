/*
 * Lets the user edit a keyboard theme in landscape, shows the result on a preview keyboard, and
 * stores every choice in the "photo_keyboard" preferences under keys ending in "2". Each picker
 * writes its values through the shared editor and then calls refres_demo_keyboard(), which reads
 * those keys back and redraws the preview. Most pickers also call SimpleIME.refresh_keyboar(). The
 * background has four sources: a theme, a color, a cropped photo, or the default bg1. When the
 * user picks one, the picker resets the other keys, so set_bg_image() shows the latest choice. A
 * photo is chosen in two steps, a picker and then CropActivity, and the URIs pass between them
 * through static fields on PhotoActivity.
 */
package com.example.myphotokeyboardnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.myphotokeyboardnew.Adapter.DemoKeyboardAdapter2;
import com.example.myphotokeyboardnew.Adapter.KeyBgDialog_adapter;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.util.ArrayList;

public class FragmentLandScape extends Fragment {

    /**
     * These three text labels take the stored key text color in refres_demo_keyboard().
     */
    TextView tv_k1, tv_k2, tv_k3;
    /**
     * Seven preview key images; refres_demo_keyboard() gives every one the same key background.
     */
    ImageView iv_k1, iv_k2, iv_k3, iv_k4, iv_k5, iv_k6, iv_k7;
    /**
     * iv_kbd_bg holds the background image or color, and iv_kbd_dark_bg is an overlay whose alpha
     * comes from the seek bar.
     */
    ImageView iv_kbd_bg, iv_kbd_dark_bg;
    LinearLayout iv_bg_color, iv_key_icon, iv_key_color;
    RelativeLayout iv_change_image;
    /**
     * One adapter per preview grid; refres_demo_keyboard() calls notifyDataSetChanged() on each of
     * them.
     */
    DemoKeyboardAdapter2 dm_adapter1, dm_adapter2, dm_adapter3, dm_adapter4;
    SharedPreferences pref;
    /**
     * One editor made from pref and shared by every listener; each write ends with commit(), which
     * saves synchronously.
     */
    SharedPreferences.Editor edt;
    GridView grid_num, grid_qwer, grid_asdf, grid_zxc;
    SeekBar sb_dark_bg;
    private LayoutInflater mInflater;
    ArrayList<String> list_nums, list_qwer, list_asdf, list_zxc;
    ArrayList<Integer> list_theme;
    /**
     * Holds drawable resource ids, not indexes. The id the user taps is stored as "key_bg2" and
     * used directly by setImageResource().
     */
    ArrayList<Integer> list_key_bg;
    /**
     * Request codes that onActivityResult() uses to tell the image-picker result from the crop
     * result.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 1;
    private static final int EDT_CROP = 2;

    public FragmentLandScape() {
        // Required empty public constructor
        list_asdf = new ArrayList<>();
        // The list objects are created once here, so they outlive each view. Refill methods clear
        // them first, so a recreated view does not get duplicate entries.
        list_nums = new ArrayList<>();
        list_qwer = new ArrayList<>();
        list_theme = new ArrayList<>();
        list_zxc = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_fragment_land_scape, container, false);
        // All views are looked up and bound before the inflated root is returned.
        load_oncreate_method(v);
        return v;
    }

    public void load_oncreate_method(View v) {
        // The order below matters. pref and edt must exist before anything reads settings.
        // list_theme must be filled before add_hv_theme_layout() loops over it.
        // initialize_demo_keyboard() must run before initalize_setting_resources(), because the
        // latter sets the alpha of iv_kbd_dark_bg. refres_demo_keyboard() comes last because it
        // needs every view and adapter.
        mInflater = LayoutInflater.from(getActivity());
        pref = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        edt = pref.edit();
        add_list_key_bg();
        add_list_theme();
        add_hv_theme_layout(v);
        initialize_demo_keyboard(v);
        initalize_setting_resources(v);
        refres_demo_keyboard();
    }

    /**
     * Finds the preview views and fills four rows of key labels (10 digits, 10, 9 and 7 letters),
     * each shown in its own grid through a DemoKeyboardAdapter2.
     */
    public void initialize_demo_keyboard(View v) {
        grid_num = (GridView) v.findViewById(R.id.grid_num);
        grid_qwer = (GridView) v.findViewById(R.id.grid_qwer);
        grid_asdf = (GridView) v.findViewById(R.id.grid_asdf);
        grid_zxc = (GridView) v.findViewById(R.id.grid_zxc);

        iv_k1 = (ImageView) v.findViewById(R.id.iv_k1);
        iv_k2 = (ImageView) v.findViewById(R.id.iv_k2);
        iv_k3 = (ImageView) v.findViewById(R.id.iv_k3);
        iv_k4 = (ImageView) v.findViewById(R.id.iv_k4);
        iv_k5 = (ImageView) v.findViewById(R.id.iv_k5);
        iv_k6 = (ImageView) v.findViewById(R.id.iv_k6);
        iv_k7 = (ImageView) v.findViewById(R.id.iv_k7);
        tv_k1 = (TextView) v.findViewById(R.id.tv_k1);
        tv_k2 = (TextView) v.findViewById(R.id.tv_k2);
        tv_k3 = (TextView) v.findViewById(R.id.tv_k3);
        iv_kbd_bg = (ImageView) v.findViewById(R.id.iv_kbd_bg);
        iv_kbd_dark_bg = (ImageView) v.findViewById(R.id.iv_kbd_dark_bg);

        // Each list is cleared before it is refilled, so a repeat call rebuilds the same rows
        // instead of appending to them.
        list_nums.clear();
        list_nums.add("1");
        list_nums.add("2");
        list_nums.add("3");
        list_nums.add("4");
        list_nums.add("5");
        list_nums.add("6");
        list_nums.add("7");
        list_nums.add("8");
        list_nums.add("9");
        list_nums.add("0");

        list_qwer.clear();
        list_qwer.add("q");
        list_qwer.add("w");
        list_qwer.add("e");
        list_qwer.add("r");
        list_qwer.add("t");
        list_qwer.add("y");
        list_qwer.add("u");
        list_qwer.add("i");
        list_qwer.add("o");
        list_qwer.add("p");


        list_asdf.clear();
        list_asdf.add("a");
        list_asdf.add("s");
        list_asdf.add("d");
        list_asdf.add("f");
        list_asdf.add("g");
        list_asdf.add("h");
        list_asdf.add("j");
        list_asdf.add("k");
        list_asdf.add("l");

        list_zxc.clear();
        list_zxc.add("z");
        list_zxc.add("x");
        list_zxc.add("c");
        list_zxc.add("v");
        list_zxc.add("b");
        list_zxc.add("n");
        list_zxc.add("m");

        dm_adapter1 = new DemoKeyboardAdapter2(getActivity(), list_nums);
        grid_num.setAdapter(dm_adapter1);

        dm_adapter2 = new DemoKeyboardAdapter2(getActivity(), list_qwer);
        grid_qwer.setAdapter(dm_adapter2);

        dm_adapter3 = new DemoKeyboardAdapter2(getActivity(), list_asdf);
        grid_asdf.setAdapter(dm_adapter3);

        dm_adapter4 = new DemoKeyboardAdapter2(getActivity(), list_zxc);
        grid_zxc.setAdapter(dm_adapter4);

    }

    /**
     * Binds the four setting controls. It also sets the overlay's starting alpha from the saved
     * transparency, so iv_kbd_dark_bg must already be found.
     */
    public void initalize_setting_resources(View v) {

        iv_bg_color = (LinearLayout) v.findViewById(R.id.iv_bg_color);
        iv_key_icon = (LinearLayout) v.findViewById(R.id.iv_key_icon);
        iv_key_color = (LinearLayout) v.findViewById(R.id.iv_key_color);
        iv_change_image = (RelativeLayout) v.findViewById(R.id.iv_change_image);
        sb_dark_bg = (SeekBar) v.findViewById(R.id.sb_dark_bg);


        // Stored progress is divided by 100 for the alpha: 40 gives 0.4, and the default 0 makes
        // the overlay fully transparent.
        iv_kbd_dark_bg.setAlpha((float) pref.getInt("dark_bg_transparancy2", 0) / 100);
        // The seek bar starts at the same stored value so it matches the overlay.
        sb_dark_bg.setProgress(pref.getInt("dark_bg_transparancy2", 0));

        iv_bg_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a color wheel; the chosen color replaces any theme or photo background.
                show_bg_color_dialog();
            }
        });

        iv_key_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_key_icon_dialog();
            }
        });

        iv_key_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_key_color_dialog();
            }
        });

        iv_change_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Below Android M the picker opens at once. From M on it opens only after
                // "first_time_permission" is stored as true; otherwise the tap only asks
                // PhotoActivity to request write permission, and the user has to tap again.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    pick_image();
                } else {
                    if (pref.getBoolean("first_time_permission", false)) {
                        pick_image();
                    } else {
                        PhotoActivity.set_write_permission();
                    }
                }

            }
        });

        sb_dark_bg.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for each progress change, user-driven or not, so a drag commits many
                // writes; only the preview overlay is updated here.
                iv_kbd_dark_bg.setAlpha((float) progress / 100);
                edt.putInt("dark_bg_transparancy2", progress);
                edt.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Opens any app that returns image content; the result comes back in onActivityResult() with
     * PICK_PHOTO_FOR_AVATAR.
     */
    public void pick_image() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // Handles the two steps of choosing a photo. First the picked image URI is passed to
        // CropActivity. Then, once cropping succeeds, the cropped result is saved as the
        // background.
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case PICK_PHOTO_FOR_AVATAR:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful result without data is ignored, so crop_uri is not set and no
                    // crop starts.
                    if (imageReturnedIntent == null)
                        return;
                    // CropActivity is given no extras; it reads the source image from this static
                    // field.
                    PhotoActivity.crop_uri = imageReturnedIntent.getData();
                    Intent intent = new Intent(getActivity(), CropActivity.class);
                    startActivityForResult(intent, EDT_CROP);

                }
                break;

            case EDT_CROP:
                if (resultCode == Activity.RESULT_OK) {

                    // The preview shows crop_uri, but the saved value comes from after_crop.
                    iv_kbd_bg.setImageURI(PhotoActivity.crop_uri);
                    // after_crop must be read before it is nulled below. Setting theme and color
                    // to 0 makes set_bg_image() fall through to the URI branch.
                    edt.putString("bg_uri2", PhotoActivity.after_crop.toString());
                    edt.putInt("theme_bg2", 0);
                    edt.putInt("bg_color2", 0);
                    edt.commit();
                    // Both statics are cleared so the next pick starts from an empty state.
                    PhotoActivity.after_crop = null;
                    PhotoActivity.crop_uri = null;
                    // This path does not call SimpleIME.refresh_keyboar(); only the preview is
                    // redrawn.
                    refres_demo_keyboard();
                }
                break;
        }
    }

    /**
     * Opens a color wheel that starts on white. Cancel does nothing, so preferences change only
     * when a color is picked.
     */
    public void show_bg_color_dialog() {
        ColorPickerDialogBuilder
                .with(getActivity())
                .setTitle("Choose Background color")
                .initialColor(ContextCompat.getColor(getActivity(), R.color.white))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        // Theme is set to 0 and the URI to "" so that set_bg_image() takes its
                        // color branch. A picked color of 0 (transparent black) would skip that
                        // branch as if no color were set.
                        edt.putInt("bg_color2", selectedColor);
                        edt.putInt("theme_bg2", 0);
                        edt.putString("bg_uri2", "");
                        edt.commit();
                        SimpleIME.refresh_keyboar();
                        refres_demo_keyboard();
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        })
                .build()
                .show();
    }

    /**
     * Sets only the key label color; key images and background are left as they are.
     */
    public void show_key_color_dialog() {
        ColorPickerDialogBuilder
                .with(getActivity())
                .setTitle("Choose Key's color")
                .initialColor(ContextCompat.getColor(getActivity(), R.color.white))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        // refres_demo_keyboard() reads 0 as unset and shows white, so a picked
                        // value of 0 looks the same as no choice.
                        edt.putInt("text_color2", selectedColor);
                        edt.commit();
                        SimpleIME.refresh_keyboar();
                        refres_demo_keyboard();
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        })
                .build()
                .show();
    }

    /**
     * Shows a grid of the key images from list_key_bg. A tap saves the choice right away, so Save
     * and Cancel below only close the dialog.
     */
    public void show_key_icon_dialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");

        GridView grid = (GridView) dialog.findViewById(R.id.grid_key_bg);
        grid.setAdapter(new KeyBgDialog_adapter(getActivity(), list_key_bg));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps back into list_key_bg, which is the list the adapter received,
                // so the stored value is the drawable id of the tapped cell.
                dialog.dismiss();
                edt.putInt("key_bg2", list_key_bg.get(position));
                edt.commit();
                Toast.makeText(getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
                SimpleIME.refresh_keyboar();
                refres_demo_keyboard();
            }
        });

        // Save does no work of its own, because the tap handler has already committed the choice.
        LinearLayout ll_save = (LinearLayout) dialog.findViewById(R.id.ll_save);
        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout ll_cancle = (LinearLayout) dialog.findViewById(R.id.ll_cancle);
        ll_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Ten theme drawables, bg1 to bg10. The list position is also the view id given to each strip
     * item in add_hv_theme_layout().
     */
    public void add_list_theme() {
        list_theme.clear();
        list_theme.add(R.mipmap.bg1);
        list_theme.add(R.mipmap.bg2);
        list_theme.add(R.mipmap.bg3);
        list_theme.add(R.mipmap.bg4);
        list_theme.add(R.mipmap.bg5);
        list_theme.add(R.mipmap.bg6);
        list_theme.add(R.mipmap.bg7);
        list_theme.add(R.mipmap.bg8);
        list_theme.add(R.mipmap.bg9);
        list_theme.add(R.mipmap.bg10);

    }

    /**
     * Builds a new list of 69 key drawables (k01–k09 and then k1–k60); the dialog grid shows them
     * in this order.
     */
    public void add_list_key_bg() {
        list_key_bg = new ArrayList<>();
        list_key_bg.clear();
        list_key_bg.add(R.mipmap.k01);
        list_key_bg.add(R.mipmap.k02);
        list_key_bg.add(R.mipmap.k03);
        list_key_bg.add(R.mipmap.k04);
        list_key_bg.add(R.mipmap.k05);
        list_key_bg.add(R.mipmap.k06);
        list_key_bg.add(R.mipmap.k07);
        list_key_bg.add(R.mipmap.k08);
        list_key_bg.add(R.mipmap.k09);
        list_key_bg.add(R.mipmap.k1);
        list_key_bg.add(R.mipmap.k2);
        list_key_bg.add(R.mipmap.k3);
        list_key_bg.add(R.mipmap.k4);
        list_key_bg.add(R.mipmap.k5);
        list_key_bg.add(R.mipmap.k6);
        list_key_bg.add(R.mipmap.k7);
        list_key_bg.add(R.mipmap.k8);
        list_key_bg.add(R.mipmap.k9);
        list_key_bg.add(R.mipmap.k10);
        list_key_bg.add(R.mipmap.k11);
        list_key_bg.add(R.mipmap.k12);
        list_key_bg.add(R.mipmap.k13);
        list_key_bg.add(R.mipmap.k14);
        list_key_bg.add(R.mipmap.k15);
        list_key_bg.add(R.mipmap.k16);
        list_key_bg.add(R.mipmap.k17);
        list_key_bg.add(R.mipmap.k18);
        list_key_bg.add(R.mipmap.k19);
        list_key_bg.add(R.mipmap.k20);
        list_key_bg.add(R.mipmap.k21);
        list_key_bg.add(R.mipmap.k22);
        list_key_bg.add(R.mipmap.k23);
        list_key_bg.add(R.mipmap.k24);
        list_key_bg.add(R.mipmap.k25);
        list_key_bg.add(R.mipmap.k26);
        list_key_bg.add(R.mipmap.k27);
        list_key_bg.add(R.mipmap.k28);
        list_key_bg.add(R.mipmap.k29);
        list_key_bg.add(R.mipmap.k30);
        list_key_bg.add(R.mipmap.k31);
        list_key_bg.add(R.mipmap.k32);
        list_key_bg.add(R.mipmap.k33);
        list_key_bg.add(R.mipmap.k34);
        list_key_bg.add(R.mipmap.k35);
        list_key_bg.add(R.mipmap.k36);
        list_key_bg.add(R.mipmap.k37);
        list_key_bg.add(R.mipmap.k38);
        list_key_bg.add(R.mipmap.k39);
        list_key_bg.add(R.mipmap.k40);
        list_key_bg.add(R.mipmap.k41);
        list_key_bg.add(R.mipmap.k42);
        list_key_bg.add(R.mipmap.k43);
        list_key_bg.add(R.mipmap.k44);
        list_key_bg.add(R.mipmap.k45);
        list_key_bg.add(R.mipmap.k46);
        list_key_bg.add(R.mipmap.k47);
        list_key_bg.add(R.mipmap.k48);
        list_key_bg.add(R.mipmap.k49);
        list_key_bg.add(R.mipmap.k50);
        list_key_bg.add(R.mipmap.k51);
        list_key_bg.add(R.mipmap.k52);
        list_key_bg.add(R.mipmap.k53);
        list_key_bg.add(R.mipmap.k54);
        list_key_bg.add(R.mipmap.k55);
        list_key_bg.add(R.mipmap.k56);
        list_key_bg.add(R.mipmap.k57);
        list_key_bg.add(R.mipmap.k58);
        list_key_bg.add(R.mipmap.k59);
        list_key_bg.add(R.mipmap.k60);
    }


    /**
     * Rebuilds the preview from preferences alone, so it gives the same result however often it
     * runs. Text color, key image, background and overlay visibility are all read fresh.
     */
    public void refres_demo_keyboard() {
        // A stored text color of 0 counts as unset and falls back to white.
        if (pref.getInt("text_color2", 0) == 0) {
            tv_k1.setTextColor(Color.WHITE);
            tv_k2.setTextColor(Color.WHITE);
            tv_k3.setTextColor(Color.WHITE);
        } else {
            tv_k1.setTextColor(pref.getInt("text_color2", 0));
            tv_k2.setTextColor(pref.getInt("text_color2", 0));
            tv_k3.setTextColor(pref.getInt("text_color2", 0));
        }
        // Backgrounds are cleared first so only the image set next shows on each key.
        iv_k1.setBackgroundResource(0);
        iv_k2.setBackgroundResource(0);
        iv_k3.setBackgroundResource(0);
        iv_k4.setBackgroundResource(0);
        iv_k5.setBackgroundResource(0);
        iv_k6.setBackgroundResource(0);
        iv_k7.setBackgroundResource(0);
        // A key_bg2 of 0 means no key image was picked, so the built-in key_b1 drawable is used.
        if (pref.getInt("key_bg2", 0) == 0) {
            iv_k1.setImageResource(R.drawable.key_b1);
            iv_k2.setImageResource(R.drawable.key_b1);
            iv_k3.setImageResource(R.drawable.key_b1);
            iv_k4.setImageResource(R.drawable.key_b1);
            iv_k5.setImageResource(R.drawable.key_b1);
            iv_k6.setImageResource(R.drawable.key_b1);
            iv_k7.setImageResource(R.drawable.key_b1);

        } else {
            iv_k1.setImageResource(pref.getInt("key_bg2", 0));
            iv_k2.setImageResource(pref.getInt("key_bg2", 0));
            iv_k3.setImageResource(pref.getInt("key_bg2", 0));
            iv_k4.setImageResource(pref.getInt("key_bg2", 0));
            iv_k5.setImageResource(pref.getInt("key_bg2", 0));
            iv_k6.setImageResource(pref.getInt("key_bg2", 0));
            iv_k7.setImageResource(pref.getInt("key_bg2", 0));

        }
        // Defaults are an empty URI, theme 0 and color 0; with all three, set_bg_image() shows
        // bg1.
        set_bg_image(pref.getString("bg_uri2", ""), pref.getInt("theme_bg2", 0), pref.getInt("bg_color2", 0));
        set_drak_image();

        // Each grid is told to rebind its cells after the settings change.
        dm_adapter1.notifyDataSetChanged();
        dm_adapter2.notifyDataSetChanged();
        dm_adapter3.notifyDataSetChanged();
        dm_adapter4.notifyDataSetChanged();


    }

    /**
     * Picks one background source in this order: theme, color, URI, then the default bg1. Example:
     * after a theme tap, theme is a resource id above 0, so the first branch runs even though the
     * color is 0 and the URI is "".
     */
    public void set_bg_image(String uri, int theme, int bg_clr) {
        // Clears both the image and the background so nothing from an earlier source shows
        // through.
        iv_kbd_bg.setImageResource(0);
        iv_kbd_bg.setBackgroundResource(0);

        // With a theme, the theme drawable is only Glide's placeholder while the stored URI loads,
        // and the theme pickers store that URI as "".
        if (theme > 0) {
            Glide.with(getActivity())
                    .load(Uri.parse(uri))
                    .placeholder(theme)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_kbd_bg);

            // The view is invalidated so it redraws after the new load has been set up.
            iv_kbd_bg.invalidate();

        } else if (bg_clr != 0) {
            // A plain color is set as the view background; the image was cleared above.
            iv_kbd_bg.setBackgroundColor(bg_clr);
        } else if (!uri.equals("")) {
            iv_kbd_bg.setImageResource(0);
            iv_kbd_bg.setBackgroundResource(0);

            Glide.with(getActivity())
                    .load(Uri.parse(uri))
                    .placeholder(R.mipmap.bg1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_kbd_bg);

            iv_kbd_bg.invalidate();

        } else {
            // Nothing is stored, so the default bg1 drawable becomes the background.
            iv_kbd_bg.setBackgroundResource(R.mipmap.bg1);
        }

    }

    /**
     * Shows the dark overlay unless "dark_bg2" is stored as false; nothing in this class writes
     * that key.
     */
    public void set_drak_image() {
        if (pref.getBoolean("dark_bg2", true)) {
            iv_kbd_dark_bg.setVisibility(View.VISIBLE);

        } else {
            iv_kbd_dark_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the horizontal theme strip, one inflated item per entry in list_theme, so list_theme
     * must be filled first.
     */
    public void add_hv_theme_layout(View v) {
        LinearLayout hv_theme = (LinearLayout) v.findViewById(R.id.ll_horizontal_view);
        for (int i = 0; i < list_theme.size(); i++) {
            View view = mInflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView iv_item = (ImageView) view.findViewById(R.id.hor_image_item);
            // The view id doubles as the index into list_theme
            iv_item.setId(i);
            iv_item.setImageResource(list_theme.get(i));
            iv_item.setVisibility(View.VISIBLE);
            iv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id was set to the loop index i, so it picks the list_theme entry for the
                    // tapped item. Example: the third item has id 2 and stores the bg3 resource
                    // id.
                    int temp = v.getId();

                    // The URI and color are cleared so set_bg_image() takes its theme branch.
                    // theme_pos2 records the index, while theme_bg2 holds the resource id.
                    edt.putInt("theme_bg2", list_theme.get(temp));
                    edt.putString("bg_uri2", "");
                    edt.putInt("bg_color2", 0);
                    edt.putInt("theme_pos2", temp);
                    edt.commit();
                    SimpleIME.refresh_keyboar();
                    refres_demo_keyboard();


                }
            });
            // The inflated item root is added, not just the image view, so each item keeps its own
            // layout.
            hv_theme.addView(view);
        }

    }

}
