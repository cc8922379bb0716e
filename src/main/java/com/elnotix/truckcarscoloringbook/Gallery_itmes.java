/*
 * Shows the images saved in a storage folder as a two-column grid, where the user can open one in
 * Saved_items or delete it after confirming. onCreate binds views, loads a banner and an
 * interstitial, and sets up the grid. It then sets folderPath from AdUtils.getStoragePath before
 * calling refreshGallery. That order matters because listSavedFiles, the adapter and the click
 * handlers all build file paths from folderPath. refreshGallery lists the folder and installs a
 * fresh ImageAdapter, and a successful delete calls it again and tries to show the interstitial.
 * Every tap first plays a sound when AdUtils.isSoundEnabled allows it.
 */
package com.elnotix.truckcarscoloringbook;

import app.ads.AdListener;
import app.ads.GridSpacingDecoration;
import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.AdView;
import app.ads.AdUtils;
import app.ads.InterstitialAd;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;

public class Gallery_itmes extends AppCompatActivity {


    public String folderPath = "";
    public ImageView backImage;
    public RecyclerView galleryRecycler;
    public TextView emptyText;
    public InterstitialAd interstitialAd;
    public RelativeLayout bannerContainer;
    public AdView bannerAdView;
    public void showInterstitialAd() {
        // Shows the ad only once it has finished loading. Otherwise the call does nothing, so
        // deleting never waits on an ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.delegate.show();
        }
    }

    public void loadAds() {
        // Initialization comes first, before any banner or interstitial request is made.
        AdUtils.initialize(this);
        //banner ads
        bannerContainer = findViewById(R.id.banner_adview);
        bannerAdView = new AdView(this.getApplicationContext());
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // The banner is added to its container before loading, so it fills that space once an ad
        // arrives.
        bannerContainer.addView(bannerAdView);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(bannerAdRequest);

        //interstitial ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        // The first interstitial is requested right away. The listener set below reloads it after
        // each close, so a later delete can show a fresh one.
        interstitialAd.delegate.loadAd(interstitialAdRequest.data);

        //InterstitialAd Listener: loads the next ad once the current one is closed
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.delegate.loadAd(adRequest.data);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_activity);
        backImage=findViewById(R.id.imageBack);
        galleryRecycler=findViewById(R.id.rv_gallery);
        emptyText=findViewById(R.id.txtnotavailable);


        loadAds();
        // Two columns, with spacing from the _2sdp dimension applied through
        // GridSpacingDecoration.
        GridLayoutManager layoutManager=new GridLayoutManager(getApplicationContext(),2);

        galleryRecycler.setLayoutManager(layoutManager);
        int divider =getResources().getDimensionPixelSize(R.dimen._2sdp);
        galleryRecycler.addItemDecoration(new GridSpacingDecoration(divider));

        folderPath= AdUtils.getStoragePath(getApplicationContext());
        refreshGallery();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdUtils.isSoundEnabled(getApplicationContext()))
                    BackgroundMusic.playSoundEffect(R.raw.tap);
               
                onBackPressed();
            }
        });



    }



    /**
     * The folder is listed twice: once for the empty check and once for the adapter. The empty
     * message is only ever made visible here, never hidden. For example, deleting the last file
     * gives a zero-length listing, which shows the message and installs an adapter with zero
     * items.
     */
    public final void refreshGallery() {
        if (listSavedFiles().length == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }
        ImageAdapter imageAdapter=new ImageAdapter(listSavedFiles());
        galleryRecycler.setAdapter(imageAdapter);
    }


    /**
     * Returns bare file names, not paths, in whatever order File.list gives. Callers join them as
     * folderPath + "/" + name. A folder that does not exist yields an empty array.
     */
    public final String[] listSavedFiles() {
        String[] fileNames = new String[]{};
        File path = new File(folderPath);
        if (path.exists()) {
            fileNames = path.list();
        }
        return fileNames;
    }


    /**
     * Holds the array it was built with. A refresh replaces the whole adapter rather than changing
     * this array.
     */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public  String[] fileNames;




        @Override
        public RecyclerView.ViewHolder
        onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_card_work, parent, false));
        }


        @Override
        public void     onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ImageViewHolder holder=(ImageViewHolder)viewHolder;
            Glide.with(Gallery_itmes.this)
                    .load("file://"+folderPath+"/"+fileNames[position])
                    .into(holder.previewImage);

        }


        public ImageAdapter(String[] fileNames) {
            this.fileNames = fileNames;
        }
        @Override
        public int getItemCount() {
            // Equals the array length, so an empty folder gives an empty grid.
            return fileNames.length;
        }

        /**
         * Click handlers read the position at click time through getAdapterPosition(), so they follow the item
         * after the list shifts.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {


            public ImageView   deleteButton,previewImage,viewButton;


            public ImageViewHolder(View itemView) {
                super(itemView);
                previewImage=itemView.findViewById(R.id.my_item);

                viewButton = itemView.findViewById(R.id.view_image);
                deleteButton = itemView.findViewById(R.id.delete);


                viewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AdUtils.isSoundEnabled(getApplicationContext()))
                            BackgroundMusic.playSoundEffect(R.raw.tap);

                        Intent i = new Intent(Gallery_itmes.this, Saved_items.class);
                        i.putExtra("path_location", "file://" + folderPath + "/" + fileNames[getAdapterPosition()]);
                        startActivity(i);





                    }
                });
                deleteButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (AdUtils.isSoundEnabled(getApplicationContext()))
                            BackgroundMusic.playSoundEffect(R.raw.tap);

                        // A cancelable dialog using the pop_delete layout, so back or an outside
                        // tap closes it without deleting.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Gallery_itmes.this, R.style.AlertDialogStyle);
                        View view = getLayoutInflater().inflate(R.layout.pop_delete, null);
                        dialogBuilder.setView(view);
                        dialogBuilder.setCancelable(true);

                        // Kept in a field so the Yes/No buttons can cancel it. Only the
                        // most recent dialog is referenced.
                        deleteDialog = dialogBuilder.create();
                        deleteDialog.show();
                        // The buttons live in the inflated view, so they are looked up there after
                        // the dialog is shown.
                        Button yesBtn = view.findViewById(R.id.yes_delete);
                        Button noBtn = view.findViewById(R.id.no_delete);
                        yesBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AdUtils.isSoundEnabled(getApplicationContext()))
                                    BackgroundMusic.playSoundEffect(R.raw.trash);

                                // The position is read when Yes is pressed, so the name comes from
                                // this holder's current item.
                                File file = new File(folderPath + "/" + fileNames[getAdapterPosition()]);
                                boolean deleted = file.delete();
                                // Refresh, the ad and the toast happen only when the
                                // delete succeeds. In every case the dialog is then closed.
                                if (deleted) {

                                    refreshGallery();
                                    showInterstitialAd();

                                    Toast.makeText(getApplicationContext(), "Image deleted successfully", Toast.LENGTH_SHORT).show();
                                }
                                deleteDialog.cancel();
                            }

                        });
                        noBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AdUtils.isSoundEnabled(getApplicationContext()))
                                    BackgroundMusic.playSoundEffect(R.raw.tap);
                                // Closes the dialog and leaves the file untouched.
                                deleteDialog.cancel();
                            }

                        });
                    }
                });
            }
        }

    }

    /**
     * One field shared by all holders, which holds whichever delete dialog was opened last.
     */
    public AlertDialog deleteDialog;

}
