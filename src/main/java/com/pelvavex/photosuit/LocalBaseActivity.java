package com.pelvavex.photosuit;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.utils.f;
import com.android.views.ColorSplashImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Base of the app's screens: the strokes and saved images that the eraser keeps, the storage
 * permission check that every tap passes through, and the image loader's start.
 * <p>
 * The ad calls (startLoadAdd, clearAdView, processAd, rotateAd) are a plain stand-in for the ad
 * network: no ad SDK and no network, only a placeholder with the word "Ad" in the screen's ad
 * container.
 */
public class LocalBaseActivity extends AppCompatActivity {

    private static final String TAG = "LocalBaseActivity";

    public static ArrayList<ColorSplashImageView.PaintedPath> paths = new ArrayList<>();
    public static ArrayList<ColorSplashImageView.PaintedPath> undonePaths = new ArrayList<>();
    public static ArrayList<String> imageArray = new ArrayList<>();

    private ViewGroup adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
    }

    public Activity getActivity() {
        return this;
    }

    public boolean canReadWritePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void openReadWritePermissionDialog(int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    public void setProgress(boolean visibility) {
    }

    // Ad stand-in: shows a placeholder in place of an ad.
    public void startLoadAdd(int containerId) {
        adContainer = (ViewGroup) findViewById(containerId);
        adContainer.removeAllViews();
        TextView ad = new TextView(this);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.parseColor("#FFE082"));
        adContainer.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density));
    }

    public void clearAdView(boolean destroy) {
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    public void processAd() {
        f.a(TAG, "processAd");
    }

    public void rotateAd() {
        f.a(TAG, "rotateAd");
    }
}
