/*
 * An exit screen with share, exit and rate buttons and a native ad. onCreate gets a native loader
 * builder from GlobalHolder's loader factory. It then registers a listener that fills the template
 * view and a load listener that shows or hides the ad container, and sets native options. After
 * that it builds an AdLoader and requests one ad only if the build succeeded. Each setup step
 * catches and logs its own RemoteException, so one failing step does not stop the later ones. Exit
 * stops the shared background player and finishes both this activity and MainActivity.instance.
 */
package com.elnotix.truckcarscoloringbook;

import app.ads.NativeStyles;
import app.ads.NativeAd;
import app.ads.AdLog;
import app.ads.AdListenerWrapper;
import app.ads.AdListener;
import app.ads.NativeAdLoader;
import app.ads.AdLoader;
import app.ads.AdRequest;
import app.ads.AdUtils;
import app.ads.AdRequestExtras;
import app.ads.NativeAdListenerWrapper;
import app.ads.AdOptions;
import app.ads.GlobalHolder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaay;

public class ExitActivity extends AppCompatActivity {
    public Button shareButton, exitButton, rateButton;

    public RelativeLayout nativeAdContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        //bind views

        shareButton = findViewById(R.id.id_cancel);
        exitButton = findViewById(R.id.id_exit);
        rateButton = findViewById(R.id.id_rate);

        //adsloading start here...................

        nativeAdContainer = findViewById(R.id.iklannative);
        String nativeAdId = getString(R.string.admob_native);

        Preconditions.checkNotNull(this, "context cannot be null");
        // Listeners and options below are all set on this builder before build is called, so they
        // apply to the AdLoader it produces.
        final NativeAdLoader nativeLoader = GlobalHolder.instance.loaderFactory.newLoaderBuilder(this, nativeAdId, new AdRequestExtras());

        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(NativeAd unifiedNativeAd) {
                // The loaded ad is shown with default styles in the template view from this
                // layout.
                NativeStyles styles = new NativeStyles();
                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        };
        try {
            nativeLoader.addNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }

        AdListener nativeLoadListener = new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Hides the whole container when loading fails, so no empty ad space remains on
                // the exit screen.
                nativeAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // The container becomes visible only once an ad has actually loaded.
                nativeAdContainer.setVisibility(View.VISIBLE);
            }
        };
        try {
            nativeLoader.setAdListener(new AdListenerWrapper(nativeLoadListener));

        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);

        }

        // The options builder gets no settings, so default native ad options are used.
        AdOptions mNativeAdOptions = new AdOptions.Builder().build();
        try {
            nativeLoader.setNativeAdOptions(new zzaay(mNativeAdOptions));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }

        // Stays null if build throws, and then no native ad is asked for.
        AdLoader nativeAdLoader = null;

        try {
            nativeAdLoader = new AdLoader(this, nativeLoader.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
        }
        // A plain request with no extra targeting, sent only when the loader was built.
        AdRequest adRequest = new AdRequest.Builder().build();
        // adRequest is built from AdRequest.Builder class.
        if (nativeAdLoader != null) {
            nativeAdLoader.loadAd(adRequest);
        }

        //adsloading ends here.................


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The shared text is the localized share string followed directly by the store
                // page URL.
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) + "https://play.google.com/store/apps/details?id=com.example.coloringbook");
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the shared background track, then closes this screen and the main screen
                // through its static instance, which together leave the app.
                BackgroundMusic.bgMusicPlayer.stop();
                finish();
                MainActivity.instance.finish();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page through openLink, which fires an ACTION_VIEW intent for the
                // parsed URL.
                openLink("https://play.google.com/store/apps/details?id=com.example.coloringbook");
            }
        });
    }

    public void openLink(String rateAppLink) {
        Intent intentHome = new Intent(Intent.ACTION_VIEW, Uri.parse(rateAppLink));
        startActivity(intentHome);
    }
}
