/*
 * Shared helpers for the screens: visibility and click handling, status bar styles, fragment
 * swaps, trimmed text reads, input checks, date and time formats, multipart parts, a connectivity
 * check, permission requests, geocoding and alert dialogs. The dialogs report the user's choice
 * only through the HomeListener they are given, via onOk, onCancel, passInt or passString.
 */
package unnamed

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.Uri
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.welvenix.R
import com.welvenix.binidngadapters.OnSingleClickListener
import com.welvenix.constant.Constants
import com.welvenix.listener.HomeListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

// Where the code calls a helper both as an extension and in plain form, both exist; the plain
// form gets its own JVM name because the two would compile to the same static signature.

/** Clicks go through [OnSingleClickListener], so a double tap acts once. */
fun View.setDebounceClickListener(listener: View.OnClickListener) {
    // setOnClickListener replaces any earlier listener, so calling this again swaps the action
    // rather than adding one.
    setOnClickListener(OnSingleClickListener(listener))
}

/**
 * GONE also frees the view's layout space, while doInVisible only hides the view and keeps its
 * space.
 */
fun View.doGone() {
    visibility = View.GONE
}

fun View.doVisible() {
    visibility = View.VISIBLE
}

fun View.doInVisible() {
    visibility = View.INVISIBLE
}

/** A tap on this view acts as the back key of the screen that holds it. */
fun View.doBack() {
    // The activity is looked up when the tap happens; a view outside any AppCompatActivity does
    // nothing.
    setDebounceClickListener { getParentActivity()?.onBackPressed() }
}

@JvmName("doBackOf")
fun doBack(view: View) = view.doBack()

