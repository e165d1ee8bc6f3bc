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
import com.welvenix.ui.home.HomeFragmentViewModel;
import com.welvenix.util.OvalShapeImageView;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Base binding for R.layout.fragment_home. It exposes six views and the homeFragmentViewModel
 * variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ConstraintLayout homeFragmentRoot;

  @NonNull
  public final ConstraintLayout noOneLayout;

  @NonNull
  public final TextView noOneText;

  @NonNull
  public final OvalShapeImageView personImage;

  @NonNull
  public final TextView tryAgain;

  @Bindable
  protected HomeFragmentViewModel mHomeFragmentViewModel;

  /**
   * Each view is assigned once. Arguments must come in this parameter order, because a subclass
   * passes them positionally.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardStackView cardStackView, ConstraintLayout homeFragmentRoot,
      ConstraintLayout noOneLayout, TextView noOneText, OvalShapeImageView personImage,
      TextView tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStackView = cardStackView;
    this.homeFragmentRoot = homeFragmentRoot;
    this.noOneLayout = noOneLayout;
    this.noOneText = noOneText;
    this.personImage = personImage;
    this.tryAgain = tryAgain;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setHomeFragmentViewModel(@Nullable HomeFragmentViewModel homeFragmentViewModel);

  @Nullable
  public HomeFragmentViewModel getHomeFragmentViewModel() {
    return mHomeFragmentViewModel;
  }

  /**
   * Delegates with the default DataBindingComponent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setDataBindingComponent
   * on ApplicationClass for set custom DataBindingComponent.
   * <br><code>
   * &nbsp;public class CustomApplication : Application(), DataBindingComponent {<br>
   * &nbsp;&nbsp;override fun onCreate() {<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;DataBindingUtil.setDefaultComponent(this).<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;super.onCreate()<br>
   * }<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;override getBindingAdapters --> BindingAdapters{<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;}<br>
   * }<br>
   * </code>
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setDataBindingComponent
   * on ApplicationClass for set custom DataBindingComponent.
   * <br><code>
   * &nbsp;public class CustomApplication : Application(), DataBindingComponent {<br>
   * &nbsp;&nbsp;override fun onCreate() {<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;DataBindingUtil.setDefaultComponent(this).<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;super.onCreate()<br>
   * }<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;override getBindingAdapters --> BindingAdapters{<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;}<br>
   * }<br>
   * </code>
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_home layout, because binding is resolved
   * against R.layout.fragment_home.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setDataBindingComponent
   * on ApplicationClass for set custom DataBindingComponent.
   * <br><code>
   * &nbsp;public class CustomApplication : Application(), DataBindingComponent {<br>
   * &nbsp;&nbsp;override fun onCreate() {<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;DataBindingUtil.setDefaultComponent(this).<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;super.onCreate()<br>
   * }<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;override getBindingAdapters --> BindingAdapters{<br>
   * &nbsp;&nbsp;&nbsp;&nbsp;}<br>
   * }<br>
   * </code>
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
