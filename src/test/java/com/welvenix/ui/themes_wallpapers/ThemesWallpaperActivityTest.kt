/*
 * Tests ThemesWallpaperActivity: choosing dark mode, and storing what each wallpaper source picked
 * in the prefs. It also checks that picks which are cancelled or yield no file keep the previous
 * wallpaper. Dialog choices are made with pickDialogItem. Picker screens are built from the intent
 * the themes screen started, and their result is fed back with receiveResult.
 * WALLPAPER_APPLIED_TYPE and IS_WALLPAPER_APPLIED together record the active choice, while
 * WALLPAPER, Solid_color or Frist_love_lib hold its value.
 */
package com.welvenix.ui.themes_wallpapers

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class ThemesWallpaperActivityTest : AppTest() {

    /** Taps a tile of a picker screen, as the screen's own window lays it out, and returns the result it finishes with. */
    private fun pickTile(screen: Activity, list: Int, tile: Int): Intent {
        val tiles = screen.findViewById<RecyclerView>(list)
        // The list has not been laid out yet; requesting a layout and idling creates the view
        // holders, without which findViewHolderForAdapterPosition returns null.
        tiles.requestLayout()
        idle()
        tap(tiles.findViewHolderForAdapterPosition(tile)!!.itemView.findViewById(R.id.solidColorTv))
        // Tapping a tile's text finishes the picker at once, with its choice in the result intent.
        assertTrue(screen.isFinishing)
        return shadowOf(screen).resultIntent
    }

    /** Settings → themes: dark theme stored; wallpaper from the library stores the tile's image. */
    @Test
    fun darkThemeAndALibraryWallpaperAreStored() {
        signIn(newUser("Kavi"))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(settings.findViewById(R.id.themesWallpaperLayout))
        val themes = Robolectric.buildActivity(ThemesWallpaperActivity::class.java, settings.nextStarted()!!).setup().get()

        tap(themes.findViewById(R.id.themeCll))
        pickDialogItem(1)                                     // Dark
        // Item 1 of the theme dialog stores 2 under Is_Dark_Mode.
        assertEquals(2, prefs().getInt("Is_Dark_Mode"))

        tap(themes.findViewById(R.id.wallCll))
        pickDialogItem(3)                                     // Welvenix Library
        val forLibrary = themes.nextStartedForResult()!!
        val library = Robolectric.buildActivity(FirstLoveLibraryActivity::class.java, forLibrary.intent).setup().get()
        assertEquals(themes.getString(R.string.welvenix_lib), library.findViewById<TextView>(R.id.headingToolbar).text.toString())
        shadowOf(themes).receiveResult(forLibrary.intent, Activity.RESULT_OK, pickTile(library, R.id.firstLoveLibRV, 0))
        // Library tile 0 stores the drawable id itself, so it is compared with
        // R.drawable.image_background_1.
        assertEquals(R.drawable.image_background_1, prefs().getInt("Frist_love_lib"))
        assertEquals(4, prefs().getInt("WALLPAPER_APPLIED_TYPE"))
        assertTrue(prefs().getBoolean("IS_WALLPAPER_APPLIED")!!)
    }

    /** Each wallpaper choice stores its type: photo 1 (camera or gallery), solid colour 2, default 3, removed 5. */
    @Test
    fun eachWallpaperChoiceStoresItsType() {
        signIn(newUser("Lata"))
        grantCameraAndStorage()
        val themes = Robolectric.buildActivity(ThemesWallpaperActivity::class.java).setup().get()
        // Reads both wallpaper prefs as one list, so each step checks the type and the applied
        // flag together.
        val state = { listOf(prefs().getInt("WALLPAPER_APPLIED_TYPE"), prefs().getBoolean("IS_WALLPAPER_APPLIED")) }
        // The first item picks the wallpaper kind, and the optional second picks camera (0) or
        // gallery (1) in the follow-up dialog.
        fun choose(wallpaper: Int, source: Int? = null) {
            tap(themes.findViewById(R.id.wallCll))
            pickDialogItem(wallpaper)
            source?.let { pickDialogItem(it) }
        }

        choose(0, 0)                                          // a photo, from the camera
        val camera = themes.nextStartedForResult()!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(themes).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)))
        assertEquals(listOf(1, true), state())
        // The camera bitmap is written to a file, and that file's path is stored under WALLPAPER.
        assertTrue(File(prefs().getString("WALLPAPER")!!).exists())

        choose(2)                                             // default
        // Default stores type 3 and clears the applied flag.
        assertEquals(listOf(3, false), state())

        choose(0, 1)                                          // a photo, from the gallery
        val gallery = themes.nextStartedForResult()!!
        // Any existing file will do, because its path is stored as is and compared below.
        val photo = File(themes.cacheDir, "beach.jpg").apply { writeBytes(ByteArray(8)) }
        shadowOf(themes).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(listOf(1, true), state())
        assertEquals(photo.path, prefs().getString("WALLPAPER"))

        choose(4)                                             // remove
        // Removing stores type 5 with the flag off.
        assertEquals(listOf(5, false), state())

        choose(1)                                             // solid colour
        val forColour = themes.nextStartedForResult()!!
        val colours = Robolectric.buildActivity(SolidColorActivity::class.java, forColour.intent).setup().get()
        assertEquals(themes.getString(R.string.solid_color), colours.findViewById<TextView>(R.id.headingToolbar).text.toString())
        shadowOf(themes).receiveResult(forColour.intent, Activity.RESULT_OK, pickTile(colours, R.id.solidScRV, 0))
        assertEquals(listOf(2, true), state())
        // The first solid colour tile stores its colour string under Solid_color.
        assertEquals("#644D52", prefs().getString("Solid_color"))
    }

    /** A documents provider whose files are not on the device, as a cloud drive's. */
    class CloudDocs : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Returning null from openFile, as query does too, leaves a URI of this provider with
         * nothing to read.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = null
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Backing out of the library, or a gallery pick that gives no file, keeps the wallpaper set before. */
    @Test
    fun cancelledOrUnreadablePickKeepsTheWallpaper() {
        signIn(newUser("Mira"))
        grantCameraAndStorage()
        // A solid colour wallpaper of type 2 is set in advance, so any change made by the picks
        // below would show in the prefs.
        prefs().writeStringValue("Solid_color", "#644D52")
        prefs().writeBooleanInt("IS_WALLPAPER_APPLIED", true)
        prefs().writeIntValue("WALLPAPER_APPLIED_TYPE", 2)
        val themes = Robolectric.buildActivity(ThemesWallpaperActivity::class.java).setup().get()
        val state = { listOf(prefs().getInt("WALLPAPER_APPLIED_TYPE"), prefs().getBoolean("IS_WALLPAPER_APPLIED")) }

        tap(themes.findViewById(R.id.wallCll))
        pickDialogItem(3)                                     // Welvenix Library, then back
        // RESULT_CANCELED with no data is what backing out of the library returns.
        shadowOf(themes).receiveResult(themes.nextStartedForResult()!!.intent, Activity.RESULT_CANCELED, null)
        val afterLibrary = state()

        // Registers CloudDocs under the cloud.docs authority, so the content URI below resolves to
        // it.
        Robolectric.setupContentProvider(CloudDocs::class.java, "cloud.docs")
        tap(themes.findViewById(R.id.wallCll))
        pickDialogItem(0)
        pickDialogItem(1)                                     // a photo from the gallery, kept in the cloud
        shadowOf(themes).receiveResult(themes.nextStartedForResult()!!.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://cloud.docs/beach.jpg")))
        // The solid colour state must be unchanged both after the cancelled library pick and after
        // the unreadable gallery pick.
        assertEquals(listOf(listOf(2, true), listOf(2, true)), listOf(afterLibrary, state()))
    }
}
