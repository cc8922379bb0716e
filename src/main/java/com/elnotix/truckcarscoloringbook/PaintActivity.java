/*
 * Runs the coloring screen, in which a line-art picture loaded from the assets folder sits over a
 * PaintView that draws strokes with tiled texture brushes, and stickers are laid over both layers.
 * Touches go from PaintView.onTouch into a drawing bitmap and into a stack of full-size bitmap
 * snapshots that undo and redo step through. Sticker views are kept in two static lists, and those
 * lists act as the sticker undo and redo stacks. Every color button calls onClick, which picks the
 * stroke width from the visible pack and then calls selectPencil, and selectPencil picks the
 * texture through the selectPack methods. Saving merges the three layers into one PNG, and initAds
 * sets up a banner and an interstitial that the lifecycle methods keep in step with the activity.
 */
package com.elnotix.truckcarscoloringbook;

import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.AdUtils;
import app.ads.AdView;
import app.ads.AdListener;
import app.ads.InterstitialAd;
import app.ads.MediaScanCompleteListener;
import app.ads.GridSpacingDecoration;
import app.ads.StickerOperationListener;
import app.ads.StickerView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnotix.truckcarscoloringbook.Ui.ButtonAnim;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This activity is the click listener for all 63 color buttons, with 21 in each of the three
 * packs. The tool buttons use anonymous listeners that are created in onCreate.
 */
public class PaintActivity extends AppCompatActivity implements OnClickListener, OnTouchListener {

    /**
     * Holds the sticker views now on screen, with the newest last, and undoSticker pops from the
     * end. The list is static, so every instance shares it, and onCreate replaces it with a new
     * empty list.
     */
    public static List<View> stickers;
    /**
     * Holds the stickers that undoSticker removed, with the newest last, so that redoSticker can
     * put them back. Adding a new sticker does not empty this list, but clearStickers does.
     */
    public static List<View> undoneOperations;
    /**
     * Points to the one sticker in edit mode. addSticker switches it to the new sticker and
     * deselectSticker turns its edit mode off. Because the field is static, onDestroy sets it to
     * null only when the sticker belongs to the activity that is closing.
     */
    public static StickerView mCurrentSticker;
    public RecyclerView stickersList;
    /**
     * The bindPack methods fill these 21 fields for pack 1, and the setPack methods send their
     * clicks to onClick. Their ids choose the texture in selectPack1Color and
     * selectPack1StarColor.
     */
    public Button paint1_color1;
    public Button paint1_color2;
    public Button paint1_color3;
    public Button paint1_color4;
    public Button paint1_color5;
    public Button paint1_color6;
    public Button paint1_color7;
    public Button paint1_color8;
    public Button paint1_color9;
    public Button paint1_color10;
    public Button paint1_color11;
    public Button paint1_color12;
    public Button paint1_color13;
    public Button paint1_color14;
    public Button paint1_color15;
    public Button paint1_color16;
    public Button paint1_color17;
    public Button paint1_color18;
    public Button paint1_color19;
    public Button paint1_color20;
    public Button paint1_color21;
    /**
     * These 21 fields are pack 2's buttons, whose ids use the color_b prefix. They draw with the
     * same textures as pack 1, at width 25.
     */
    public Button paint2_color1;
    public Button paint2_color2;
    public Button paint2_color3;
    public Button paint2_color4;
    public Button paint2_color5;
    public Button paint2_color6;
    public Button paint2_color7;
    public Button paint2_color8;
    public Button paint2_color9;
    public Button paint2_color10;
    public Button paint2_color11;
    public Button paint2_color12;
    public Button paint2_color13;
    public Button paint2_color14;
    public Button paint2_color15;
    public Button paint2_color16;
    public Button paint2_color17;
    public Button paint2_color18;
    public Button paint2_color19;
    public Button paint2_color20;
    public Button paint2_color21;
    /**
     * These 21 fields are pack 3's buttons, whose ids use the color_c prefix. They draw with the
     * same textures as pack 1, at width 35.
     */
    public Button paint3_color1;
    public Button paint3_color2;
    public Button paint3_color3;
    public Button paint3_color4;
    public Button paint3_color5;
    public Button paint3_color6;
    public Button paint3_color7;
    public Button paint3_color8;
    public Button paint3_color9;
    public Button paint3_color10;
    public Button paint3_color11;
    public Button paint3_color12;
    public Button paint3_color13;
    public Button paint3_color14;
    public Button paint3_color15;
    public Button paint3_color16;
    public Button paint3_color17;
    public Button paint3_color18;
    public Button paint3_color19;
    public Button paint3_color20;
    public Button paint3_color21;
    public ButtonAnim paintBackButton;
    public ButtonAnim paintUndoButton;
    public ButtonAnim paintRedoButton;
    public ButtonAnim paintTrashButton;
    public ButtonAnim paintSaveButton;
    public ButtonAnim paintCloseButton;
    public ButtonAnim paintStickersButton;
    /**
     * activeStarsButton only makes activeStarsActiveButton visible. While activeStarsActiveButton
     * is visible, selectPencil picks the star textures, and activeStarsButton's visibility is what
     * allows the plain textures.
     */
    public ButtonAnim activeStarsButton;
    public ButtonAnim activeStarsActiveButton;
    public ImageView cartoonImage;
    public ImageView stickerImage;
    public ImageView accept;
    /**
     * This is the key of the intent extra whose value onCreate opens as an asset path for the
     * picture to color.
     */
    public static String extraImagePath = "image_path";
    public RelativeLayout paintingLayout;
    public RelativeLayout cartoonLayout;
    public RelativeLayout stickersLayout;
    public RelativeLayout cadreLayout;
    /**
     * zoomButton turns zoom mode on by showing zoomButtonFalse and activeZoom, and zoomButtonFalse
     * turns it off again. PaintView takes no strokes while zoom mode is on.
     */
    public ButtonAnim zoomButton;
    public ButtonAnim zoomButtonFalse;
    /**
     * eraseButtonTrue turns the eraser on and shows eraseButtonFalse. eraseButtonFalse turns the
     * eraser off and hides itself, so while it is visible the eraser is in use.
     */
    public ButtonAnim eraseButtonTrue;
    public ButtonAnim eraseButtonFalse;
    /** The width of the last picked pencil, which drawing takes back when the eraser turns off. */
    public int pencilWidth = 5;
    public LinearLayout activeZoom;
    /**
     * The PNG file name is fixed once in onCreate, so every save made in one visit to this screen
     * writes over the same file.
     */
    public String imageFileName;
    public PaintView paintView;
    /**
     * Both pre-draw listeners in onCreate write imageHeight and imageWidth with a measured view
     * size.
     */
    public int imageHeight;
    public int imageWidth;
    /**
     * Holds the bitmap most recently passed to addSticker, which is also shown in accept.
     */
    public Bitmap newImage;
    public HorizontalScrollView pack1Scroll;
    public HorizontalScrollView pack2Scroll;
    public HorizontalScrollView pack3Scroll;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public RelativeLayout bannerLayout;
    public ViewGroup pencilsGroup1;
    public ViewGroup pencilsGroup2;
    public ViewGroup pencilsGroup3;
    /**
     * showStickersDialog creates a new dialog on each call and stores it here. addSticker and the
     * dismiss button cancel it.
     */
    public AlertDialog stickersDialog;
    public AlertDialog eraseDialog;

