/*
 * Exercises the chat screen against the Firebase Realtime Database and the test server. Chats are
 * opened through the match screen's send-message button. Messages from the other device are
 * written directly under the FirstLoveChat node, and stored children are read back with a listener
 * that is attached only briefly. Uploads go to the server, and its /uploads/ paths come back
 * inside the messages. Rows are checked through the RecyclerView's item views in adapter order. A
 * shadow recorder writes a real file so the recording and cancel paths have something to upload or
 * delete.
 */
package com.welvenix.ui.chat

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.firebase.FirebaseUtil
import com.welvenix.model.beam.ChatMessageBeam
import com.welvenix.model.beam.CommonBeamUserData
import com.welvenix.model.beam.RecentChatBeam
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.chatImageVideo.ShowImageActivity
import com.welvenix.ui.chatImageVideo.VideoPlayActivity
import com.welvenix.ui.itsMatch.ItsMatchActivity
import com.welvenix.ui.themes_wallpapers.ThemesWallpaperActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.Calendar

/** A recorder that, like a real one, leaves a small audio file at its output path. */
@Implements(MediaRecorder::class)
class FileWritingMediaRecorder : ShadowMediaRecorder() {
    @Implementation
    public override fun start() {
        super.start()
        // super.start() runs first so the shadow's own state changes still happen. The 64 bytes
        // give the output file real content to upload, and lastFile keeps its path for the later
        // existence check.
        File(outputPath).writeBytes(ByteArray(64) { it.toByte() })
        lastFile = outputPath
    }

    companion object {
        /**
         * Shared by every instance and never reset, so it always holds the path of the most recent
         * recording in the run.
         */
        var lastFile: String? = null
    }
}

/**
 * The tall portrait qualifier gives the list room for several rows at once.
 */
