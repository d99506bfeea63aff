/*
 * Holds the login screen's mobile and password fields, login button, error text and progress bar
 * as final references. A subclass finds them in the inflated tree and supplies them once through
 * the protected constructor.
 */
package com.garnedor.intellinectsschool.intellitestschool.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Typed holder for the views of activity_login. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  /**
   * Parameters follow field order. etMobile and etPassword share the EditText type, so swapping
   * them would compile but read the wrong field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, EditText etMobile, EditText etPassword, ProgressBar progressBar, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.progressBar = progressBar;
    this.tvError = tvError;
  }
}