    /**
     * onCreate must run its steps in order. The layout is set first, and the bind methods must
     * fill the button fields before the setPack calls and tool listeners use them. The click
     * handlers only read paintView when they are clicked, after it has been created further down.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paint);

        // Load the picture to color
        cartoonImage = findViewById(R.id.img_cartoon);
        // The intent extra is used as an asset path relative to the assets folder. The key is the
        // static extraImagePath field.
        loadAssetImage(getIntent().getStringExtra(extraImagePath), cartoonImage);

        // Initialize ads
        initAds();

        // Bind buttons and views
        bindToolButtons();
        bindPack1Colors(); // binds pack1 and its pencils
        setPack1Listeners();
        bindPack2Colors(); // binds pack2 and its pencils
        setPack2Listeners();
        bindPack3Colors(); // binds pack3 and its pencils
        setPack3Listeners();

        paintingLayout = findViewById(R.id.relative_painting);
        cartoonLayout = findViewById(R.id.relative_cartton);
        zoomButton = findViewById(R.id.zoom_in);
        zoomButtonFalse = findViewById(R.id.zoom_out);
        eraseButtonTrue = findViewById(R.id.erase_active);
        eraseButtonFalse = findViewById(R.id.erase_disable);
        activeZoom = findViewById(R.id.active_zoom);
        stickers = new ArrayList<View>();
        undoneOperations = new ArrayList<View>();
        cadreLayout = findViewById(R.id.cadre);
        accept = findViewById(R.id.Image_stickers_apply);
        this.stickerImage = findViewById(R.id.img_stickers);
        this.stickersLayout = findViewById(R.id.relative_stickers);
        paintView = new PaintView(this);
        paintingLayout.setDrawingCacheEnabled(true);
        // The PaintView fills paintingLayout. Its onSizeChanged creates the drawing bitmap only
        // after layout gives it a size, so no stroke can be stored before the first layout pass.
        paintingLayout.addView(paintView);

        // Drawing starts enabled. Zoom mode turns it off, and the zoom-off, erase and pencil
        // handlers turn it back on.
        paintView.drawingEnabled = true;

        // Generate filename
        Calendar cal = Calendar.getInstance();
        // The file name is built from the current time in milliseconds. For example, a time of
        // 1234567 gives image1234567.png.
        imageFileName = new StringBuilder("image")
                .append(cal.getTimeInMillis())
                .append(".png")
                .toString();

        // --------- TOOL MENU TOGGLE ----------
        paintBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {
                    BackgroundMusic.playSoundEffect(R.raw.clic_tools);
                }

                // Cycle: pack1 -> pack2 -> pack3 -> pack1
                if (pack1Scroll.getVisibility() == View.VISIBLE) {
                    pack1Scroll.setVisibility(View.GONE);
                    pack2Scroll.setVisibility(View.VISIBLE);
                } else if (pack2Scroll.getVisibility() == View.VISIBLE) {
                    pack2Scroll.setVisibility(View.GONE);
                    pack3Scroll.setVisibility(View.VISIBLE);
                } else if (pack3Scroll.getVisibility() == View.VISIBLE) {
                    pack3Scroll.setVisibility(View.GONE);
                    pack1Scroll.setVisibility(View.VISIBLE);
                }
                // Every pack switch also takes the current sticker out of edit mode.
                PaintActivity.deselectSticker();
            }

        });

        // --------- ZOOM CONTROL ----------


        zoomButton.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                // Zoom mode shows its off button and the zoom panel. It also stops PaintView from
                // taking strokes, because PaintView's onTouch returns false while drawingEnabled
                // is false.
                zoomButtonFalse.setVisibility(View.VISIBLE);
                activeZoom.setVisibility(View.VISIBLE);

                paintView.drawingEnabled = false;
                showToast(PaintActivity.this, "Zoom Active");

                // When eraseButtonTrue is showing, eraser mode is turned off at the width in
                // pencilWidth and the eraser-off button is hidden, so leaving zoom later draws
                // with the pencil again.
                if (eraseButtonTrue.getVisibility() == View.VISIBLE) {
                    paintView.setEraserMode(false, pencilWidth);
                    eraseButtonFalse.setVisibility(View.GONE);
                }
            }

        });

        zoomButtonFalse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // This undoes each change that zoomButton made and lets strokes through again. It
                // does not touch eraser mode.
                zoomButtonFalse.setVisibility(View.GONE);
                activeZoom.setVisibility(View.GONE);

                paintView.drawingEnabled = true;
                showToast(PaintActivity.this, "Zoom Disable");
            }
        });


        eraseButtonTrue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }

                // The eraser width comes from the visible pack, not from pencilWidth.
                // setEraserMode doubles the value and subtracts 10, so 15 gives 20, 25 gives 40
                // and 35 gives 60. If no pack is visible, no call is made, and only the off button
                // and the toast appear.
                eraseButtonFalse.setVisibility(View.VISIBLE);
                if (pack1Scroll.getVisibility() == View.VISIBLE) {
                    paintView.setEraserMode(true, 15);
                } else if (pack2Scroll.getVisibility() == View.VISIBLE) {
                    paintView.setEraserMode(true, 25);
                } else if (pack3Scroll.getVisibility() == View.VISIBLE) {
                    paintView.setEraserMode(true, 35);
                }

                showToast(PaintActivity.this, "Erase Active");

                // Erasing needs touch input, so an active zoom mode is closed here and drawing is
                // turned back on.
                if (zoomButtonFalse.getVisibility() == View.VISIBLE) {
                    zoomButtonFalse.setVisibility(View.GONE);
                    activeZoom.setVisibility(View.GONE);
                    paintView.drawingEnabled = true;
                }
            }
        });

        eraseButtonFalse.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                // The width returns to that of the last pencil picked. Before any pick, it is the
                // default of 5, which matches the brush's starting stroke width.
                paintView.setEraserMode(false, pencilWidth);
                eraseButtonFalse.setVisibility(View.GONE);
                showToast(PaintActivity.this, "Erase Disable");
            }
        });
        paintRedoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.clic_tools);
                }
                // A single press moves both histories, the painted bitmap stack and the sticker
                // stack, by one entry each, and the two are stepped independently of each other.
                paintView.redo();
                redoSticker();
            }
        });
        paintUndoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.clic_tools);
                }
                // As with redo, this press steps the stroke history and the sticker stack once
                // each.
                paintView.undo();
                undoSticker();

            }
        });
        paintTrashButton.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (AdUtils.isSoundEnabled(getApplicationContext())) {

                                                        BackgroundMusic.playSoundEffect(R.raw.clic_tools);
                                                    }
                                                    // Nothing is cleared until the dialog's yes button
                                                    // is pressed, and that button's handler is set in
                                                    // showEraseDialog.
                                                    PaintActivity.this.showEraseDialog();
                                                }
                                            }
        );
        paintSaveButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.clic_tools);
                }

              // saveDrawing opens Saved_items only when the file was written. The interstitial
              // request after it runs whether or not the save worked.
              saveDrawing();


                showInterstitialAd();
            }
        });


        paintCloseButton.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View arg0) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                // Finishing the activity leads to onDestroy, which destroys the banner and may
                // release the static current sticker.
                finish();

            }
        });
        this.paintStickersButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                // Each press builds and shows a new picker dialog, and then takes the current
                // sticker out of edit mode.
                PaintActivity.this.showStickersDialog();
                PaintActivity.deselectSticker();
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.clic_tools);
                }
            }
        });
       activeStarsButton.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                // The two star buttons only change activeStarsActiveButton's visibility.
                // selectPencil reads that visibility on the next color pick, so the texture
                // already in use keeps its variant until a color is picked.
                activeStarsActiveButton.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Active Stars", Toast.LENGTH_SHORT).show();
            }
        });
        activeStarsActiveButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
                activeStarsActiveButton.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Disable Active", Toast.LENGTH_SHORT).show();
            }
        });

        // Record the measured size of the images once they are laid out
        cartoonImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                cartoonImage.getViewTreeObserver().removeOnPreDrawListener(this);
                PaintActivity.this.imageHeight = cartoonImage.getMeasuredHeight();
                PaintActivity.this.imageWidth = cartoonImage.getMeasuredWidth();
                return true;
            }
        });
        stickerImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                stickerImage.getViewTreeObserver().removeOnPreDrawListener(this);
                // This listener writes the same two fields as the cartoon listener, so the fields
                // end up holding the size of whichever image reaches pre-draw last.
                imageHeight = stickerImage.getMeasuredHeight();
                imageWidth = stickerImage.getMeasuredWidth();
                return true;
            }
        });
    }

    /**
     * Makes a new sticker from a snapshot of cadreLayout, adds it on top of stickersLayout and
     * makes it the only sticker in edit mode. The image is shown in accept before the snapshot is
     * taken.
     */
    public void addSticker(Bitmap image) {
        this.newImage = image;
        this.accept.setImageBitmap(this.newImage);
        // cadreLayout must already be laid out, because a zero width or height makes createBitmap
        // throw. The snapshot is drawn into its own new bitmap, so the new sticker keeps the
        // frame's contents as they are at this moment.
        Bitmap bmpCadre = Bitmap.createBitmap(this.cadreLayout.getWidth(), this.cadreLayout.getHeight(), Config.ARGB_8888);
        Canvas tmpCadre = new Canvas(bmpCadre);
        this.cadreLayout.draw(tmpCadre);
        StickerView sticker = new StickerView(this);
        sticker.setBitmap(bmpCadre);
        sticker.setOperationListener(new StickerOperationListener(this, sticker));
        // Each sticker view covers the whole sticker layer.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.stickersLayout.addView(sticker, layoutParams);
        // Adding a sticker does not empty undoneOperations, so a later redo can still bring back a
        // sticker that was undone before this one was added.
        stickers.add(sticker);
        // The previous sticker leaves edit mode, so only the newest sticker can be edited.
        if (mCurrentSticker != null) {
            mCurrentSticker.setInEdit(false);
        }
        mCurrentSticker = sticker;
        mCurrentSticker.setInEdit(true);
        // This closes the picker. It relies on showStickersDialog having set stickersDialog, and
        // the adapter that calls addSticker only exists inside that dialog.
        this.stickersDialog.cancel();
        if (AdUtils.isSoundEnabled(getApplicationContext())) {

            BackgroundMusic.playSoundEffect(R.raw.tap);
        }
    }