@Config(shadows = [FileWritingMediaRecorder::class], qualifiers = "w400dp-h1200dp")
class ChatActivityTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use asks FirebaseDatabase for its instance at
     * that moment.
     */
    private val chats get() = FirebaseDatabase.getInstance().reference.child("FirstLoveChat")

    /** The chat intent as the match screen starts it for the signed-in [me] with [other]. */
    private fun chatIntentFromMatch(me: UserEntity, other: UserEntity): Intent {
        // me is signed in before the match screen is built, so the chat it starts belongs to me;
        // the room id comes from that screen.
        signIn(me)
        val person = CommonBeamUserData(_id = other._id, full_name = other.full_name,
            user_profile_image = other.user_profile_image, liked_data = null)
        val match = Robolectric.buildActivity(ItsMatchActivity::class.java,
            Intent().putExtra("mResponse", person)).setup().get()
        tap(match.findViewById(R.id.sendMessage))
        // nextStarted returns the intent the match screen passed to startActivity without running
        // ChatActivity, so open() can build it separately.
        return match.nextStarted()!!
    }

    private fun open(intent: Intent): ChatActivity =
        Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get().also { idle() }

    /** A message written by the other user's device into [room]. */
    private fun receive(room: String, from: UserEntity, to: UserEntity, text: String = "",
                        at: Long = System.currentTimeMillis(), type: Int = 1, status: Int = 0,
                        image: ArrayList<String> = arrayListOf(), video: String = "", voice: String = ""): String {
        // push() only makes a fresh key that sorts by creation time. The message is stored under
        // Chats, room, key, and the same key is also saved inside the message.
        val key = chats.push().key!!
        // The arguments are positional and must keep ChatMessageBeam's constructor order. Where
        // neighbouring fields share a type, a shift would compile and silently swap the values.
        chats.child("Chats").child(room).child(key).setValue(ChatMessageBeam(key, room, from._id, to._id, text, at,
            from.full_name, to.full_name, type, status, video, "00:03", voice, "", from.user_profile_image,
            to.user_profile_image, image))
        return key
    }

    /** The children stored under [path] now, by key. */
    private fun children(path: String): Map<String, DataSnapshot> {
        // linkedMapOf keeps the order in which children arrive, which follows their keys, so
        // messages() returns a room's messages oldest first.
        val found = linkedMapOf<String, DataSnapshot>()
        val ref = chats.child(path)
        val listener = object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) { found[snapshot.key] = snapshot }
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) { found[snapshot.key] = snapshot }
            override fun onChildRemoved(snapshot: DataSnapshot) {}
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onCancelled(error: DatabaseError) {}
        }
        // Attaching a child listener first replays every existing child as added. idle() lets
        // those callbacks run, and removing the listener afterwards stops later writes from
        // changing the returned map.
        ref.addChildEventListener(listener)
        idle()
        ref.removeEventListener(listener)
        return found
    }

    /**
     * The !! fails if any child under the room cannot be read as a ChatMessageBeam.
     */
    private fun messages(room: String) = children("Chats/$room").values.map { it.getValue(ChatMessageBeam::class.java)!! }

    /**
     * Recent chats are grouped by owner and keyed by the other user's id. The result is null when
     * the owner has no entry for that user.
     */
    private fun recent(owner: UserEntity, other: UserEntity) =
        children("RecentChats/${owner._id}")[other._id]?.getValue(RecentChatBeam::class.java)

    private fun rows(activity: Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.cartItemsRecyclerView)
        // Returns one view per adapter item in adapter order, so index i is the row for the i-th
        // message.
        return (0 until list.adapter!!.itemCount).map { list.laidOutRow(it) }
    }

    /** The text of the view [id] in [row] when it is shown, else null. */
    private fun View.shown(id: Int): String? = findViewById<View>(id)?.takeIf { it.visibility == View.VISIBLE }
        ?.let { (it as? TextView)?.text?.toString() ?: "" }

    /**
     * The match screen passes the room id as CHAT_ROOM_ID; !! fails if the extra is absent.
     */
    private fun room(intent: Intent) = intent.getStringExtra("CHAT_ROOM_ID")!!

    private fun View.touch(action: Int, x: Float) =
        dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10f, 0))

    /** Holds the mic for three seconds, then slides away and lets go, which cancels the recording. */
    private fun recordAndSlideAway(mic: View) {
        // The press starts at x 1000 and the later move goes to -2000, a slide of 3000 pixels to
        // the left that cancels the recording.
        mic.touch(MotionEvent.ACTION_DOWN, 1000f)
        // idleFor moves the main looper's clock forward three seconds and runs whatever falls due,
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        mic.touch(MotionEvent.ACTION_MOVE, -2000f)
        mic.touch(MotionEvent.ACTION_UP, -2000f)
    }

    /** The chat opens on its room and lists the room's messages, then new ones as they come. */
    @Test
    fun openChatListsTheRoomsMessagesLive() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        receive(room(intent), bilal, asha, "Hi Asha")
        // This message goes to a different room id and must not appear, which shows the screen
        // listens only to its own room.
        receive("${asha._id}-->elsewhere", bilal, asha, "Other room")

        val chat = open(intent)
        assertEquals("Bilal", chat.findViewById<TextView>(R.id.headingToolbar).text.toString())
        // Incoming text shows in receiverMessage; the user's own messages use senderMessage
        // instead.
        assertEquals(listOf("Hi Asha"), rows(chat).map { it.shown(R.id.receiverMessage) })

        receive(room(intent), bilal, asha, "Are you there?")
        // The list changes only after the database callback for the new child runs on the looper.
        idle()
        assertEquals(listOf("Hi Asha", "Are you there?"), rows(chat).map { it.shown(R.id.receiverMessage) })
    }

    /** Sending a text writes the message and both recent-chat entries, and raises the other's unread count. */
    @Test
    fun sendTextWritesMessageAndBothRecentChats() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        val chat = open(intent)

        val box = chat.findViewById<EditText>(R.id.typeMessage)
        box.setText("See you at 8")
        // The send button is shown once the box holds text.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.send).visibility)
        tap(chat.findViewById(R.id.send))

        // The box is emptied after a send, ready for the next message.
        assertEquals("", box.text.toString())
        assertEquals(listOf("See you at 8"), rows(chat).map { it.shown(R.id.senderMessage) })
        val sent = messages(room(intent)).single()
        assertEquals(listOf(asha._id, bilal._id, 1), listOf(sent.sender_id, sent.receiver_id, sent.message_type))
        val mine = recent(asha, bilal)!!
        val theirs = recent(bilal, asha)!!
        // The sender's own entry keeps an unread count of 0 and names the other user as to_name.
        // The receiver's entry names the sender and counts one unread message.
        assertEquals(listOf("See you at 8", "Bilal", room(intent), 0), listOf(mine.message, mine.to_name, mine.chat_room_id, mine.unread_count))
        assertEquals(listOf("See you at 8", "Asha", bilal._id, 1), listOf(theirs.message, theirs.to_name, theirs.sender_id, theirs.unread_count))

        box.setText("Bring the map")
        tap(chat.findViewById(R.id.send))
        // A second send raises the receiver's count to 2, so each message adds one to the count
        // rather than setting it.
        assertEquals(2, recent(bilal, asha)!!.unread_count)
    }

    /** Photos from the gallery and a video from the camera go up and come back as messages. */
    @Test
    fun sendPhotosFromGalleryAndVideoFromCamera() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        grantCameraAndStorage()
        val chat = open(intent)
        // Each file holds 40 bytes offset by its index: the first holds 1 to 40, the second 2 to
        // 41. The two uploads therefore differ in content.
        val files = (1..2).map { File(chat.cacheDir, "beach$it.png").apply { writeBytes(ByteArray(40) { b -> (b + it).toByte() }) } }

        tap(chat.findViewById(R.id.uploadFromGallery))
        // Item 0 of this chooser opens the gallery picker; for the camera button, item 1 asks for
        // a video.
        pickDialogItem(0)
        val picker = chat.nextStartedForResult()!!
        val picked = Intent().apply {
            // Both files come back as ClipData items, the shape of a multi-select result, and both
            // end up in one message.
            clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) }
        }
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        // The upload and the database write finish asynchronously, so the test polls until the
        // message appears.
        waitUntil { messages(room(intent)).size == 1 }
        val photos = messages(room(intent)).single()
        assertEquals(2, photos.message_type)
        assertEquals(2, photos.image!!.size)
        // The stored image entries are server paths under /uploads/, not the local file URIs that
        // were picked.
        assertTrue(photos.image!!.all { it.startsWith("/uploads/") })

        tap(chat.findViewById(R.id.uploadFromCamera))
        pickDialogItem(1)
        val camera = chat.nextStartedForResult()!!
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.action)
        val clip = File(chat.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(100) { it.toByte() }) }
        // A video capture returns its file as the result's data URI.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        waitUntil { messages(room(intent)).size == 2 }
        val video = messages(room(intent))[1]
        assertEquals(3, video.message_type)
        assertTrue(video.video!!.startsWith("/uploads/"))

        idle()
        val shown = rows(chat)
        // Two images in one message show a single tile with a +1 counter for the other image.
        assertEquals("+1", shown[0].shown(R.id.tvCountImageSender))
        // The video row's view is not a TextView, so when it is shown the check reads an empty
        // string instead of null.
        assertEquals("", shown[1].shown(R.id.senderVideo))

        // the player streams the sent clip from the server that stored it
        tap(shown[1].findViewById(R.id.senderVideo))
        val playing = Robolectric.buildActivity(VideoPlayActivity::class.java, chat.nextStarted()).setup()
        val uri = playing.get().findViewById<PlayerView>(R.id.playerView).player!!.currentMediaItem!!.playbackProperties!!.uri
        // Fetching the player's URI must return exactly the clip's bytes. That ties the player to
        // the stored upload, not to the local file.
        assertArrayEquals(clip.readBytes(), URL(uri.toString()).readBytes())
        // Pausing, stopping and destroying the player activity releases the player, which ends its
        // playback thread.
        playing.pause().stop().destroy()
    }

    /** Holding the mic records, releasing sends a voice message; sliding away cancels it. */
    @Test
    fun holdToRecordSendsVoiceAndSlideCancels() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = open(intent)
        val mic = chat.findViewById<View>(R.id.uploadVoice)
        mic.performClick()

        mic.touch(MotionEvent.ACTION_DOWN, 1000f)
        // The slider bar appears as soon as the mic is pressed, before any time passes.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.rlSlider).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Lifting at the same x as the press is a release without a slide, so the recording is
        // sent.
        mic.touch(MotionEvent.ACTION_UP, 1000f)
        waitUntil { messages(room(intent)).isNotEmpty() }
        val voice = messages(room(intent)).single()
        assertEquals(4, voice.message_type)
        assertTrue(voice.voice.startsWith("/uploads/"))
        idle()
        // The row shows the duration stored in the message.
        assertEquals(voice.duration, rows(chat)[0].shown(R.id.tvAudioDuration))
        // After sending, the message input bar is visible again.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.messageCl).visibility)

        recordAndSlideAway(mic)
        // The sleep is real wall time, giving work outside the main looper a moment before the
        // file is checked.
        Thread.sleep(500)
        idle()
        // lastFile is the path the shadow recorder wrote at start. After the cancel it must be
        // gone, and no second message may exist.
        assertFalse(File(FileWritingMediaRecorder.lastFile!!).exists())
        assertEquals(1, messages(room(intent)).size)
    }

    /** Rows by type and side; an image opens the viewer, a video the player, a voice note plays and pauses. */
    @Test
    fun rowsOpenImagesVideosAndPlayVoice() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        val room = room(intent)
        receive(room, bilal, asha, type = 2, image = arrayListOf("/uploads/a.png", "/uploads/b.png"))
        receive(room, asha, bilal, type = 3, video = "/uploads/c.mp4")
        receive(room, bilal, asha, type = 4, voice = "/uploads/d.3gp")
        // The shadow player only prepares a URL that has media info registered for that exact
        // string: the server root plus the path without its leading slash. The info gives 3000 ms
        // of audio and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.rootUrl() + "uploads/d.3gp"),
            ShadowMediaPlayer.MediaInfo(3000, 0))
        val chat = open(intent)
        // Destructuring returns the image, video and voice rows in the order they were written.
        val (image, video, voice) = rows(chat)

        tap(image.findViewById(R.id.receiverImageLayout))
        val viewer = chat.nextStarted()!!
        assertEquals(ShowImageActivity::class.java.name, viewer.component!!.className)
        val images = Robolectric.buildActivity(ShowImageActivity::class.java, viewer).setup().get()
        // The viewer pages through both images of the message.
        assertEquals(2, images.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)

        tap(video.findViewById(R.id.senderVideo))
        val player = chat.nextStarted()!!
        assertEquals(VideoPlayActivity::class.java.name, player.component!!.className)
        val playing = Robolectric.buildActivity(VideoPlayActivity::class.java, player).setup()
        // The player's media URI is the server root joined with the stored path.
        assertEquals(server.rootUrl() + "uploads/c.mp4",
            playing.get().findViewById<PlayerView>(R.id.playerView).player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        playing.pause().stop().destroy()

        val play = voice.findViewById<ImageView>(R.id.ivPlayPauseBtnReceiver)
        play.performClick()
        // The icon switches to pause as soon as it is clicked, before the stream is ready.
        assertEquals(R.drawable.pause_black, shadowOf(play.drawable).createdFromResId)
        idle() // the stream is ready
        // A second click after the stream is ready pauses it, and the icon switches back to play.
        play.performClick()
        assertEquals(R.drawable.play_black, shadowOf(play.drawable).createdFromResId)
    }

    /** Play on a voice note whose stream is slow to load leaves the screen free while it loads, then plays. */
    @Test
    fun slowVoiceNoteLoadsWithoutHoldingTheScreen() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        receive(room(intent), bilal, asha, type = 4, voice = "/uploads/d.3gp")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.rootUrl() + "uploads/d.3gp"),
            ShadowMediaPlayer.MediaInfo(3000, 2000))
        val chat = open(intent)
        val play = rows(chat)[0].findViewById<ImageView>(R.id.ivPlayPauseBtnReceiver)
        val before = SystemClock.uptimeMillis()
        play.performClick()
        // The click must return in less than 2000 ms of looper time, so the click handler does not
        // wait for preparation to finish.
        assertTrue(SystemClock.uptimeMillis() - before < 2000)
        // Advancing two seconds covers the preparation delay, after which playback has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val adapter = chat.findViewById<RecyclerView>(R.id.cartItemsRecyclerView).adapter as ChatAdapter
        assertTrue(adapter.audioPlayer!!.isPlaying)
    }

    /** Leaving the video player releases the player; its playback thread ends. */
    @Test
    fun leavingTheVideoReleasesThePlayer() {
        // The playback thread is found by name; taking the difference with the threads that
        // existed before leaves only the one this player started.
        val playback = { Thread.getAllStackTraces().keys.filter { it.name == "ExoPlayer:Playback" }.toSet() }
        val before = playback()
        val playing = Robolectric.buildActivity(VideoPlayActivity::class.java, VideoPlayActivity.getIntent(app, "/uploads/c.mp4")).setup()
        val started = playback() - before
        assertEquals(1, started.size)
        playing.pause().stop().destroy()
        // Release ends the thread asynchronously, so the test polls until it is no longer alive.
        waitUntil { started.none { it.isAlive } }
    }

    /** A recycled row of the user's own shows the new message's views: text after a voice note, a photo after a video. */
    @Test
    fun recycledOwnRowShowsTheNewMessage() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        receive(room(intent), asha, bilal, type = 4, voice = "/uploads/d.3gp")
        receive(room(intent), asha, bilal, "Hello")
        receive(room(intent), asha, bilal, type = 3, video = "/uploads/c.mp4")
        receive(room(intent), asha, bilal, type = 2, image = arrayListOf("/uploads/a.png"))
        val list = open(intent).findViewById<RecyclerView>(R.id.cartItemsRecyclerView)
        val adapter = list.adapter as ChatAdapter
        // One holder, created for row 0's type, is bound to all four positions the way a recycled
        // view would be. The test passes only if each bind clears views left over from the
        // previous message.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        val views = (0..3).map { adapter.bindViewHolder(holder, it); holder.itemView.run { listOf(shown(R.id.senderMessage), shown(R.id.senderVideo)) } }
        // At position 1, text that follows the voice note shows its text and no video.
        assertEquals(listOf("Hello", null), views[1])
        // At position 3, a photo that follows the video shows neither text nor the video view.
        assertEquals(listOf(null, null), views[3])
    }

    /** Photos sent after a cancelled voice note go up on their own. */
    @Test
    fun photosAfterACancelledVoiceNoteAreSent() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        grantCameraAndStorage()
        val chat = open(intent)
        val mic = chat.findViewById<View>(R.id.uploadVoice)
        mic.performClick()
        // The recording is cancelled before any photo is picked.
        recordAndSlideAway(mic)

        tap(chat.findViewById(R.id.uploadFromGallery))
        pickDialogItem(0)
        val photo = File(chat.cacheDir, "beach.png").apply { writeBytes(ByteArray(40)) }
        // A single pick comes back as the result's data URI, not as ClipData.
        shadowOf(chat).receiveResult(chat.nextStartedForResult()!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil { messages(room(intent)).isNotEmpty() }
        // single() shows that the cancelled voice note left no message, and type 2 shows the photo
        // was sent on its own.
        assertEquals(2, messages(room(intent)).single().message_type)
    }

    /** The other's messages are marked seen and the user's unread count goes back to 0, also while open. */
    @Test
    fun incomingMessagesAreSeenAndUnreadCountReset() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        val room = room(intent)
        val mine = receive(room, asha, bilal, "Hello")
        val theirs = receive(room, bilal, asha, "Hi")
        // Raises the user's count as the sender's device would, so one message is unread before
        // the chat opens.
        FirebaseUtil.incrementUnreadMessageCountOfFriend(bilal._id!!, asha._id!!)
        assertEquals(1, recent(asha, bilal)!!.unread_count)

        val chat = open(intent)
        rows(chat) // the rows are drawn
        val status = { children("Chats/$room").mapValues { it.value.getValue(ChatMessageBeam::class.java)!!.message_status } }
        // The user's own message keeps status 0, and the other's becomes 3, the status this test
        // reads as seen.
        assertEquals(mapOf(mine to 0, theirs to 3), status())
        assertEquals(0, recent(asha, bilal)!!.unread_count)

        // a new message while the chat is open: Bilal's device writes it and raises Asha's count
        val next = receive(room, bilal, asha, "Still there?")
        FirebaseUtil.incrementUnreadMessageCountOfFriend(bilal._id!!, asha._id!!)
        idle()
        rows(chat)
        // A message that arrives while the chat is open is also marked 3, and the count returns to
        // 0 despite the new increment.
        assertEquals(3, status()[next])
        assertEquals(0, recent(asha, bilal)!!.unread_count)
    }

    /** The chat takes the dark theme and the solid colour wallpaper chosen on the themes screen. */
    @Test
    fun chatUsesThemeAndWallpaperFromThemesScreen() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        val themes = Robolectric.buildActivity(ThemesWallpaperActivity::class.java).setup().get()
        tap(themes.findViewById(R.id.themeCll))
        // Item 1 of the theme dialog picks the dark theme; item 1 of the wallpaper dialog opens a
        // colour picker, which returns a hex string.
        pickDialogItem(1)
        tap(themes.findViewById(R.id.wallCll))
        pickDialogItem(1)
        val colours = themes.nextStartedForResult()!!
        // The colour comes back under EXTRA_DATA; the chat opened later must pick it up without
        // receiving it directly.
        shadowOf(themes).receiveResult(colours.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_DATA", "#336699"))

        val chat = open(intent)
        // The wallpaper colour fills bcg; the dark theme makes the toolbar black and its title
        // white.
        assertEquals(Color.parseColor("#336699"), (chat.findViewById<View>(R.id.bcg).background as ColorDrawable).color)
        assertEquals(ContextCompat.getColor(chat, R.color.colorBlack),
            (chat.findViewById<View>(R.id.backgroundToolbar).background as ColorDrawable).color)
        assertEquals(ContextCompat.getColor(chat, R.color.colorWhite), chat.findViewById<TextView>(R.id.headingToolbar).currentTextColor)
    }

    /** Both users reach the same room, whoever opens the chat. */
    @Test
    fun bothUsersGetTheSameRoom() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val fromAsha = room(chatIntentFromMatch(asha, bilal))
        // Deleting the stored user before signing in the other one makes the second intent come
        // from the other side of the match.
        UserViewModel(app).deleteUserData()
        val fromBilal = room(chatIntentFromMatch(bilal, asha))
        assertEquals(fromAsha, fromBilal)
        // The room id is the two user ids sorted and joined with -->, so the order of signing in
        // has no effect. For example, ids b1 and a2 both give a2-->b1.
        assertEquals(listOf(asha._id!!, bilal._id!!).sorted().joinToString("-->"), fromAsha)
    }

    /** The day header shows on the first message of each day: a date, then Yesterday, then Today. */
    @Test
    fun dayHeadersStartEachDay() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        val intent = chatIntentFromMatch(asha, bilal)
        // One day in milliseconds: 24 × 3,600,000 = 86,400,000.
        val day = 24 * 3600_000L
        val noon = Calendar.getInstance().apply { set(2021, Calendar.MARCH, 10, 12, 0, 0) }.timeInMillis
        // Pinning the device clock to noon fixes which messages count as today and which as
        // yesterday.
        SystemClock.setCurrentTimeMillis(noon) // the device's clock
        receive(room(intent), bilal, asha, "one", at = noon - 5 * day)
        // One minute after the first message, this one falls on the same day, so it gets no
        // header.
        receive(room(intent), asha, bilal, "two", at = noon - 5 * day + 60_000)
        // Exactly one day before noon falls on the previous day, so its header reads Yesterday.
        receive(room(intent), bilal, asha, "three", at = noon - day)
        receive(room(intent), asha, bilal, "four", at = noon - 3 * 3600_000)
        receive(room(intent), bilal, asha, "five", at = noon - 3600_000)

        // Incoming rows show the header in chatTime and the user's own rows in chatTimeSender; a
        // row with neither shown gives null.
        val headers = rows(open(intent)).map { it.shown(R.id.chatTime) ?: it.shown(R.id.chatTimeSender) }
        assertEquals(listOf("05 Mar 2021", null, "Yesterday", "Today", null), headers)
    }
}
