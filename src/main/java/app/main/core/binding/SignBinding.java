/*
 * Gives a sign-in screen typed access to the views of its inflated layout. inflate builds the tree
 * and passes its root to bind, which finds each required view in a fixed order. The seven day
 * cells are found as plain views and each handed to DayStatusBinding.bind, so one binding owns
 * nested bindings for them. The first missing id aborts with its resource name, so a returned
 * binding never holds null.
 */
package app.main.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.task.ui.DayStatusBinding;
import com.xq.news_ad.R;

/**
 * Views of R.layout.activity_sign. day1..day7 are the seven included item_day_status cells, each
 * bound by DayStatusBinding under its include id.
 */
public final class SignBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView closeButton;

  /**
   * Each is a nested binding over one included cell's root view; the cell's inner views are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final DayStatusBinding day1;

  @NonNull
  public final DayStatusBinding day2;

  @NonNull
  public final DayStatusBinding day3;

  @NonNull
  public final DayStatusBinding day4;

  @NonNull
  public final DayStatusBinding day5;

  @NonNull
  public final DayStatusBinding day6;

  @NonNull
  public final DayStatusBinding day7;

  /**
   * The three ProgressBar and status TextView pairs are bound separately; nothing here links a bar
   * to its text or sets a range.
   */
  @NonNull
  public final ProgressBar monthProgress;

  @NonNull
  public final TextView monthStatus;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final TextView signButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ProgressBar weekProgress;

  @NonNull
  public final TextView weekStatus;

  @NonNull
  public final ProgressBar yearProgress;

  @NonNull
  public final TextView yearStatus;

  /**
   * Private so that only bind creates instances. The parameters follow bind's lookup order, and
   * the seven DayStatusBinding ones are interchangeable to the compiler, so a swap would misplace
   * days silently.
   */
  private SignBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView closeButton, @NonNull DayStatusBinding day1, @NonNull DayStatusBinding day2,
      @NonNull DayStatusBinding day3, @NonNull DayStatusBinding day4,
      @NonNull DayStatusBinding day5, @NonNull DayStatusBinding day6,
      @NonNull DayStatusBinding day7, @NonNull ProgressBar monthProgress,
      @NonNull TextView monthStatus, @NonNull TextView ruleButton, @NonNull TextView signButton,
      @NonNull TextView tipText, @NonNull ProgressBar weekProgress, @NonNull TextView weekStatus,
      @NonNull ProgressBar yearProgress, @NonNull TextView yearStatus) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.monthProgress = monthProgress;
    this.monthStatus = monthStatus;
    this.ruleButton = ruleButton;
    this.signButton = signButton;
    this.tipText = tipText;
    this.weekProgress = weekProgress;
    this.weekStatus = weekStatus;
    this.yearProgress = yearProgress;
    this.yearStatus = yearStatus;
  }

  /**
   * Returns the LinearLayout root rather than a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root gets no layout params from its XML until a
   * container adds it.
   */
  @NonNull
  public static SignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // addView uses the params built against parent during inflation, so the root keeps its XML
    // sizing.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and must hold every id below in its subtree, including the
   * seven include ids.
   */
  @NonNull
  public static SignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id naming the first view
    // not found; only a full pass returns.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.day1;
      // The include id names the included layout's root, so the lookup is typed as View and the
      // cell's own structure is checked by DayStatusBinding.bind.
      View day1View = rootView.findViewById(id);
      if (day1View == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this bind, before the later
      // ids are looked up.
      DayStatusBinding day1 = DayStatusBinding.bind(day1View);

      id = R.id.day2;
      View day2View = rootView.findViewById(id);
      if (day2View == null) {
        break missingId;
      }
      DayStatusBinding day2 = DayStatusBinding.bind(day2View);

      id = R.id.day3;
      View day3View = rootView.findViewById(id);
      if (day3View == null) {
        break missingId;
      }
      DayStatusBinding day3 = DayStatusBinding.bind(day3View);

      id = R.id.day4;
      View day4View = rootView.findViewById(id);
      if (day4View == null) {
        break missingId;
      }
      DayStatusBinding day4 = DayStatusBinding.bind(day4View);

      id = R.id.day5;
      View day5View = rootView.findViewById(id);
      if (day5View == null) {
        break missingId;
      }
      DayStatusBinding day5 = DayStatusBinding.bind(day5View);

      id = R.id.day6;
      View day6View = rootView.findViewById(id);
      if (day6View == null) {
        break missingId;
      }
      DayStatusBinding day6 = DayStatusBinding.bind(day6View);

      id = R.id.day7;
      View day7View = rootView.findViewById(id);
      if (day7View == null) {
        break missingId;
      }
      DayStatusBinding day7 = DayStatusBinding.bind(day7View);

      id = R.id.month_progress;
      ProgressBar monthProgress = rootView.findViewById(id);
      if (monthProgress == null) {
        break missingId;
      }

      id = R.id.month_status;
      TextView monthStatus = rootView.findViewById(id);
      if (monthStatus == null) {
        break missingId;
      }

      id = R.id.rule_button;
      TextView ruleButton = rootView.findViewById(id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.sign_button;
      TextView signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.week_progress;
      ProgressBar weekProgress = rootView.findViewById(id);
      if (weekProgress == null) {
        break missingId;
      }

      id = R.id.week_status;
      TextView weekStatus = rootView.findViewById(id);
      if (weekStatus == null) {
        break missingId;
      }

      id = R.id.year_progress;
      ProgressBar yearProgress = rootView.findViewById(id);
      if (yearProgress == null) {
        break missingId;
      }

      id = R.id.year_status;
      TextView yearStatus = rootView.findViewById(id);
      if (yearStatus == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new SignBinding((LinearLayout) rootView, adContainer, closeButton, day1, day2, day3,
          day4, day5, day6, day7, monthProgress, monthStatus, ruleButton, signButton, tipText,
          weekProgress, weekStatus, yearProgress, yearStatus);
    }
    // Converts the failing id to its package:type/entry resource name using the root's Resources,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it; callers that want to recover must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