/** The activity this view lives in, through any context wrappers. */
fun View.getParentActivity(): AppCompatActivity? {
    // Walks down the baseContext chain, so a view inflated with a themed wrapper still finds its
    // activity. The loop ends at the first base context that is not a wrapper.
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

fun View.showSnackBar(message: String?) {
    // A null message shows as a blank bar.
    Snackbar.make(this, message.orEmpty(), Snackbar.LENGTH_SHORT).show()
}

@JvmName("showSnackBarOn")
fun showSnackBar(view: View, message: String?) = view.showSnackBar(message)

fun Context.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Both twins may share this JVM name because their first parameter types, Context and Fragment,
 * differ.
 */
@JvmName("showToastIn")
fun showToast(context: Context, message: String?) = context.showToast(message)

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.showToast(message: String?) = requireContext().showToast(message)

@JvmName("showToastIn")
fun showToast(fragment: Fragment, message: String?) = fragment.showToast(message)

/** White status bar with dark icons. */
fun Activity.statusBarWhite() {
    window.statusBarColor = Color.WHITE
    // Assigning systemUiVisibility replaces all earlier flags, so this also clears the layout
    // flags statusBarTransparent set.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

@JvmName("statusBarWhiteOf")
fun statusBarWhite(activity: Activity) = activity.statusBarWhite()

/** The screen draws under a transparent status bar. */
fun Activity.statusBarTransparent() {
    // The layout flags let content extend behind the status bar. LAYOUT_STABLE keeps the insets
    // the same as system bars show and hide.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
}

@JvmName("statusBarTransparentOf")
fun statusBarTransparent(activity: Activity) = activity.statusBarTransparent()

fun Activity.enableFullScreen() {
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

/** [color] is a colour resource id. */
fun View.backgroundColor(color: Int, context: Context) {
    setBackgroundColor(ContextCompat.getColor(context, color))
}

/** Shows [fragment] in [containerId] in place of the one there. */
fun FragmentActivity.changeFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean, animate: Boolean) {
    val transaction = supportFragmentManager.beginTransaction()
    // Animations apply only to operations added after them, so this must come before replace.
    if (animate) transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
    transaction.replace(containerId, fragment)
    // The back-stack entry has no name, so it is popped in order like any other.
    if (addToBackStack) transaction.addToBackStack(null)
    // commit throws if called after the activity has saved its state.
    transaction.commit()
}

/** The trimmed text; "" for none. */
fun TextView.getString(): String = text.toString().trim()

/**
 * A null field value or a null string reads as empty, so callers can test isEmpty with no null
 * check.
 */
fun ObservableField<String>.getString(): String = get()?.trim() ?: ""

fun String?.getString(): String = this?.trim() ?: ""

@JvmName("getStringOf")
fun getString(value: String?): String = value.getString()

fun EditText.clear() {
    setText("")
}

/** True for a path that names no local file, i.e. an image path the server gave. */
fun String.checkString(): Boolean = !File(this).exists()

/** True when all four code boxes hold a digit; otherwise a toast asks for the code. */
fun checkOtp(
    context: Context,
    otp1: ObservableField<String>,
    otp2: ObservableField<String>,
    otp3: ObservableField<String>,
    otp4: ObservableField<String>
): Boolean {
    // Only emptiness after trimming is checked, so a box holding only spaces counts as empty.
    if (listOf(otp1, otp2, otp3, otp4).any { it.getString().isEmpty() }) {
        context.showToast("Please enter the four digit code")
        return false
    }
    return true
}

/**
 * matches needs the whole string to fit the pattern, not just a part of it; the same holds for
 * isValidPassword.
 */
fun String.isValidEmail(): Boolean = Pattern.compile(Constants.EMAIL_PATTERN).matcher(this).matches()

fun String.isValidPassword(): Boolean = Pattern.compile(Constants.PASSWORD_PATTERN).matcher(this).matches()

/** Digits only, 7 to 15 of them (the country code is picked apart). */
fun String.isValidMobile(): Boolean = length in 7..15 && matches(Regex(Constants.NUMBER_PATTERN))

/** Age in whole years today of someone born on [day].[month].[year] (month 1-12). */
fun getAgeFromDob(year: Int, month: Int, day: Int): String {
    val today = Calendar.getInstance()
    var age = today.get(Calendar.YEAR) - year
    // Calendar.MONTH is 0-based, hence the + 1 to compare with the 1 to 12 month argument.
    val thisMonth = today.get(Calendar.MONTH) + 1
    // One year comes off while this year's birthday is still ahead. Born in month 8 on day 20 and
    // checked on day 10 of month 8 twenty-four years later, the age is 24 - 1 = 23; from day 20 on
    // it is 24.
    if (thisMonth < month || (thisMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) age--
    return age.toString()
}

/** A time in ms as "5 minutes ago", "2 days ago" and so on. */
fun getDateAccordingly(time: Long): String = DateUtils.getRelativeTimeSpanString(time).toString()

/** The time of day of a message, e.g. "04:05 PM"; "" for no timestamp. */
fun getMessageDateTime(timestamp: String): String {
    // A timestamp that is not a number gives an empty string. Otherwise the time is shown on a
    // 12-hour clock in the device's time zone.
    val ms = timestamp.toLongOrNull() ?: return ""
    return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(ms))
}

/**
 * The day header shown above a message: "Today", "Yesterday" or the date, when the message
 * starts a new day after [previous]; null when it falls on the same day.
 */
fun compareTimeStamp(current: Long?, previous: Long?): String? {
    if (current == null) return null
    // Days are compared by their formatted text in the device's time zone, so two messages minutes
    // apart across midnight get separate headers.
    val dayFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val day = dayFormat.format(Date(current))
    if (previous != null && dayFormat.format(Date(previous)) == day) return null
    return when {
        DateUtils.isToday(current) -> "Today"
        // A time from yesterday plus one day falls within today. For example, 23:00 yesterday plus
        // 24 hours is 23:00 today, which is how Yesterday is detected.
        DateUtils.isToday(current + DateUtils.DAY_IN_MILLIS) -> "Yesterday"
        else -> day
    }
}

fun convertKmToMiles(km: String): Double = km.toDouble() * 0.621371

/**
 * Puts [onDrawable] (when [isOn]) or [offDrawable] on the sides flagged by [left], [right], [top]
 * and [bottom].
 */
fun TextView.drawableChange(
    isOn: Boolean,
    onDrawable: Int,
    offDrawable: Int,
    left: Boolean,
    right: Boolean,
    top: Boolean,
    bottom: Boolean
) {
    val d = if (isOn) onDrawable else offDrawable
    // Sides are passed in left, top, right, bottom order, unlike the parameter order, and 0 leaves
    // a side empty.
    setCompoundDrawablesWithIntrinsicBounds(
        if (left) d else 0, if (top) d else 0, if (right) d else 0, if (bottom) d else 0
    )
}

/** A date picker that writes the chosen day into this view as dd-MM-yyyy. */
fun TextView.openCalendar() {
    val c = Calendar.getInstance()
    // The picker opens on today. Its month is 0-based, hence month + 1, so day 5 of the third
    // month is written as 05-03- followed by the year.
    DatePickerDialog(context, { _, year, month, day ->
        text = String.format(Locale.US, "%02d-%02d-%d", day, month + 1, year)
    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
}

fun ImageView.loadImage(path: String?, placeholder: Int) {
    // The placeholder shows until the load finishes.
    Glide.with(context).load(path).placeholder(placeholder).into(this)
}

/** The file at this path as the multipart part [name]. */
fun String.getImageInMultiPart(name: String): MultipartBody.Part {
    val file = File(this)
    // The type is guessed from the file name's extension; an unrecognised extension leaves the
    // part without a media type.
    val type = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
    // The file is read when the request body is written, not here, so it must still exist when the
    // request is sent.
    return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody(type))
}

@JvmName("getImageInMultiPartOf")
fun getImageInMultiPart(path: String, name: String): MultipartBody.Part = path.getImageInMultiPart(name)

/** One part [name] for each file path, in order. */
fun ArrayList<String>.requestImageMultiPartArray(name: String): ArrayList<MultipartBody.Part> =
    mapTo(ArrayList()) { it.getImageInMultiPart(name) }

@JvmName("requestImageMultiPartArrayOf")
fun requestImageMultiPartArray(paths: ArrayList<String>, name: String): ArrayList<MultipartBody.Part> =
    paths.requestImageMultiPartArray(name)

/** True when a network is connected; otherwise says so on [view]. */
fun Context.checkInternetSnackBar(view: View): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when there is no network, which counts as not connected.
    val connected = cm.activeNetworkInfo?.isConnected == true
    if (!connected) view.showSnackBar("No internet connection")
    return connected
}

@JvmName("checkInternetSnackBarIn")
fun checkInternetSnackBar(context: Context, view: View): Boolean = context.checkInternetSnackBar(view)

/** Asks for [permissions]; onOk once all are granted. */
fun Context.askPermission(permissions: Array<String>, listener: HomeListener) {
    // The null arguments leave the rationale and options to the library's defaults. Only the
    // granted case is handled, so a denial calls nothing on the listener.
    Permissions.check(this, permissions, null, null, object : PermissionHandler() {
        override fun onGranted() {
            listener.onOk()
        }
    })
}

@JvmName("askPermissionIn")
fun askPermission(context: Context, permissions: Array<String>, listener: HomeListener) =
    context.askPermission(permissions, listener)

/** Writes the address found at the point into [textView]; leaves it as it is when none is found. */
fun Context.setAddress(textView: TextView, latitude: Double, longitude: Double) {
    try {
        // At most one result is requested, and its first address line is shown. Only an
        // IOException is caught; a null or empty result leaves the text unchanged.
        Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            ?.firstOrNull()?.let { textView.text = it.getAddressLine(0) }
    } catch (e: IOException) {
        // no geocoder service reachable
    }
}

fun Context.showSpinnerItem(spinner: Spinner, list: ArrayList<String>) {
    // The closed view and the drop-down use the same stock support row.
    spinner.adapter = ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, list)
}

@JvmName("showSpinnerItemIn")
fun showSpinnerItem(context: Context, spinner: Spinner, list: ArrayList<String>) =
    context.showSpinnerItem(spinner, list)

// ---- dialogs: each answers through the HomeListener it is given

/** [message] with one button: the button is onOk; back or a tap outside is onCancel. */
fun Context.showCancellableMessageDialog(message: String, button: String, listener: HomeListener) {
    // Cancel fires only on back or an outside tap, not when the button dismisses the dialog, so
    // each close reaches exactly one callback.
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(button) { _, _ -> listener.onOk() }
        .setOnCancelListener { listener.onCancel() }
        .show()
}

@JvmName("showCancellableMessageDialogIn")
fun showCancellableMessageDialog(context: Context, message: String, button: String, listener: HomeListener) =
    context.showCancellableMessageDialog(message, button, listener)

/** A yes/no question: [yes] is onOk, [no] is onCancel. */
fun showLogoutDialog(context: Context, message: String, yes: String, no: String, listener: HomeListener) {
    // There is no cancel listener, so back or an outside tap closes this dialog without calling
    // either callback.
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(yes) { _, _ -> listener.onOk() }
        .setNegativeButton(no) { _, _ -> listener.onCancel() }
        .show()
}

fun showVerifiedMessageDialog(context: Context, title: String, message: String, button: String, listener: HomeListener) {
    // Like the cancellable message dialog, but with a title above the message.
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button) { _, _ -> listener.onOk() }
        .setOnCancelListener { listener.onCancel() }
        .show()
}

