/*
 * Exposes the views of the chat layout as typed final fields and holds one bindable ChatViewModel.
 * The inflate overloads all end in inflateInternal with R.layout.activity_chat, either attached to
 * a parent or standalone. The bind overloads wrap a view that was already inflated from that
 * layout. setChatViewModel is left to a subclass, and the getter returns whatever that setter
 * stored.
 */
package com.welvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvenix.R;
import com.welvenix.ui.chat.ChatViewModel;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bcg;

  @NonNull
  public final RecyclerView cartItemsRecyclerView;

  @NonNull
  public final ConstraintLayout chatBackground;

  @NonNull
  public final ImageView imageViewMic;

  /**
   * Typed as a plain View, so this class exposes no fields for the toolbar's inner widgets.
   */
  @NonNull
  public final View layoutHomeToolbar;

  @NonNull
  public final ConstraintLayout messageCl;

  @NonNull
  public final RelativeLayout rlSlider;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ConstraintLayout sendMessageLayout;

  @NonNull
  public final ConstraintLayout sendMessageTextLayout;

  @NonNull
  public final TextView textViewSlide;

  /**
   * Typed as a Chronometer rather than a TextView, so callers can start and stop its elapsed-time
   * display directly.
   */
  @NonNull
  public final Chronometer textViewTime;

  @NonNull
  public final EditText typeMessage;

  @NonNull
  public final ImageView uploadFromCamera;

  @NonNull
  public final ImageView uploadFromGallery;

  @NonNull
  public final ImageView uploadVoice;

  @NonNull
  public final View view;

  /**
   * Null until setChatViewModel runs; getChatViewModel reads it directly.
   */
  @Bindable
  protected ChatViewModel mChatViewModel;

  /**
   * The views arrive in a fixed argument order and are each assigned once, so the fields can be
   * final and non-null. _localFieldCount reserves the observable listener slots that a subclass
   * will use.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bcg, RecyclerView cartItemsRecyclerView, ConstraintLayout chatBackground,
      ImageView imageViewMic, View layoutHomeToolbar, ConstraintLayout messageCl,
      RelativeLayout rlSlider, ImageView send, ConstraintLayout sendMessageLayout,
      ConstraintLayout sendMessageTextLayout, TextView textViewSlide, Chronometer textViewTime,
      EditText typeMessage, ImageView uploadFromCamera, ImageView uploadFromGallery,
      ImageView uploadVoice, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcg = bcg;
    this.cartItemsRecyclerView = cartItemsRecyclerView;
    this.chatBackground = chatBackground;
    this.imageViewMic = imageViewMic;
    this.layoutHomeToolbar = layoutHomeToolbar;
    this.messageCl = messageCl;
    this.rlSlider = rlSlider;
    this.send = send;
    this.sendMessageLayout = sendMessageLayout;
    this.sendMessageTextLayout = sendMessageTextLayout;
    this.textViewSlide = textViewSlide;
    this.textViewTime = textViewTime;
    this.typeMessage = typeMessage;
    this.uploadFromCamera = uploadFromCamera;
    this.uploadFromGallery = uploadFromGallery;
    this.uploadVoice = uploadVoice;
    this.view = view;
  }

  public abstract void setChatViewModel(@Nullable ChatViewModel chatViewModel);

  @Nullable
  public ChatViewModel getChatViewModel() {
    return mChatViewModel;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, so adapter lookups follow the global
    // configuration.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.___, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.___, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * The view must already be inflated from activity_chat.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
