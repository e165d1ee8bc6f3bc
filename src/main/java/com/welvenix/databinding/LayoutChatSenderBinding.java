/*
 * Exposes the fourteen views of the layout_chat_sender layout as public final fields, with no
 * bindable variables. ViewDataBinding locates the views, and the constructor stores each one once.
 * The static inflate and bind factories end in ViewDataBinding.inflateInternal or bind with that
 * layout id. Each overload lacking a component argument forwards
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutChatSenderBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatTimeSender;

  @NonNull
  public final ConstraintLayout cll;

  @NonNull
  public final ImageView ivPlayPauseBtn;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final ConstraintLayout senderImageLayout;

  @NonNull
  public final ImageView senderImages;

  @NonNull
  public final TextView senderMessage;

  @NonNull
  public final TextView senderMessageTime;

  @NonNull
  public final ImageView senderVideo;

  @NonNull
  public final ImageView senderVideoPlayPause;

  @NonNull
  public final ConstraintLayout senderVoiceCL;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvCountImageSender;

  /**
   * Argument order must match the slots LayoutChatSenderBindingImpl passes: chatTimeSender from
   * slot 1, ivPlayPauseBtn from slot 13, tvCountImageSender from slot 7. A swap would cast the
   * wrong view and either fail the cast or fill a field with the wrong widget.
   */
  protected LayoutChatSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatTimeSender, ConstraintLayout cll, ImageView ivPlayPauseBtn,
      ProgressBar pbAudio, ConstraintLayout senderImageLayout, ImageView senderImages,
      TextView senderMessage, TextView senderMessageTime, ImageView senderVideo,
      ImageView senderVideoPlayPause, ConstraintLayout senderVoiceCL, ConstraintLayout textLayout,
      TextView tvAudioDuration, TextView tvCountImageSender) {
    // _localFieldCount arrives as 0 from the subclass, since this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTimeSender = chatTimeSender;
    this.cll = cll;
    this.ivPlayPauseBtn = ivPlayPauseBtn;
    this.pbAudio = pbAudio;
    this.senderImageLayout = senderImageLayout;
    this.senderImages = senderImages;
    this.senderMessage = senderMessage;
    this.senderMessageTime = senderMessageTime;
    this.senderVideo = senderVideo;
    this.senderVideoPlayPause = senderVideoPlayPause;
    this.senderVoiceCL = senderVoiceCL;
    this.textLayout = textLayout;
    this.tvAudioDuration = tvAudioDuration;
    this.tvCountImageSender = tvCountImageSender;
  }

  @NonNull
  public static LayoutChatSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflation and decide whether the new view is added to
    // root.
    return ViewDataBinding.<LayoutChatSenderBinding>inflateInternal(inflater, R.layout.layout_chat_sender, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached.
    return ViewDataBinding.<LayoutChatSenderBinding>inflateInternal(inflater, R.layout.layout_chat_sender, null, false, component);
  }

  public static LayoutChatSenderBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatSenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_chat_sender hierarchy.
    return (LayoutChatSenderBinding)bind(component, view, R.layout.layout_chat_sender);
  }
}
