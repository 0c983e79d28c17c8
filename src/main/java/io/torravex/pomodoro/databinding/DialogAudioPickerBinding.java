/*
 * Binds the picker dialog's view tree from R.layout.dialog_audio_picker to typed fields. Callers
 * either inflate the layout through one of the two inflate methods, or pass an existing root to
 * bind. Both paths end in bind, which looks up 21 views by id and checks each one before the
 * private constructor stores them. If any lookup fails, bind throws instead of returning a partly
 * filled binding. The root must be a ScrollView, which getRoot returns with that concrete type.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class DialogAudioPickerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardViewPreSound;

  @NonNull
  public final AppCompatCheckBox checkBoxLoop;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final ImageView imageViewSound;

  @NonNull
  public final TextView labelAlarmVolume;

  @NonNull
  public final TextView labelPreListen;

  @NonNull
  public final LinearLayout linearLayoutRealVolume;

  @NonNull
  public final LinearLayout linearLayoutSoundVibrate;

  @NonNull
  public final RecyclerView recyclerViewDefault;

  @NonNull
  public final RecyclerView recyclerViewMine;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final RelativeLayout relativeLayoutSearch;

  @NonNull
  public final AppCompatSeekBar seekBarAlarmVol;

  @NonNull
  public final AppCompatSeekBar seekBarPreListenVol;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewDefault;

  @NonNull
  public final TextView textViewMine;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final View viewDefaultLine;

  @NonNull
  public final View viewMineLine;

  private DialogAudioPickerBinding(@NonNull ScrollView rootView, @NonNull CardView cardViewPreSound,
      @NonNull AppCompatCheckBox checkBoxLoop, @NonNull EditText editTextSearch,
      @NonNull ImageView imageViewSearch, @NonNull ImageView imageViewSound,
      @NonNull TextView labelAlarmVolume, @NonNull TextView labelPreListen,
      @NonNull LinearLayout linearLayoutRealVolume, @NonNull LinearLayout linearLayoutSoundVibrate,
      @NonNull RecyclerView recyclerViewDefault, @NonNull RecyclerView recyclerViewMine,
      @NonNull RelativeLayout relativeLayoutContainer, @NonNull RelativeLayout relativeLayoutSearch,
      @NonNull AppCompatSeekBar seekBarAlarmVol, @NonNull AppCompatSeekBar seekBarPreListenVol,
      @NonNull TextView textViewCancel, @NonNull TextView textViewDefault,
      @NonNull TextView textViewMine, @NonNull TextView textViewOk, @NonNull View viewDefaultLine,
      @NonNull View viewMineLine) {
    this.rootView = rootView;
    this.cardViewPreSound = cardViewPreSound;
    this.checkBoxLoop = checkBoxLoop;
    this.editTextSearch = editTextSearch;
    this.imageViewSearch = imageViewSearch;
    this.imageViewSound = imageViewSound;
    this.labelAlarmVolume = labelAlarmVolume;
    this.labelPreListen = labelPreListen;
    this.linearLayoutRealVolume = linearLayoutRealVolume;
    this.linearLayoutSoundVibrate = linearLayoutSoundVibrate;
    this.recyclerViewDefault = recyclerViewDefault;
    this.recyclerViewMine = recyclerViewMine;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.relativeLayoutSearch = relativeLayoutSearch;
    this.seekBarAlarmVol = seekBarAlarmVol;
    this.seekBarPreListenVol = seekBarPreListenVol;
    this.textViewCancel = textViewCancel;
    this.textViewDefault = textViewDefault;
    this.textViewMine = textViewMine;
    this.textViewOk = textViewOk;
    this.viewDefaultLine = viewDefaultLine;
    this.viewMineLine = viewMineLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new tree is returned detached
    // and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. When attachToRoot is true,
    // LayoutInflater returns the parent rather than the inflated view, and bind needs the inflated
    // root itself.
    View root = inflater.inflate(R.layout.dialog_audio_picker, parent, false);
    // A caller that passes true here must also pass a non-null parent, because the parent is
    // dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioPickerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it still names the view that was not
    // found, and the message below uses it.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw, and the return is
    // reached only when all 21 lookups succeed. Lookups run in the order shown, so only the first
    // absent id is reported. For example, if both checkBox_loop and textView_ok are absent, the
    // message names checkBox_loop.
    missingId: {
      id = R.id.cardView_preSound;
      // findViewById searches the root and its descendants. Its result is cast to the declared
      // type on assignment, so a view with this id but a different class fails with a
      // ClassCastException rather than reaching the null check.
      CardView cardViewPreSound = rootView.findViewById(id);
      if (cardViewPreSound == null) {
        break missingId;
      }

      id = R.id.checkBox_loop;
      AppCompatCheckBox checkBoxLoop = rootView.findViewById(id);
      if (checkBoxLoop == null) {
        break missingId;
      }

      id = R.id.editText_search;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageView_search;
      ImageView imageViewSearch = rootView.findViewById(id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.imageView_sound;
      ImageView imageViewSound = rootView.findViewById(id);
      if (imageViewSound == null) {
        break missingId;
      }

      id = R.id.label_alarmVolume;
      TextView labelAlarmVolume = rootView.findViewById(id);
      if (labelAlarmVolume == null) {
        break missingId;
      }

      id = R.id.label_preListen;
      TextView labelPreListen = rootView.findViewById(id);
      if (labelPreListen == null) {
        break missingId;
      }

      id = R.id.linearLayout_real_volume;
      LinearLayout linearLayoutRealVolume = rootView.findViewById(id);
      if (linearLayoutRealVolume == null) {
        break missingId;
      }

      id = R.id.linearLayout_sound_vibrate;
      LinearLayout linearLayoutSoundVibrate = rootView.findViewById(id);
      if (linearLayoutSoundVibrate == null) {
        break missingId;
      }

      id = R.id.recyclerView_default;
      RecyclerView recyclerViewDefault = rootView.findViewById(id);
      if (recyclerViewDefault == null) {
        break missingId;
      }

      id = R.id.recyclerView_mine;
      RecyclerView recyclerViewMine = rootView.findViewById(id);
      if (recyclerViewMine == null) {
        break missingId;
      }

      id = R.id.relativeLayout_container;
      RelativeLayout relativeLayoutContainer = rootView.findViewById(id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayout_search;
      RelativeLayout relativeLayoutSearch = rootView.findViewById(id);
      if (relativeLayoutSearch == null) {
        break missingId;
      }

      id = R.id.seekBar_alarmVol;
      AppCompatSeekBar seekBarAlarmVol = rootView.findViewById(id);
      if (seekBarAlarmVol == null) {
        break missingId;
      }

      id = R.id.seekBar_preListenVol;
      AppCompatSeekBar seekBarPreListenVol = rootView.findViewById(id);
      if (seekBarPreListenVol == null) {
        break missingId;
      }

      id = R.id.textView_cancel;
      TextView textViewCancel = rootView.findViewById(id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textView_default;
      TextView textViewDefault = rootView.findViewById(id);
      if (textViewDefault == null) {
        break missingId;
      }

      id = R.id.textView_mine;
      TextView textViewMine = rootView.findViewById(id);
      if (textViewMine == null) {
        break missingId;
      }

      id = R.id.textView_ok;
      TextView textViewOk = rootView.findViewById(id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.view_default_line;
      View viewDefaultLine = rootView.findViewById(id);
      if (viewDefaultLine == null) {
        break missingId;
      }

      id = R.id.view_mine_line;
      View viewMineLine = rootView.findViewById(id);
      if (viewMineLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. A different root class raises a
      // ClassCastException here even when every child id was found.
      return new DialogAudioPickerBinding((ScrollView) rootView, cardViewPreSound, checkBoxLoop,
          editTextSearch, imageViewSearch, imageViewSound, labelAlarmVolume, labelPreListen,
          linearLayoutRealVolume, linearLayoutSoundVibrate, recyclerViewDefault, recyclerViewMine,
          relativeLayoutContainer, relativeLayoutSearch, seekBarAlarmVol, seekBarPreListenVol,
          textViewCancel, textViewDefault, textViewMine, textViewOk, viewDefaultLine, viewMineLine);
    }
    // Turns the numeric id into its full resource name so the message names the view, for example
    // "io.torravex.pomodoro:id/checkBox_loop".
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting an absent view as a NullPointerException means the failure always surfaces at bind
    // time, never later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
