/*
 * Binds the finish-settings layout to typed fields so callers can reach each child view without
 * looking it up by ID. The inflate overloads build the view tree from
 * R.layout.layout_finish_setting and pass its root to bind. bind finds every required child by ID
 * and then calls the private constructor, which only stores the references. If any child is
 * absent, bind throws instead of returning a partly filled object. Holders of a
 * LayoutFinishSettingBinding can therefore use every public field without a null check.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.framework.widget.snake.SnakeView;
import io.torravex.pomodoro.R;

public final class LayoutFinishSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the inflated root to ConstraintLayout,
   * so a layout whose top element is another type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once, in the constructor, from views that bind has already checked
   * for null. Each field refers to the live view inside rootView, so changes made through a field
   * show up on screen.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final View guideForVolumeSong;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewCheckBlink;

  @NonNull
  public final ImageView imageViewCheckBoth;

  @NonNull
  public final ImageView imageViewCheckFlash;

  @NonNull
  public final ImageView imageViewCheckIgnorePhoneSetting;

  @NonNull
  public final ImageView imageViewCheckNo;

  @NonNull
  public final ImageView imageViewCheckOnlyRing;

  @NonNull
  public final ImageView imageViewCheckOnlyVibration;

  @NonNull
  public final ImageView imageViewScreenDim;

  @NonNull
  public final ImageView imageViewScreenTheme;

  /**
   * Declared as AppCompatSeekBar, so the element with ID seekBar_vol must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException rather than with the
   * missing-ID error.
   */
  @NonNull
  public final AppCompatSeekBar seekBarVol;

  /**
   * Like seekBarVol, this typed field requires the snakeView_vibrator element to be a SnakeView or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final SnakeView snakeViewVibrator;

  @NonNull
  public final TextView textViewBlink;

  @NonNull
  public final TextView textViewBoth;

  @NonNull
  public final TextView textViewCurrentPhoneOnOff;

  @NonNull
  public final TextView textViewCurrentPhoneSetting;

  @NonNull
  public final TextView textViewCurrentPhoneSettingLabel;

  @NonNull
  public final TextView textViewFlash;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewLabel2;

  @NonNull
  public final TextView textViewNo;

  @NonNull
  public final TextView textViewOnlyRing;

  @NonNull
  public final TextView textViewOnlyVibration;

  @NonNull
  public final TextView textViewScreenDim;

  @NonNull
  public final TextView textViewScreenTheme;

  @NonNull
  public final TextView textViewSong;

  @NonNull
  public final TextView textViewSongLabel;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewVibratorLabel;

  @NonNull
  public final TextView textViewVolumeLabel;

  /**
   * Typed as plain View, so any View subclass in the layout satisfies the lookup and callers get
   * only the View API; the same holds for the other View fields below.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View viewAudioAndVolumeArea;

  @NonNull
  public final View viewBb;

  @NonNull
  public final View viewBoundBlink;

  @NonNull
  public final View viewBoundBoth;

  @NonNull
  public final View viewBoundCurrentPhoneSetting;

  @NonNull
  public final View viewBoundFlash;

  @NonNull
  public final View viewBoundNo;

  @NonNull
  public final View viewBoundOnlyRing;

  @NonNull
  public final View viewBoundOnlyVibration;

  @NonNull
  public final View viewDivider01;

  @NonNull
  public final View viewDivider02;

  @NonNull
  public final View viewScreenDim;

  @NonNull
  public final View viewScreenTheme;

  @NonNull
  public final View viewSelectAudio;

  @NonNull
  public final View viewSelectVolume;

  @NonNull
  public final View viewToolbar;

  @NonNull
  public final View viewVibrator;

  /**
   * Private, so the only way to get an instance is through bind, which checks each argument first.
   * Many parameters share the type View, so the compiler would not catch two arguments passed in
   * swapped order; the order here must match the call at the end of bind exactly.
   */
  private LayoutFinishSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View guide,
      @NonNull View guideForVolumeSong, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewCheckBlink, @NonNull ImageView imageViewCheckBoth,
      @NonNull ImageView imageViewCheckFlash, @NonNull ImageView imageViewCheckIgnorePhoneSetting,
      @NonNull ImageView imageViewCheckNo, @NonNull ImageView imageViewCheckOnlyRing,
      @NonNull ImageView imageViewCheckOnlyVibration, @NonNull ImageView imageViewScreenDim,
      @NonNull ImageView imageViewScreenTheme, @NonNull AppCompatSeekBar seekBarVol,
      @NonNull SnakeView snakeViewVibrator, @NonNull TextView textViewBlink,
      @NonNull TextView textViewBoth, @NonNull TextView textViewCurrentPhoneOnOff,
      @NonNull TextView textViewCurrentPhoneSetting,
      @NonNull TextView textViewCurrentPhoneSettingLabel, @NonNull TextView textViewFlash,
      @NonNull TextView textViewLabel, @NonNull TextView textViewLabel2,
      @NonNull TextView textViewNo, @NonNull TextView textViewOnlyRing,
      @NonNull TextView textViewOnlyVibration, @NonNull TextView textViewScreenDim,
      @NonNull TextView textViewScreenTheme, @NonNull TextView textViewSong,
      @NonNull TextView textViewSongLabel, @NonNull TextView textViewTitle,
      @NonNull TextView textViewVibratorLabel, @NonNull TextView textViewVolumeLabel,
      @NonNull View view10, @NonNull View view3, @NonNull View view4, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull View view9,
      @NonNull View viewAudioAndVolumeArea, @NonNull View viewBb, @NonNull View viewBoundBlink,
      @NonNull View viewBoundBoth, @NonNull View viewBoundCurrentPhoneSetting,
      @NonNull View viewBoundFlash, @NonNull View viewBoundNo, @NonNull View viewBoundOnlyRing,
      @NonNull View viewBoundOnlyVibration, @NonNull View viewDivider01, @NonNull View viewDivider02,
      @NonNull View viewScreenDim, @NonNull View viewScreenTheme, @NonNull View viewSelectAudio,
      @NonNull View viewSelectVolume, @NonNull View viewToolbar, @NonNull View viewVibrator) {
    this.rootView = rootView;
    this.guide = guide;
    this.guideForVolumeSong = guideForVolumeSong;
    this.imageViewBack = imageViewBack;
    this.imageViewCheckBlink = imageViewCheckBlink;
    this.imageViewCheckBoth = imageViewCheckBoth;
    this.imageViewCheckFlash = imageViewCheckFlash;
    this.imageViewCheckIgnorePhoneSetting = imageViewCheckIgnorePhoneSetting;
    this.imageViewCheckNo = imageViewCheckNo;
    this.imageViewCheckOnlyRing = imageViewCheckOnlyRing;
    this.imageViewCheckOnlyVibration = imageViewCheckOnlyVibration;
    this.imageViewScreenDim = imageViewScreenDim;
    this.imageViewScreenTheme = imageViewScreenTheme;
    this.seekBarVol = seekBarVol;
    this.snakeViewVibrator = snakeViewVibrator;
    this.textViewBlink = textViewBlink;
    this.textViewBoth = textViewBoth;
    this.textViewCurrentPhoneOnOff = textViewCurrentPhoneOnOff;
    this.textViewCurrentPhoneSetting = textViewCurrentPhoneSetting;
    this.textViewCurrentPhoneSettingLabel = textViewCurrentPhoneSettingLabel;
    this.textViewFlash = textViewFlash;
    this.textViewLabel = textViewLabel;
    this.textViewLabel2 = textViewLabel2;
    this.textViewNo = textViewNo;
    this.textViewOnlyRing = textViewOnlyRing;
    this.textViewOnlyVibration = textViewOnlyVibration;
    this.textViewScreenDim = textViewScreenDim;
    this.textViewScreenTheme = textViewScreenTheme;
    this.textViewSong = textViewSong;
    this.textViewSongLabel = textViewSongLabel;
    this.textViewTitle = textViewTitle;
    this.textViewVibratorLabel = textViewVibratorLabel;
    this.textViewVolumeLabel = textViewVolumeLabel;
    this.view10 = view10;
    this.view3 = view3;
    this.view4 = view4;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.viewAudioAndVolumeArea = viewAudioAndVolumeArea;
    this.viewBb = viewBb;
    this.viewBoundBlink = viewBoundBlink;
    this.viewBoundBoth = viewBoundBoth;
    this.viewBoundCurrentPhoneSetting = viewBoundCurrentPhoneSetting;
    this.viewBoundFlash = viewBoundFlash;
    this.viewBoundNo = viewBoundNo;
    this.viewBoundOnlyRing = viewBoundOnlyRing;
    this.viewBoundOnlyVibration = viewBoundOnlyVibration;
    this.viewDivider01 = viewDivider01;
    this.viewDivider02 = viewDivider02;
    this.viewScreenDim = viewScreenDim;
    this.viewScreenTheme = viewScreenTheme;
    this.viewSelectAudio = viewSelectAudio;
    this.viewSelectVolume = viewSelectVolume;
    this.viewToolbar = viewToolbar;
    this.viewVibrator = viewVibrator;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to hand to setContentView or
   * to return from a fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes are not turned
   * into LayoutParams; use the three-argument form when the parent is known.
   */
  @NonNull
  public static LayoutFinishSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is added to it
   * directly.
   */
  @NonNull
  public static LayoutFinishSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams suited to
    // the parent. It still returns the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_finish_setting, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, has the same effect as inflating with attachToRoot set to
      // true. With a null parent this throws NullPointerException.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so an inflated but incomplete tree is never returned
    // wrapped in a binding.
    return bind(root);
  }

  /**
   * Works with any view whose tree holds all the required IDs, for example a root inflated
   * elsewhere; findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static LayoutFinishSettingBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so that after a break it names exactly the view
    // that was not found.
    int id;
    // A labeled block: any failed lookup breaks out past the return to the error code below;
    // falling off the end is impossible because the block ends in a return.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both guide and imageView_back
      // were absent, only guide would be reported.
      id = R.id.guide;
      View guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guideForVolumeSong;
      View guideForVolumeSong = rootView.findViewById(id);
      if (guideForVolumeSong == null) {
        break missingId;
      }

      // Field names drop the underscores of the resource IDs and capitalize the next letter:
      // imageView_back becomes imageViewBack.
      id = R.id.imageView_back;
      ImageView imageViewBack = rootView.findViewById(id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_check_blink;
      ImageView imageViewCheckBlink = rootView.findViewById(id);
      if (imageViewCheckBlink == null) {
        break missingId;
      }

      id = R.id.imageView_check_both;
      ImageView imageViewCheckBoth = rootView.findViewById(id);
      if (imageViewCheckBoth == null) {
        break missingId;
      }

      id = R.id.imageView_check_flash;
      ImageView imageViewCheckFlash = rootView.findViewById(id);
      if (imageViewCheckFlash == null) {
        break missingId;
      }

      id = R.id.imageView_check_ignore_phone_setting;
      ImageView imageViewCheckIgnorePhoneSetting = rootView.findViewById(id);
      if (imageViewCheckIgnorePhoneSetting == null) {
        break missingId;
      }

      id = R.id.imageView_check_no;
      ImageView imageViewCheckNo = rootView.findViewById(id);
      if (imageViewCheckNo == null) {
        break missingId;
      }

      id = R.id.imageView_check_only_ring;
      ImageView imageViewCheckOnlyRing = rootView.findViewById(id);
      if (imageViewCheckOnlyRing == null) {
        break missingId;
      }

      id = R.id.imageView_check_only_vibration;
      ImageView imageViewCheckOnlyVibration = rootView.findViewById(id);
      if (imageViewCheckOnlyVibration == null) {
        break missingId;
      }

      id = R.id.imageView_screen_dim;
      ImageView imageViewScreenDim = rootView.findViewById(id);
      if (imageViewScreenDim == null) {
        break missingId;
      }

      id = R.id.imageView_screenTheme;
      ImageView imageViewScreenTheme = rootView.findViewById(id);
      if (imageViewScreenTheme == null) {
        break missingId;
      }

      // The implicit cast to AppCompatSeekBar happens on this assignment, before the null check,
      // so a wrong element type surfaces here as ClassCastException.
      id = R.id.seekBar_vol;
      AppCompatSeekBar seekBarVol = rootView.findViewById(id);
      if (seekBarVol == null) {
        break missingId;
      }

      id = R.id.snakeView_vibrator;
      SnakeView snakeViewVibrator = rootView.findViewById(id);
      if (snakeViewVibrator == null) {
        break missingId;
      }

      id = R.id.textView_blink;
      TextView textViewBlink = rootView.findViewById(id);
      if (textViewBlink == null) {
        break missingId;
      }

      id = R.id.textView_both;
      TextView textViewBoth = rootView.findViewById(id);
      if (textViewBoth == null) {
        break missingId;
      }

      id = R.id.textView_currentPhoneOnOff;
      TextView textViewCurrentPhoneOnOff = rootView.findViewById(id);
      if (textViewCurrentPhoneOnOff == null) {
        break missingId;
      }

      id = R.id.textView_currentPhoneSetting;
      TextView textViewCurrentPhoneSetting = rootView.findViewById(id);
      if (textViewCurrentPhoneSetting == null) {
        break missingId;
      }

      id = R.id.textView_currentPhoneSettingLabel;
      TextView textViewCurrentPhoneSettingLabel = rootView.findViewById(id);
      if (textViewCurrentPhoneSettingLabel == null) {
        break missingId;
      }

      id = R.id.textView_flash;
      TextView textViewFlash = rootView.findViewById(id);
      if (textViewFlash == null) {
        break missingId;
      }

      id = R.id.textView_label;
      TextView textViewLabel = rootView.findViewById(id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textView_label2;
      TextView textViewLabel2 = rootView.findViewById(id);
      if (textViewLabel2 == null) {
        break missingId;
      }

      id = R.id.textView_no;
      TextView textViewNo = rootView.findViewById(id);
      if (textViewNo == null) {
        break missingId;
      }

      id = R.id.textView_only_ring;
      TextView textViewOnlyRing = rootView.findViewById(id);
      if (textViewOnlyRing == null) {
        break missingId;
      }

      id = R.id.textView_only_vibration;
      TextView textViewOnlyVibration = rootView.findViewById(id);
      if (textViewOnlyVibration == null) {
        break missingId;
      }

      id = R.id.textView_screen_dim;
      TextView textViewScreenDim = rootView.findViewById(id);
      if (textViewScreenDim == null) {
        break missingId;
      }

      id = R.id.textView_screenTheme;
      TextView textViewScreenTheme = rootView.findViewById(id);
      if (textViewScreenTheme == null) {
        break missingId;
      }

      id = R.id.textView_song;
      TextView textViewSong = rootView.findViewById(id);
      if (textViewSong == null) {
        break missingId;
      }

      id = R.id.textView_songLabel;
      TextView textViewSongLabel = rootView.findViewById(id);
      if (textViewSongLabel == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_vibratorLabel;
      TextView textViewVibratorLabel = rootView.findViewById(id);
      if (textViewVibratorLabel == null) {
        break missingId;
      }

      id = R.id.textView_volumeLabel;
      TextView textViewVolumeLabel = rootView.findViewById(id);
      if (textViewVolumeLabel == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.viewAudioAndVolumeArea;
      View viewAudioAndVolumeArea = rootView.findViewById(id);
      if (viewAudioAndVolumeArea == null) {
        break missingId;
      }

      // The resource IDs here mix naming styles; view_bb maps to the field viewBb, and
      // viewDivider_01 further down maps to viewDivider01.
      id = R.id.view_bb;
      View viewBb = rootView.findViewById(id);
      if (viewBb == null) {
        break missingId;
      }

      id = R.id.viewBoundBlink;
      View viewBoundBlink = rootView.findViewById(id);
      if (viewBoundBlink == null) {
        break missingId;
      }

      id = R.id.viewBoundBoth;
      View viewBoundBoth = rootView.findViewById(id);
      if (viewBoundBoth == null) {
        break missingId;
      }

      id = R.id.viewBoundCurrentPhoneSetting;
      View viewBoundCurrentPhoneSetting = rootView.findViewById(id);
      if (viewBoundCurrentPhoneSetting == null) {
        break missingId;
      }

      id = R.id.viewBoundFlash;
      View viewBoundFlash = rootView.findViewById(id);
      if (viewBoundFlash == null) {
        break missingId;
      }

      id = R.id.viewBoundNo;
      View viewBoundNo = rootView.findViewById(id);
      if (viewBoundNo == null) {
        break missingId;
      }

      id = R.id.viewBoundOnlyRing;
      View viewBoundOnlyRing = rootView.findViewById(id);
      if (viewBoundOnlyRing == null) {
        break missingId;
      }

      id = R.id.viewBoundOnlyVibration;
      View viewBoundOnlyVibration = rootView.findViewById(id);
      if (viewBoundOnlyVibration == null) {
        break missingId;
      }

      id = R.id.viewDivider_01;
      View viewDivider01 = rootView.findViewById(id);
      if (viewDivider01 == null) {
        break missingId;
      }

      id = R.id.viewDivider_02;
      View viewDivider02 = rootView.findViewById(id);
      if (viewDivider02 == null) {
        break missingId;
      }

      id = R.id.viewScreenDim;
      View viewScreenDim = rootView.findViewById(id);
      if (viewScreenDim == null) {
        break missingId;
      }

      id = R.id.viewScreenTheme;
      View viewScreenTheme = rootView.findViewById(id);
      if (viewScreenTheme == null) {
        break missingId;
      }

      id = R.id.viewSelectAudio;
      View viewSelectAudio = rootView.findViewById(id);
      if (viewSelectAudio == null) {
        break missingId;
      }

      id = R.id.viewSelectVolume;
      View viewSelectVolume = rootView.findViewById(id);
      if (viewSelectVolume == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.viewVibrator;
      View viewVibrator = rootView.findViewById(id);
      if (viewVibrator == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after every lookup has passed,
      // so a missing ID is reported before a wrong root type.
      return new LayoutFinishSettingBinding((ConstraintLayout) rootView, guide, guideForVolumeSong,
          imageViewBack, imageViewCheckBlink, imageViewCheckBoth, imageViewCheckFlash,
          imageViewCheckIgnorePhoneSetting, imageViewCheckNo, imageViewCheckOnlyRing,
          imageViewCheckOnlyVibration, imageViewScreenDim, imageViewScreenTheme, seekBarVol,
          snakeViewVibrator, textViewBlink, textViewBoth, textViewCurrentPhoneOnOff,
          textViewCurrentPhoneSetting, textViewCurrentPhoneSettingLabel, textViewFlash,
          textViewLabel, textViewLabel2, textViewNo, textViewOnlyRing, textViewOnlyVibration,
          textViewScreenDim, textViewScreenTheme, textViewSong, textViewSongLabel, textViewTitle,
          textViewVibratorLabel, textViewVolumeLabel, view10, view3, view4, view6, view7, view8,
          view9, viewAudioAndVolumeArea, viewBb, viewBoundBlink, viewBoundBoth,
          viewBoundCurrentPhoneSetting, viewBoundFlash, viewBoundNo, viewBoundOnlyRing,
          viewBoundOnlyVibration, viewDivider01, viewDivider02, viewScreenDim, viewScreenTheme,
          viewSelectAudio, viewSelectVolume, viewToolbar, viewVibrator);
    }
    // Reached only through a break, with id holding the missing view's ID. getResourceName returns
    // the full name in package:type/entry form, for example a name ending in id/imageView_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, so the log shows which ID the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
