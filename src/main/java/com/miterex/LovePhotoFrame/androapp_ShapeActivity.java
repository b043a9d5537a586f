/*
 * Shows the photo held in androapp_Second_Activity.mainBitmap inside a MaskableFrameLayout, lets
 * the user swap in one of many shape masks, and opens a filter strip built from FilterTable.
 * onCreate finds every view, sizes the working area and wires a click listener to each button. The
 * filter path has a fixed order: the filter button creates filterBufferMain and filterBufferThumb,
 * and only then does prepareFilterPreview fill them and hand the thumbnail to filterView. Later
 * filter picks come back through onFilterSelected, which stores selectedFilter and starts an
 * ApplyFilterTask. Done copies what rel_mainnew draws into the static finalBitmap, then starts
 * androapp_Third_Activity. A banner ad loads in onCreate, and an interstitial is requested on
 * Done.
 */
package com.miterex.LovePhotoFrame;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miterex.LovePhotoFrame.MyTouch.MultiTouchListener;
import com.miterex.LovePhotoFrame.Shape.Editor.FilterTable;
import com.miterex.LovePhotoFrame.Shape.Editor.FilterEntry;
import com.miterex.LovePhotoFrame.Shape.Editor.ItemSelectListener;
import com.miterex.LovePhotoFrame.Shape.Editor.EditorState;
import com.miterex.LovePhotoFrame.Shape.lib.filters.FilterBuffer;
import com.miterex.LovePhotoFrame.Shape.lib.filters.FilterLockListener;
import com.miterex.LovePhotoFrame.Shape.lib.filters.FilterView16;
import com.miterex.LovePhotoFrame.Shape.lib.background.ShapeBackgroundHelper;
import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class androapp_ShapeActivity extends Activity
  implements FilterLockListener, ItemSelectListener
{
  /**
   * Written by the Done listener just before androapp_Third_Activity starts. That Intent carries
   * no extras, so this static field is the only way the capture is handed on. It stays null until
   * Done has been pressed once.
   */
  public static Bitmap finalBitmap;
  /**
   * The flag set in onCreate.
   */
  final int fullscreenFlags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
  public Boolean isEnabled = true;
  /**
   * Stays null until the filter button is first pressed. Each press replaces it with a new buffer
   * the size of screenSize, and prepareFilterPreview then loads the full photo into it.
   */
  public FilterBuffer filterBufferMain;
  /**
   * Stays null until the filter button is first pressed. Each press replaces it with a 100 x 100
   * buffer, and prepareFilterPreview fills it with a thumbnail of the photo and passes it to
   * filterView.
   */
  public FilterBuffer filterBufferThumb;
  /**
   * Registered with this activity as its listener in onCreate. The filter button makes it visible
   * and hides hscShape in its place.
   */
  public FilterView16 filterView;
  /**
   * Holds the row of shape buttons. The filter button sets it to GONE, and no shown code makes it
   * visible again.
   */
  public HorizontalScrollView hscShape;
  public ImageView imgClose;
  public ImageView imgDone;
  public ImageView imgFilter;
  /**
   * Shows androapp_Second_Activity.mainBitmap and carries a MultiTouchListener set in onCreate.
   */
  ImageView imgMask;
  public ImageView imgShape;
  public ImageView imgShapeCirlce;
  /**
   * imgShapeRect1 to imgShapeRect57 each get a listener in onCreate that pairs a background
   * drawable for relative2 with a mask for maskView. The field numbers do not follow the drawable
   * numbers: imgShapeRect3 uses shape_btn_4 with masking_shape_4, and imgShapeRect17 uses
   * shape_btn_3 with masking_shape_3.
   */
  public ImageView imgShapeRect1;
  public ImageView imgShapeRect10;
  public ImageView imgShapeRect11;
  public ImageView imgShapeRect12;
  public ImageView imgShapeRect13;
  public ImageView imgShapeRect14;
  public ImageView imgShapeRect15;
  public ImageView imgShapeRect16;
  public ImageView imgShapeRect17;
  public ImageView imgShapeRect18;
  public ImageView imgShapeRect19;
  public ImageView imgShapeRect2;
  public ImageView imgShapeRect20;
  public ImageView imgShapeRect21;
  public ImageView imgShapeRect22;
  public ImageView imgShapeRect23;
  public ImageView imgShapeRect24;
  public ImageView imgShapeRect25;
  public ImageView imgShapeRect26;
  public ImageView imgShapeRect27;
  public ImageView imgShapeRect28;
  public ImageView imgShapeRect29;
  public ImageView imgShapeRect3;
  public ImageView imgShapeRect30;
  public ImageView imgShapeRect31;
  public ImageView imgShapeRect32;
  public ImageView imgShapeRect33;
  public ImageView imgShapeRect34;
  public ImageView imgShapeRect35;
  public ImageView imgShapeRect36;
  public ImageView imgShapeRect37;
  public ImageView imgShapeRect38;
  public ImageView imgShapeRect39;
  public ImageView imgShapeRect4;
  public ImageView imgShapeRect40;
  public ImageView imgShapeRect41;
  public ImageView imgShapeRect42;
  public ImageView imgShapeRect43;
  public ImageView imgShapeRect44;
  public ImageView imgShapeRect45;
  public ImageView imgShapeRect46;
  public ImageView imgShapeRect47;
  public ImageView imgShapeRect48;
  public ImageView imgShapeRect49;
  public ImageView imgShapeRect5;
  public ImageView imgShapeRect50;
  public ImageView imgShapeRect51;
  public ImageView imgShapeRect52;
  public ImageView imgShapeRect53;
  public ImageView imgShapeRect54;
  public ImageView imgShapeRect55;
  public ImageView imgShapeRect56;
  public ImageView imgShapeRect57;
  public ImageView imgShapeRect6;
  public ImageView imgShapeRect7;
  public ImageView imgShapeRect8;
  public ImageView imgShapeRect9;
  public ImageView imgShapeSquare;
  public ImageView imgShapeStar;
  /**
   * Set to false by the first onShapeResourceChosen call. It stays false for the rest of this
   * activity's life.
   */
  public Boolean isFirstLoad = true;
  /**
   * The banner view is created and loaded once in onCreate and added to adViewContainer.
   */
  private AdView adView;
  /**
   * Each showFullAd call puts a new instance here. showInterstitial reads it only after that call.
   */
  private InterstitialAd mInterstitialAd;
  /**
   * The square container whose drawing cache the Done button copies into finalBitmap.
   */
  public RelativeLayout rel_mainnew;
  public RelativeLayout relative1;

  /**
   * Every field read by the click listeners is assigned here before its listener is attached. The
   * listeners only run after onCreate returns, so they find their views already in place.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Passing FLAG_FULLSCREEN as both value and mask turns on only that flag and leaves the other
    // window flags as they are.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Every findViewById call below depends on this layout already being inflated, so this call
    // must come first.
    setContentView(R.layout.activity_shape);
    // Used later as the size of filterBufferMain and passed to filterView.setupFilters. It is kept
    // apart from screenWidth and screenHeight, which come from DisplayMetrics.
    this.screenSize = getScreenSize();

    // A 320 x 50 banner whose placement id comes from the fb_banner string resource. The view is
    // added to the container before loadAd is called.
    RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
    // Create FB banner view
    adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_320_50);
    // Add FB banner view to main layout
    adContainer.addView(adView);
    // Load FB Ad
    adView.loadAd();

    // screenHeight drives the square working area below, and screenWidth sizes the shape dialog
    // layout.
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    this.screenHeight = displayMetrics.heightPixels;
    this.screenWidth = displayMetrics.widthPixels;
    // The image starts out as the photo from the previous screen, with no transform applied.
    this.imgMask = ((ImageView)findViewById(R.id.imgMask));
    this.imgMask.setImageBitmap(androapp_Second_Activity.mainBitmap);
    this.imgMask.setOnTouchListener(new MultiTouchListener());

    // The helper is built around this layout, and onShapeResourceChosen later sets its background
    // through the helper. The layout is stretched to the full display size read just above.
    this.shapeDialogLayout = ((RelativeLayout)findViewById(R.id.relativeShapeDialog));
    this.shapeBackgroundHelper = new ShapeBackgroundHelper(this.shapeDialogLayout);
    // The dialog is created but never shown here. onShapeResourceChosen dismisses it only if it is
    // already showing.
    this.dialog = new Dialog(this);
    this.shapeDialogLayout.getLayoutParams().width = this.screenWidth;
    this.shapeDialogLayout.getLayoutParams().height = this.screenHeight;
    this.relative1 = ((RelativeLayout)findViewById(R.id.relative1));
    this.relative2 = ((RelativeLayout)findViewById(R.id.relative2));
    this.rel_mainnew = ((RelativeLayout)findViewById(R.id.rel_mainnew));
    // The opening state matches the circle button: background a_masking_circle1 on relative2 and
    // mask a_masking_circle2 on maskView.
    this.relative2.setBackgroundResource(R.drawable.a_masking_circle1);
    this.maskView = ((MaskableFrameLayout)findViewById(R.id.maskView1));
    this.filterView = ((FilterView16)findViewById(R.id.filterView));
    this.filterView.setOnItemLockedListener(this);
    // All three containers become squares with a side of screenHeight / 1.5, cut to an int. A 1920
    // px tall screen gives 1280 px, and 1000 px gives 666.67, which becomes 666.
    this.relative1.getLayoutParams().width = (int)(this.screenHeight / 1.5D);
    this.relative1.getLayoutParams().height = (int)(this.screenHeight / 1.5D);
    this.relative2.getLayoutParams().width = (int)(this.screenHeight / 1.5D);
    this.relative2.getLayoutParams().height = (int)(this.screenHeight / 1.5D);
    this.rel_mainnew.getLayoutParams().width = (int)(this.screenHeight / 1.5D);
    this.rel_mainnew.getLayoutParams().height = (int)(this.screenHeight / 1.5D);
    // The mask is cleared before the resource mask is set. Every shape listener below repeats this
    // same null-then-resource pair.
    this.maskView.setMask(null);
    this.maskView.setMask(R.drawable.a_masking_circle2);
    this.hscShape = ((HorizontalScrollView)findViewById(R.id.hscShape));
    this.imgShapeCirlce = ((ImageView)findViewById(R.id.imgShapeCirlce));
    this.imgFilter = ((ImageView)findViewById(R.id.imgFilter));
    this.imgShape = ((ImageView)findViewById(R.id.imgShape));
    this.imgShapeStar = ((ImageView)findViewById(R.id.imgShapeStar));
    this.imgShapeRect9 = ((ImageView)findViewById(R.id.imgShapeRect9));
    this.imgShapeRect1 = ((ImageView)findViewById(R.id.imgShapeRect1));
    this.imgShapeRect2 = ((ImageView)findViewById(R.id.imgShapeRect2));
    this.imgShapeRect17 = ((ImageView)findViewById(R.id.imgShapeRect17));
    this.imgShapeRect3 = ((ImageView)findViewById(R.id.imgShapeRect3));
    this.imgShapeRect8 = ((ImageView)findViewById(R.id.imgShapeRect8));
    this.imgShapeRect10 = ((ImageView)findViewById(R.id.imgShapeRect10));
    this.imgShapeRect11 = ((ImageView)findViewById(R.id.imgShapeRect11));
    this.imgShapeRect12 = ((ImageView)findViewById(R.id.imgShapeRect12));
    this.imgShapeRect13 = ((ImageView)findViewById(R.id.imgShapeRect13));
    this.imgShapeRect14 = ((ImageView)findViewById(R.id.imgShapeRect14));
    this.imgShapeRect4 = ((ImageView)findViewById(R.id.imgShapeRect4));
    this.imgShapeRect5 = ((ImageView)findViewById(R.id.imgShapeRect5));
    this.imgShapeRect6 = ((ImageView)findViewById(R.id.imgShapeRect6));
    this.imgShapeRect7 = ((ImageView)findViewById(R.id.imgShapeRect7));
    this.imgShapeRect15 = ((ImageView)findViewById(R.id.imgShapeRect15));
    this.imgShapeRect16 = ((ImageView)findViewById(R.id.imgShapeRect16));
    this.imgShapeRect18 = ((ImageView)findViewById(R.id.imgShapeRect18));
    this.imgShapeRect19 = ((ImageView)findViewById(R.id.imgShapeRect19));
    this.imgShapeRect20 = ((ImageView)findViewById(R.id.imgShapeRect20));
    this.imgShapeRect21 = ((ImageView)findViewById(R.id.imgShapeRect21));
    this.imgShapeRect22 = ((ImageView)findViewById(R.id.imgShapeRect22));
    this.imgShapeRect23 = ((ImageView)findViewById(R.id.imgShapeRect23));
    this.imgShapeRect24 = ((ImageView)findViewById(R.id.imgShapeRect24));
    this.imgShapeRect25 = ((ImageView)findViewById(R.id.imgShapeRect25));
    this.imgShapeRect26 = ((ImageView)findViewById(R.id.imgShapeRect26));
    this.imgShapeRect27 = ((ImageView)findViewById(R.id.imgShapeRect27));
    this.imgShapeRect28 = ((ImageView)findViewById(R.id.imgShapeRect28));
    this.imgShapeRect29 = ((ImageView)findViewById(R.id.imgShapeRect29));
    this.imgShapeRect30 = ((ImageView)findViewById(R.id.imgShapeRect30));
    this.imgShapeRect31 = ((ImageView)findViewById(R.id.imgShapeRect31));
    this.imgShapeRect32 = ((ImageView)findViewById(R.id.imgShapeRect32));
    this.imgShapeRect33 = ((ImageView)findViewById(R.id.imgShapeRect33));
    this.imgShapeRect34 = ((ImageView)findViewById(R.id.imgShapeRect34));
    this.imgShapeRect35 = ((ImageView)findViewById(R.id.imgShapeRect35));
    this.imgShapeRect36 = ((ImageView)findViewById(R.id.imgShapeRect36));
    this.imgShapeRect37 = ((ImageView)findViewById(R.id.imgShapeRect37));
    this.imgShapeRect38 = ((ImageView)findViewById(R.id.imgShapeRect38));
    this.imgShapeRect39 = ((ImageView)findViewById(R.id.imgShapeRect39));
    this.imgShapeRect40 = ((ImageView)findViewById(R.id.imgShapeRect40));
    this.imgShapeRect41 = ((ImageView)findViewById(R.id.imgShapeRect41));
    this.imgShapeRect42 = ((ImageView)findViewById(R.id.imgShapeRect42));
    this.imgShapeRect43 = ((ImageView)findViewById(R.id.imgShapeRect43));
    this.imgShapeRect44 = ((ImageView)findViewById(R.id.imgShapeRect44));
    this.imgShapeRect45 = ((ImageView)findViewById(R.id.imgShapeRect45));
    this.imgShapeRect46 = ((ImageView)findViewById(R.id.imgShapeRect46));
    this.imgShapeRect47 = ((ImageView)findViewById(R.id.imgShapeRect47));
    this.imgShapeRect48 = ((ImageView)findViewById(R.id.imgShapeRect48));
    this.imgShapeRect49 = ((ImageView)findViewById(R.id.imgShapeRect49));
    this.imgShapeRect50 = ((ImageView)findViewById(R.id.imgShapeRect50));
    this.imgShapeRect51 = ((ImageView)findViewById(R.id.imgShapeRect51));
    this.imgShapeRect52 = ((ImageView)findViewById(R.id.imgShapeRect52));
    this.imgShapeRect53 = ((ImageView)findViewById(R.id.imgShapeRect53));
    this.imgShapeRect54 = ((ImageView)findViewById(R.id.imgShapeRect54));
    this.imgShapeRect55 = ((ImageView)findViewById(R.id.imgShapeRect55));
    this.imgShapeRect56 = ((ImageView)findViewById(R.id.imgShapeRect56));
    this.imgShapeRect57 = ((ImageView)findViewById(R.id.imgShapeRect57));
    // Done and Close are the only two navigation buttons on this screen.
    this.imgDone = ((ImageView)findViewById(R.id.imgDone));
    this.imgClose = ((ImageView)findViewById(R.id.imgClose));
    // showFullAd only starts an ad load, so the capture and navigation below go ahead at once
    // without waiting for the ad.
    this.imgDone.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        androapp_ShapeActivity.this.showFullAd();
        // The drawing cache is turned on only for the grab. The copy is stored in finalBitmap, and
        // the cache is switched off again straight after.
        androapp_ShapeActivity.this.rel_mainnew.setDrawingCacheEnabled(true);
        finalBitmap = Bitmap.createBitmap(androapp_ShapeActivity.this.rel_mainnew.getDrawingCache());
        androapp_ShapeActivity.this.rel_mainnew.setDrawingCacheEnabled(false);
        // This activity is not finished, so it stays on the back stack under
        // androapp_Third_Activity.
        Intent intent =new Intent(getApplicationContext(),androapp_Third_Activity.class);
        startActivity(intent);
      }
    });
    // Each press builds both buffers again, so any buffers from an earlier press are replaced.
    // prepareFilterPreview catches its own exceptions, which means this catch only sees errors
    // thrown by the FilterBuffer constructors.
    this.imgFilter.setOnClickListener(new View.OnClickListener()
    {
        public void onClick(View v) {
            // The shape strip is removed from the layout and the filter strip takes its place.
            androapp_ShapeActivity.this.hscShape.setVisibility(View.GONE);
            androapp_ShapeActivity.this.filterView.setVisibility(View.VISIBLE);
            try {
                androapp_ShapeActivity.this.filterBufferMain = new FilterBuffer(androapp_ShapeActivity.this.getApplicationContext(), 0, androapp_ShapeActivity.this.screenSize.x, androapp_ShapeActivity.this.screenSize.y);
                androapp_ShapeActivity.this.filterBufferThumb = new FilterBuffer(androapp_ShapeActivity.this.getApplicationContext(), 0, 100, 100);
                androapp_ShapeActivity.this.prepareFilterPreview();
            } catch (Exception e) {
                // Any exception from building the buffers ends up here as a short toast, and the
                // filter strip stays visible.
                Toast.makeText(androapp_ShapeActivity.this, "error is " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    });
    // Puts back the same circle background and mask that onCreate applies at start.
    this.imgShapeCirlce.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        androapp_ShapeActivity.this.maskView.setMask(null);
        androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.a_masking_circle1);
        androapp_ShapeActivity.this.maskView.setMask(R.drawable.a_masking_circle2);
      }
    });
      // This listener sets background masking_shape_2 and mask masking_shape_1. Apart from the
      // star, circle and square, most other buttons pair a shape_btn background with a
      // masking_shape mask.
      this.imgShapeRect1.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.masking_shape_2);
              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_1);
          }
      });
      // Uses shape_btn_15 with masking_shape_12, while imgShapeRect16 uses shape_btn_16 with
      // masking_shape_13.
      this.imgShapeRect15.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_15);
              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_12);
          }
      });
      // Uses shape_btn_2 with masking_shape_7.
      this.imgShapeRect2.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_2);
              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_7);
          }
      });
      this.imgShapeRect3.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_4);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_4);
          }
      });
      // imgShapeRect4 to imgShapeRect7 use shape_btn_11 to shape_btn_14, paired with
      // masking_shape_8 to masking_shape_11 in order.
      this.imgShapeRect4.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_11);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_8);

          }
      });
      this.imgShapeRect5.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_12);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_9);

          }
      });
      this.imgShapeRect6.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_13);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_10);

          }
      });
      this.imgShapeRect7.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_14);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_11);

          }
      });
      // The star button pairs a_masking_star2 as background with a_masking_star as mask.
      this.imgShapeStar.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.a_masking_star2);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.a_masking_star);

          }
      });
      // Uses shape_btn_5 with masking_shape_5.
      this.imgShapeRect8.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_5);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_5);

          }
      });
      // The square button pairs a_masking_square3 as background with a_masking_square1 as mask.
      this.imgShapeRect9.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.a_masking_square3);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.a_masking_square1);

          }
      });
      // imgShapeRect10 to imgShapeRect14 all set masking_shape_6 as the mask. They differ only in
      // the relative2 background, shape_btn_6 to shape_btn_10.
      this.imgShapeRect10.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_6);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_6);

          }
      });
      this.imgShapeRect11.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_7);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_6);

          }
      });
      this.imgShapeRect12.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_8);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_6);

          }
      });
      this.imgShapeRect13.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_9);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_6);

          }
      });
      this.imgShapeRect14.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_10);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_6);

          }
      });
      this.imgShapeRect16.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_16);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_13);

          }
      });

      // Uses shape_btn_3 with masking_shape_3.
      this.imgShapeRect17.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_3);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_3);

          }
      });
      // From here to imgShapeRect57, button N uses shape_btn_(N-1) and masking_shape_(N-4). For
      // example, 18 gives shape_btn_17 with masking_shape_14, and 57 gives shape_btn_56 with
      // masking_shape_53.
      this.imgShapeRect18.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_17);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_14);

          }
      });
      this.imgShapeRect19.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_18);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_15);

          }
      });
      this.imgShapeRect20.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_19);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_16);

          }
      });
      this.imgShapeRect21.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_20);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_17);

          }
      });
      this.imgShapeRect22.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_21);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_18);

          }
      });
      this.imgShapeRect23.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_22);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_19);

          }
      });
      this.imgShapeRect24.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_23);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_20);

          }
      });
      this.imgShapeRect25.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_24);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_21);

          }
      });
      this.imgShapeRect26.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_25);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_22);

          }
      });
      this.imgShapeRect27.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_26);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_23);

          }
      });
      this.imgShapeRect28.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_27);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_24);

          }
      });
      this.imgShapeRect29.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_28);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_25);

          }
      });
      this.imgShapeRect30.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_29);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_26);

          }
      });
      this.imgShapeRect31.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_30);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_27);

          }
      });
      this.imgShapeRect32.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_31);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_28);

          }
      });
      this.imgShapeRect33.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_32);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_29);

          }
      });
      this.imgShapeRect34.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_33);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_30);

          }
      });
      this.imgShapeRect35.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_34);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_31);

          }
      });
      this.imgShapeRect36.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_35);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_32);

          }
      });
      this.imgShapeRect37.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_36);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_33);

          }
      });
      this.imgShapeRect38.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_37);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_34);

          }
      });
      this.imgShapeRect39.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_38);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_35);

          }
      });
      this.imgShapeRect40.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_39);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_36);

          }
      });
      this.imgShapeRect41.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_40);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_37);

          }
      });
      this.imgShapeRect42.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_41);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_38);

          }
      });
      this.imgShapeRect43.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_42);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_39);

          }
      });
      this.imgShapeRect44.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_43);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_40);

          }
      });
      this.imgShapeRect45.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_44);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_41);

          }
      });
      this.imgShapeRect46.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_45);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_42);

          }
      });
      this.imgShapeRect47.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_46);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_43);

          }
      });
      this.imgShapeRect48.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_47);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_44);

          }
      });
      this.imgShapeRect49.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_48);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_45);

          }
      });
      this.imgShapeRect50.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_49);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_46);

          }
      });
      this.imgShapeRect51.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_50);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_47);

          }
      });
      this.imgShapeRect52.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_51);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_48);

          }
      });
      this.imgShapeRect53.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_52);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_49);

          }
      });
      this.imgShapeRect54.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_53);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_50);

          }
      });
      this.imgShapeRect55.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_54);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_51);

          }
      });
      this.imgShapeRect56.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_55);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_52);

          }
      });
      this.imgShapeRect57.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              androapp_ShapeActivity.this.maskView.setMask(null);
              androapp_ShapeActivity.this.relative2.setBackgroundResource(R.drawable.shape_btn_56);

              androapp_ShapeActivity.this.maskView.setMask(R.drawable.masking_shape_53);

          }
      });

    // Starts androapp_Second_Activity with no flags and does not finish this activity.
    this.imgClose.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent intent = new Intent(androapp_ShapeActivity.this, androapp_Second_Activity.class);
        startActivity(intent);
      }
    });


  }

  /**
   * Each call makes a fresh InterstitialAd with the id from the fullscreen string resource and
   * asks it to load. The ad is shown only from onAdLoaded, so nothing appears until the load
   * succeeds.
   */
  private void showFullAd() {
    this.mInterstitialAd = new InterstitialAd(this);
    this.mInterstitialAd.setAdUnitId(getString(R.string.fullscreen));
    AdRequest adRequest = new AdRequest.Builder().build();
    this.mInterstitialAd.loadAd(adRequest);
    this.mInterstitialAd.setAdListener(new AdListener() {
      // Shows the ad as soon as it finishes loading.
      @Override
      public void onAdLoaded() {
        showInterstitial();
      }

      // On a failed load nothing is shown and no new request is made, so that Done press brings no
      // interstitial.
      @Override
      public void onAdFailedToLoad(int errorCode) {
      }

      @Override
      public void onAdOpened() {
        // Code to be executed when the ad is displayed.
        Log.i("Ads", "onAdOpened");
      }

      @Override
      public void onAdLeftApplication() {
        // Code to be executed when the user has left the app.
        Log.i("Ads", "onAdLeftApplication");
      }

      // Only logs here. Done started the next activity when it was pressed, so closing the ad does
      // not navigate anywhere.
      @Override
      public void onAdClosed() {
        Log.i("Ads", "onAdClosed");
      }
    });
  }

  /**
   * The isLoaded check makes show run only on an ad that finished loading. mInterstitialAd must
   * already be set, and showFullAd does that before any callback can arrive.
   */
  private void showInterstitial() {
    if(mInterstitialAd.isLoaded()) {
      mInterstitialAd.show();
    }
  }

  /**
   * Returns true only when there is an active network that is connected or connecting. With no
   * active network, getActiveNetworkInfo returns null and the result is false.
   */
  public boolean isOnline() {
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo ni = cm.getActiveNetworkInfo();
    if (ni != null && ni.isConnectedOrConnecting()) {
      return true;
    } else {
      return false;
    }
  }

  // Renders a view into a bitmap, measuring and laying it out first if it has no height yet
  public static Bitmap captureViewBitmap(View view)
  {
    Bitmap bitmap;
    // A height of zero or less means the view has not been measured. It is then measured and laid
    // out at the origin, so the bitmap takes the measured size.
    if (view.getMeasuredHeight() <= 0)
    {
      view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Bitmap.createBitmap throws IllegalArgumentException when the width or height is zero, so a
      // view that measures to 0 in either direction makes this line throw.
      bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
      view.draw(canvas);
    }
    else
    {
      // When the view already has a height, the bitmap matches its current width and height. The
      // view is laid out again at its own bounds before drawing.
      bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
      view.draw(canvas);
    }
    return bitmap;
  }

  public EditorState editor;

  public Bitmap shapeBitmap;

  public Dialog dialog;

  public RelativeLayout shapeDialogLayout;

  public RelativeLayout relative2;

  public MaskableFrameLayout maskView;

  /**
   * Set to a 100 x 100 thumbnail of the photo by each prepareFilterPreview call. It stays null
   * before the first one.
   */
  public Bitmap thumbnailBitmap = null;

  public ShapeBackgroundHelper shapeBackgroundHelper;

  /**
   * Assigned in onCreate from getScreenSize. It must be set before the filter button runs, since
   * that listener reads x and y.
   */
  public Point screenSize;

  public File outputFile;

  public ContentResolver resolver;

  /**
   * screenWidth and screenHeight are filled from DisplayMetrics in onCreate and set the layout
   * sizes there.
   */
  int screenWidth;

  int screenHeight;

  RelativeLayout relativeShapeDialog;

  /**
   * Holds the entry for the last position passed to onFilterSelected. It stays null until the
   * first selection.
   */
  public FilterEntry selectedFilter;

  /**
   * Loads the photo into the main buffer, builds a 100 x 100 thumbnail, and hands the thumbnail,
   * the filter list and the screen size to filterView. Any exception is shown as a short toast,
   * leaving filterView with whatever it had before.
   */
  public void prepareFilterPreview()
  {
    try
    {
      // Both buffers must already exist, since this method is only called after the filter button
      // has built them.
      this.filterBufferMain.setBitmap(androapp_Second_Activity.mainBitmap);
      // process runs on the thumbnail buffer before this call's thumbnail is given to it, which
      // happens a few steps below.
      this.filterBufferThumb.process();
      ArrayList filterNames = new ArrayList();
      // Copies every entry of FilterTable.filterItems in order; an empty table yields an empty list.
      for (int i = 0; i < FilterTable.filterItems.length; i++)
        filterNames.add(FilterTable.filterItems[i]);
      // extractThumbnail scales the photo so it fills 100 x 100 and crops the middle. A 400 x 300
      // photo scales to about 133 x 100, and the centred 100 x 100 is kept.
      this.thumbnailBitmap = ThumbnailUtils.extractThumbnail(androapp_Second_Activity.mainBitmap, 100, 100);
      this.filterBufferThumb.setBitmap(this.thumbnailBitmap);

      // The transparent icon is decoded without density scaling. The filter names, the screen size
      // and the filter entries all come from FilterTable and this activity.
      this.filterView.setupFilters(getApplicationContext(), this.filterBufferThumb, this.thumbnailBitmap, loadResourceBitmap(R.drawable.ic_transparent, false), filterNames, this.screenSize, FilterTable.filterEntries);
    }
    catch (Exception e)
    {
      Toast.makeText(this, "error is " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Display.getSize throws NoSuchMethodError on platforms older than API 13. The catch then falls
   * through to the older getWidth and getHeight calls, which fill the same Point.
   */
  public Point getScreenSize()
  {
    Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    Point size = new Point();
    try
    {
      display.getSize(size);
      return size;
    }
    catch (NoSuchMethodError e)
    {
    }
    size.x = display.getWidth();
    size.y = display.getHeight();
    return size;
  }

  /**
   * Decodes a drawable resource as RGB_565, which has no alpha channel and uses 2 bytes per pixel.
   * A 100 x 100 image takes 20,000 bytes rather than 40,000 as ARGB_8888. When scaled is
   * false, the bitmap keeps the resource's own pixel size instead of being scaled for the screen
   * density. Returns null if decoding throws.
   */
  public Bitmap loadResourceBitmap(int resourceId, boolean scaled)
  {
    Bitmap bitmap = null;
    try
    {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Dithering is requested because the 565 format keeps fewer colour bits per channel than
      // 8888.
      options.inDither = true;
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      options.inScaled = scaled;
      // decodeResource returns null when the resource cannot be decoded, so callers can get null
      // with or without an exception.
      bitmap = BitmapFactory.decodeResource(getResources(), resourceId, options);
    }
    catch (Exception e)
    {
    }
    return bitmap;
  }

  /**
   * position indexes FilterTable.filterEntries, and a value outside that array throws
   * ArrayIndexOutOfBoundsException. The entry is stored before the task starts. Each selection
   * starts a new ApplyFilterTask, and nothing here cancels an earlier one.
   */
  @Override
  public void onFilterSelected(int position)
  {
    this.selectedFilter = FilterTable.filterEntries[position];
    runFilterTask();
  }

  /**
   * Makes a new ApplyFilterTask bound to this activity and runs it with no arguments. Callers set
   * selectedFilter first.
   */
  public void runFilterTask()
  {
    new ApplyFilterTask(this).execute();
  }

  /**
   * Decodes the chosen resource, wraps it in a BitmapDrawable using this activity's resources, and
   * passes it to the shape background helper with the application context. Dismissing the dialog
   * comes after the background is applied.
   */
  @Override
  public void onShapeResourceChosen(int resourceId)
  {
    this.shapeBackgroundHelper.applyBackground(getApplicationContext(), new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), resourceId)));
    // The isShowing check means dismiss is only called on a dialog that is open, and a dialog that
    // was never shown is left alone.
    if (this.dialog.isShowing())
      this.dialog.dismiss();
    // Only the first call changes isFirstLoad. Later calls find it false already and leave it
    // unchanged.
    if (this.isFirstLoad)
      this.isFirstLoad = false;
  }




}
