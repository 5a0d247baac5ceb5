/*
 * View binding for activity_login. inflate inflates that layout and passes the root to bind. bind
 * resolves the agree check image, the agreement and privacy texts, and the close and login
 * buttons. It then casts the root to LinearLayout and returns all six views in one immutable
 * holder. A missing view ends binding with NullPointerException naming that id.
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
 * Views of R.layout.activity_login.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView agreeCheck;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView privacyText;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeCheck,
      @NonNull TextView agreementText, @NonNull TextView closeButton, @NonNull TextView loginButton,
      @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.agreementText = agreementText;
    this.closeButton = closeButton;
    this.loginButton = loginButton;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching happens after inflating, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block's breaks skip the constructor call and fall through to the error path, with id
    // recording which lookup came back null.
    missingId: {
      id = R.id.agree_check;
      // agreeCheck is an ImageView. A view with this id of an unrelated type fails the assignment
      // with ClassCastException before the null check.
      ImageView agreeCheck = rootView.findViewById(id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a LinearLayout or the
      // cast throws.
      return new LoginBinding((LinearLayout) rootView, agreeCheck, agreementText, closeButton,
          loginButton, privacyText);
    }
    // The message carries the full resource name of the first missing id; later ids are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