/** What a bought plan offers, with its [icon]; the button is onOk. */
fun showBoughtPlanProfile(context: Context, title: String, message: String, button: String, listener: HomeListener, icon: Int) {
    // The icon is a drawable resource shown beside the title.
    AlertDialog.Builder(context)
        .setIcon(icon)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button) { _, _ -> listener.onOk() }
        .setOnCancelListener { listener.onCancel() }
        .show()
}

/** Says a plan feature is used up. */
fun showReBuyPlanDialog(context: Context, message: String, button: String, listener: HomeListener) =
    showCancellableMessageDialog(context, message, button, listener)

/** The notice after a report. */
fun showReportDialog(context: Context, message: String, button: String, listener: HomeListener) =
    showCancellableMessageDialog(context, message, button, listener)

/** Asks for the reason of a report: passString(reason) on Report, onCancel on Cancel. */
fun Context.showReportUserDialog(listener: HomeListener) {
    val reason = EditText(this)
    reason.hint = "Reason"
    // The reason is trimmed when Report is pressed and may be blank. Back or an outside tap closes
    // the dialog with no callback.
    AlertDialog.Builder(this)
        .setTitle(R.string.report_user)
        .setView(reason)
        .setPositiveButton(R.string.report) { _, _ -> listener.passString(reason.getString()) }
        .setNegativeButton("Cancel") { _, _ -> listener.onCancel() }
        .show()
}

