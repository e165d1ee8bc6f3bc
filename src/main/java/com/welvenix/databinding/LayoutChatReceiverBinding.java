/*
 * Exposes the fifteen views of the layout_chat_receiver layout as public final fields, with no
 * bindable variables. The constructor receives views that ViewDataBinding has already found and
 * stores each one once. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one, so both
 * paths yield the same binding type.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvenix.R;
import com.welvenix.util.OvalShapeImageView;

public abstract class LayoutChatReceiverBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatTime;

  @NonNull
  public final ConstraintLayout cll;

  @NonNull
  public final ImageView ivPlayPauseBtnReceiver;

  @NonNull
  public final ProgressBar pbAudioReceiver;

  /**
   * Declared as OvalShapeImageView, so the view at this id must be that type or a subclass for the
   * cast in the subclass constructor to succeed.
   */
  @NonNull
  public final OvalShapeImageView receiverImageChat;

  @NonNull
  public final ConstraintLayout receiverImageLayout;

  @NonNull
  public final ImageView receiverImages;

  @NonNull
  public final TextView receiverMessage;

  @NonNull
  public final TextView receiverMessageTime;

  @NonNull
  public final ImageView receiverVideos;

  @NonNull
  public final ImageView receiverVideosPlayPause;

  @NonNull
  public final ConstraintLayout receiverVoiceCL;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView tvAudioDurationReceiver;

  /**
   * Filled from the view whose id is tv_count_image.
   */
  @NonNull
  public final TextView tvCountImage;

  /**
   * Parameter order must match the order in which LayoutChatReceiverBindingImpl passes its array
   * slots; for example chatTime comes from slot 1 and cll from slot 4.
   */
  protected LayoutChatReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatTime, ConstraintLayout cll, ImageView ivPlayPauseBtnReceiver,
      ProgressBar pbAudioReceiver, OvalShapeImageView receiverImageChat,
      ConstraintLayout receiverImageLayout, ImageView receiverImages, TextView receiverMessage,
      TextView receiverMessageTime, ImageView receiverVideos, ImageView receiverVideosPlayPause,
      ConstraintLayout receiverVoiceCL, ConstraintLayout textLayout,
      TextView tvAudioDurationReceiver, TextView tvCountImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTime = chatTime;
    this.cll = cll;
    this.ivPlayPauseBtnReceiver = ivPlayPauseBtnReceiver;
    this.pbAudioReceiver = pbAudioReceiver;
    this.receiverImageChat = receiverImageChat;
    this.receiverImageLayout = receiverImageLayout;
    this.receiverImages = receiverImages;
    this.receiverMessage = receiverMessage;
    this.receiverMessageTime = receiverMessageTime;
    this.receiverVideos = receiverVideos;
    this.receiverVideosPlayPause = receiverVideosPlayPause;
    this.receiverVoiceCL = receiverVoiceCL;
    this.textLayout = textLayout;
    this.tvAudioDurationReceiver = tvAudioDurationReceiver;
    this.tvCountImage = tvCountImage;
  }

  @NonNull
  public static LayoutChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation and decide whether the new view is added to
    // root.
    return ViewDataBinding.<LayoutChatReceiverBinding>inflateInternal(inflater, R.layout.layout_chat_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root view is detached.
    return ViewDataBinding.<LayoutChatReceiverBinding>inflateInternal(inflater, R.layout.layout_chat_receiver, null, false, component);
  }

  public static LayoutChatReceiverBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view heads a layout_chat_receiver hierarchy.
    return (LayoutChatReceiverBinding)bind(component, view, R.layout.layout_chat_receiver);
  }
}
