/*
 * Shows a finished drawing whose path comes in the "path_location" extra, and lets the user share
 * it or return to MainActivity. onCreate sets the layout, loads an interstitial, fills the image
 * view and wires both buttons. shareImage builds an ACTION_SEND intent and uses canHandleIntent to
 * check that some app can take it before opening the chooser.
 */
package com.elnotix.truckcarscoloringbook;

import app.ads.AdListener;
import app.ads.AdRequest;
import app.ads.AdUtils;
import app.ads.InterstitialAd;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class Saved_items extends AppCompatActivity {

    public ImageView backButton;

    public RelativeLayout shareButton;
    public ImageView boxImage;
    public String imagePath;


    // AdMob
    public InterstitialAd interstitialAd;

    /**
     * The interstitial appears only after it has finished loading; otherwise the call does
     * nothing.
     */
    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.delegate.show();
        }
    }

    // ================= AdMob =================
    public void loadAds() {
        AdUtils.initialize(this);


        // Loading starts here, and closing a shown ad starts the next load, so a later
        // showInterstitial can find an ad ready.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.delegate.loadAd(new AdRequest.Builder().build().data);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.delegate.loadAd(new AdRequest.Builder().build().data);
            }
        });
    }



    // ================= Lifecycle =================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_work);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        loadAds();


        // ---------- Init widget ----------
        boxImage = findViewById(R.id.box_image);
        shareButton = findViewById(R.id.share_drawing);
        backButton = findViewById(R.id.imageBack);

        // ---------- Receive image path ----------
        imagePath = getIntent().getStringExtra("path_location");
        // A missing or empty extra leaves the image view blank; shareImage checks the same
        // condition.
        if (!TextUtils.isEmpty(imagePath)) {
            boxImage.setImageURI(Uri.parse(imagePath));
        }

        AdUtils.initialize(getApplicationContext());

        // ---------- Share button ----------
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AdUtils.isSoundEnabled(getApplicationContext())) {
                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                shareImage();
            }
        });

        // ---------- Back button ----------
        backButton.setOnClickListener(view -> {
            if (AdUtils.isSoundEnabled(getApplicationContext())) {
                BackgroundMusic.playSoundEffect(R.raw.tap);
            }
            // Opens MainActivity, tries to show an interstitial and then finishes this screen so
            // it does not stay behind the new one.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            showInterstitial();
            finish();
        });
    }

    public final void shareImage() {
        // Without a path there is nothing to share, and Uri.parse would throw.
        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(this, "There is no image to share !", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri imageUri = Uri.parse(imagePath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setType("image/*");
        // The read grant lets the receiving app open a content URI passed in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (canHandleIntent(intent)) {
            startActivity(Intent.createChooser(intent, "Share Image Using : "));
        } else {
            Toast.makeText(this, "There is no app available for sharing !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Check if there is an app that supports the action in the intent.
     * @param intent the intent with the action.
     * @return true if there is at least one app that supports the action,
     * false otherwise.
     */
    public boolean canHandleIntent(Intent intent) {
        PackageManager pm = getPackageManager();
        // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category,
        // which are the ones an implicit startActivity can reach. An empty result makes shareImage
        // show its toast.
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return (apps.size() > 0);
    }


}
