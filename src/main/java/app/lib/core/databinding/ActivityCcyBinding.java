/*
 * Holds direct references to the views of one inflated quiz layout, so a screen can use them
 * without repeated lookups. inflate creates the view tree and hands its root to bind. bind finds
 * each required view by id in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first id it could not find. A binding is only ever created
 * complete, so every field is non-null for its whole life, and the views belong to the tree under
 * rootView, not to the binding.
 */
package app.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xq.news_ad.R;

/**
 * Views of R.layout.activity_ccy, each field named after its id:
 * <ul>
 * <li>ccyLetter1..ccyLetter8: the eight answer characters; ccyRemaining: answers left today
 * <li>ccyGrid: the 6-column grid of idiom characters
 * <li>ccyResultLayout: the panel over the screen after an answer, holding ccyWrongLayout and
 *     ccyRedLayout
 * <li>ccyWrongLayout (wrong answer): ccyExplainNext and ccyExplainPrev switch between the two
 *     idioms; ccyNext counts down, then opens the next question
 * <li>ccyRedLayout (right answer): the red packet
 * <li>ccyBonusLayout: the red-packet rules, opened by ccyBonusShow and closed by ccyBonusClose
 * </ul>
 */
public final class ActivityCcyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and all other fields are
   * views found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Like every view field, final and assigned once by the constructor; since bind is its only
   * caller and checks each lookup, none of these can be null.
   */
  @NonNull
  public final TextView ccyLetter1;

  @NonNull
  public final TextView ccyLetter2;

  @NonNull
  public final TextView ccyLetter3;

  @NonNull
  public final TextView ccyLetter4;

  @NonNull
  public final TextView ccyLetter5;

  @NonNull
  public final TextView ccyLetter6;

  @NonNull
  public final TextView ccyLetter7;

  @NonNull
  public final TextView ccyLetter8;

  /**
   * Found but given no listener here; like every view, its click handling is left to the screen
   * that uses the binding.
   */
  @NonNull
  public final TextView ccyBack;

  @NonNull
  public final TextView ccyExplainPrev;

  @NonNull
  public final TextView ccyRemaining;

  @NonNull
  public final TextView ccyExplain;

  @NonNull
  public final TextView ccySource;

  @NonNull
  public final TextView ccyNext;

  @NonNull
  public final TextView ccyClose;

  /**
   * A FrameLayout rather than a TextView; bind assigns the lookup to this type, so a layout that
   * declares another class for this id fails in bind with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout ccyAdContainer;

  @NonNull
  public final LinearLayout ccyWrongLayout;

  @NonNull
  public final TextView ccyIdiom;

  @NonNull
  public final FrameLayout ccyTopAd;

  @NonNull
  public final TextView ccyBonusShow;

  @NonNull
  public final TextView ccyBonusClose;

  @NonNull
  public final LinearLayout ccyBonusLayout;

  @NonNull
  public final FrameLayout ccyResultLayout;

  @NonNull
  public final TextView ccyExplainNext;

  /**
   * bind only finds it and sets no adapter or layout manager, so the screen must set both before
   * any item shows.
   */
  @NonNull
  public final RecyclerView ccyGrid;

  @NonNull
  public final TextView ccyRedGet;

  @NonNull
  public final TextView ccyRedSkip;

  @NonNull
  public final LinearLayout ccyRedLayout;

  @NonNull
  public final TextView ccyRedTitle;

  /**
   * Private so that bindings come only from bind. The parameters follow bind's lookup order, and
   * many adjacent ones share the TextView type, so swapping two still compiles and silently binds
   * the wrong view.
   */
  private ActivityCcyBinding(@NonNull RelativeLayout rootView, @NonNull TextView ccyLetter1,
      @NonNull TextView ccyLetter2, @NonNull TextView ccyLetter3, @NonNull TextView ccyLetter4,
      @NonNull TextView ccyLetter5, @NonNull TextView ccyLetter6, @NonNull TextView ccyLetter7,
      @NonNull TextView ccyLetter8, @NonNull TextView ccyBack, @NonNull TextView ccyExplainPrev,
      @NonNull TextView ccyRemaining, @NonNull TextView ccyExplain, @NonNull TextView ccySource,
      @NonNull TextView ccyNext, @NonNull TextView ccyClose, @NonNull FrameLayout ccyAdContainer,
      @NonNull LinearLayout ccyWrongLayout, @NonNull TextView ccyIdiom,
      @NonNull FrameLayout ccyTopAd, @NonNull TextView ccyBonusShow,
      @NonNull TextView ccyBonusClose, @NonNull LinearLayout ccyBonusLayout,
      @NonNull FrameLayout ccyResultLayout, @NonNull TextView ccyExplainNext,
      @NonNull RecyclerView ccyGrid, @NonNull TextView ccyRedGet, @NonNull TextView ccyRedSkip,
      @NonNull LinearLayout ccyRedLayout, @NonNull TextView ccyRedTitle) {
    this.rootView = rootView;
    this.ccyLetter1 = ccyLetter1;
    this.ccyLetter2 = ccyLetter2;
    this.ccyLetter3 = ccyLetter3;
    this.ccyLetter4 = ccyLetter4;
    this.ccyLetter5 = ccyLetter5;
    this.ccyLetter6 = ccyLetter6;
    this.ccyLetter7 = ccyLetter7;
    this.ccyLetter8 = ccyLetter8;
    this.ccyBack = ccyBack;
    this.ccyExplainPrev = ccyExplainPrev;
    this.ccyRemaining = ccyRemaining;
    this.ccyExplain = ccyExplain;
    this.ccySource = ccySource;
    this.ccyNext = ccyNext;
    this.ccyClose = ccyClose;
    this.ccyAdContainer = ccyAdContainer;
    this.ccyWrongLayout = ccyWrongLayout;
    this.ccyIdiom = ccyIdiom;
    this.ccyTopAd = ccyTopAd;
    this.ccyBonusShow = ccyBonusShow;
    this.ccyBonusClose = ccyBonusClose;
    this.ccyBonusLayout = ccyBonusLayout;
    this.ccyResultLayout = ccyResultLayout;
    this.ccyExplainNext = ccyExplainNext;
    this.ccyGrid = ccyGrid;
    this.ccyRedGet = ccyRedGet;
    this.ccyRedSkip = ccyRedSkip;
    this.ccyRedLayout = ccyRedLayout;
    this.ccyRedTitle = ccyRedTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot build layout params from the root's layout_
   * attributes; whatever container the root is later added to applies its own default params.
   */
  @NonNull
  public static ActivityCcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent, even without attaching, lets LayoutInflater build the root's layout params
   * from the XML for that parent's type.
   */
  @NonNull
  public static ActivityCcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_ccy, parent, false);
    // addView uses the layout params generated during inflation, so the root keeps its XML sizing
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, but the root itself must be a
   * RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityCcyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still naming the missing view; only a full pass returns.
    missingId: {
      // Lookups stop at the first missing id, so when several are absent only the first in this
      // order is reported.
      id = R.id.ccy_letter_1;
      TextView ccyLetter1 = rootView.findViewById(id);
      if (ccyLetter1 == null) {
        break missingId;
      }

      id = R.id.ccy_letter_2;
      TextView ccyLetter2 = rootView.findViewById(id);
      if (ccyLetter2 == null) {
        break missingId;
      }

      id = R.id.ccy_letter_3;
      TextView ccyLetter3 = rootView.findViewById(id);
      if (ccyLetter3 == null) {
        break missingId;
      }

      id = R.id.ccy_letter_4;
      TextView ccyLetter4 = rootView.findViewById(id);
      if (ccyLetter4 == null) {
        break missingId;
      }

      id = R.id.ccy_letter_5;
      TextView ccyLetter5 = rootView.findViewById(id);
      if (ccyLetter5 == null) {
        break missingId;
      }

      id = R.id.ccy_letter_6;
      TextView ccyLetter6 = rootView.findViewById(id);
      if (ccyLetter6 == null) {
        break missingId;
      }

      id = R.id.ccy_letter_7;
      TextView ccyLetter7 = rootView.findViewById(id);
      if (ccyLetter7 == null) {
        break missingId;
      }

      id = R.id.ccy_letter_8;
      TextView ccyLetter8 = rootView.findViewById(id);
      if (ccyLetter8 == null) {
        break missingId;
      }

      id = R.id.ccy_back;
      TextView ccyBack = rootView.findViewById(id);
      if (ccyBack == null) {
        break missingId;
      }

      id = R.id.ccy_explain_prev;
      TextView ccyExplainPrev = rootView.findViewById(id);
      if (ccyExplainPrev == null) {
        break missingId;
      }

      id = R.id.ccy_remaining;
      TextView ccyRemaining = rootView.findViewById(id);
      if (ccyRemaining == null) {
        break missingId;
      }

      id = R.id.ccy_explain;
      TextView ccyExplain = rootView.findViewById(id);
      if (ccyExplain == null) {
        break missingId;
      }

      id = R.id.ccy_source;
      TextView ccySource = rootView.findViewById(id);
      if (ccySource == null) {
        break missingId;
      }

      id = R.id.ccy_next;
      TextView ccyNext = rootView.findViewById(id);
      if (ccyNext == null) {
        break missingId;
      }

      id = R.id.ccy_close;
      TextView ccyClose = rootView.findViewById(id);
      if (ccyClose == null) {
        break missingId;
      }

      id = R.id.ccy_ad_container;
      FrameLayout ccyAdContainer = rootView.findViewById(id);
      if (ccyAdContainer == null) {
        break missingId;
      }

      id = R.id.ccy_wrong_layout;
      LinearLayout ccyWrongLayout = rootView.findViewById(id);
      if (ccyWrongLayout == null) {
        break missingId;
      }

      id = R.id.ccy_idiom;
      TextView ccyIdiom = rootView.findViewById(id);
      if (ccyIdiom == null) {
        break missingId;
      }

      id = R.id.ccy_top_ad;
      FrameLayout ccyTopAd = rootView.findViewById(id);
      if (ccyTopAd == null) {
        break missingId;
      }

      id = R.id.ccy_bonus_show;
      TextView ccyBonusShow = rootView.findViewById(id);
      if (ccyBonusShow == null) {
        break missingId;
      }

      id = R.id.ccy_bonus_close;
      TextView ccyBonusClose = rootView.findViewById(id);
      if (ccyBonusClose == null) {
        break missingId;
      }

      id = R.id.ccy_bonus_layout;
      LinearLayout ccyBonusLayout = rootView.findViewById(id);
      if (ccyBonusLayout == null) {
        break missingId;
      }

      id = R.id.ccy_result_layout;
      FrameLayout ccyResultLayout = rootView.findViewById(id);
      if (ccyResultLayout == null) {
        break missingId;
      }

      id = R.id.ccy_explain_next;
      TextView ccyExplainNext = rootView.findViewById(id);
      if (ccyExplainNext == null) {
        break missingId;
      }

      id = R.id.ccy_grid;
      RecyclerView ccyGrid = rootView.findViewById(id);
      if (ccyGrid == null) {
        break missingId;
      }

      id = R.id.ccy_red_get;
      TextView ccyRedGet = rootView.findViewById(id);
      if (ccyRedGet == null) {
        break missingId;
      }

      id = R.id.ccy_red_skip;
      TextView ccyRedSkip = rootView.findViewById(id);
      if (ccyRedSkip == null) {
        break missingId;
      }

      id = R.id.ccy_red_layout;
      LinearLayout ccyRedLayout = rootView.findViewById(id);
      if (ccyRedLayout == null) {
        break missingId;
      }

      id = R.id.ccy_red_title;
      TextView ccyRedTitle = rootView.findViewById(id);
      if (ccyRedTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityCcyBinding((RelativeLayout) rootView, ccyLetter1, ccyLetter2, ccyLetter3,
          ccyLetter4, ccyLetter5, ccyLetter6, ccyLetter7, ccyLetter8, ccyBack, ccyExplainPrev,
          ccyRemaining, ccyExplain, ccySource, ccyNext, ccyClose, ccyAdContainer, ccyWrongLayout,
          ccyIdiom, ccyTopAd, ccyBonusShow, ccyBonusClose, ccyBonusLayout, ccyResultLayout,
          ccyExplainNext, ccyGrid, ccyRedGet, ccyRedSkip, ccyRedLayout, ccyRedTitle);
    }
    // Turns the int id into its full resource name in package:type/entry form, ending for the grid
    // in id/ccy_grid, using the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor the inflate methods declare it; callers that want to recover
    // must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