@JvmName("showReportUserDialogIn")
fun showReportUserDialog(context: Context, listener: HomeListener) = context.showReportUserDialog(listener)

fun Context.showUnMatchDialog(listener: HomeListener) {
    // Back or an outside tap closes this dialog without calling the listener.
    AlertDialog.Builder(this)
        .setMessage("Do you want to unmatch this user?")
        .setPositiveButton(R.string.unmatch) { _, _ -> listener.onOk() }
        .setNegativeButton(R.string.no) { _, _ -> listener.onCancel() }
        .show()
}

/**
 * The reference pose at [poseUrl] beside the photo just taken at [photo]: [button] is onOk,
 * Cancel is onCancel.
 */
fun showPictureMatchingMessageDialog(
    context: Context,
    message: String,
    title: String,
    button: String,
    poseUrl: String,
    photo: Uri?,
    listener: HomeListener
) {
    // 120 dp converted to pixels, so 360 px on a density 3 screen, which keeps both images the
    // same physical size.
    val size = (120 * context.resources.displayMetrics.density).toInt()
    val pose = ImageView(context)
    val taken = ImageView(context)
    val row = LinearLayout(context)
    // The two images sit side by side and centred, pose on the left and the new photo on the
    // right.
    row.gravity = Gravity.CENTER
    row.addView(pose, LinearLayout.LayoutParams(size, size))
    row.addView(taken, LinearLayout.LayoutParams(size, size))
    Glide.with(context).load(poseUrl).into(pose)
    Glide.with(context).load(photo).into(taken)
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setView(row)
        .setPositiveButton(button) { _, _ -> listener.onOk() }
        .setNegativeButton("Cancel") { _, _ -> listener.onCancel() }
        .show()
}

/** passInt(1) for the light theme, passInt(2) for the dark one. */
fun showChatThemeDialog(context: Context, listener: HomeListener) {
    AlertDialog.Builder(context)
        .setTitle("Chat theme")
        .setItems(arrayOf("Light", "Dark")) { _, which -> listener.passInt(which + 1) }
        .show()
}

/**
 * passInt: 1 a photo (camera or gallery), 2 a solid colour, 3 the default wallpaper, 4 the
 * library, 5 no wallpaper.
 */
fun showWallPaperDialog(context: Context, listener: HomeListener) {
    val items = arrayOf(
        "Choose a photo",
        context.getString(R.string.solid_color),
        "Default wallpaper",
        context.getString(R.string.welvenix_lib),
        "Remove wallpaper"
    )
    AlertDialog.Builder(context)
        .setTitle("Chat wallpaper")
        .setItems(items) { _, which -> listener.passInt(which + 1) }
        .show()
}

/** Asks to move the user's location to where the device is now: onOk on yes. */
fun changeLocation(context: Context, listener: HomeListener) {
    // Back or an outside tap closes this dialog without calling the listener.
    AlertDialog.Builder(context)
        .setTitle(R.string.location)
        .setMessage("Change your location to where you are now?")
        .setPositiveButton(R.string.yes) { _, _ -> listener.onOk() }
        .setNegativeButton(R.string.no) { _, _ -> listener.onCancel() }
        .show()
}
