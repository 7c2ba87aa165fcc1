/*
 * Shows a live preview of a photo keyboard and lets the user restyle it: background theme, solid
 * background color, a cropped photo, key image, key text color and a darkening overlay. Every
 * choice is written at once to the "photo_keyboard" preferences through one shared editor. Choices
 * that change the keyboard also call SimpleIME.refresh_keyboar(). Every choice ends with
 * refres_demo_keyboard(), which rebuilds the preview only from the stored values. The photo path
 * takes two activity results in order: pick, then crop. The picked and cropped Uris pass through
 * static fields on PhotoActivity.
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
import com.example.myphotokeyboardnew.Adapter.DemoKeyboardAdapter;
import com.example.myphotokeyboardnew.Adapter.KeyBgDialog_adapter;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.util.ArrayList;

public class FragmentPortrait extends Fragment {
    /**
     * Request codes for the two chained activity results; they must differ so onActivityResult can
     * tell the picked image apart from the finished crop.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 1;
    private static final int EDT_CROP = 2;

    /**
     * Four rows of the preview keyboard, each fed by one DemoKeyboardAdapter over the matching
     * character list below.
     */
    GridView grid_num, grid_qwer, grid_asdf, grid_zxc;

    /**
     * Seven sample key images whose picture is swapped for the chosen key drawable in
     * refres_demo_keyboard.
     */
    ImageView
            iv_k1, iv_k2, iv_k3,
            iv_k4, iv_k5, iv_k6, iv_k7;
    /**
     * Sample key labels recolored with the stored "text_color".
     */
    TextView
            tv_k1,
            tv_k2,
            tv_k3;
    ArrayList<String> list_asdf = new ArrayList<>();
    ArrayList<String> list_nums = new ArrayList<>();
    ArrayList<String> list_qwer = new ArrayList<>();
    /**
     * Drawable ids of the background themes, in the order their thumbnails are laid out; a
     * thumbnail's view id is its index here.
     */
    ArrayList<Integer> list_theme = new ArrayList<>();

    DemoKeyboardAdapter dm_adapter1, dm_adapter2, dm_adapter3, dm_adapter4;
    ArrayList<String> list_zxc = new ArrayList<>();
    ImageView iv_kbd_bg, iv_kbd_dark_bg;

    LinearLayout iv_bg_color, iv_key_icon, iv_key_color;
    RelativeLayout iv_change_image;

    /**
     * Drawable ids offered in the key image dialog; a clicked grid position indexes straight into
     * this list.
     */
    ArrayList<Integer> list_key_bg;
    SeekBar sb_dark_bg;
    SharedPreferences pref;
    /**
     * Single editor shared by every listener; each one commits before refreshing the preview, so
     * the preview reads the new values.
     */
    SharedPreferences.Editor edt;

    private LayoutInflater mInflater;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);
        // Needs the inflated view first, because every setup step looks up its widgets inside it.
        load_oncreate_method(view);
        return view;
    }

    //top most function
    public void load_oncreate_method(View view) {
        // Must be set before add_hv_theme_layout, which inflates one thumbnail item per theme with
        // it.
        mInflater = LayoutInflater.from(getActivity());
        // The editor is kept for the fragment's life and shared by every listener below.
        pref = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        edt = pref.edit();

        // The order below matters: both lists are filled before the theme strip iterates
        // list_theme, and initialize_demo_keyboard runs before initalize_setting_resources because
        // the latter sets the alpha of iv_kbd_dark_bg, which the former looks up. The refresh runs
        // last because it touches every preview view and all four adapters.
        add_list_key_bg();
        add_list_theme();
        add_hv_theme_layout(view);
        initialize_demo_keyboard(view);
        initalize_setting_resources(view);
        refres_demo_keyboard();

    }

    /**
     * Looks up the preview widgets and fills the four character rows (10, 10, 9 and 7 entries).
     * Each list is cleared first, so running this again does not duplicate keys.
     */
    public void initialize_demo_keyboard(View view) {

        grid_num = (GridView) view.findViewById(R.id.grid_num);
        grid_qwer = (GridView) view.findViewById(R.id.grid_qwer);
        grid_asdf = (GridView) view.findViewById(R.id.grid_asdf);
        grid_zxc = (GridView) view.findViewById(R.id.grid_zxc);

        iv_k1 = (ImageView) view.findViewById(R.id.iv_k1);
        iv_k2 = (ImageView) view.findViewById(R.id.iv_k2);
        iv_k3 = (ImageView) view.findViewById(R.id.iv_k3);
        iv_k4 = (ImageView) view.findViewById(R.id.iv_k4);
        iv_k5 = (ImageView) view.findViewById(R.id.iv_k5);
        iv_k6 = (ImageView) view.findViewById(R.id.iv_k6);
        iv_k7 = (ImageView) view.findViewById(R.id.iv_k7);

        tv_k1 = (TextView) view.findViewById(R.id.tv_k1);
        tv_k2 = (TextView) view.findViewById(R.id.tv_k2);
        tv_k3 = (TextView) view.findViewById(R.id.tv_k3);

        iv_kbd_bg = (ImageView) view.findViewById(R.id.iv_kbd_bg);
        iv_kbd_dark_bg = (ImageView) view.findViewById(R.id.iv_kbd_dark_bg);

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

        // load demo keyboard row adapters
        dm_adapter1 = new DemoKeyboardAdapter(getActivity(), list_nums);
        grid_num.setAdapter(dm_adapter1);

        dm_adapter2 = new DemoKeyboardAdapter(getActivity(), list_qwer);
        grid_qwer.setAdapter(dm_adapter2);

        dm_adapter3 = new DemoKeyboardAdapter(getActivity(), list_asdf);
        grid_asdf.setAdapter(dm_adapter3);

        dm_adapter4 = new DemoKeyboardAdapter(getActivity(), list_zxc);
        grid_zxc.setAdapter(dm_adapter4);

    }

    /**
     * Wires the four settings buttons and the overlay seek bar, and restores the saved overlay
     * strength into both the overlay view and the bar.
     */
    public void initalize_setting_resources(View view) {
        iv_bg_color = (LinearLayout) view.findViewById(R.id.iv_bg_color);
        iv_key_icon = (LinearLayout) view.findViewById(R.id.iv_key_icon);
        iv_key_color = (LinearLayout) view.findViewById(R.id.iv_key_color);
        iv_change_image = (RelativeLayout) view.findViewById(R.id.iv_change_image);
        sb_dark_bg = (SeekBar) view.findViewById(R.id.sb_dark_bg);
        // Stored strength is a percent turned into alpha by dividing by 100: a stored 40 gives
        // alpha 0.4, and the default 0 leaves the overlay fully transparent.
        iv_kbd_dark_bg.setAlpha(pref.getInt("dark_bg_transparancy", 0) / 100f);
        // The progress is restored before the change listener is attached further down, so
        // restoring it does not commit the same value back.
        sb_dark_bg.setProgress(pref.getInt("dark_bg_transparancy", 0));

        iv_bg_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_bg_color_dialog();
            }
        });
        iv_key_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_key_icon_dialog();
            }
        });
        iv_key_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_key_color_dialog();

            }
        });
        iv_change_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 23 on, the picker opens only after "first_time_permission" has been
                // stored as true; until then the tap only calls
                // PhotoActivity.set_write_permission(). Older versions go straight to the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (pref.getBoolean("first_time_permission", false)) {
                        pick_image();
                    } else {
                        PhotoActivity.set_write_permission();
                    }
                } else {
                    pick_image();
                }
            }
        });
        sb_dark_bg.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Applied and committed on every progress step, not only when tracking stops, so
                // the preview and the stored value follow the thumb as it moves.
                iv_kbd_dark_bg.setAlpha(i / 100f);
                edt.putInt("dark_bg_transparancy", i);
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
     * Asks any app that handles ACTION_GET_CONTENT for an image; the result returns to
     * onActivityResult under PICK_PHOTO_FOR_AVATAR.
     */
    public void pick_image() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == Activity.RESULT_OK) {
            // A successful pick can still carry no intent, so the flow stops here and CropActivity
            // is not started.
            if (data == null) {
                return;
            }
            // The Uri goes through a static field, not the intent, because CropActivity is started
            // with no extras.
            PhotoActivity.crop_uri = data.getData();

            Intent intent = new Intent(getActivity(), CropActivity.class);
            startActivityForResult(intent, EDT_CROP);
        }
        if (requestCode == EDT_CROP && resultCode == Activity.RESULT_OK) {
            // This image is replaced shortly after: refres_demo_keyboard clears iv_kbd_bg and
            // reloads it from the "bg_uri" stored below.
            iv_kbd_bg.setImageURI(PhotoActivity.crop_uri);
            // PhotoActivity.after_crop must be non-null when a crop result arrives, since toString
            // is called on it. It is read before both statics are cleared below.
            edt.putString("bg_uri", PhotoActivity.after_crop.toString());
            // Zeroing the theme and color lets set_bg_image reach its photo branch; a nonzero
            // theme_bg or bg_color would otherwise take precedence over bg_uri.
            edt.putInt("theme_bg", 0);
            edt.putInt("bg_color", 0);
            edt.commit();
            PhotoActivity.after_crop = null;
            PhotoActivity.crop_uri = null;
            refres_demo_keyboard();
        }

    }

    /**
     * Opens a color wheel starting at white each time, whatever color is stored. Saving happens in
     * the selection listener, not on a dialog button; cancel only closes the dialog.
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
                        // Storing a color also clears the theme and photo so set_bg_image picks
                        // the color branch. A selected value of exactly 0 (fully transparent
                        // black) cannot be told apart from "no color" there and falls back to the
                        // photo or default background.
                        edt.putInt("bg_color", selectedColor);
                        edt.putInt("theme_bg", 0);
                        edt.putString("bg_uri", "");
                        edt.commit();
                        SimpleIME.refresh_keyboar();
                        refres_demo_keyboard();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Same wheel as the background picker, but the chosen value becomes the key text color;
     * refres_demo_keyboard shows white while the stored value is 0.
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
                        edt.putInt("text_color", selectedColor);
                        edt.commit();
                        SimpleIME.refresh_keyboar();

                        refres_demo_keyboard();

                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Shows a grid of the key images from list_key_bg. Tapping one stores it at once and closes
     * the dialog. Save and cancel only dismiss, because nothing is left to save by then.
     */
    public void show_key_icon_dialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");

        GridView gridView = (GridView) dialog.findViewById(R.id.grid_key_bg);

        KeyBgDialog_adapter adapter = new KeyBgDialog_adapter(getActivity(), list_key_bg);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                dialog.dismiss();
                // The stored value is the drawable resource id itself, which refres_demo_keyboard
                // passes straight to setImageResource.
                edt.putInt("key_bg", list_key_bg.get(i));
                edt.commit();
                Toast.makeText(getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
                SimpleIME.refresh_keyboar();
                refres_demo_keyboard();
            }
        });

        LinearLayout Save = (LinearLayout) dialog.findViewById(R.id.ll_save);
        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        LinearLayout cancle_ll = (LinearLayout) dialog.findViewById(R.id.ll_cancle);
        cancle_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Ten theme drawables; their order fixes both the thumbnail order and the "theme_pos" stored
     * on selection.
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
     * Fills the key image choices: k01–k09 first, then k1–k60, 69 entries in all, and grid
     * positions follow this order. A new list is created on each call, so the earlier clear() has
     * nothing to remove.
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
     * Rebuilds the preview only from stored preferences, so it shows whatever the last commit
     * left, whichever screen or dialog wrote it.
     */
    public void refres_demo_keyboard() {

        // 0 is the "unset" value for the text color, so the labels fall back to white.
        if (pref.getInt("text_color", 0) == 0) {
            tv_k1.setTextColor(Color.WHITE);
            tv_k2.setTextColor(Color.WHITE);
            tv_k3.setTextColor(Color.WHITE);
        } else {
            tv_k1.setTextColor(pref.getInt("text_color", 0));
            tv_k2.setTextColor(pref.getInt("text_color", 0));
            tv_k3.setTextColor(pref.getInt("text_color", 0));
        }
        // Clears any background drawable so only the image set below is visible on each sample
        // key.
        iv_k1.setBackgroundResource(0);
        iv_k2.setBackgroundResource(0);
        iv_k3.setBackgroundResource(0);
        iv_k4.setBackgroundResource(0);
        iv_k5.setBackgroundResource(0);
        iv_k6.setBackgroundResource(0);
        iv_k7.setBackgroundResource(0);

        // With no stored key image (0), the keys show key_b1; otherwise the stored drawable id is
        // used as is.
        if (pref.getInt("key_bg", 0) == 0) {
            iv_k1.setImageResource(R.drawable.key_b1);
            iv_k2.setImageResource(R.drawable.key_b1);
            iv_k3.setImageResource(R.drawable.key_b1);
            iv_k4.setImageResource(R.drawable.key_b1);
            iv_k5.setImageResource(R.drawable.key_b1);
            iv_k6.setImageResource(R.drawable.key_b1);
            iv_k7.setImageResource(R.drawable.key_b1);
        } else {
            iv_k1.setImageResource(pref.getInt("key_bg", 0));
            iv_k2.setImageResource(pref.getInt("key_bg", 0));
            iv_k3.setImageResource(pref.getInt("key_bg", 0));
            iv_k4.setImageResource(pref.getInt("key_bg", 0));
            iv_k5.setImageResource(pref.getInt("key_bg", 0));
            iv_k6.setImageResource(pref.getInt("key_bg", 0));
            iv_k7.setImageResource(pref.getInt("key_bg", 0));
        }
        // The three values are passed together because set_bg_image decides between them by
        // precedence, not by which was saved last.
        set_bg_image(pref.getString("bg_uri", ""), pref.getInt("theme_bg", 0), pref.getInt("bg_color", 0));
        set_drak_image();

        // Notifying the four adapters makes the letter rows redraw their item views along with the
        // sample keys above.
        dm_adapter1.notifyDataSetChanged();
        dm_adapter2.notifyDataSetChanged();
        dm_adapter3.notifyDataSetChanged();
        dm_adapter4.notifyDataSetChanged();
    }

    /**
     * Picks one background source by precedence: a theme id above 0 first, then a nonzero color,
     * then a non-empty uri, and the bg1 drawable when all are unset. Each setter in this class
     * zeroes the other two values, so normally only one of them is set.
     */
    public void set_bg_image(String uri, int theme, int color) {

        // Clears both the image and the background first so no earlier source shows through
        // whichever branch follows.
        iv_kbd_bg.setImageResource(0);
        iv_kbd_bg.setBackgroundResource(0);
        if (theme > 0) {
            // Selecting a theme stores an empty "bg_uri", so in this branch Glide is given the
            // parsed empty uri together with the theme drawable as its placeholder.
            Glide.with(getActivity())
                    .load(Uri.parse(uri))
                    .placeholder(theme)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_kbd_bg);
            iv_kbd_bg.invalidate();
        } else if (color != 0) {
            iv_kbd_bg.setBackgroundColor(color);
        } else {
            if (!uri.equals("")) {
                iv_kbd_bg.setImageResource(0);
                iv_kbd_bg.setBackgroundResource(0);
                // Loads the stored photo Uri, with bg1 shown as the placeholder while the load
                // runs.
                Glide.with(getActivity())
                        .load(Uri.parse(uri))
                        .placeholder(R.mipmap.bg1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_kbd_bg);
                iv_kbd_bg.invalidate();
            } else {
                // Nothing stored at all, e.g. on first run, so the default bg1 theme is shown.
                iv_kbd_bg.setBackgroundResource(R.mipmap.bg1);
            }
        }
    }

    /**
     * Reapplies the stored overlay percent as alpha, the same division by 100 used when restoring
     * the seek bar.
     */
    public void set_drak_image() {
        iv_kbd_dark_bg.setAlpha(pref.getInt("dark_bg_transparancy", 0) / 100f);
    }

    /**
     * Builds the horizontal theme strip: one inflated thumbnail per list_theme entry, each saving
     * its theme when tapped.
     */
    public void add_hv_theme_layout(View view) {
        LinearLayout theme_lyt = (LinearLayout) view.findViewById(R.id.ll_horizontal_view);
        for (int i = 0; i < list_theme.size(); i++) {
            // The item is inflated without a parent; it is attached by addView at the end of each
            // pass.
            View mViewXBiggerItem = mInflater.inflate(R.layout.raw_item_hv_theme, null);
            final ImageView imageView = (ImageView) mViewXBiggerItem.findViewById(R.id.hor_image_item);
            // the view id holds the theme's position in list_theme
            imageView.setId(i);
            imageView.setImageResource(list_theme.get(i));
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id set above is read back as the index: the third thumbnail has id 2, so
                    // list_theme.get(2), R.mipmap.bg3, becomes "theme_bg" and 2 becomes
                    // "theme_pos".
                    final int pos = view.getId();

                    edt.putInt("theme_bg", list_theme.get(pos));
                    // The photo and color are cleared so set_bg_image takes its theme branch.
                    edt.putString("bg_uri", "");
                    edt.putInt("bg_color", 0);
                    edt.putInt("theme_pos", pos);
                    edt.commit();
                    SimpleIME.refresh_keyboar();
                    refres_demo_keyboard();
                }
            });
            theme_lyt.addView(mViewXBiggerItem);
        }

    }
}
