/*
 * Lets the user choose a chat theme and a chat background, and saves each choice in shared
 * preferences for other screens to read. Clicks on the two rows open dialogs whose HomeListener
 * callbacks either write preferences at once or start another activity for a result. Those results
 * return through onActivityResult, which writes the chosen image path, color or drawable together
 * with an applied flag and a type code. Camera and gallery images are reached only after the
 * permission request reports success.
 */
package com.welvenix.ui.themes_wallpapers

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.welvenix.R
import com.welvenix.constant.Constants
import com.welvenix.listener.HomeListener
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.util.Glide4Engine
import com.welvenix.util.RealImagePath
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import unnamed.askPermission
import unnamed.doBack
import unnamed.setDebounceClickListener
import unnamed.showChatThemeDialog
import unnamed.showToast
import unnamed.showWallPaperDialog
import unnamed.statusBarWhite

/**
 * The background keys follow one scheme: "WALLPAPER_APPLIED_TYPE" is 1 for a camera or gallery
 * image, 2 for a solid color, 3 for the default, 4 for a library drawable and 5 for none.
 * "IS_WALLPAPER_APPLIED" is true only for types 1, 2 and 4.
 */
class ThemesWallpaperActivity : AppCompatActivity(), View.OnClickListener, HomeListener {
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter
    /**
     * Holds the image path of the current pick. A pick whose path fails to resolve stores nothing,
     * so the previous background stays.
     */
    private var wallpaperPath: String = ""

