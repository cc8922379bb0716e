/*
 * Close control for an interstitial: a frame holding a centered, transparent image button, where a
 * tap on either the frame or the button reports to the listener. Sizes and paddings come from
 * CloseButtonConfig in dp and are turned into pixels with the screen's display metrics.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public final class InterstitialCloseView extends FrameLayout implements View.OnClickListener {
    public final InterstitialListener listener;
    public final ImageButton closeButton;

    public InterstitialCloseView(Context context, CloseButtonConfig config, InterstitialListener listener) {
        super(context);
        this.listener = listener;
        // The frame listens as well, so a tap around the button also counts as a close.
        setOnClickListener(this);
        this.closeButton = new ImageButton(context);
        this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        this.closeButton.setBackgroundColor(Color.TRANSPARENT);
        this.closeButton.setOnClickListener(this);
        // Top padding is fixed at 0 dp; left, right and bottom padding come from the config.
        this.closeButton.setPadding(DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), config.paddingLeft), DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 0), DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), config.paddingRight), DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), config.paddingBottom));
        this.closeButton.setContentDescription("Interstitial close button");
        // Width is size plus left and right padding and height is size plus bottom padding, all in
        // dp. For example, size 32 with 4 on each side gives 40 by 36 dp before conversion.
        addView(this.closeButton, new FrameLayout.LayoutParams(DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), (config.size + config.paddingLeft) + config.paddingRight), DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), config.size + config.paddingBottom), Gravity.CENTER));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With a null listener, clicks do nothing.
        if (this.listener != null) {
            this.listener.onCloseClicked();
        }
    }
}
