/*
 * Shrinks a button to 90 percent of its drawn size while it is pressed and restores it on release;
 * scaling changes only how it is drawn, not its layout space.
 */
package com.elnotix.truckcarscoloringbook.Ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that shrinks a little while it is pressed.
 */
public class ButtonAnim extends AppCompatButton {

    public ButtonAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setScaleX(pressed ? 0.9f : 1f);
        setScaleY(pressed ? 0.9f : 1f);
    }
}
