/*
 * Runs the home screen of the coloring app. Every menu card and button goes to one onClick
 * handler, which plays a tap sound, briefly shrinks the tapped card, and then opens the coloring
 * list, the saved collection, a store, share or privacy page, or the settings dialog. Before
 * opening the coloring list or the collection on API 23 and above, the handler needs storage read
 * and write permissions. If they are missing, the tap stores its target screen in permissionTarget
 * and asks for them with request code 1, and onRequestPermissionsResult opens that screen once
 * they are granted. onCreate starts background music and asks for a consent update, and accepting
 * the consent dialog records personalized consent and loads the banner ad. The settings dialog
 * writes the "Music" and "sound" preferences and drives the shared BackgroundMusic players.
 */
package com.elnotix.truckcarscoloringbook;

import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.AdUtils;
import app.ads.AdView;
import app.ads.ConsentUpdateListener;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.elnotix.truckcarscoloringbook.Ui.ButtonAnim;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so a single onClick, switching on the view id, serves every
 * home-screen control set up in onCreate.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public CardView startColoringCard, myCollectionCard, moreAppsCard, rateUsCard;
    /**
     * settingButton is bound in onCreate. The music, sound and dismiss buttons stay null until
     * showSettingsDialog finds them in the inflated dialog, so updateMusicSetting and
     * updateSoundSetting must only run after that.
     */
    public ButtonAnim settingButton, musicOnButton, musicOffButton, soundOnButton, soundOffButton, dismissButton;
    public TextView privacyPolicyText;
    public Button shareButton;
    public AdView adView;

    public RelativeLayout bannerContainer;

    /**
     * Public and static, so any class can reach the most recently created home activity. It is
     * overwritten on each onCreate and is not cleared in onDestroy.
     */
    public static Activity instance;

    /**
     * Holds whichever dialog was created last, settings or consent. The close, dismiss and yes
     * handlers all cancel this field rather than their own dialog, so opening a second dialog
     * changes what those buttons cancel.
     */
    public AlertDialog dialog;

    /** The screen that the tap waiting for the storage permission opens once it is granted. */
    public Class<?> permissionTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_home);
        instance = this;

        startColoringCard = findViewById(R.id.start_coloring);
        myCollectionCard = findViewById(R.id.my_collection);
        moreAppsCard = findViewById(R.id.more_apps);
        rateUsCard = findViewById(R.id.rate_us);
        privacyPolicyText = findViewById(R.id.privacy_policy);
        shareButton = findViewById(R.id.share_app);
        settingButton = findViewById(R.id.setting);

        startColoringCard.setOnClickListener(this);
        myCollectionCard.setOnClickListener(this);
        moreAppsCard.setOnClickListener(this);
        rateUsCard.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);

        // The music starts with the home screen while the "Music" setting is on or unset.
        BackgroundMusic.resumeBackgroundMusic();

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        // The consent update result goes to a ConsentUpdateListener built with this activity; the
        // other consent code shown here is showConsentDialog.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(this));

    }

    /**
     * Reads "Music", which counts as on while unset, then reveals the matching toggle button and
     * resumes or pauses the shared background player to match. An IllegalStateException from the
     * MediaPlayer calls is caught and printed, so the settings dialog still finishes setting up.
     */
    public void updateMusicSetting(){
        boolean settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("Music", true);
        try{
            if (settings){
                musicOnButton.setVisibility(View.VISIBLE);
                BackgroundMusic.resumeBackgroundMusic();
            } else {
                musicOffButton.setVisibility(View.VISIBLE);
                if (BackgroundMusic.bgMusicPlayer.isPlaying()) {
                    BackgroundMusic.bgMusicPlayer.pause();
                }
            }
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the sound setting through AdUtils.isSoundEnabled and only reveals the matching toggle
     * button; unlike updateMusicSetting, it starts or stops nothing.
     */
    public void updateSoundSetting(){
        boolean soundStatus = AdUtils.isSoundEnabled(getApplicationContext());
        try{
            if (soundStatus)
                soundOnButton.setVisibility(View.VISIBLE);
            else
                soundOffButton.setVisibility(View.VISIBLE);
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        // Only the coloring and collection cases set this intent, and it is started after the
        // switch. The other cases start their own activity or return early, leaving it null.
        Intent intent = null;

        switch (view.getId()) {

            case R.id.start_coloring:
                // The tap effect plays only while the sound setting is enabled; the settings
                // button below plays it without this check.
                if (AdUtils.isSoundEnabled(getApplicationContext())) {
                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                animateClick(startColoringCard);

                // Stored before the permission check, so a grant that arrives later in
                // onRequestPermissionsResult still knows which screen was tapped.
                permissionTarget = Module_list.class;
                // Below API 23, permissions are granted at install time, so the screen opens
                // directly with no runtime request.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                    intent = new Intent(getApplicationContext(), Module_list.class);
                } else {
                    if (checkStoragePermissions()) {
                        intent = new Intent(getApplicationContext(), Module_list.class);
                    } else {
                        // The permission request is now pending, so nothing opens here;
                        // onRequestPermissionsResult opens permissionTarget if the user grants it.
                        return;
                    }
                }
                break;

            case R.id.my_collection:
                if (AdUtils.isSoundEnabled(getApplicationContext())) {
                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                animateClick(myCollectionCard);

                // Same flow as the coloring card, with the collection screen as the target.
                permissionTarget = Gallery_itmes.class;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                    intent = new Intent(getApplicationContext(), Gallery_itmes.class);
                } else {
                    if (checkStoragePermissions()) {
                        intent = new Intent(getApplicationContext(), Gallery_itmes.class);
                    } else {
                        return;
                    }
                }
                break;
            case R.id.more_apps:
                if (AdUtils.isSoundEnabled(getApplicationContext())) {
                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                animateClick(moreAppsCard);
                // Opens the store developer page in any app that handles ACTION_VIEW;
                // canHandleIntent turns a missing handler into a toast instead of an
                // ActivityNotFoundException.
                Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "Example Studio"));
                if (canHandleIntent(moreAppsIntent)) {
                    startActivity(moreAppsIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "There is no app available", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rate_us:
                if (AdUtils.isSoundEnabled(getApplicationContext())) {
                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                animateClick(rateUsCard);
                openPlayStore();
                break;
            case R.id.setting:
                // The tap plays even when the sound setting is off.
                BackgroundMusic.playSoundEffect(R.raw.tap);
                showSettingsDialog();
                break;
            case R.id.share_app:
                if (AdUtils.isSoundEnabled(getApplicationContext())) {
                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // Share text is the app name, a fixed phrase and the store details URL built from
                // the package name; for this package it ends in
                // details?id=com.elnotix.truckcarscoloringbook.
                String shareBody = getString(R.string.app_name) + " - Install from this link - " + "https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                if (canHandleIntent(sharingIntent)) {
                    startActivity(sharingIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "There is no app available", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.privacy_policy:
                if (AdUtils.isSoundEnabled(getApplicationContext())) {
                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                openPrivacyPolicy();
                break;
        }
        // Display the activity
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Tries the market: scheme first. If no app handles it, the ActivityNotFoundException falls
     * back to the https store page for the same package name.
     */
    public void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Builds a cancelable dialog from pop_sound and shows it before looking up its buttons, so
     * dialog.isShowing() below is true and both update methods run on freshly found views.
     */
    public void showSettingsDialog() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.pop_sound, null);
        builderSingle.setView(view)
                .setCancelable(true);

        dialog = builderSingle.create();
        dialog.show();

        musicOnButton = view.findViewById(R.id.music_on_setting);
        musicOffButton = view.findViewById(R.id.music_off_setting);

        soundOnButton = view.findViewById(R.id.sound_on_setting);
        soundOffButton = view.findViewById(R.id.sound_off_setting);

        Button closeDialog =  view.findViewById(R.id.apply_change);

        // The update methods depend on the four toggle fields assigned just above; calling them
        // before those lookups would dereference null.
        if (dialog.isShowing()){
            updateSoundSetting();
            updateMusicSetting();
        }
        dismissButton = view.findViewById(R.id.dismiss);

        // Turning music off reveals the off button, saves "Music" as false with apply, and pauses
        // the shared background player only if it is playing.
        musicOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(musicOnButton.getVisibility() == View.VISIBLE){
                    musicOffButton.setVisibility(View.VISIBLE);
                    SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    settings.putBoolean("Music", false);
                    settings.apply();
                    if (BackgroundMusic.bgMusicPlayer.isPlaying()) {
                        BackgroundMusic.bgMusicPlayer.pause();
                    }
                }
            }
        });

        // Turning music on hides the off button, saves "Music" as true and resumes the background
        // player through BackgroundMusic.
        musicOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(musicOffButton.getVisibility() == View.VISIBLE){
                    musicOffButton.setVisibility(View.GONE);
                    SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    settings.putBoolean("Music", true);
                    settings.apply();
                    BackgroundMusic.resumeBackgroundMusic();
                }
            }
        });

        // The tap plays before "sound" is saved as false, so this click is still heard. After
        // that, a still-playing effect player is stopped, reset and released.
        soundOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(soundOnButton.getVisibility() == View.VISIBLE){
                    BackgroundMusic.playSoundEffect(R.raw.tap);
                    soundOffButton.setVisibility(View.VISIBLE);
                    SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    settings.putBoolean("sound", false);
                    settings.apply();
                    if (BackgroundMusic.sfxPlayer.isPlaying()) {
                        BackgroundMusic.sfxPlayer.stop();
                        BackgroundMusic.sfxPlayer.reset();
                        BackgroundMusic.sfxPlayer.release();
                    }
                }
            }
        });

        // Turning sound on hides the off button and saves "sound" as true; later taps play because
        // each handler checks AdUtils.isSoundEnabled.
        soundOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(soundOffButton.getVisibility() == View.VISIBLE){
                    soundOffButton.setVisibility(View.GONE);
                    SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    settings.putBoolean("sound", true);
                    settings.apply();
                }
            }
        });

        // Each toggle has already saved its preference with apply, so dismissing only plays the
        // tap and cancels the dialog, with nothing left to save.
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {
                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                dialog.cancel();
            }
        });

        // Behaves the same as the dismiss button.
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {
                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                dialog.cancel();
            }
        });
    }

    /**
     * The consent dialog is not cancelable, so it closes only through the yes button, which
     * cancels the shared dialog field.
     */
    public void showConsentDialog() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.consent_gdpr, null);
        builderSingle.setView(view)
                .setCancelable(false);

        dialog = builderSingle.create();
        dialog.show();

        Button buttonYes = view.findViewById(R.id.button_yes);
        TextView consent = view.findViewById(R.id.consent);

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
                // Personalized consent is recorded before the banner loads, so the first ad
                // request is made after the status is set.
                consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
                loadBannerAd();
            }
        });

        consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The consent text opens the same privacy page as openPrivacyPolicy, with the same
                // handler check.
                Intent dialogIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/examplestudio/home"));
                if (canHandleIntent(dialogIntent))
                    startActivity(dialogIntent);
                else
                    Toast.makeText(getApplicationContext(), "There is no app available for this task", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Initializes the ad library and adds a newly created banner AdView to the banner_adview
     * container. Each call adds another view and replaces the adView field that the lifecycle
     * methods pause, resume and destroy.
     */
    public void loadBannerAd(){
        AdUtils.initialize(this);
        bannerContainer = findViewById(R.id.banner_adview);
        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        bannerContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void openPrivacyPolicy() {
        Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/examplestudio/home"));
        if (canHandleIntent(privacyIntent))
            startActivity(privacyIntent);
        else {
            Toast.makeText(getApplicationContext(), "There is no app available for this task", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shrinks the card to 90% and posts the restore to 1.0 after 50 ms. Handler() binds to the
     * calling thread's looper, here the main thread that delivers clicks, and non-clickable cards
     * are left untouched.
     */
    public void animateClick(final CardView card) {
        if (card.isClickable()) {
            card.setScaleX(0.9f);
            card.setScaleY(0.9f);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    card.setScaleX(1f);
                    card.setScaleY(1f);
                }
            }, 50);

        }
    }

    /**
     * Returns true when at least one activity matches with MATCH_DEFAULT_ONLY, the category
     * startActivity resolves against, so a true result means a handler exists.
     */
    public boolean canHandleIntent(Intent intent) {
        List list = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public void onBackPressed(){
        // Back opens ExitActivity instead of finishing, so this activity stays on the back stack
        // underneath it.
        startActivity(new Intent(getApplicationContext(), ExitActivity.class));
    }

    @Override
    public void onDestroy() {
        if(adView != null)
            adView.destroy();
        // Stops the shared background player along with the home screen; onCreate of a later home
        // screen resumes it through BackgroundMusic.
        BackgroundMusic.bgMusicPlayer.stop();
        super.onDestroy();
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // adView stays null until loadBannerAd runs, so without consent these lifecycle calls do
        // nothing.
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checks the current state of the first requested permission rather than grantResults.
        // With both permissions missing, that first entry is READ_EXTERNAL_STORAGE; with only
        // WRITE missing, it is WRITE.
        if(PermissionChecker.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED){
            // Request code 1 is the one checkStoragePermissions passes, so only that request opens
            // the tapped screen once it is granted.
            if(requestCode == 1){
                // Opens the screen whose tap started this request; permissionTarget still holds it
                // because each tap sets it before asking.
                Intent intent = new Intent(getApplicationContext(),permissionTarget);
                startActivity(intent);
            }
        }else {
            Toast.makeText(this, "Opps..Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects whichever of READ and WRITE external storage are missing, then returns true only
     * when none are. Otherwise it requests them with code 1 and returns false at once, and the
     * answer arrives later in onRequestPermissionsResult. For example, with read granted and write
     * missing, the list is [WRITE], one request is sent and the result is false.
     */
    public final boolean checkStoragePermissions() {
        int readStoragePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int storagePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if(readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if(storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if(!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new  String[listPermissionsNeeded.size()]),1);
            return false;
        }
        return true;
    }

}
