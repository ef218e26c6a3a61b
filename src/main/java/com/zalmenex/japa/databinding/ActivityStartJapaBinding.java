/*
 * Gives typed access to the views of the activity_start_japa layout so callers do not look each
 * one up by id. Both inflate methods build the view tree from that layout and pass its root to
 * bind, which can also wrap a root that is already inflated. bind looks up all 42 child views in a
 * fixed order. It stops at the first id with no matching view and throws a NullPointerException
 * naming that id; otherwise it hands every view to the private constructor. The stored references
 * never change after construction, though the views they point to stay mutable.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityStartJapaBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot exposes it, and bind casts the root it
   * receives to this type, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final ImageView imageBoth;

  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final ImageView imageMantraMusic;

  @NonNull
  public final ImageView imageSound;

  @NonNull
  public final ImageView imageVibration;

  /**
   * Looked up under R.id.img_anim; the id spelling differs from the field name, so searching the
   * layout for imgAnim will not find it.
   */
  @NonNull
  public final AppCompatImageView imgAnim;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgArrowIntervals;

  /**
   * Looked up under R.id.img_close, an underscore id unlike its neighbours.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatImageView imgPlayPause;

  /**
   * Looked up under R.id.lay_add_mantra, and kept separate from layoutAddMantra below, which bind
   * finds under R.id.layoutAddMantra; both must exist as FrameLayouts.
   */
  @NonNull
  public final FrameLayout layAddMantra;

  @NonNull
  public final FrameLayout layoutAddMantra;

  @NonNull
  public final LinearLayout layoutPlayControl;

  @NonNull
  public final LinearLayout layoutPlayMantra;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final LinearLayout layoutSoundAndVibrate;

  @NonNull
  public final LinearLayout layoutStartJapa;

  @NonNull
  public final LinearLayout layoutVibrate;

  @NonNull
  public final LinearLayout parentPanel;

  /**
   * The group and the three RadioButtons after it are each found independently from the root, so
   * bind does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupSound;

  @NonNull
  public final RadioButton rdoSound;

  @NonNull
  public final RadioButton rdoSoundVibration;

  @NonNull
  public final RadioButton rdoVibration;

  @NonNull
  public final RecyclerView recyclerViewMantraCount;

  /**
   * This id and textIntervalOpenBottomSheet must name LinearLayoutCompat elements; any other view
   * type under these ids fails in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat textButtonOpenSoundVibrateBottomSheet;

  @NonNull
  public final LinearLayoutCompat textIntervalOpenBottomSheet;

  @NonNull
  public final TextView tvAddCustomCount;

  @NonNull
  public final TextView tvAddInterval;

  @NonNull
  public final TextView tvAddMantraSubTitle;

  @NonNull
  public final TextView tvBoth;

  @NonNull
  public final TextView tvMantraName;

  /**
   * The AppCompatTextView fields need elements of that class or a subclass, while the plain
   * TextView fields accept any TextView subclass.
   */
  @NonNull
  public final AppCompatTextView tvOptions;

  @NonNull
  public final AppCompatTextView tvOptionsIntervals;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvStartJapa;

  @NonNull
  public final AppCompatTextView tvTitleTxtInterval;

  @NonNull
  public final AppCompatTextView tvTitleTxtSoundVibrate;

  @NonNull
  public final TextView tvVibration;

  @NonNull
  public final TextView txtMantra;

  @NonNull
  public final TextView txtPlayControlName;

  @NonNull
  public final TextView txtPlayPauseMantra;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as the
   * field declarations.
   */
  private ActivityStartJapaBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView contentScroll, @NonNull ImageView imageBoth,
      @NonNull ImageView imageMantra, @NonNull ImageView imageMantraMusic,
      @NonNull ImageView imageSound, @NonNull ImageView imageVibration,
      @NonNull AppCompatImageView imgAnim, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView imgArrowIntervals, @NonNull ImageView imgClose,
      @NonNull AppCompatImageView imgPlayPause, @NonNull FrameLayout layAddMantra,
      @NonNull FrameLayout layoutAddMantra, @NonNull LinearLayout layoutPlayControl,
      @NonNull LinearLayout layoutPlayMantra, @NonNull LinearLayout layoutSound,
      @NonNull LinearLayout layoutSoundAndVibrate, @NonNull LinearLayout layoutStartJapa,
      @NonNull LinearLayout layoutVibrate, @NonNull LinearLayout parentPanel,
      @NonNull RadioGroup radioGroupSound, @NonNull RadioButton rdoSound,
      @NonNull RadioButton rdoSoundVibration, @NonNull RadioButton rdoVibration,
      @NonNull RecyclerView recyclerViewMantraCount,
      @NonNull LinearLayoutCompat textButtonOpenSoundVibrateBottomSheet,
      @NonNull LinearLayoutCompat textIntervalOpenBottomSheet, @NonNull TextView tvAddCustomCount,
      @NonNull TextView tvAddInterval, @NonNull TextView tvAddMantraSubTitle,
      @NonNull TextView tvBoth, @NonNull TextView tvMantraName, @NonNull AppCompatTextView tvOptions,
      @NonNull AppCompatTextView tvOptionsIntervals, @NonNull TextView tvSound,
      @NonNull TextView tvStartJapa, @NonNull AppCompatTextView tvTitleTxtInterval,
      @NonNull AppCompatTextView tvTitleTxtSoundVibrate, @NonNull TextView tvVibration,
      @NonNull TextView txtMantra, @NonNull TextView txtPlayControlName,
      @NonNull TextView txtPlayPauseMantra) {
    // No checks are made here; non-null values are guaranteed only because bind returns before
    // this call whenever a lookup fails.
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.imageBoth = imageBoth;
    this.imageMantra = imageMantra;
    this.imageMantraMusic = imageMantraMusic;
    this.imageSound = imageSound;
    this.imageVibration = imageVibration;
    this.imgAnim = imgAnim;
    this.imgArrow = imgArrow;
    this.imgArrowIntervals = imgArrowIntervals;
    this.imgClose = imgClose;
    this.imgPlayPause = imgPlayPause;
    this.layAddMantra = layAddMantra;
    this.layoutAddMantra = layoutAddMantra;
    this.layoutPlayControl = layoutPlayControl;
    this.layoutPlayMantra = layoutPlayMantra;
    this.layoutSound = layoutSound;
    this.layoutSoundAndVibrate = layoutSoundAndVibrate;
    this.layoutStartJapa = layoutStartJapa;
    this.layoutVibrate = layoutVibrate;
    this.parentPanel = parentPanel;
    this.radioGroupSound = radioGroupSound;
    this.rdoSound = rdoSound;
    this.rdoSoundVibration = rdoSoundVibration;
    this.rdoVibration = rdoVibration;
    this.recyclerViewMantraCount = recyclerViewMantraCount;
    this.textButtonOpenSoundVibrateBottomSheet = textButtonOpenSoundVibrateBottomSheet;
    this.textIntervalOpenBottomSheet = textIntervalOpenBottomSheet;
    this.tvAddCustomCount = tvAddCustomCount;
    this.tvAddInterval = tvAddInterval;
    this.tvAddMantraSubTitle = tvAddMantraSubTitle;
    this.tvBoth = tvBoth;
    this.tvMantraName = tvMantraName;
    this.tvOptions = tvOptions;
    this.tvOptionsIntervals = tvOptionsIntervals;
    this.tvSound = tvSound;
    this.tvStartJapa = tvStartJapa;
    this.tvTitleTxtInterval = tvTitleTxtInterval;
    this.tvTitleTxtSoundVibrate = tvTitleTxtSoundVibrate;
    this.tvVibration = tvVibration;
    this.txtMantra = txtMantra;
    this.txtPlayControlName = txtPlayControlName;
    this.txtPlayPauseMantra = txtPlayPauseMantra;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has nothing to build LayoutParams from: the root element's
   * layout_ attributes are not applied, and the result is left unattached.
   */
  @NonNull
  public static ActivityStartJapaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartJapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater create LayoutParams
    // suited to that parent but leaves attaching to the next step.
    View root = inflater.inflate(R.layout.activity_start_japa, parent, false);
    if (attachToParent) {
      // addView without an index appends the root as the parent's last child. The parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached, so inflate and bind fail in
    // the same way on a layout that lacks a view.
    return bind(root);
  }

  @NonNull
  public static ActivityStartJapaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared "missing view" error with the id that failed.
    int id;
    // The labeled block acts as a single failure exit. Any lookup that returns null breaks out to
    // the code after the block, where id still holds the id that failed.
    missingId: {
      // id is set before every lookup so the failure path can report it. The order of these steps
      // decides which id is named when several views are missing.
      id = R.id.contentScroll;
      // The generic return type is inferred from the local variable. A view of another type under
      // this id fails at this assignment with a ClassCastException, not with the missing-view
      // error.
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // For example, if contentScroll is found but imageBoth is not, id is R.id.imageBoth when the
      // block is left, and the lookups after this one never run.
      id = R.id.imageBoth;
      ImageView imageBoth = ViewBindings.findChildViewById(rootView, id);
      if (imageBoth == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.imageMantraMusic;
      ImageView imageMantraMusic = ViewBindings.findChildViewById(rootView, id);
      if (imageMantraMusic == null) {
        break missingId;
      }

      id = R.id.imageSound;
      ImageView imageSound = ViewBindings.findChildViewById(rootView, id);
      if (imageSound == null) {
        break missingId;
      }

      id = R.id.imageVibration;
      ImageView imageVibration = ViewBindings.findChildViewById(rootView, id);
      if (imageVibration == null) {
        break missingId;
      }

      id = R.id.img_anim;
      AppCompatImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgArrowIntervals;
      AppCompatImageView imgArrowIntervals = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowIntervals == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPlayPause;
      AppCompatImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.lay_add_mantra;
      FrameLayout layAddMantra = ViewBindings.findChildViewById(rootView, id);
      if (layAddMantra == null) {
        break missingId;
      }

      id = R.id.layoutAddMantra;
      FrameLayout layoutAddMantra = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMantra == null) {
        break missingId;
      }

      id = R.id.layoutPlayControl;
      LinearLayout layoutPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayControl == null) {
        break missingId;
      }

      id = R.id.layoutPlayMantra;
      LinearLayout layoutPlayMantra = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayMantra == null) {
        break missingId;
      }

      id = R.id.layoutSound;
      LinearLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSound == null) {
        break missingId;
      }

      id = R.id.layoutSoundAndVibrate;
      LinearLayout layoutSoundAndVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundAndVibrate == null) {
        break missingId;
      }

      id = R.id.layoutStartJapa;
      LinearLayout layoutStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartJapa == null) {
        break missingId;
      }

      id = R.id.layoutVibrate;
      LinearLayout layoutVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrate == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.radioGroupSound;
      RadioGroup radioGroupSound = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSound == null) {
        break missingId;
      }

      id = R.id.rdoSound;
      RadioButton rdoSound = ViewBindings.findChildViewById(rootView, id);
      if (rdoSound == null) {
        break missingId;
      }

      id = R.id.rdoSoundVibration;
      RadioButton rdoSoundVibration = ViewBindings.findChildViewById(rootView, id);
      if (rdoSoundVibration == null) {
        break missingId;
      }

      id = R.id.rdoVibration;
      RadioButton rdoVibration = ViewBindings.findChildViewById(rootView, id);
      if (rdoVibration == null) {
        break missingId;
      }

      id = R.id.recyclerViewMantraCount;
      RecyclerView recyclerViewMantraCount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMantraCount == null) {
        break missingId;
      }

      id = R.id.textButtonOpenSoundVibrateBottomSheet;
      LinearLayoutCompat textButtonOpenSoundVibrateBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (textButtonOpenSoundVibrateBottomSheet == null) {
        break missingId;
      }

      id = R.id.textIntervalOpenBottomSheet;
      LinearLayoutCompat textIntervalOpenBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (textIntervalOpenBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvAddCustomCount;
      TextView tvAddCustomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomCount == null) {
        break missingId;
      }

      id = R.id.tvAddInterval;
      TextView tvAddInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInterval == null) {
        break missingId;
      }

      id = R.id.tvAddMantraSubTitle;
      TextView tvAddMantraSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMantraSubTitle == null) {
        break missingId;
      }

      id = R.id.tvBoth;
      TextView tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tvMantraName;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      AppCompatTextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvOptionsIntervals;
      AppCompatTextView tvOptionsIntervals = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsIntervals == null) {
        break missingId;
      }


      id = R.id.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvStartJapa;
      TextView tvStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (tvStartJapa == null) {
        break missingId;
      }

      id = R.id.tvTitleTxtInterval;
      AppCompatTextView tvTitleTxtInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTxtInterval == null) {
        break missingId;
      }

      id = R.id.tvTitleTxtSoundVibrate;
      AppCompatTextView tvTitleTxtSoundVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTxtSoundVibrate == null) {
        break missingId;
      }

      id = R.id.tvVibration;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      id = R.id.txtMantra;
      TextView txtMantra = ViewBindings.findChildViewById(rootView, id);
      if (txtMantra == null) {
        break missingId;
      }

      id = R.id.txtPlayControlName;
      TextView txtPlayControlName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayControlName == null) {
        break missingId;
      }

      id = R.id.txtPlayPauseMantra;
      TextView txtPlayPauseMantra = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayPauseMantra == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The cast fails with a ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityStartJapaBinding((RelativeLayout) rootView, contentScroll, imageBoth,
          imageMantra, imageMantraMusic, imageSound, imageVibration, imgAnim, imgArrow,
          imgArrowIntervals, imgClose, imgPlayPause, layAddMantra, layoutAddMantra,
          layoutPlayControl, layoutPlayMantra, layoutSound, layoutSoundAndVibrate,
          layoutStartJapa, layoutVibrate, parentPanel, radioGroupSound, rdoSound,
          rdoSoundVibration, rdoVibration, recyclerViewMantraCount,
          textButtonOpenSoundVibrateBottomSheet, textIntervalOpenBottomSheet, tvAddCustomCount,
          tvAddInterval, tvAddMantraSubTitle, tvBoth, tvMantraName, tvOptions, tvOptionsIntervals,
          tvSound, tvStartJapa, tvTitleTxtInterval, tvTitleTxtSoundVibrate, tvVibration,
          txtMantra, txtPlayControlName, txtPlayPauseMantra);
    }
    // Resources.getResourceName returns the full package:type/entry form of the id, so the message
    // names the exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended, so the failure surfaces where the
    // binding is first created rather than at a later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
