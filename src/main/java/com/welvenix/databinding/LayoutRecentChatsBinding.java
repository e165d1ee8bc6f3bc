/*
 * Declares the recent-chat row's binding: eleven public final views, two bindable variables
 * holding a RecentChatBeam and a position, and static factories for layout_recent_chats. The
 * getters return the stored fields directly while the setters are abstract, so a subclass stores
 * the values and triggers any update. Factories called without a component use DataBindingUtil's
 * default and delegate to the deprecated overloads, which call ViewDataBinding with the layout id.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.model.beam.RecentChatBeam;
import com.welvenix.util.OvalShapeImageView;

public abstract class LayoutRecentChatsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cLL;

  @NonNull
  public final TextView newMatchesTextCount;

  @NonNull
  public final TextView rctMsgImg;

  @NonNull
  public final TextView rctMsgNameTxt;

  @NonNull
  public final OvalShapeImageView rctMsgReceiverImg;

  @NonNull
  public final TextView rctMsgTxt;

  @NonNull
  public final TextView rctMsgVideo;

  @NonNull
  public final TextView rctMsgVoice;

  /**
   * cLL and recentChatView share a type, so which view each one refers to depends only on the
   * argument order the subclass uses.
   */
  @NonNull
  public final ConstraintLayout recentChatView;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final View v1;

  /**
   * Read by getRecentChatBeam, and null until a subclass setter stores a value.
   */
  @Bindable
  protected RecentChatBeam mRecentChatBeam;

  @Bindable
  protected Integer mPosition;

  /**
   * Seven of the eleven arguments are TextViews and two are ConstraintLayouts, so a reordered call
   * would still compile; callers must match this order exactly.
   */
  protected LayoutRecentChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cLL, TextView newMatchesTextCount, TextView rctMsgImg, TextView rctMsgNameTxt,
      OvalShapeImageView rctMsgReceiverImg, TextView rctMsgTxt, TextView rctMsgVideo,
      TextView rctMsgVoice, ConstraintLayout recentChatView, TextView timeStamp, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cLL = cLL;
    this.newMatchesTextCount = newMatchesTextCount;
    this.rctMsgImg = rctMsgImg;
    this.rctMsgNameTxt = rctMsgNameTxt;
    this.rctMsgReceiverImg = rctMsgReceiverImg;
    this.rctMsgTxt = rctMsgTxt;
    this.rctMsgVideo = rctMsgVideo;
    this.rctMsgVoice = rctMsgVoice;
    this.recentChatView = recentChatView;
    this.timeStamp = timeStamp;
    this.v1 = v1;
  }

  /**
   * Abstract, so the subclass decides whether storing a beam also marks the binding dirty.
   */
  public abstract void setRecentChatBeam(@Nullable RecentChatBeam recentChatBeam);

  @Nullable
  public RecentChatBeam getRecentChatBeam() {
    return mRecentChatBeam;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LayoutRecentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecentChatsBinding>inflateInternal(inflater, R.layout.layout_recent_chats, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must attach the returned row.
    return ViewDataBinding.<LayoutRecentChatsBinding>inflateInternal(inflater, R.layout.layout_recent_chats, null, false, component);
  }

  @NonNull
  public static LayoutRecentChatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecentChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_recent_chats.
    return (LayoutRecentChatsBinding)bind(component, view, R.layout.layout_recent_chats);
  }
}
