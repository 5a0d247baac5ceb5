/*
 * Holds typed references to the views of the activity_dati layout. inflate() builds the view tree
 * unattached and, if asked, adds it to the parent afterwards. bind() looks up each required id in
 * a fixed order and, on the first miss, throws with that view's resource name. Every field is
 * therefore non-null once an instance exists, and only bind() creates instances through the
 * private constructor.
 */
package app.task.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xq.news_ad.R;

/**
 * Views of R.layout.activity_dati: the question, its two answers and the result panel that
 * covers the screen after an answer (wrong or correct part).
 */
public final class ActivityDatiBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the only view not found by id; getRoot() returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView answerOne;

  @NonNull
  public final TextView answerTitleText;

  @NonNull
  public final TextView answerTwo;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final LinearLayout correctLayout;

  @NonNull
  public final TextView correctTitleText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView getRewardButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView questionCountText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView remainingText;

  /**
   * Container that bind() requires along with its correct and wrong parts; all three must be
   * present in the layout.
   */
  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final TextView skipRewardButton;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final TextView trueAnswerText;

  @NonNull
  public final LinearLayout wrongLayout;

  /**
   * Private, so every instance comes from bind() with all views already checked.
   */
  private ActivityDatiBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView answerOne, @NonNull TextView answerTitleText, @NonNull TextView answerTwo,
      @NonNull TextView backButton, @NonNull TextView continueButton,
      @NonNull LinearLayout correctLayout, @NonNull TextView correctTitleText,
      @NonNull TextView countdownText, @NonNull TextView getRewardButton,
      @NonNull TextView nextButton, @NonNull TextView questionCountText,
      @NonNull TextView questionText, @NonNull TextView remainingText,
      @NonNull FrameLayout resultLayout, @NonNull TextView ruleButton,
      @NonNull TextView skipRewardButton, @NonNull FrameLayout topContainer,
      @NonNull TextView trueAnswerText, @NonNull LinearLayout wrongLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.answerOne = answerOne;
    this.answerTitleText = answerTitleText;
    this.answerTwo = answerTwo;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.correctLayout = correctLayout;
    this.correctTitleText = correctTitleText;
    this.countdownText = countdownText;
    this.getRewardButton = getRewardButton;
    this.nextButton = nextButton;
    this.questionCountText = questionCountText;
    this.questionText = questionText;
    this.remainingText = remainingText;
    this.resultLayout = resultLayout;
    this.ruleButton = ruleButton;
    this.skipRewardButton = skipRewardButton;
    this.topContainer = topContainer;
    this.trueAnswerText = trueAnswerText;
    this.wrongLayout = wrongLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_dati, parent, false);
    // Attaching happens after inflation, so the view returned below is always the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: a missing view breaks out with id still holding its resource id, while full
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.answer_one;
      TextView answerOne = rootView.findViewById(id);
      if (answerOne == null) {
        break missingId;
      }

      id = R.id.answer_title_text;
      TextView answerTitleText = rootView.findViewById(id);
      if (answerTitleText == null) {
        break missingId;
      }

      id = R.id.answer_two;
      TextView answerTwo = rootView.findViewById(id);
      if (answerTwo == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.correct_layout;
      LinearLayout correctLayout = rootView.findViewById(id);
      if (correctLayout == null) {
        break missingId;
      }

      id = R.id.correct_title_text;
      TextView correctTitleText = rootView.findViewById(id);
      if (correctTitleText == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.get_reward_button;
      TextView getRewardButton = rootView.findViewById(id);
      if (getRewardButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.question_count_text;
      TextView questionCountText = rootView.findViewById(id);
      if (questionCountText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.remaining_text;
      TextView remainingText = rootView.findViewById(id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.result_layout;
      FrameLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.rule_button;
      TextView ruleButton = rootView.findViewById(id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.skip_reward_button;
      TextView skipRewardButton = rootView.findViewById(id);
      if (skipRewardButton == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.true_answer_text;
      TextView trueAnswerText = rootView.findViewById(id);
      if (trueAnswerText == null) {
        break missingId;
      }

      id = R.id.wrong_layout;
      LinearLayout wrongLayout = rootView.findViewById(id);
      if (wrongLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view whose root is another type throws
      // ClassCastException here.
      return new ActivityDatiBinding((RelativeLayout) rootView, adContainer, answerOne,
          answerTitleText, answerTwo, backButton, continueButton, correctLayout, correctTitleText,
          countdownText, getRewardButton, nextButton, questionCountText, questionText,
          remainingText, resultLayout, ruleButton, skipRewardButton, topContainer, trueAnswerText,
          wrongLayout);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
