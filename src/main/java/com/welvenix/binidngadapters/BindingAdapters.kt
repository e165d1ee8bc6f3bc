/*
 * Data binding adapters that let layout XML attributes set adapters, colors, images, visibility,
 * text, input filters, focus, listeners and toasts on views. Several adapters take a
 * MutableLiveData and observe it with the view's parent activity as lifecycle owner, so the view
 * is updated each time the value changes. If getParentActivity returns null, those adapters do
 * nothing. Other adapters pass widget callbacks back into an ObservableField, as the country code
 * picker and spinner adapters do. The onSingleClick adapter wraps the click listener in
 * OnSingleClickListener.
 */
package com.welvenix.binidngadapters

import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.hbb20.CountryCodePicker

import unnamed.getParentActivity
import unnamed.loadImage

@BindingAdapter("myAdapter")
fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    view.adapter = adapter
}
@BindingAdapter("myAdapterPager")
fun setAdapterPager(view: ViewPager, adapter: PagerAdapter) {
    view.adapter = adapter
}
@BindingAdapter("setCardViewBackground")
fun setCardViewBackground(cardView: CardView,color:Int) {
    // color is a color resource id that is resolved against the card's context before it is
    // applied, so a raw ARGB value cannot be bound here.
    cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context,color))
}

@BindingAdapter("bind:loadImage")
fun loadImage(imageView: ImageView, imagePath: String?) {
    // Delegates to the loadImage extension with gallery_icon as the fallback drawable, and passes
    // a null path through unchanged.
    imageView.loadImage(imagePath, R.drawable.gallery_icon)
}
@BindingAdapter("mutableVisibility")
fun setMutableVisibility(view: View, value: Int?) {
    // The value is applied only when the view has a parent activity and the value is non-null, so
    // a null binding leaves the current visibility as it is. The value is meant to be
    // View.VISIBLE, INVISIBLE or GONE.
    view.getParentActivity()?.let {
        value?.let {
            view.visibility = it
        }
    }
}

@BindingAdapter("mutableText")
fun setMutableText(view: Button, text: MutableLiveData<String>?) {
    // The observer is removed when the parent activity is destroyed.
    view.getParentActivity()?.let { lifecycleOwner ->
        text?.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(output: String?) {
                // A null value clears the button text instead of keeping the previous text.
                view.text = output ?: ""
            }
        })
    }
}
/**
 * This overloads setMutableVisibility under a different attribute, myVisibility, and follows a
 * LiveData instead of applying a single value.
 */
@BindingAdapter("myVisibility")
fun setMutableVisibility(view: View, value: MutableLiveData<Int>?) {
    view.getParentActivity()?.let { lifecycleOwner ->
        value?.observe(lifecycleOwner, object : Observer<Int> {
            override fun onChanged(output: Int?) {
                // A null value falls back to VISIBLE
                view.visibility = output ?: View.VISIBLE
            }
        })
    }
}

@BindingAdapter("myText")
fun setMyMutableText(view: TextView, text: MutableLiveData<String>?) {
    view.getParentActivity()?.let { lifecycleOwner ->
        text?.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(output: String?) {
                view.text = output ?: ""
            }
        })
    }
}
@BindingAdapter("myEditText")
fun setMyEditText(view: EditText, text: MutableLiveData<String>?) {
    view.getParentActivity()?.let { lifecycleOwner ->
        text?.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(output: String?) {
                // Each emitted value replaces the whole content of the field.
                view.setText(output ?: "")
            }
        })
    }
}
@BindingAdapter("disableSpace")
fun mDisableSpace(view: EditText, filters: Array<InputFilter>) {
    // Assigning the array replaces every filter already on the field.
    view.filters = filters
}

@BindingAdapter("requestFocus")
fun requestFocus(view: TextView, value: Boolean) {
    // A false value does nothing and does not clear any existing focus.
    if (value) {
        // Without this, requestFocus can fail while the device is in touch mode.
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }
}

@BindingAdapter("myTextWatcher")
fun bindTextWatcher(view: EditText, textWatcher: MutableLiveData<TextWatcher>) {
    view.getParentActivity()?.let { lifecycleOwner ->
        textWatcher.observe(lifecycleOwner, object : Observer<TextWatcher> {
            override fun onChanged(watcher: TextWatcher?) {
                // Each emitted watcher is added next to the ones already attached, and this
                // adapter never removes a watcher.
                view.addTextChangedListener(watcher)
            }
        })
    }
}

@BindingAdapter("checkBoxListener")
fun myCheckBox(view: CheckBox, listener: CompoundButton.OnCheckedChangeListener) {
    view.setOnCheckedChangeListener(listener)
}

@BindingAdapter("toast")
fun showToast(view: View, toast: String?) {
    toast?.let {
        // A null or empty message shows nothing. Each time the binding runs with a non-empty
        // string, a toast appears.
        if (it.isNotEmpty()) {
            Toast.makeText(view.context, it, Toast.LENGTH_SHORT).show()
        }
    }
}

@SuppressWarnings("Error")
@BindingAdapter("error")
fun setMyError(view: EditText, msg: String?) {
    // A null msg clears the error. Focus and the caret move to the field in either case.
    view.setError(msg)
    view.requestFocus()
    view.setSelection(view.text.length)
}

@BindingAdapter("onSingleClick")
fun View.setOnSingleClickListener(clickListener: View.OnClickListener?) {
    // Repeated taps within the wrapper's interval, 2000 ms by default, are ignored. A null
    // listener removes click handling.
    if (clickListener != null) {
        setOnClickListener(OnSingleClickListener(clickListener))
    } else {
        setOnClickListener(null)
    }
}

@BindingAdapter("bind:getCountryCode")
fun getCountryCode(picker: CountryCodePicker, select: ObservableField<String>) {
    picker.setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener {
        override fun onCountrySelected() {
            // Writes a code with its plus sign, such as "+44", into select on every country
            // change. Nothing is written before the first change.
            select.set(picker.selectedCountryCodeWithPlus)
        }
    })
}

@BindingAdapter("app:myImage")
fun setMyMutableImage(view: ImageView, text: MutableLiveData<String>) {
    view.getParentActivity()?.let { lifecycleOwner ->
        text.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(output: String?) {
                // The same drawable is shown while loading and on failure. DiskCacheStrategy.ALL
                // caches the image on disk.
                val options = RequestOptions().placeholder(R.drawable.chat_placeholder).error(R.drawable.chat_placeholder).diskCacheStrategy(
                        DiskCacheStrategy.ALL)
                // Reads the LiveData's current value instead of the output parameter. The two are
                // the same during an observer dispatch.
                Glide.with(view.getContext()).load(text.getValue()).apply(options).into(view)
            }
        })
    }
}

@BindingAdapter("bind:selectedItem")
fun selectedItem(spinner: Spinner, selectedItemPosition: ObservableField<Int>) {
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Only the position is written back. onNothingSelected leaves the field unchanged.
            selectedItemPosition.set(position)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }
    }
}
