/*
 * Lets the user pick a region of the image at PhotoActivity.crop_uri inside a frame fixed to 7:6,
 * or skip cropping. Next writes the cropped bitmap as a PNG named by the current time into a
 * folder named after the app_name string under external storage, asks the media scanner to index
 * it, and closes. Skip passes the source Uri through unchanged. PhotoActivity.after_crop is the
 * only channel for the result, so the calling screen must read that static field after RESULT_OK,
 * because the returned result carries no data.
 */
package com.example.myphotokeyboardnew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myphotokeyboardnew.Utils.Utils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Crops PhotoActivity.crop_uri and hands the result back through PhotoActivity.after_crop,
 * finishing with RESULT_OK once it is saved.
 */
public class CropActivity extends AppCompatActivity {

    ImageView iv_back;
    Button iv_next,iv_skip;
    CropImageView iv_crop;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);
        iv_back = (ImageView)findViewById(R.id.iv_back);
        iv_next = (Button)findViewById(R.id.iv_next);
        iv_skip = (Button)findViewById(R.id.iv_skip);
        iv_crop = (CropImageView) findViewById(R.id.cropImageView);
        // Width to height stays 7 to 6, so a frame 700 pixels wide is 600 tall.
        iv_crop.setAspectRatio(7,6);
        iv_crop.setImageUriAsync(PhotoActivity.crop_uri);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();
                Bitmap cropped = iv_crop.getCroppedImage();
                save_image(cropped);
            }
        });
        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();
                // The uncropped source becomes the result and is still reported as RESULT_OK.
                PhotoActivity.after_crop=PhotoActivity.crop_uri;
                setResult(RESULT_OK);
                finish();
            }
        });

    }
    public void save_image(Bitmap bmp){

        // after_crop is set to the file's Uri before the write below. If the write throws, for
        // example because the image has not loaded yet, the screen stays open and returns nothing.
        PhotoActivity.after_crop = null;
        Utils.file_name = getResources().getString(R.string.app_name);

        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(calendar.getTime());

        String stoteimg = Environment.getExternalStorageDirectory().toString() + "/" + Utils.file_name;
        // Names come from the time to the second, so two saves within one second share a name, and
        // the second write replaces the first file.
        File file = new File(stoteimg, formattedDate + ".png");
        // If the folder cannot be created, the write below fails and the method returns before
        // setting a result.
        new File(stoteimg).mkdirs();
        PhotoActivity.after_crop = Uri.fromFile(file);
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null,

                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        sendBroadcast(intent);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored; the try-with-resources block
            // closes the stream on both paths.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // This second scan runs after the file has content; the first scan above was requested
        // before anything was written.
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(file.toString());
        // Unlike the earlier broadcast, this one carries the bare path parsed as a Uri, without a
        // file scheme.
        Uri contentUri = Uri.parse(f.toString());
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);


        // Reached only when the write did not throw.
        setResult(RESULT_OK);
        finish();
    }
    public String check_file(){
        return "";
    }


    @Override
    public void onBackPressed() {
        // No result is set here, so the caller gets the default RESULT_CANCELED.
        super.onBackPressed();
        finish();
    }
}
