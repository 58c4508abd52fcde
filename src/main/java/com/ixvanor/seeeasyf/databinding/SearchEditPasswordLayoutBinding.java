/*
 * Declares the typed view holder for search_edit_password_layout. It holds final references to the
 * layout's nine views, including a show/hide password ImageView, plus three observable variables:
 * a password-visible flag, the password text and the user name. Subclasses implement the three
 * setters, and the getters return the stored fields. Static inflate overloads build and bind the
 * layout, bind overloads attach to a tree that already exists, and overloads without a component
 * use the default DataBindingComponent.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class SearchEditPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancle;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final EditText userName;

  /**
   * The three fields are raw ObservableField; the setter parameter types limit them to Boolean for
   * the visibility flag and String for the two texts.
   */
  protected ObservableField showPasswordState;

  protected ObservableField passwordValue;

  protected ObservableField userNameValue;

  /**
   * _localFieldCount is the number of observable fields the subclass will register with the base
   * class for change callbacks.
   */
  protected SearchEditPasswordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancle, EditText password, ConstraintLayout root,
      ImageView showHidePassword, AppCompatTextView sure, AppCompatTextView title,
      AppCompatTextView tv1, AppCompatTextView tv2, EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.password = password;
    this.root = root;
    this.showHidePassword = showHidePassword;
    this.sure = sure;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.userName = userName;
  }

  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    // Returns showPasswordState, which stays null until a subclass stores a field there.
    return showPasswordState;
  }

  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    // Returns the password field, or null if none has been set.
    return passwordValue;
  }

  public abstract void setUserName(@Nullable ObservableField<String> userName);

  @Nullable
  public ObservableField<String> getUserName() {
    return userNameValue;
  }

  @NonNull
  public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchEditPasswordLayoutBinding>inflateInternal(inflater, R.layout.search_edit_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view's layout params are not resolved against a container
    // and the tree is left unattached.
    return ViewDataBinding.<SearchEditPasswordLayoutBinding>inflateInternal(inflater, R.layout.search_edit_password_layout, null, false, component);
  }

  public static SearchEditPasswordLayoutBinding bind(@NonNull View view) {
    // Binds an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEditPasswordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a tree already inflated from search_edit_password_layout.
    return (SearchEditPasswordLayoutBinding)bind(component, view, R.layout.search_edit_password_layout);
  }
}
