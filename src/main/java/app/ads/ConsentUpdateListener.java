package app.ads;

import com.elnotix.truckcarscoloringbook.MainActivity;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Asks for consent while it is still unknown; otherwise the banner loads at once.
 */
public class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final MainActivity activity;

    public ConsentUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // Only UNKNOWN needs the dialog. PERSONALIZED and NON_PERSONALIZED already record a
        // choice, so the banner can be requested straight away.
        if (consentStatus == ConsentStatus.UNKNOWN) {
            activity.showConsentDialog();
        } else {
            activity.loadBannerAd();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        // Without a known consent status no ad is requested.
    }
}
