/*
 * View binding for activity_set. inflate inflates that layout and passes the root to bind. bind
 * looks up ten views by id: texts, an ImageView, and two LinearLayouts used as tappable rows. It
 * stops at the first null result and throws NullPointerException naming that id. On success it
 * casts the root to LinearLayout and returns a holder whose fields are fixed for its lifetime.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xq.news_ad.R;

/**
 * Views of R.layout.activity_set.
 */
public final class SetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView cacheSizeText;

  /**
   * A LinearLayout rather than a TextView, so click handling goes on the whole row.
   */
  @NonNull
  public final LinearLayout cleanCacheButton;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView privacyText;

  /**
   * Also a LinearLayout row, separate from versionText, which sits among the views looked up by
   * id.
   */
  @NonNull
  public final LinearLayout versionItem;

  @NonNull
  public final TextView versionText;

  private SetBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementText,
      @NonNull ImageView avatarImage, @NonNull TextView backButton, @NonNull TextView cacheSizeText,
      @NonNull LinearLayout cleanCacheButton, @NonNull TextView logoutButton,
      @NonNull TextView nicknameText, @NonNull TextView privacyText,
      @NonNull LinearLayout versionItem, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.cacheSizeText = cacheSizeText;
    this.cleanCacheButton = cleanCacheButton;
    this.logoutButton = logoutButton;
    this.nicknameText = nicknameText;
    this.privacyText = privacyText;
    this.versionItem = versionItem;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order; each break skips to the throw with id set to the view that was
    // not found.
    missingId: {
      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cache_size_text;
      TextView cacheSizeText = rootView.findViewById(id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.clean_cache_button;
      // A view with this id that is not a LinearLayout fails with ClassCastException here instead
      // of reaching the null check.
      LinearLayout cleanCacheButton = rootView.findViewById(id);
      if (cleanCacheButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.version_item;
      LinearLayout versionItem = rootView.findViewById(id);
      if (versionItem == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's root is another type.
      return new SetBinding((LinearLayout) rootView, agreementText, avatarImage, backButton,
          cacheSizeText, cleanCacheButton, logoutButton, nicknameText, privacyText, versionItem,
          versionText);
    }
    // Only the first missing id is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