    /**
     * The layout must be set before inIt looks up views by id, because findViewById finds nothing
     * earlier and the non-null view types would then throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_themes_wallpaper)
        statusBarWhite(this)
        inIt()
        inItControl()
    }

    private fun inIt() {
        doBack(findViewById<ImageView>(R.id.backBtnToolbar))
        findViewById<TextView>(R.id.headingToolbar).text = getString(R.string.themes_wallpeper)
        // Both rows call this activity's onClick, which tells them apart by view id.
        findViewById<ConstraintLayout>(R.id.themeCll).setDebounceClickListener(this)
        findViewById<ConstraintLayout>(R.id.wallCll).setDebounceClickListener(this)
        sharedPreferenceWriter=SharedPrefrencesWriter.getInstance(this)
    }

    private fun inItControl() {
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.themeCll -> {
                showChatThemeDialog(this, object : HomeListener {
                    // A null from the dialog writes nothing. Any other number is stored under
                    // "Is_Dark_Mode" as given. Only 2 shows the dark-theme toast, so 1 or any
                    // other number, such as 0, shows the light-theme toast while that number is
                    // still stored.
                    override fun passInt(integer: Int?) {
                        if(integer!=null){
                            SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity).writeIntValue("Is_Dark_Mode",integer);
                            if (integer==1){
                                showToast(this@ThemesWallpaperActivity,getString(R.string.light_theme))
                            }else if(integer==2){
                                showToast(this@ThemesWallpaperActivity,getString(R.string.dark_theme))
                            }else{
                                showToast(this@ThemesWallpaperActivity,getString(R.string.light_theme))
                            }

                        }

                    }

                })



            }
            R.id.wallCll -> {
                showWallPaperDialog(this, object : HomeListener {
                    // A code outside 1 to 5, or null, matches no branch and changes nothing.
                    override fun passInt(integer: Int?) {
                        when (integer) {
                            1 -> {
                                // Picking an image starts with the permission request. Choosing
                                // between camera and gallery continues in selectWallpaperImage.
                                askGalleryPermission()
                            }

                            2 -> {
                                val i = Intent(this@ThemesWallpaperActivity, SolidColorActivity::class.java)
                                // The SOLID_COLOR branch of onActivityResult handles this result
                                // and reads the color from the "EXTRA_DATA" string extra.
                                startActivityForResult(i, Constants.SOLID_COLOR)
                            }

                            3 -> {
                                // Only the flag and the type change here. Any stored "WALLPAPER",
                                // "Solid_color" and "Frist_love_lib" values stay in preferences.
                                SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                                    .writeBooleanInt("IS_WALLPAPER_APPLIED",false)
                                SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                                    .writeIntValue("WALLPAPER_APPLIED_TYPE",3)
                                showToast(this@ThemesWallpaperActivity,"Default Wallpaper is applied in Chat's Background")
                            }

                            4 -> {
                                val i = Intent(this@ThemesWallpaperActivity,FirstLoveLibraryActivity::class.java)
                                // Only a successful result stores type 4 and marks it applied, in
                                // onActivityResult. If the user backs out, the background stays.
                                startActivityForResult(i, Constants.WELVENIX_LIBRARY)
                            }

                            // This branch writes the same keys as option 3 and differs only in the
                            // type code, 5 instead of 3, and in the toast text.
                            5 -> {
                                SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                                    .writeBooleanInt("IS_WALLPAPER_APPLIED",false)
                                SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                                    .writeIntValue("WALLPAPER_APPLIED_TYPE",5)
                                showToast(this@ThemesWallpaperActivity,"Wallpaper is removed from Chat's Background")

                            }

                        }
                    }

                })
            }
        }
    }


    /**
     * Camera and storage access are requested together. Only onOk is overridden here, so the
     * picker opens only on that callback.
     */
    fun askGalleryPermission() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        askPermission(this, permissions, object : HomeListener {
            override fun onOk() {
                selectWallpaperImage()
            }
        })
    }

    /**
     * The dialog's item index maps 0 to the camera and 1 to the gallery. Each starts a different
     * request code so that onActivityResult can tell the results apart.
     */
    fun selectWallpaperImage() {
        val items = arrayOf<CharSequence>("Camera", "Gallery")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Complete action using")
        builder.setItems(items, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                if (which == 0) {
                    // With no output URI in the intent, the camera app returns only a small bitmap
                    // in the "data" extra, which the CAMERA_CONSTANT branch reads.
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePictureIntent, Constants.CAMERA_CONSTANT);
                } else if (which == 1) {
                    // At most one image can be selected, so the gallery result normally holds a
                    // single URI.
                    val maxSelectable = 1
                    Matisse.from(this@ThemesWallpaperActivity)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(maxSelectable)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(Glide4Engine())
                        .forResult(Constants.MatisseLib)
                }
            }
        })
        builder.show()
    }

    // 1040: gallery pick, 1041: camera capture, 4001: solid color, 4002: library image
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one without data, is dropped. Backing out of any of the four
        // screens therefore leaves every preference unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Constants.MatisseLib -> {
                    val uriList = Matisse.obtainResult(data)
                    // If several URIs arrive, the last one that resolves wins. When none resolves,
                    // nothing is stored.
                    wallpaperPath = ""
                    for (uri in uriList) {
                        val imagePath: String? = RealImagePath.getRealPathFromURI(this, uri)
                        if (imagePath != null) wallpaperPath = imagePath
                    }
                    if (wallpaperPath.isEmpty()) return
                    // A gallery pick stores its path, the true flag and type 1, exactly as a
                    // camera capture does, so later readers cannot tell the two sources apart.
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeStringValue("WALLPAPER",wallpaperPath)
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeBooleanInt("IS_WALLPAPER_APPLIED",true)
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeIntValue("WALLPAPER_APPLIED_TYPE",1)
                    showToast(this@ThemesWallpaperActivity,"Wallpaper is applied in Chat's Background")
                }

                Constants.CAMERA_CONSTANT -> {
                    // getImageUri turns the bitmap into a URI, which is then resolved to a file
                    // path in the same way as in the gallery branch.
                    val bitmap = data.extras!!["data"] as Bitmap
                    val uri = RealImagePath.getImageUri(this@ThemesWallpaperActivity, bitmap)
                    val imagePath: String? = RealImagePath
                        .getRealPathFromURI(
                            this,
                            uri
                        )
                    // A null path ends handling before any write, and wallpaperPath keeps its
                    // earlier value.
                    wallpaperPath = imagePath ?: return
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeStringValue("WALLPAPER",wallpaperPath)
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeBooleanInt("IS_WALLPAPER_APPLIED",true)
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeIntValue("WALLPAPER_APPLIED_TYPE",1)
                    showToast(this@ThemesWallpaperActivity,"Wallpaper is applied in Chat's Background")
                }

                Constants.SOLID_COLOR -> {
                    // The color string is stored as received under "Solid_color". Its format is
                    // not checked in this activity.
                    val selectedColor = data.getStringExtra("EXTRA_DATA")
                    Log.e("###", "selectedColor: $selectedColor")
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeStringValue("Solid_color", selectedColor)
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeBooleanInt("IS_WALLPAPER_APPLIED",true)
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeIntValue("WALLPAPER_APPLIED_TYPE",2)
                    showToast(this@ThemesWallpaperActivity,"Solid color is applied in Chat's Background")

                }
                Constants.WELVENIX_LIBRARY -> {
                    // A missing extra reads as 0.
                    val image_pos = data.getIntExtra("EXTRA_DATA",0)
                    Log.e("###", "selectedColor: $image_pos")
                    // Positions 1 to 5 each map to one drawable resource id stored under
                    // "Frist_love_lib". Any other value, including the default 0, writes no
                    // drawable and leaves the one stored before.
                    when(image_pos) {
                        1 -> {
                            Log.e("###", "adapterPosition: $image_pos")
                            SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                                .writeIntValue("Frist_love_lib", R.drawable.image_background_1)
                        }
                        2 -> {
                            SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                                .writeIntValue("Frist_love_lib", R.drawable.image_background_2)
                        }
                        3 -> {
                            SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                                .writeIntValue("Frist_love_lib", R.drawable.image_background_3)
                        }
                        4 -> {
                            SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                                .writeIntValue("Frist_love_lib", R.drawable.image_background_4)
                        }
                        5 -> {
                            SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                                .writeIntValue("Frist_love_lib", R.drawable.image_background_5)
                        }
                    }
                    // The flag and type 4 are written for every successful library result,
                    // whatever the position, even when no drawable was stored above.
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeBooleanInt("IS_WALLPAPER_APPLIED",true)
                    SharedPrefrencesWriter.getInstance(this@ThemesWallpaperActivity)
                        .writeIntValue("WALLPAPER_APPLIED_TYPE",4)
                    showToast(this@ThemesWallpaperActivity,"Wallpaper is applied in Chat's Background")

                }

            }
        }
    }
}
