/*
 * Declares the view fields and the view-model slot for the activity_feed_back layout, plus the
 * static ways to obtain a binding for it. Callers inflate the layout or bind an existing view, and
 * a concrete subclass supplies setFeedBackViewModel and the binding logic.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.ui.feedBack.FeedBackViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailFeedback;

  @NonNull
  public final TextInputLayout emailFeedbackLayout;

  @NonNull
  public final Button feedBackButton;

  @NonNull
  public final ConstraintLayout feedBackParent;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final View layoutHomeToolbar;

  @NonNull
  public final EditText nameFeedback;

  @NonNull
  public final TextInputLayout nameFeedbackLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Written by the subclass's setFeedBackViewModel; getFeedBackViewModel returns it as it is,
   * which is null until it is set.
   */
  @Bindable
  protected FeedBackViewModel mFeedBackViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass will use. The ten views are
   * stored once here and are final afterwards.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailFeedback, TextInputLayout emailFeedbackLayout, Button feedBackButton,
      ConstraintLayout feedBackParent, EditText feedback, View layoutHomeToolbar,
      EditText nameFeedback, TextInputLayout nameFeedbackLayout, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailFeedback = emailFeedback;
    this.emailFeedbackLayout = emailFeedbackLayout;
    this.feedBackButton = feedBackButton;
    this.feedBackParent = feedBackParent;
    this.feedback = feedback;
    this.layoutHomeToolbar = layoutHomeToolbar;
    this.nameFeedback = nameFeedback;
    this.nameFeedbackLayout = nameFeedbackLayout;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setFeedBackViewModel(@Nullable FeedBackViewModel feedBackViewModel);

  @Nullable
  public FeedBackViewModel getFeedBackViewModel() {
    return mFeedBackViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil; root and attachToRoot have the same meaning
   * they have for LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding inflateInternal builds, which is why the result is typed
    // as this class.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_feed_back layout; a binding for any other
    // layout would fail the cast.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
