/*
 * Collects the views of the vmycam1214_login_page layout into one object whose public final fields
 * expose its buttons, inputs, icons, texts and layouts, plus a CommonTabLayout and a
 * PrivacyLayout. inflate builds the layout and hands its root to bind. bind looks up twenty-four
 * children by id in a fixed order, reuses the root itself as contentLayout, and then calls the
 * constructor, or throws naming the first id that is absent. The same root object therefore sits
 * in both rootView and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.galnozo.android.Customize.privacy.PrivacyLayout;

import top.kdzn.vmycam.android.R;

public final class LoginPageBinding implements ViewBinding {
  /**
   * Root of the layout, cast to RelativeLayout in bind; contentLayout refers to this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CheckBox eyeCheckBox;

  @NonNull
  public final ImageView facebookLoginIcon;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final ImageView loginTypeIcon;

  /**
   * Not looked up by id: bind stores the root view here, so anything done through contentLayout
   * acts on rootView as well.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout facebookLoginLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final LinearLayout loginTypeLayout;

  @NonNull
  public final LinearLayout otherLoginTitleLayout;

  @NonNull
  public final LinearLayout otherLoginWayLayout;

  @NonNull
  public final LinearLayout wechatLoginLayout;

  @NonNull
  public final TextView localLoginText;

  /**
   * passwordInput and usernameInput are both EditText and sit next to each other in the
   * constructor, password first; swapping them at the call in bind would still compile.
   */
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final TextView registerUserText;

  @NonNull
  public final Spinner areaCodeSpinner;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView loginTypeText;

  @NonNull
  public final ImageView weixinLoginIcon;

  @NonNull
  public final PrivacyLayout privacyLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView welcomeText;

  /**
   * Typed as TextView, and bind casts to TextView, so the view under vmcid1214_btn_get_code only
   * has to be a TextView or a subclass of it, such as Button.
   */
  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final Button serverButton;

  /**
   * Stores every argument unchecked. contentLayout must be the same object as rootView to match
   * what bind produces. Same-typed neighbours, such as the three ImageViews or the six
   * LinearLayouts, can be swapped without a compile error.
   */
  public LoginPageBinding(@NonNull RelativeLayout rootView, @NonNull Button loginButton,
      @NonNull CheckBox eyeCheckBox, @NonNull ImageView facebookLoginIcon,
      @NonNull TextView forgetPasswordText, @NonNull ImageView loginTypeIcon,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout facebookLoginLayout,
      @NonNull LinearLayout userInfoLayout, @NonNull LinearLayout loginTypeLayout,
      @NonNull LinearLayout otherLoginTitleLayout, @NonNull LinearLayout otherLoginWayLayout,
      @NonNull LinearLayout wechatLoginLayout, @NonNull TextView localLoginText,
      @NonNull EditText passwordInput, @NonNull EditText usernameInput,
      @NonNull TextView registerUserText, @NonNull Spinner areaCodeSpinner,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView loginTypeText,
      @NonNull ImageView weixinLoginIcon, @NonNull PrivacyLayout privacyLayout,
      @NonNull RelativeLayout topLayout, @NonNull TextView welcomeText,
      @NonNull TextView getCodeText, @NonNull Button serverButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.eyeCheckBox = eyeCheckBox;
    this.facebookLoginIcon = facebookLoginIcon;
    this.forgetPasswordText = forgetPasswordText;
    this.loginTypeIcon = loginTypeIcon;
    this.contentLayout = contentLayout;
    this.facebookLoginLayout = facebookLoginLayout;
    this.userInfoLayout = userInfoLayout;
    this.loginTypeLayout = loginTypeLayout;
    this.otherLoginTitleLayout = otherLoginTitleLayout;
    this.otherLoginWayLayout = otherLoginWayLayout;
    this.wechatLoginLayout = wechatLoginLayout;
    this.localLoginText = localLoginText;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
    this.registerUserText = registerUserText;
    this.areaCodeSpinner = areaCodeSpinner;
    this.tabLayout = tabLayout;
    this.loginTypeText = loginTypeText;
    this.weixinLoginIcon = weixinLoginIcon;
    this.privacyLayout = privacyLayout;
    this.topLayout = topLayout;
    this.welcomeText = welcomeText;
    this.getCodeText = getCodeText;
    this.serverButton = serverButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must attach getRoot itself.
   */
  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params for the root while inflate still returns the layout
   * root. attachToParent true needs a non-null parent. addView runs before bind checks the
   * children, so a bind exception comes after the root is already in parent.
   */
  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vmycam1214_login_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root that contains all twenty-four ids below it;
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static LoginPageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any break jumps past the return to the throw with id still set to the failed lookup. For
    // instance, if id__tv_login_type is absent, the seventeen lookups before it pass, id holds
    // R.id.id__tv_login_type and the message names it.
    missingId: {
      id = R.id.id__btnLogin;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.id__cb_eye;
      CheckBox eyeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = R.id.id__facebook_login;
      ImageView facebookLoginIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginIcon == null) {
        break missingId;
      }

      id = R.id.id__forget_password;
      TextView forgetPasswordText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.id__iv_login_type;
      ImageView loginTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginTypeIcon == null) {
        break missingId;
      }

      // No lookup and no null check here, and id is not reassigned; the cast sits mid-sequence, so
      // a root that is not a RelativeLayout fails with ClassCastException before the remaining
      // lookups run.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.id__ll_facebook_login;
      LinearLayout facebookLoginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginLayout == null) {
        break missingId;
      }

      id = R.id.id__ll_input_userinformation;
      LinearLayout userInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.id__ll_login_type;
      LinearLayout loginTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginTypeLayout == null) {
        break missingId;
      }

      id = R.id.id__ll_other_login_title;
      LinearLayout otherLoginTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTitleLayout == null) {
        break missingId;
      }

      id = R.id.id__ll_other_login_way;
      LinearLayout otherLoginWayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherLoginWayLayout == null) {
        break missingId;
      }

      id = R.id.id__ll_wechat_login;
      LinearLayout wechatLoginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginLayout == null) {
        break missingId;
      }

      id = R.id.id__Local_login;
      TextView localLoginText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localLoginText == null) {
        break missingId;
      }

      id = R.id.id__login_password;
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.id__login_username;
      EditText usernameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.id__register_user;
      TextView registerUserText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerUserText == null) {
        break missingId;
      }

      id = R.id.id__sp_area_code;
      Spinner areaCodeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (areaCodeSpinner == null) {
        break missingId;
      }

      id = R.id.id__tabLayout;
      // Cast to CommonTabLayout from the tab-layout library, and below to PrivacyLayout; a view of
      // another class under either id throws ClassCastException here.
      CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_login_type;
      TextView loginTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTypeText == null) {
        break missingId;
      }

      id = R.id.id__weixin_login;
      ImageView weixinLoginIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (weixinLoginIcon == null) {
        break missingId;
      }

      id = R.id.pl_privacy;
      PrivacyLayout privacyLayout = (PrivacyLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView welcomeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.vmcid1214_btn_get_code;
      TextView getCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.vmycam1214_server_btn;
      Button serverButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (serverButton == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and the earlier cast of the same root
      // arrives as contentLayout.
      return new LoginPageBinding((RelativeLayout) rootView, loginButton, eyeCheckBox,
          facebookLoginIcon, forgetPasswordText, loginTypeIcon, contentLayout,
          facebookLoginLayout, userInfoLayout, loginTypeLayout, otherLoginTitleLayout,
          otherLoginWayLayout, wechatLoginLayout, localLoginText, passwordInput, usernameInput,
          registerUserText, areaCodeSpinner, tabLayout, loginTypeText, weixinLoginIcon,
          privacyLayout, topLayout, welcomeText, getCodeText, serverButton);
    }
    // Reached only through a break; the name comes from the id that failed, and the throw stops
    // construction, so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
