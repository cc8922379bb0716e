/*
 * Shows the pictures of one pack in a two-column grid and opens the painting screen for the tapped
 * picture. onCreate reads the pack number sent by Module_list under "position", starts the ads,
 * looks up the widgets and then calls configurePack. configurePack picks a folder and picture
 * count for loadPreviews, and header art for setHeader. ItemAdapter turns each file name into an
 * asset URI for Glide, and its holder's click handler sends the picture's relative path to
 * PaintActivity. The static clicksSinceAd counter is shared by every instance of this screen and
 * spaces out interstitial ads between picture taps.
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
import app.ads.GridSpacingDecoration;
import app.ads.InterstitialAd;
import app.ads.NativeAd;
import app.ads.NativeAdListenerWrapper;
import app.ads.NativeAdLoader;
import app.ads.NativeStyles;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.elnotix.truckcarscoloringbook.Ui.ButtonAnim;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaay;

import java.util.ArrayList;

public class Module_items extends AppCompatActivity {

    public ButtonAnim backButton;

    public RelativeLayout headerLayout;
    public ImageView packIcon;
    public TextView packTitle;

    public RecyclerView itemsRecycler;

    // ---------- State ----------
    public String packFolder = "";
    /**
     * Pack number from the launching intent, 0 when the extra is absent; configurePack only
     * handles 0 to 5 and leaves the header and grid empty for any other value.
     */
    public int packIndex;

    // AdMob
    public RelativeLayout adContainer;
    public InterstitialAd interstitialAd;
    /**
     * Counts taps since the last interstitial attempt. Because it is static, the count carries
     * over when this screen is closed and opened again for another pack in the same process.
     */
    public static int clicksSinceAd;


    /**
     * Requests a native ad into the template view and prepares an interstitial. Each builder step
     * that throws RemoteException is logged and skipped, and the rest of the setup still runs.
     */
    public void loadAds() {
        AdUtils.initialize(this);

        // Holds the native ad; the load listener below hides it when loading fails and shows it
        // once an ad arrives.
        adContainer = findViewById(R.id.iklannative);

        String adUnitId = getString(R.string.admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        // The builder comes from the shared GlobalHolder factory, with the ad unit taken from the
        // admob_native string resource; listeners and options are attached before build.
        NativeAdLoader loaderBuilder = GlobalHolder.instance.loaderFactory.newLoaderBuilder(this, adUnitId, new AdRequestExtras());
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(NativeAd ad) {
                // Show the ad.
                NativeStyles styles = new NativeStyles();
                // The template is looked up only when an ad arrives, so it must be part of the
                // modul_items layout that onCreate sets before calling loadAds.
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
            // If build throws, adLoader is null, and the loadAd call below is skipped.
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        // Loading starts now so an ad can be ready when showInterstitial runs; closing a shown ad
        // starts loading the next one.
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

    // ==================== Lifecycle ====================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modul_items);
        // index pack dari Module_list
        packIndex = getIntent().getIntExtra("position", 0);

        // Init ads
        loadAds();

        // Widgets
        backButton = findViewById(R.id.onback);

        headerLayout = findViewById(R.id.relative_img);
        packIcon = findViewById(R.id.relative_icon);
        packTitle = findViewById(R.id.relative_title);

        // The grid must be found before configurePack, which fills it through loadPreviews.
        itemsRecycler = findViewById(R.id.choose_draw_recycle);

        // Load header & grid
        configurePack();

        // Replaces the interstitial object set up in loadAds with a new one that loads and reloads
        // in the same way; showInterstitial uses whichever object this field holds.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.delegate.loadAd(new AdRequest.Builder().build().data);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.delegate.loadAd(new AdRequest.Builder().build().data);
            }

        });

        // Closes this screen and shows an interstitial if one has finished loading.
        backButton.setOnClickListener(view -> {
            finish();
            showInterstitial();
        });



    }

    /**
     * Shows the ad only when it exists and has finished loading; otherwise nothing happens and no
     * load is started here.
     */
    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.delegate.show();
        }
    }

    // ==================== Header helper ====================
    public final void setHeader(int backgroundRes, int iconRes, String title) {

        headerLayout.setBackgroundResource(backgroundRes);
        packIcon.setBackgroundResource(iconRes);
        packTitle.setText(title);
    }

    // ==================== Grid/Recycler ====================
    public final void loadPreviews(String folder, int count) {
        // The adapter reads this field when it binds a cell and when a cell is tapped, to build
        // paths.
        this.packFolder = folder;

        ArrayList<String> fileNames = new ArrayList<>();
        // Names run from 1 to count, with the folder name as their prefix. For folder "pack_a" and
        // count 4 this gives "pack_a1.png" through "pack_a4.png"; a count of 0 gives an empty
        // grid.
        for (int i = 1; i <= count; i++) {
            fileNames.add(folder + i + ".png");
        }

        int numberOfColumns = 2;

        RecyclerView.LayoutManager gridLayoutManager =
                new GridLayoutManager(getApplicationContext(), numberOfColumns);
        itemsRecycler.setLayoutManager(gridLayoutManager);

        int spacing = getResources().getDimensionPixelSize(R.dimen._2sdp);

        // Each call adds one more decoration; configurePack calls loadPreviews once per onCreate.
        itemsRecycler.addItemDecoration(new GridSpacingDecoration(spacing));

        RecyclerView.Adapter<?> adapter = new ItemAdapter(fileNames);
        itemsRecycler.setAdapter(adapter);
    }

    /**
     * Adapter over the file-name list built by loadPreviews; it keeps the list it is given and
     * reads packFolder from the enclosing activity.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



        public ArrayList<String> fileNames;

        public ItemAdapter(ArrayList<String> fileNames) {
            this.fileNames = fileNames;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_card2, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemHolder viewHolder = (ItemHolder) holder;
            Glide.with(Module_items.this.getApplicationContext())
                    .load(new StringBuilder("file:///android_asset/").append(packFolder).append("/").append(fileNames.get(position))
                            .toString())
                    .into(viewHolder.thumbnail);
        }

        @Override
        public int getItemCount() {
            return fileNames.size();
        }

        /**
         * Holder for one thumbnail cell. Its click listener is set once, when the holder is
         * created, and reads getAdapterPosition at tap time, so a recycled holder opens the
         * picture it currently shows.
         */
        public class ItemHolder extends RecyclerView.ViewHolder {

            public final ImageView thumbnail;

            public ItemHolder(View itemView) {
                super(itemView);

                thumbnail = itemView.findViewById(R.id.item_coloring);
                thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Press feedback: the thumbnail shrinks to 80% and a handler on this
                        // thread restores full size 50 ms later; a thumbnail that is not clickable
                        // skips this.
                        if (thumbnail.isClickable()) {
                            thumbnail.setScaleX(0.8f);
                            thumbnail.setScaleY(0.8f);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    thumbnail.setScaleX(1f);
                                    thumbnail.setScaleY(1f);
                                }

                            }, 50);
                        }

                        // The tap sound plays only when AdUtils.isSoundEnabled reports the sound
                        // setting as on.
                        if (AdUtils.isSoundEnabled(getApplicationContext())) {
                            BackgroundMusic.playSoundEffect(R.raw.tap);
                        }

                        Intent intent = new Intent(getApplicationContext(), PaintActivity.class);
                        // The path is folder + "/" + file name, taking the item at this holder's
                        // adapter position from getAdapterPosition().
                        intent.putExtra(PaintActivity.extraImagePath, packFolder + "/" + fileNames.get(getAdapterPosition()));
                        startActivity(intent);

                        // Starting from 0, taps one to five raise the count to 5 without an ad.
                        // The sixth tap resets it to 0 and calls showInterstitial, so an ad is
                        // tried on every sixth tap and appears only if one has loaded.
                        if (clicksSinceAd < 5) {
                            clicksSinceAd++;
                        } else {
                            clicksSinceAd = 0;
                            showInterstitial();
                        }

                    }
                });
            }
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

    /**
     * Maps packIndex to an asset folder, a picture count and header resources. Packs 0 to 4 have
     * four pictures and pack 5 has five. The grid is filled before the header is set, and both
     * need the widgets that onCreate has already found.
     */
    public void configurePack() {
        if (packIndex == 0) {
            loadPreviews("pack_a", 4);
            setHeader(
                    R.drawable.preview_1,
                    R.drawable.icon_pack1,
                    getString(R.string.title_pack1)
            );

        } else if (packIndex == 1) {
            loadPreviews("pack_b", 4);
            setHeader(
                    R.drawable.preview_2,
                    R.drawable.icon_pack2,
                    getString(R.string.title_pack2)
            );

        } else if (packIndex == 2) {
            loadPreviews("pack_c", 4);
            setHeader(
                    R.drawable.preview_3,
                    R.drawable.icon_pack3,
                    getString(R.string.title_pack3)
            );

        } else if (packIndex == 3) {
            loadPreviews("pack_d", 4);
            setHeader(
                    R.drawable.preview_4,
                    R.drawable.icon_pack4,
                    getString(R.string.title_pack4)
            );

        } else if (packIndex == 4) {
            loadPreviews("pack_e", 4);
            setHeader(
                    R.drawable.preview_5,
                    R.drawable.icon_pack5,
                    getString(R.string.title_pack5)
            );

        } else if (packIndex == 5) {
            loadPreviews("pack_f", 5);
            setHeader(
                    R.drawable.preview_6,
                    R.drawable.icon_pack6,
                    getString(R.string.title_pack6)
            );

        }

    }
}
