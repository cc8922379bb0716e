/*
 * Lists the picture packs in a single column and opens Module_items for the tapped pack. onCreate
 * reads the pack count from the number_pack string resource, builds PackAdapter from resource
 * arrays, and loads a native ad and an interstitial. PackHolder's click handler plays the tap
 * sound and animates the card. It then passes the card's adapter position as the "position" extra,
 * which Module_items reads as its pack number, and tries to show an interstitial.
 */
package com.elnotix.truckcarscoloringbook;

import app.ads.AdListener;
import app.ads.AdListenerWrapper;
import app.ads.AdLoader;
import app.ads.AdLog;
import app.ads.AdOptions;
import app.ads.AdRequest;
import app.ads.AdRequestExtras;
import app.ads.AdUtils;
import app.ads.GlobalHolder;
import app.ads.InterstitialAd;
import app.ads.NativeAd;
import app.ads.NativeAdListenerWrapper;
import app.ads.NativeAdLoader;
import app.ads.NativeStyles;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaay;

/**
 * Daftar pack gambar
 */
public class Module_list extends AppCompatActivity {

    public RecyclerView packsRecycler;
    public RecyclerView.LayoutManager layoutManager;
    public PackAdapter packAdapter;
    public ImageView backButton;

    /**
     * Number of rows in the list. It can be larger than the resource arrays, in which case their
     * entries repeat.
     */
    public int packCount;

    // AdMob
    public RelativeLayout adContainer;
    public InterstitialAd interstitialAd;

    /**
     * The override is empty, so the system back key does nothing on this screen; it is left only
     * through backButton or by opening a pack.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.items);

        packsRecycler = findViewById(R.id.recycle_view);
        // The string resource is found by name at run time. Integer.parseInt throws
        // NumberFormatException if its text is not a plain integer, and onCreate would stop there.
        String numberPack = getString(getResources().getIdentifier("number_pack", "string", getPackageName()));
        packCount = Integer.parseInt(numberPack);

        // A span count of 1 makes the grid a single vertical column.
        layoutManager = new GridLayoutManager(this, 1);
        packsRecycler.setHasFixedSize(true);
        packsRecycler.setLayoutManager(layoutManager);
        // The adapter reads its resource arrays in its constructor, so they are loaded once per
        // onCreate.
        packAdapter = new PackAdapter(packsRecycler.getContext());
        packsRecycler.setAdapter(packAdapter);

        loadAds();

        backButton = findViewById(R.id.back);
        // Shows a loaded interstitial, if there is one, and closes this screen.
        backButton.setOnClickListener(view -> {
            showInterstitial();
            finish();
        });
    }

    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.delegate.show();
        }
    }

    /**
     * Same native and interstitial setup as in Module_items: each RemoteException from the builder
     * is logged and the remaining steps still run, and the interstitial reloads after each close.
     */
    public void loadAds() {
        AdUtils.initialize(this);

        adContainer = findViewById(R.id.iklannative);

        String adUnitId = getString(R.string.admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        NativeAdLoader loaderBuilder = GlobalHolder.instance.loaderFactory.newLoaderBuilder(this, adUnitId, new AdRequestExtras());
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(NativeAd ad) {
                // Show the ad.
                NativeStyles styles = new NativeStyles();
                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(ad);
            }
        };
        try {
            loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        AdListener nativeLoadListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        };
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(nativeLoadListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        AdOptions adOptions = new AdOptions.Builder().build();
        try {
            loaderBuilder.setNativeAdOptions(new zzaay(adOptions));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // If building the loader failed, adLoader is null here and no native ad is asked for.
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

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

    /**
     * Shrinks the view to 90% and restores it 50 ms later through a handler on the calling thread;
     * a view that is not clickable is left alone.
     */
    public void animationButton(final View view) {
        if (view.isClickable()) {
            view.setScaleX(0.9f);
            view.setScaleY(0.9f);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                }
            }, 50);
        }
    }

    /**
     * Adapter over three resource-backed arrays; the row count comes from packCount, not from the
     * array lengths.
     */
    public class PackAdapter extends RecyclerView.Adapter {

        public final String[] titles;
        public final Drawable[] images;
        public final Drawable[] icons;

        @Override
        public int getItemCount() {
            return packCount;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
            return new PackHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     int position) {
            PackHolder packHolder = (PackHolder) holder;
            // Positions wrap through the modulo: with four titles, position 5 shows titles[1].
            // Each array needs at least one entry, since a modulo by zero throws
            // ArithmeticException.
            packHolder.previewImage.setImageDrawable(images[position % images.length]);
            packHolder.iconImage.setImageDrawable(icons[position % icons.length]);
            packHolder.titleText.setText(titles[position % titles.length]);
        }

        public PackAdapter(Context context) {
            Resources resources = context.getResources();
            titles = resources.getStringArray(R.array.title);

            // The typed arrays are copied into Drawable arrays here and recycled at the end, so
            // nothing reads them after recycle.
            TypedArray previewArray = resources.obtainTypedArray(R.array.images_previews);
            TypedArray iconArray = resources.obtainTypedArray(R.array.icon_previews);
            images = new Drawable[previewArray.length()];
            icons = new Drawable[previewArray.length()];
            for (int i = 0; i < images.length; i++) {
                images[i] = previewArray.getDrawable(i);
            }

            for (int i = 0; i < icons.length; i++) {
                icons[i] = iconArray.getDrawable(i);
            }
            previewArray.recycle();
            iconArray.recycle();
        }
    }

    /**
     * Holder for one pack card; the click listener reads getAdapterPosition at tap time, so it
     * reports the position the card shows at that moment.
     */
    public class PackHolder extends RecyclerView.ViewHolder {

        public ImageView previewImage;
        public ImageView iconImage;
        public TextView titleText;

        public PackHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_list_card, parent, false));

            previewImage = itemView.findViewById(R.id.img_preview);
            iconImage = itemView.findViewById(R.id.icon_list);
            titleText = itemView.findViewById(R.id.title_list);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (AdUtils.isSoundEnabled(getApplicationContext())) {
                        BackgroundMusic.playSoundEffect(R.raw.tap);
                    }
                    animationButton(itemView);
                    final Context context = v.getContext();

                    Intent intent = new Intent(context, Module_items.class);
                    // Module_items reads this value as its pack number, so position 0 opens the
                    // first pack folder in its configurePack.
                    intent.putExtra("position", getAdapterPosition());
                    context.startActivity(intent);
                    showInterstitial();

                }
            });

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
