/*
 * Keeps the sticker state held in PaintActivity's static fields in step with touches. A delete
 * drops one sticker from the static list and from the sticker layout, and an edit hands the
 * editing mark to the touched sticker.
 */
package app.ads;

import com.elnotix.truckcarscoloringbook.PaintActivity;

/**
 * Keeps PaintActivity's sticker list and current sticker in step when a sticker is touched or
 * deleted.
 */
public class StickerOperationListener {
    public final PaintActivity activity;
    public final StickerView stickerView;

    public StickerOperationListener(PaintActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    /**
     * Acts on the sticker given at construction, not on the caller. The current sticker is cleared
     * only when it is the deleted one, so another sticker keeps its edit state.
     */
    public void onDeleteClick() {
        PaintActivity.stickers.remove(stickerView);
        activity.stickersLayout.removeView(stickerView);
        if (PaintActivity.mCurrentSticker == stickerView) {
            PaintActivity.mCurrentSticker = null;
        }
    }

    public void onEdit(StickerView sticker) {
        if (PaintActivity.mCurrentSticker != null && PaintActivity.mCurrentSticker != sticker) {
            PaintActivity.mCurrentSticker.setInEdit(false);
        }
        PaintActivity.mCurrentSticker = sticker;
        sticker.setInEdit(true);
    }
}