    /**
     * Raises the tapped pencil, stores its stroke width, leaves eraser and zoom mode, and picks a
     * texture. A pencil counts as raised when its tag is 100, and any other tag, or none, counts
     * as lowered. Every child of pencilsGroup is cast to ViewGroup, so the group must hold rows of
     * pencils.
     */
    public void selectPencil(View v, ViewGroup pencilsGroup, int strokeWidth) {
        // Hide any other raised pencil in this group.
        for (int row = 0; row < pencilsGroup.getChildCount(); row++) {
            ViewGroup rowGroup = (ViewGroup) pencilsGroup.getChildAt(row);
            for (int col = 0; col < rowGroup.getChildCount(); col++) {
                View view = rowGroup.getChildAt(col);
                Object tag = view.getTag();
                int transTag = tag != null ? (Integer) tag : 0;
                // Only pencils tagged as raised get the hide animation, so pencils that are
                // already lowered are not animated again.
                if (transTag == 100 && view != v) {
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pencil_hide));
                    view.setTag(0);
                }
            }
        }
        Object transTagObj = v.getTag();
        int transTag = transTagObj != null ? (Integer) transTagObj : 0;
        boolean isRaised = transTag == 100;
        // Tapping the pencil that is already raised plays no animation, but the width, eraser,
        // zoom and texture steps below still run.
        if (!isRaised) {
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pencil_show));
            v.setTag(100);
        }
        // The width is kept so that the eraser-off and zoom handlers can restore it later.
        pencilWidth = strokeWidth;
        // Hide the eraser button and disable eraser mode.
        eraseButtonFalse.setVisibility(View.GONE);
        // Turning the eraser off gives brushPaint the pencil's own width. The eraser's derived
        // width is only used when erasing.
        paintView.setEraserMode(false, strokeWidth);
        // Picking a color also ends zoom mode and turns drawing back on.
        zoomButtonFalse.setVisibility(View.GONE);
        activeZoom.setVisibility(View.GONE);
        paintView.drawingEnabled = true;
        // Each id belongs to exactly one pack, so only one of the three lookups matches and sets a
        // texture. The star variants are used while activeStarsActiveButton is shown.
        if (activeStarsActiveButton.getVisibility() == View.VISIBLE) {
            selectPack1StarColor(v.getId());
            selectPack2StarColor(v.getId());
            selectPack3StarColor(v.getId());
        } else if (activeStarsButton.getVisibility() == View.VISIBLE) {
            selectPack2Color(v.getId());
            selectPack3Color(v.getId());
            selectPack1Color(v.getId());
        }
    }

    /**
     * The method is static so that PaintView can call it with no reference to the activity. It
     * does nothing while no sticker has been added.
     */
    public static void deselectSticker() {
        if (mCurrentSticker != null) {
            mCurrentSticker.setInEdit(false);
        }
    }

    /**
     * Draws paintingLayout, cartoonLayout and stickersLayout in that order onto one bitmap, so the
     * line art covers the strokes and the stickers cover both. The result is saved as PNG and then
     * opened in Saved_items; a failed write is reported instead.
     */
    public final void saveDrawing() {

        // The bitmap takes its width from stickersLayout and its height from cartoonLayout.
        // View.draw paints each layer from that view's own origin, so all three layers are stacked
        // from this canvas's top-left corner.
        Bitmap stickerNewBit = Bitmap.createBitmap(this.stickersLayout.getWidth(), this.cartoonLayout.getHeight(), Config.ARGB_8888);
        Canvas stickerCanvas = new Canvas(stickerNewBit);
        paintingLayout.draw(stickerCanvas);
        this.cartoonLayout.draw(stickerCanvas);
        this.stickersLayout.draw(stickerCanvas);
        // Save the drawing
        File file = new File(getSaveDirectory(), getImageFileName());
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                stickerNewBit.compress(CompressFormat.PNG, 100, fos);

                fos.flush();
                // Update the media index for Android devices
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScanCompleteListener(this));
            } catch (Exception e) {
                // Any failure while writing ends the method here, so Saved_items only ever opens
                // for a file that was written.
                e.printStackTrace();
                showToast(this, "Image not saved");
                return;
            }

        String absolutePath = file.getAbsolutePath();
        Intent intent = new Intent(this, Saved_items.class);

        // Pass the saved file's location as a file:// URI
        intent.putExtra("path_location", "file://" + absolutePath);

        startActivity(intent);
        }

    public static void showToast(PaintActivity pActivity, String message) {
        Toast.makeText(pActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes the most recently undone sticker and adds it back on top of stickersLayout. The view
     * still holds its earlier layout params, so it again covers the layer. If undoneOperations is
     * empty, nothing happens.
     */
    public void redoSticker() {

        if (undoneOperations.size() > 0) {
            View lastAddedView = undoneOperations.get(undoneOperations.size() - 1);
            undoneOperations.remove(undoneOperations.size() - 1);

            this.stickersLayout.addView(lastAddedView);
            stickers.add(lastAddedView);
        }
    }

    /**
     * Takes the newest sticker off the screen and pushes it onto undoneOperations for redoSticker.
     * If stickers is empty, nothing happens. mCurrentSticker is left as it was.
     */
    public void undoSticker() {

        if (stickers.size() > 0) {
            View lastAddedStickerView = stickers.get(stickers.size() - 1);
            stickers.remove(stickers.size() - 1);

            this.stickersLayout.removeView(lastAddedStickerView);
            undoneOperations.add(lastAddedStickerView);
        }
    }

    /**
     * The folder is looked up again through AdUtils.getStoragePath on every save.
     */
    public String getSaveDirectory() {
        return AdUtils.getStoragePath(this);
    }

    public String getImageFileName() {
        return imageFileName;
    }

    /**
     * Besides pack 1's buttons, each bindPack method also looks up the three pack scrolls and the
     * three pencil groups, so those six fields are filled by whichever bind method runs first.
     * Each setPack call must come after its matching bind call.
     */
    public void bindPack1Colors() {
        paint1_color1 = findViewById(R.id.color1);
        paint1_color2 = findViewById(R.id.color2);
        paint1_color3 = findViewById(R.id.color3);
        paint1_color4 = findViewById(R.id.color4);
        paint1_color5 = findViewById(R.id.color5);
        paint1_color6 = findViewById(R.id.color6);
        paint1_color7 = findViewById(R.id.color7);
        paint1_color8 = findViewById(R.id.color8);
        paint1_color9 = findViewById(R.id.color9);
        paint1_color10 = findViewById(R.id.color10);
        paint1_color11 = findViewById(R.id.color11);
        paint1_color12 = findViewById(R.id.color12);


        paint1_color13 = findViewById(R.id.color13);
        paint1_color14 = findViewById(R.id.color14);
        paint1_color15 = findViewById(R.id.color15);
        paint1_color16 = findViewById(R.id.color16);
        paint1_color17 = findViewById(R.id.color17);
        paint1_color18 = findViewById(R.id.color18);
        paint1_color19 = findViewById(R.id.color19);
        paint1_color20 = findViewById(R.id.color20);
        paint1_color21 = findViewById(R.id.color21);

        pack1Scroll = findViewById(R.id.pack1);
        pack2Scroll = findViewById(R.id.pack2);
        pack3Scroll = findViewById(R.id.pack3);
        pencilsGroup1 = findViewById(R.id.pencilsGroup1);
        pencilsGroup2 = findViewById(R.id.pencilsGroup2);
        pencilsGroup3 = findViewById(R.id.pencilsGroup3);
    }
    /**
     * Binds pack 2's 21 buttons, whose ids have the color_b prefix. It also looks up the same
     * shared scrolls and pencil groups.
     */
    public void bindPack2Colors() {
        paint2_color1 = findViewById(R.id.color_b1);
        paint2_color2 = findViewById(R.id.color_b2);
        paint2_color3 = findViewById(R.id.color_b3);
        paint2_color4 = findViewById(R.id.color_b4);
        paint2_color5 = findViewById(R.id.color_b5);
        paint2_color6 = findViewById(R.id.color_b6);
        paint2_color7 = findViewById(R.id.color_b7);
        paint2_color8 = findViewById(R.id.color_b8);
        paint2_color9 = findViewById(R.id.color_b9);
        paint2_color10 = findViewById(R.id.color_b10);
        paint2_color11 = findViewById(R.id.color_b11);
        paint2_color12 = findViewById(R.id.color_b12);
        paint2_color13 = findViewById(R.id.color_b13);


        paint2_color14 = findViewById(R.id.color_b14);
        paint2_color15 = findViewById(R.id.color_b15);
        paint2_color16 = findViewById(R.id.color_b16);
        paint2_color17 = findViewById(R.id.color_b17);
        paint2_color18 = findViewById(R.id.color_b18);
        paint2_color19 = findViewById(R.id.color_b19);
        paint2_color20 = findViewById(R.id.color_b20);
        paint2_color21 = findViewById(R.id.color_b21);
        pack1Scroll = findViewById(R.id.pack1);
        pack2Scroll = findViewById(R.id.pack2);
        pack3Scroll = findViewById(R.id.pack3);
        pencilsGroup1 = findViewById(R.id.pencilsGroup1);
        pencilsGroup2 = findViewById(R.id.pencilsGroup2);
        pencilsGroup3 = findViewById(R.id.pencilsGroup3);
    }
    /**
     * Binds pack 3's 21 buttons, whose ids have the color_c prefix. It also looks up the shared
     * scrolls and pencil groups again.
     */
    public void bindPack3Colors() {
        paint3_color1 = findViewById(R.id.color_c1);
        paint3_color2 = findViewById(R.id.color_c2);
        paint3_color3 = findViewById(R.id.color_c3);
        paint3_color4 = findViewById(R.id.color_c4);
        paint3_color5 = findViewById(R.id.color_c5);
        paint3_color6 = findViewById(R.id.color_c6);
        paint3_color7 = findViewById(R.id.color_c7);
        paint3_color8 = findViewById(R.id.color_c8);
        paint3_color9 = findViewById(R.id.color_c9);
        paint3_color10 = findViewById(R.id.color_c10);
        paint3_color11 = findViewById(R.id.color_c11);
        paint3_color12 = findViewById(R.id.color_c12);
        paint3_color13 = findViewById(R.id.color_c13);
        paint3_color14 = findViewById(R.id.color_c14);
        paint3_color15 = findViewById(R.id.color_c15);
        paint3_color16 = findViewById(R.id.color_c16);
        paint3_color17 = findViewById(R.id.color_c17);
        paint3_color18 = findViewById(R.id.color_c18);
        paint3_color19 = findViewById(R.id.color_c19);
        paint3_color20 = findViewById(R.id.color_c20);
        paint3_color21 = findViewById(R.id.color_c21);
        pack1Scroll = findViewById(R.id.pack1);
        pack2Scroll = findViewById(R.id.pack2);
        pack3Scroll = findViewById(R.id.pack3);
        pencilsGroup1 = findViewById(R.id.pencilsGroup1);
        pencilsGroup2 = findViewById(R.id.pencilsGroup2);
        pencilsGroup3 = findViewById(R.id.pencilsGroup3);


    }

    /**
     * Binds the toolbar buttons. It must run before onCreate attaches their click listeners, since
     * those calls dereference these fields.
     */
    public void bindToolButtons() {
        paintBackButton = findViewById(R.id.btn_tools);
        paintRedoButton = findViewById(R.id.btn_redo);
        paintUndoButton = findViewById(R.id.btn_undo);
        paintTrashButton = findViewById(R.id.btn_trash);
        paintSaveButton = findViewById(R.id.btn_save);
        paintCloseButton = findViewById(R.id.close_btn);
        paintStickersButton = findViewById(R.id.btn_stickers);
        activeStarsButton = findViewById(R.id.active_start);
        activeStarsActiveButton = findViewById(R.id.active_start_active);
    }




    /**
     * Routes all 21 pack 1 buttons to this activity's onClick. A field that is still null here
     * throws a NullPointerException, so bindPack1Colors must run first.
     */
    public void setPack1Listeners() {
        paint1_color1.setOnClickListener(this);
        paint1_color2.setOnClickListener(this);
        paint1_color3.setOnClickListener(this);
        paint1_color4.setOnClickListener(this);
        paint1_color5.setOnClickListener(this);
        paint1_color6.setOnClickListener(this);
        paint1_color7.setOnClickListener(this);
        paint1_color8.setOnClickListener(this);
        paint1_color9.setOnClickListener(this);
        paint1_color10.setOnClickListener(this);
        paint1_color11.setOnClickListener(this);
        paint1_color12.setOnClickListener(this);
        paint1_color13.setOnClickListener(this);
        paint1_color14.setOnClickListener(this);
        paint1_color15.setOnClickListener(this);
        paint1_color16.setOnClickListener(this);
        paint1_color17.setOnClickListener(this);
        paint1_color18.setOnClickListener(this);
        paint1_color19.setOnClickListener(this);
        paint1_color20.setOnClickListener(this);
        paint1_color21.setOnClickListener(this);
    }

    /**
     * Routes pack 2's buttons to onClick, which gives them width 25 whenever pack 2 is the visible
     * pack.
     */
    public void setPack2Listeners() {
        paint2_color1.setOnClickListener(this);
        paint2_color2.setOnClickListener (this);
        paint2_color3.setOnClickListener(this);
        paint2_color4.setOnClickListener(this);
        paint2_color5.setOnClickListener(this);
        paint2_color6.setOnClickListener(this);
        paint2_color7.setOnClickListener(this);
        paint2_color8.setOnClickListener(this);
        paint2_color9.setOnClickListener(this);
        paint2_color10.setOnClickListener(this);
        paint2_color11.setOnClickListener(this);
        paint2_color12.setOnClickListener(this);
        paint2_color13.setOnClickListener(this);
        paint2_color14.setOnClickListener(this);
        paint2_color15.setOnClickListener(this);
        paint2_color16.setOnClickListener(this);
        paint2_color17.setOnClickListener(this);
        paint2_color18.setOnClickListener(this);
        paint2_color19.setOnClickListener(this);
        paint2_color20.setOnClickListener(this);
        paint2_color21.setOnClickListener(this);
    }
    /**
     * Routes pack 3's buttons to onClick, which gives them width 35 whenever pack 3 is the visible
     * pack.
     */
    public void setPack3Listeners() {
        paint3_color1.setOnClickListener(this);
        paint3_color2.setOnClickListener (this);
        paint3_color3.setOnClickListener(this);
        paint3_color4.setOnClickListener(this);
        paint3_color5.setOnClickListener(this);
        paint3_color6.setOnClickListener(this);
        paint3_color7.setOnClickListener(this);
        paint3_color8.setOnClickListener(this);
        paint3_color9.setOnClickListener(this);
        paint3_color10.setOnClickListener(this);
        paint3_color11.setOnClickListener(this);
        paint3_color12.setOnClickListener(this);
        paint3_color13.setOnClickListener(this);
        paint3_color14.setOnClickListener(this);
        paint3_color15.setOnClickListener(this);
        paint3_color16.setOnClickListener(this);
        paint3_color17.setOnClickListener(this);
        paint3_color18.setOnClickListener(this);
        paint3_color19.setOnClickListener(this);
        paint3_color20.setOnClickListener(this);
        paint3_color21.setOnClickListener(this);
    }

    /**
     * Decodes an image from the assets folder on the calling thread and sets it on the given view.
     * If the asset cannot be opened, the error is only logged and decoding goes on with a null
     * stream, so no exception from opening reaches the caller.
     */
    public void loadAssetImage(String pImageFileName, ImageView pTargetView) {

        InputStream is = null;
        try {
            is = getResources().getAssets().open(pImageFileName);
        } catch (IOException e) {
            Log.w("inputStream done", e);
        }
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try {
            // The stream is closed after decoding, and a failure to close is only logged.
            if (is != null) is.close();
        } catch (IOException e) {
            Log.w("inputStream done", e);
        }
        pTargetView.setImageBitmap(bitmap);
    }



    /**
     * Maps a pack 1 button id to its plain texture and marks that button selected. Any other id
     * matches no case and changes nothing, which lets selectPencil call all three pack lookups
     * with the same id.
     */
    public void selectPack1Color(int id) {
        switch (id) {
             case R.id.color1:
                paintView.setBrushTexture(R.raw.color1);
                paint1_color1.setSelected(true);
                break;
            case R.id.color2:
                paintView.setBrushTexture(R.raw.color2);
                paint1_color2.setSelected(true);
                break;
            case R.id.color3:
                paintView.setBrushTexture(R.raw.color3);
                paint1_color3.setSelected(true);
                break;
            case R.id.color4:
                paintView.setBrushTexture(R.raw.color4);
                paint1_color4.setSelected(true);
                break;
            case R.id.color5:
                paintView.setBrushTexture(R.raw.color5);
                paint1_color5.setSelected(true);
                break;
            case R.id.color6:
                paintView.setBrushTexture(R.raw.color6);
                paint1_color6.setSelected(true);
                break;
            case R.id.color7:
                paintView.setBrushTexture(R.raw.color7);
                paint1_color7.setSelected(true);
                break;
            case R.id.color8:
                paintView.setBrushTexture(R.raw.color8);
                paint1_color8.setSelected(true);
                break;
            case R.id.color9:
                paintView.setBrushTexture(R.raw.color9);
                paint1_color9.setSelected(true);
                break;
            case R.id.color10:
                paintView.setBrushTexture(R.raw.color10);
                paint1_color10.setSelected(true);
                break;
            case R.id.color11:
                paintView.setBrushTexture(R.raw.color11);
                paint1_color11.setSelected(true);
                break;
            case R.id.color12:
                paintView.setBrushTexture(R.raw.color12);
                paint1_color12.setSelected(true);
                break;
            case R.id.color13:
                paintView.setBrushTexture(R.raw.color13);
                paint1_color13.setSelected(true);
                break;
            case R.id.color14:
                paintView.setBrushTexture(R.raw.color14);
                paint1_color14.setSelected(true);
                break;
            case R.id.color15:
                paintView.setBrushTexture(R.raw.color15);
                paint1_color15.setSelected(true);
                break;
            case R.id.color16:
                paintView.setBrushTexture(R.raw.color16);
                paint1_color16.setSelected(true);
                break;
            case R.id.color17:
                paintView.setBrushTexture(R.raw.color17);
                paint1_color17.setSelected(true);
                break;
            case R.id.color18:
                paintView.setBrushTexture(R.raw.color18);
                paint1_color18.setSelected(true);
                break;
            case R.id.color19:
                paintView.setBrushTexture(R.raw.color19);
                paint1_color19.setSelected(true);
                break;
            case R.id.color20:
                paintView.setBrushTexture(R.raw.color20);
                paint1_color20.setSelected(true);
                break;
            case R.id.color21:
                paintView.setBrushTexture(R.raw.color21);
                paint1_color21.setSelected(true);
                break;


        }
    }
    /**
     * Uses the same ids as selectPack1Color, but maps each one to the star texture with the same
     * number.
     */
    public void selectPack1StarColor(int id) {
        switch (id) {
            case R.id.color1:
                paintView.setBrushTexture(R.raw.color1_star);
                paint1_color1.setSelected(true);
                break;
            case R.id.color2:
                paintView.setBrushTexture(R.raw.color2_star);
                paint1_color2.setSelected(true);
                break;
            case R.id.color3:
                paintView.setBrushTexture(R.raw.color3_star);
                paint1_color3.setSelected(true);
                break;
            case R.id.color4:
                paintView.setBrushTexture(R.raw.color4_star);
                paint1_color4.setSelected(true);
                break;
            case R.id.color5:
                paintView.setBrushTexture(R.raw.color5_star);
                paint1_color5.setSelected(true);
                break;
            case R.id.color6:
                paintView.setBrushTexture(R.raw.color6_star);
                paint1_color6.setSelected(true);
                break;
            case R.id.color7:
                paintView.setBrushTexture(R.raw.color7_star);
                paint1_color7.setSelected(true);
                break;
            case R.id.color8:
                paintView.setBrushTexture(R.raw.color8_star);
                paint1_color8.setSelected(true);
                break;
            case R.id.color9:
                paintView.setBrushTexture(R.raw.color9_star);
                paint1_color9.setSelected(true);
                break;
            case R.id.color10:
                paintView.setBrushTexture(R.raw.color10_star);
                paint1_color10.setSelected(true);
                break;
            case R.id.color11:
                paintView.setBrushTexture(R.raw.color11_star);
                paint1_color11.setSelected(true);
                break;
            case R.id.color12:
                paintView.setBrushTexture(R.raw.color12_star);
                paint1_color12.setSelected(true);
                break;
            case R.id.color13:
                paintView.setBrushTexture(R.raw.color13_star);
                paint1_color13.setSelected(true);
                break;
            case R.id.color14:
                paintView.setBrushTexture(R.raw.color14_star);
                paint1_color14.setSelected(true);
                break;
            case R.id.color15:
                paintView.setBrushTexture(R.raw.color15_star);
                paint1_color15.setSelected(true);
                break;
            case R.id.color16:
                paintView.setBrushTexture(R.raw.color16_star);
                paint1_color16.setSelected(true);
                break;
            case R.id.color17:
                paintView.setBrushTexture(R.raw.color17_star);
                paint1_color17.setSelected(true);
                break;
            case R.id.color18:
                paintView.setBrushTexture(R.raw.color18_star);
                paint1_color18.setSelected(true);
                break;
            case R.id.color19:
                paintView.setBrushTexture(R.raw.color19_star);
                paint1_color19.setSelected(true);
                break;
            case R.id.color20:
                paintView.setBrushTexture(R.raw.color20_star);
                paint1_color20.setSelected(true);
                break;
            case R.id.color21:
                paintView.setBrushTexture(R.raw.color21_star);
                paint1_color21.setSelected(true);
                break;
        }
    }
    /**
     * Pack 2 uses the same 21 textures as pack 1. Only its color_b ids and the width of 25 set in
     * onClick tell its strokes apart.
     */
    public void selectPack2Color(int id) {
        switch (id) {
            case R.id.color_b1:
                paintView.setBrushTexture(R.raw.color1);
                paint2_color1.setSelected(true);
                break;
            case R.id.color_b2:
                paintView.setBrushTexture(R.raw.color2);
                paint2_color2.setSelected(true);
                break;
            case R.id.color_b3:
                paintView.setBrushTexture(R.raw.color3);
                paint2_color3.setSelected(true);
                break;
            case R.id.color_b4:
                paintView.setBrushTexture(R.raw.color4);
                paint2_color4.setSelected(true);
                break;
            case R.id.color_b5:
                paintView.setBrushTexture(R.raw.color5);
                paint2_color5.setSelected(true);
                break;
            case R.id.color_b6:
                paintView.setBrushTexture(R.raw.color6);
                paint2_color6.setSelected(true);
                break;
            case R.id.color_b7:
                paintView.setBrushTexture(R.raw.color7);
                paint2_color7.setSelected(true);
                break;
            case R.id.color_b8:
                paintView.setBrushTexture(R.raw.color8);
                paint2_color8.setSelected(true);
                break;
            case R.id.color_b9:
                paintView.setBrushTexture(R.raw.color9);
                paint2_color9.setSelected(true);
                break;
            case R.id.color_b10:
                paintView.setBrushTexture(R.raw.color10);
                paint2_color10.setSelected(true);
                break;
            case R.id.color_b11:
                paintView.setBrushTexture(R.raw.color11);
                paint2_color11.setSelected(true);
                break;
            case R.id.color_b12:
                paintView.setBrushTexture(R.raw.color12);
                paint2_color12.setSelected(true);
                break;
            case R.id.color_b13:
                paintView.setBrushTexture(R.raw.color13);
                paint2_color13.setSelected(true);
                break;
            case R.id.color_b14:
                paintView.setBrushTexture(R.raw.color14);
                paint2_color14.setSelected(true);
                break;
            case R.id.color_b15:
                paintView.setBrushTexture(R.raw.color15);
                paint2_color15.setSelected(true);
                break;
            case R.id.color_b16:
                paintView.setBrushTexture(R.raw.color16);
                paint2_color16.setSelected(true);
                break;
            case R.id.color_b17:
                paintView.setBrushTexture(R.raw.color17);
                paint2_color17.setSelected(true);
                break;
            case R.id.color_b18:
                paintView.setBrushTexture(R.raw.color18);
                paint2_color18.setSelected(true);
                break;
            case R.id.color_b19:
                paintView.setBrushTexture(R.raw.color19);
                paint2_color19.setSelected(true);
                break;
            case R.id.color_b20:
                paintView.setBrushTexture(R.raw.color20);
                paint2_color20.setSelected(true);
                break;
            case R.id.color_b21:
                paintView.setBrushTexture(R.raw.color21);
                paint2_color21.setSelected(true);
                break;
        }
    }
    /**
     * This is the star version of the pack 2 lookup, and ids from other packs fall through without
     * any change.
     */
    public void selectPack2StarColor(int id) {
        switch (id) {
            case R.id.color_b1:
                paintView.setBrushTexture(R.raw.color1_star);
                paint2_color1.setSelected(true);
                break;
            case R.id.color_b2:
                paintView.setBrushTexture(R.raw.color2_star);
                paint2_color2.setSelected(true);
                break;
            case R.id.color_b3:
                paintView.setBrushTexture(R.raw.color3_star);
                paint2_color3.setSelected(true);
                break;
            case R.id.color_b4:
                paintView.setBrushTexture(R.raw.color4_star);
                paint2_color4.setSelected(true);
                break;
            case R.id.color_b5:
                paintView.setBrushTexture(R.raw.color5_star);
                paint2_color5.setSelected(true);
                break;
            case R.id.color_b6:
                paintView.setBrushTexture(R.raw.color6_star);
                paint2_color6.setSelected(true);
                break;
            case R.id.color_b7:
                paintView.setBrushTexture(R.raw.color7_star);
                paint2_color7.setSelected(true);
                break;
            case R.id.color_b8:
                paintView.setBrushTexture(R.raw.color8_star);
                paint2_color8.setSelected(true);
                break;
            case R.id.color_b9:
                paintView.setBrushTexture(R.raw.color9_star);
                paint2_color9.setSelected(true);
                break;
            case R.id.color_b10:
                paintView.setBrushTexture(R.raw.color10_star);
                paint2_color10.setSelected(true);
                break;
            case R.id.color_b11:
                paintView.setBrushTexture(R.raw.color11_star);
                paint2_color11.setSelected(true);
                break;
            case R.id.color_b12:
                paintView.setBrushTexture(R.raw.color12_star);
                paint2_color12.setSelected(true);
                break;
            case R.id.color_b13:
                paintView.setBrushTexture(R.raw.color13_star);
                paint2_color13.setSelected(true);
                break;
            case R.id.color_b14:
                paintView.setBrushTexture(R.raw.color14_star);
                paint2_color14.setSelected(true);
                break;
            case R.id.color_b15:
                paintView.setBrushTexture(R.raw.color15_star);
                paint2_color15.setSelected(true);
                break;
            case R.id.color_b16:
                paintView.setBrushTexture(R.raw.color16_star);
                paint2_color16.setSelected(true);
                break;
            case R.id.color_b17:
                paintView.setBrushTexture(R.raw.color17_star);
                paint2_color17.setSelected(true);
                break;
            case R.id.color_b18:
                paintView.setBrushTexture(R.raw.color18_star);
                paint2_color18.setSelected(true);
                break;
            case R.id.color_b19:
                paintView.setBrushTexture(R.raw.color19_star);
                paint2_color19.setSelected(true);
                break;
            case R.id.color_b20:
                paintView.setBrushTexture(R.raw.color20_star);
                paint2_color20.setSelected(true);
                break;
            case R.id.color_b21:
                paintView.setBrushTexture(R.raw.color21_star);
                paint2_color21.setSelected(true);
                break;
        }
    }


    /**
     * Pack 3 also uses pack 1's textures, reached through color_c ids and drawn at width 35.
     */
    public void selectPack3Color(int id) {
        switch (id) {
            case R.id.color_c1:
                paintView.setBrushTexture(R.raw.color1);
                paint3_color1.setSelected(true);
                break;
            case R.id.color_c2:
                paintView.setBrushTexture(R.raw.color2);
                paint3_color2.setSelected(true);
                break;
            case R.id.color_c3:
                paintView.setBrushTexture(R.raw.color3);
                paint3_color3.setSelected(true);
                break;
            case R.id.color_c4:
                paintView.setBrushTexture(R.raw.color4);
                paint3_color4.setSelected(true);
                break;
            case R.id.color_c5:
                paintView.setBrushTexture(R.raw.color5);
                paint3_color5.setSelected(true);
                break;
            case R.id.color_c6:
                paintView.setBrushTexture(R.raw.color6);
                paint3_color6.setSelected(true);
                break;
            case R.id.color_c7:
                paintView.setBrushTexture(R.raw.color7);
                paint3_color7.setSelected(true);
                break;
            case R.id.color_c8:
                paintView.setBrushTexture(R.raw.color8);
                paint3_color8.setSelected(true);
                break;
            case R.id.color_c9:
                paintView.setBrushTexture(R.raw.color9);
                paint3_color9.setSelected(true);
                break;
            case R.id.color_c10:
                paintView.setBrushTexture(R.raw.color10);
                paint3_color10.setSelected(true);
                break;
            case R.id.color_c11:
                paintView.setBrushTexture(R.raw.color11);
                paint3_color11.setSelected(true);
                break;
            case R.id.color_c12:
                paintView.setBrushTexture(R.raw.color12);
                paint3_color12.setSelected(true);
                break;
            case R.id.color_c13:
                paintView.setBrushTexture(R.raw.color13);
                paint3_color13.setSelected(true);
                break;
            case R.id.color_c14:
                paintView.setBrushTexture(R.raw.color14);
                paint3_color14.setSelected(true);
                break;
            case R.id.color_c15:
                paintView.setBrushTexture(R.raw.color15);
                paint3_color15.setSelected(true);
                break;
            case R.id.color_c16:
                paintView.setBrushTexture(R.raw.color16);
                paint3_color16.setSelected(true);
                break;
            case R.id.color_c17:
                paintView.setBrushTexture(R.raw.color17);
                paint3_color17.setSelected(true);
                break;
            case R.id.color_c18:
                paintView.setBrushTexture(R.raw.color18);
                paint3_color18.setSelected(true);
                break;
            case R.id.color_c19:
                paintView.setBrushTexture(R.raw.color19);
                paint3_color19.setSelected(true);
                break;
            case R.id.color_c20:
                paintView.setBrushTexture(R.raw.color20);
                paint3_color20.setSelected(true);
                break;
            case R.id.color_c21:
                paintView.setBrushTexture(R.raw.color21);
                paint3_color21.setSelected(true);
                break;
        }
    }
    /**
     * This is the star version of the pack 3 lookup, and it keeps the same rule that an unmatched
     * id changes nothing.
     */
    public void selectPack3StarColor(int id) {
        switch (id) {
            case R.id.color_c1:
                paintView.setBrushTexture(R.raw.color1_star);
                paint3_color1.setSelected(true);
                break;
            case R.id.color_c2:
                paintView.setBrushTexture(R.raw.color2_star);
                paint3_color2.setSelected(true);
                break;
            case R.id.color_c3:
                paintView.setBrushTexture(R.raw.color3_star);
                paint3_color3.setSelected(true);
                break;
            case R.id.color_c4:
                paintView.setBrushTexture(R.raw.color4_star);
                paint3_color4.setSelected(true);
                break;
            case R.id.color_c5:
                paintView.setBrushTexture(R.raw.color5_star);
                paint3_color5.setSelected(true);
                break;
            case R.id.color_c6:
                paintView.setBrushTexture(R.raw.color6_star);
                paint3_color6.setSelected(true);
                break;
            case R.id.color_c7:
                paintView.setBrushTexture(R.raw.color7_star);
                paint3_color7.setSelected(true);
                break;
            case R.id.color_c8:
                paintView.setBrushTexture(R.raw.color8_star);
                paint3_color8.setSelected(true);
                break;
            case R.id.color_c9:
                paintView.setBrushTexture(R.raw.color9_star);
                paint3_color9.setSelected(true);
                break;
            case R.id.color_c10:
                paintView.setBrushTexture(R.raw.color10_star);
                paint3_color10.setSelected(true);
                break;
            case R.id.color_c11:
                paintView.setBrushTexture(R.raw.color11_star);
                paint3_color11.setSelected(true);
                break;
            case R.id.color_c12:
                paintView.setBrushTexture(R.raw.color12_star);
                paint3_color12.setSelected(true);
                break;
            case R.id.color_c13:
                paintView.setBrushTexture(R.raw.color13_star);
                paint3_color13.setSelected(true);
                break;
            case R.id.color_c14:
                paintView.setBrushTexture(R.raw.color14_star);
                paint3_color14.setSelected(true);
                break;
            case R.id.color_c15:
                paintView.setBrushTexture(R.raw.color15_star);
                paint3_color15.setSelected(true);
                break;
            case R.id.color_c16:
                paintView.setBrushTexture(R.raw.color16_star);
                paint3_color16.setSelected(true);
                break;
            case R.id.color_c17:
                paintView.setBrushTexture(R.raw.color17_star);
                paint3_color17.setSelected(true);
                break;
            case R.id.color_c18:
                paintView.setBrushTexture(R.raw.color18_star);
                paint3_color18.setSelected(true);
                break;
            case R.id.color_c19:
                paintView.setBrushTexture(R.raw.color19_star);
                paint3_color19.setSelected(true);
                break;
            case R.id.color_c20:
                paintView.setBrushTexture(R.raw.color20_star);
                paint3_color20.setSelected(true);
                break;
            case R.id.color_c21:
                paintView.setBrushTexture(R.raw.color21_star);
                paint3_color21.setSelected(true);
                break;
        }
    }

    /**
     * This handler is shared by all 63 color buttons, and the visible pack chooses the pencil
     * group and width. For example, a tap while pack 2 is showing calls selectPencil with
     * pencilsGroup2 and 25. If no pack is visible, only the sticker deselect and the sound run.
     */
    @Override
    public void onClick(View view) {
        PaintActivity.deselectSticker();
        // Use the pencil group and stroke width of the visible pack
        boolean isPack1Visible = (pack1Scroll.getVisibility() == View.VISIBLE);
        boolean isPack2Visible = (pack2Scroll.getVisibility() == View.VISIBLE);
        boolean isPack3Visible = (pack3Scroll.getVisibility() == View.VISIBLE);
        if (isPack1Visible) {
            selectPencil(view, pencilsGroup1, 15);
        } else if (isPack2Visible) {
            selectPencil(view, pencilsGroup2, 25);
        } else if (isPack3Visible) {
            selectPencil(view, pencilsGroup3, 35);
        }
        if (AdUtils.isSoundEnabled(getApplicationContext())) {

            BackgroundMusic.playSoundEffect(R.raw.color_select);
        }
    }
    /**
     * Consumes every touch event it receives without acting on it.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
    /**
     * Supplies sticker file names from assets/stickers to the picker grid. Tapping a thumbnail
     * loads the full image as a bitmap and passes it to addSticker. As an inner class, it uses the
     * activity's addSticker, showInterstitialAd and application context.
     */
    public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<String> mStickerNames;

        public StickerAdapter(ArrayList<String> pStickerNames) {
            this.mStickerNames = pStickerNames;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stickers_img2, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Glide loads each thumbnail from the asset URI into the holder's view. The cast works
            // because onCreateViewHolder only ever creates StickerViewHolder instances.
            Glide.with(PaintActivity.this.getApplicationContext())
                    .load("file:///android_asset/stickers/" + this.mStickerNames.get(position))
                    .into(((StickerViewHolder) holder).stickerThumbnail);
        }

        @Override
        public int getItemCount() {
            return this.mStickerNames.size();
        }

        /**
         * clickCount is stored on the holder, and RecyclerView reuses holders for different
         * positions, so the count belongs to the reused view and not to one sticker.
         */
        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public final ImageView stickerThumbnail;
            public int clickCount = 0;

            public StickerViewHolder(View itemView) {
                super(itemView);
                this.stickerThumbnail = itemView.findViewById(R.id.sticker_circle);
                this.stickerThumbnail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Show an interstitial on every third click
                        if (clickCount < 2) {
                            clickCount++;
                        } else {
                            // On the third tap, the count has already been raised from 0 to 2, so
                            // it resets and asks for the interstitial, which only shows if one has
                            // loaded.
                            clickCount = 0;
                            showInterstitialAd();
                        }

                        // Scale down the image view for the bounce effect
                        if (stickerThumbnail.isClickable()) {
                            stickerThumbnail.setScaleX(0.7f); // Scale down to 70%
                            stickerThumbnail.setScaleY(0.7f);

                            // Delay the reset of scales to create the bounce effect
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Reset scales after a delay
                                    stickerThumbnail.setScaleX(1.0f);
                                    stickerThumbnail.setScaleY(1.0f);
                                }
                            }, 100); // Animation delay in milliseconds
                        }

                        // Get the correct sticker name based on the adapter position
                        int pos = getAdapterPosition(); // Get the clicked sticker's position
                        // Every tap starts a new bitmap request for the full asset image at the
                        // clicked position.
                        RequestBuilder imageRequest = Glide.with(getApplicationContext()).asBitmap();
                        String imagePath = "file:///android_asset/stickers/" + mStickerNames.get(pos);
                        imageRequest.load(imagePath);

                        // Load the sticker as a bitmap and add it to the drawing
                        imageRequest.into(new CustomTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                // Convert resource to Bitmap and pass it to addSticker
                                Bitmap stickerBitmap = (Bitmap) resource;
                                // Glide calls this when the bitmap is ready, which is after the
                                // tap, so the bounce and the ad request above have already run by
                                // then.
                                addSticker(stickerBitmap);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
                    }
                });
            }


        }
    }

    /**
     * Holds the painted layer. Finished strokes are drawn into canvasBitmap through drawCanvas,
     * while the stroke in progress stays in currentPath and onDraw only paints it on top.
     * undoHistory stores a full-size snapshot of canvasBitmap after every stroke, plus the blank
     * state taken before the first stroke, and redoHistory holds the states that undo removed.
     */
    public static class PaintView extends View implements OnTouchListener {
        public Bitmap canvasBitmap;
        public Canvas drawCanvas;
        public ArrayList<Bitmap> undoHistory = new ArrayList<Bitmap>();
        public ArrayList<Bitmap> redoHistory = new ArrayList<Bitmap>();
        public BitmapShader brushShader;
        public Path currentPath;
        public Paint brushPaint;
        public Paint bitmapPaint;
        public float lastX, lastY;
        public Bitmap snapshotBitmap;
        /**
         * This is false while zoom mode is on, and onTouch then returns false and does not consume
         * the event.
         */
        public boolean drawingEnabled;
        /**
         * Names the raw resource of the current texture, which is applied again at the start of
         * each stroke made without the eraser.
         */
        public int brushColorRes = R.raw.color1;
        /**
         * Only setEraserMode sets this. While it is true, ACTION_DOWN leaves the brush exactly as
         * setEraserMode configured it.
         */
        public boolean eraserMode;

        public PaintView(Context context) {
            super(context);
            setOnTouchListener(this);
            setFocusable(true);
            setFocusableInTouchMode(true);
            // The color1 texture starts out tiled in both directions, so strokes show its pattern
            // and not one flat color.
            this.brushShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), brushColorRes),
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            this.currentPath = new Path();
            this.brushPaint = new Paint();
            // Once a shader is set, the stroke's colors come from the shader, and the white color
            // only supplies full opacity.
            this.brushPaint.setColor(Color.WHITE);
            this.brushPaint.setAntiAlias(true);
            // This width matches pencilWidth's default of 5 until a pencil is picked.
            this.brushPaint.setStrokeWidth(5f);
            this.brushPaint.setStyle(Paint.Style.STROKE);
            this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
            this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
            this.brushPaint.setShader(brushShader);
            this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
            // The view starts with a software layer, and setEraserMode switches it between
            // software and hardware layers.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        /**
         * Toggle eraser mode; the eraser stroke width is derived from the pencil's strength.
         */
        public void setEraserMode(boolean erase, int penStrength) {
            eraserMode = erase;
            // Derives the eraser width from the pen strength. The erase handler passes 15, 25 or
            // 35, which give 20, 40 and 60. The value is computed on every call but is only used
            // when erase is true.
            int defaultStrength = penStrength * 2 - 10;
            if (eraserMode) {
                setLayerType(LAYER_TYPE_HARDWARE, null);
                brushPaint.setMaskFilter(null);
                // CLEAR makes every pixel the stroke covers in canvasBitmap transparent. The
                // texture shader stays set on the paint but has no visible effect in this mode.
                brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                brushPaint.setStrokeWidth(defaultStrength);
            } else {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                // Removing the xfermode restores normal drawing, and the pencil's width comes
                // back from penStrength.
                brushPaint.setXfermode(null);
                // Turning the eraser off restores the width passed in. The layer type and xfermode
                // change back, and the texture shader is still in place.
                brushPaint.setStrokeWidth(penStrength);
            }
        }

        /**
         * Replaces the brush shader with the given raw image, tiled in both directions. The
         * resource is decoded on every call, including at the start of each stroke, and the width
         * and xfermode are left unchanged.
         */
        public void setBrushTexture(int resId) {
            brushColorRes = resId;
            brushShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), resId),
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            brushPaint.setColor(Color.WHITE);
            brushPaint.setShader(brushShader);
            invalidate();
        }

        // Move the last undone state back onto the canvas
        public void redo() {
            if (this.redoHistory.size() > 0) {
                this.undoHistory.add(this.redoHistory.remove(this.redoHistory.size() - 1));
                // The canvas is cleared first because the snapshot is drawn with normal blending,
                // and without the clear, pixels that are transparent in the snapshot would keep
                // the old paint.
                this.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                this.drawCanvas.drawBitmap(this.undoHistory.get(this.undoHistory.size() - 1), 0f, 0f, this.bitmapPaint);
                invalidate();
            }
        }

        // Drop the latest state and redraw the previous one, if any
        public void undo() {
            // For example, with the blank state, A and B stored, undo moves B to redoHistory and
            // redraws A. If the state being removed is the only one, the list is left empty and
            // the canvas is not redrawn.
            if (this.undoHistory.size() > 0) {
                this.redoHistory.add(this.undoHistory.remove(this.undoHistory.size() - 1));
                if (!this.undoHistory.isEmpty()) {
                    this.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    this.drawCanvas.drawBitmap(this.undoHistory.get(this.undoHistory.size() - 1), 0f, 0f, this.bitmapPaint);
                }
                invalidate();
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Draws the finished strokes first and then the stroke in progress with the live
            // brush, so a stroke shows while it is still being drawn. onSizeChanged must have
            // created canvasBitmap before the first draw.
            canvas.drawBitmap(this.canvasBitmap, 0f, 0f, this.bitmapPaint);
            canvas.drawPath(this.currentPath, this.brushPaint);
        }

        @Override
        public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            // A new empty bitmap and canvas are made on every size change. Earlier strokes are not
            // carried over, while the stored undo snapshots keep their old size.
            this.canvasBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
            this.drawCanvas = new Canvas(this.canvasBitmap);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float touchX = event.getX();
            float touchY = event.getY();
            // While drawing is off, the event is returned unconsumed before any path changes.
            if (!this.drawingEnabled) {
                return false;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Starting a stroke takes the current sticker out of edit mode, and the
                        // move and lift branches below do the same.
                        PaintActivity.deselectSticker();
                        // Save the blank state before the first stroke
                        if (this.undoHistory.isEmpty()) {
                            this.snapshotBitmap = Bitmap.createBitmap(this.canvasBitmap);
                            this.undoHistory.add(this.snapshotBitmap);
                        }

                        this.redoHistory.clear(); // Clear redo on new action
                        this.currentPath.reset(); // Reset current path for new stroke
                        // Reapply the brush texture unless erasing.
                        if (!this.eraserMode) {

                            setBrushTexture(this.brushColorRes);
                        }
                        this.currentPath.moveTo(touchX, touchY);
                        this.lastX = touchX;
                        this.lastY = touchY;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        PaintActivity.deselectSticker();
                        // A move shorter than 4 pixels on both axes is skipped. For example, going
                        // from 10,10 to a touch at 20,14 adds a curve with control point 10,10
                        // that ends at the midpoint 15,12, and 20,14 becomes the last point.
                        float dx = Math.abs(touchX - this.lastX);
                        float dy = Math.abs(touchY - this.lastY);
                        if (dx >= 4f || dy >= 4f) {
                            this.currentPath.quadTo(this.lastX, this.lastY, (this.lastX + touchX) / 2, (this.lastY + touchY) / 2);
                            this.lastX = touchX;
                            this.lastY = touchY;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // Commit the stroke and save a snapshot
                        PaintActivity.deselectSticker();
                        // The path ends at the last accepted point and not at the lift point. It
                        // is then drawn into canvasBitmap with the current brush, and that brush
                        // is the CLEAR mode when erasing.
                        this.currentPath.lineTo(this.lastX, this.lastY);
                        this.drawCanvas.drawPath(this.currentPath, this.brushPaint);
                        // Each finished stroke adds one full-size bitmap to undoHistory, so the
                        // list grows by one entry per stroke.
                        this.snapshotBitmap = Bitmap.createBitmap(this.canvasBitmap);
                        this.undoHistory.add(this.snapshotBitmap);
                        this.currentPath.reset();
                        break;

                    default:
                        // Other actions, such as cancel, are not consumed and do not commit the
                        // path into canvasBitmap.
                        return false;
                }
                // Invalidate the view to update the drawing
                invalidate();
                return true;
            }
        }


    }

    /**
     * The banner is destroyed before the superclass call. The static sticker is only released when
     * its context is this activity, so a sticker that belongs to another instance is left alone.
     */
    @Override
    public void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        // The static current sticker is let go with its screen.
        if (mCurrentSticker != null && mCurrentSticker.getContext() == this) {
            mCurrentSticker = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner pauses before the activity pauses, and onResume resumes it after the activity
        // resumes.
        if (this.bannerAd != null) {
            this.bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerAd != null) {
            this.bannerAd.resume();
        }
    }

    /**
     * Removes every tracked sticker view from the layer and empties both sticker stacks, so redo
     * cannot bring them back. mCurrentSticker is not changed.
     */
    public void clearStickers() {

        for (int i = 0; i < stickers.size(); i++) {
            this.stickersLayout.removeView(stickers.get(i));
        }
        stickers.clear();
        undoneOperations.clear();
    }

    /**
     * Shows the interstitial only if one has loaded. Otherwise the call does nothing and does not
     * start a load.
     */
    public void showInterstitialAd() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.delegate.show();
        }
    }

    /**
     * AdUtils.initialize runs before any ad object is created. The banner is added to bannerLayout
     * and then loaded, and the interstitial loads once here and again after each close through its
     * listener.
     */
    public void initAds() {
        AdUtils.initialize(this);

        // Initialize banner ad
        bannerLayout = findViewById(R.id.banner_adview);

        bannerAd = new AdView(getApplicationContext());
        bannerAd.setAdSize(AdSize.BANNER); // Set ad size
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID"); // Set ad unit ID

        // Add the banner ad to the layout
        bannerLayout.addView(bannerAd);

        // Create and load ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // Initialize interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.delegate.loadAd(interstitialRequest.data);

        // Reload the interstitial once it is closed
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest interstitialRequest2 = new AdRequest.Builder().build();
                interstitialAd.delegate.loadAd(interstitialRequest2.data);
            }
        });
    }
    /**
     * Builds and shows a new cancelable picker on every call, then fills its grid after it is
     * shown. The grid has four columns and 80 names, stickers1.png through stickers80.png, which
     * the adapter looks up under assets/stickers.
     */
    public void showStickersDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.pop_stickers, null);

        // Set the custom view and other dialog properties
        builder.setView(view);
        builder.setCancelable(true);
        this.stickersDialog = builder.create();
        this.stickersDialog.show();

        this.stickersList = view.findViewById(R.id.recyclerview_paint_sticker1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getParent(), 4);
        this.stickersList.setLayoutManager(gridLayoutManager);

        // Spacing between stickers
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen._2sdp);
        // The spacing comes from a dimension resource that is converted to whole pixels.
        this.stickersList.addItemDecoration(new GridSpacingDecoration(spacingInPixels));

        // Prepare stickers list and set adapter
        ArrayList<String> stickerNames = new ArrayList<>();
        // The names run from 1 to 80 inclusive, so the grid always lists exactly 80 stickers.
        for (int i = 1; i <= 80; i++) {
            stickerNames.add("stickers" + i + ".png");
        }
        StickerAdapter stickerAdapter = new StickerAdapter(stickerNames);
        this.stickersList.setAdapter(stickerAdapter);



        ButtonAnim dismissButton = view.findViewById(R.id.dismiss);
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                stickersDialog.cancel();
            }
        });


    }

    /**
     * Asks before wiping the screen, and only the yes button clears anything. Both buttons also
     * close the dialog.
     */
    public void showEraseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        View view = getLayoutInflater().inflate(R.layout.pop_erase, null);

        // Set the custom view and other dialog properties
        builder.setView(view);
        builder.setCancelable(true);
        this.eraseDialog = builder.create();
        this.eraseDialog.show();

        Button dialogYesDelete = view.findViewById(R.id.yes_delete);
        Button dialogNoDelete = view.findViewById(R.id.no_delete);
        dialogYesDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PaintView paintView = PaintActivity.this.paintView;
                // Emptying undoHistory makes the next stroke's ACTION_DOWN store a new blank
                // state, and emptying redoHistory stops redo from restoring the old painting.
                paintView.undoHistory.clear();
                paintView.redoHistory.clear();
                // Drawing with CLEAR makes every pixel of the drawing bitmap transparent, and
                // invalidate then shows the empty layer.
                paintView.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                paintView.invalidate();

                // The stickers and both sticker stacks are cleared together with the painting, so
                // undo and redo have nothing left to restore afterwards.
                clearStickers();
                PaintActivity.this.eraseDialog.cancel();
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.trash);
                }
            }
        });
        dialogNoDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing no only closes the dialog and plays the tap sound if sound is enabled.
                PaintActivity.this.eraseDialog.cancel();
                if (AdUtils.isSoundEnabled(getApplicationContext())) {

                    BackgroundMusic.playSoundEffect(R.raw.tap);
                }
            }
        });
    }


}
