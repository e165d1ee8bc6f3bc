// Stand-in for the Welvenix app's REST server, written for local runs and tests: the in-memory
// state and the endpoints of the app's retrofit/ServicesInterface.kt (accounts and OTP, profiles,
// likes and matches, feeds, friends, notifications, plans, uploads, photo verification).
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Upload;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves the app's REST endpoints from state held only in memory: users, OTP codes, likes, matched
 * pairs, notifications and purchases live in the maps and lists below and are lost with this
 * object. call() picks a handler by name from the open or authed table and rejects a request whose
 * HTTP method does not match the GETS set. For an authed name it first finds the caller from the
 * access_token header, and that succeeds only for a verified user, so signup and verify (or a
 * social signup) must come before any authed call. Handlers change the shared state and answer
 * with ordered maps built by map() and ok(), mostly a message plus a response, with people
 * rendered by userMap(). Uploaded files are saved through server.store() and turned into URLs by
 * the request. call(), addChatNotification() and the test accessors are synchronized on this
 * object, so only one of them runs at a time.
 */
final class AppApi {
    private static final long MINUTE = 60000L, DAY = 86400000L;
    private static final Set<String> GETS = new HashSet<>(Arrays.asList("get_profile", "get_profile_setting",
            "delete_account", "get_feeds", "friend_list", "liked_user_feed", "get_notification",
            "getVerifiedImage", "check_user_plan"));
    private static final String[] NOTIFY = {"new_matches_notification", "message_notification",
            "message_like_notification", "super_like_notification", "top_pick_notification"};

    static final class User {
        String id, token, cc = "", mobile = "", password = "", deviceType = "", deviceToken = "";
        String socialType = "", socialId = "", newCc, newMobile, avatar;
        boolean verified, profileCreated, isLogin, resetRequested, resetAllowed;
        Double lat, lon;
        String fullName = "", gender = "", dob = "", interestedIn = "", university = "", about = "", job = "";
        String company = "", school = "", instagram = "0", minAge = "18", maxAge = "100", maxDistance = "150";
        String distanceType = "Km", song = "", movie = "", religion = "", drinking = "", smoking = "", starSign = "";
        int dontShowAge = 0, distanceVisible = 1;
        boolean[] notify = {true, true, true, true, true};
        long created, lastSeen, ghostUntil, boostUntil;
        List<Photo> photos = new ArrayList<>();
    }

    static final class Photo { String id, name; long time; }
    static final class Like { String id, from, to; int type; long time; }
    static final class Note { String id, receiver, sender, title, body; int type; long time; boolean read; }
    static final class Purchase { String id, user, orderId; long created, expire; Map<String, Object> plan; }
    static final class Otp { String code; long time; }

    /** What a response is rendered for: the caller, the request (for URLs) and the caller's position. */
    static final class View { User viewer; Req r; Double lat, lon; }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private final long started = System.currentTimeMillis() / 1000;
    private long counter;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();           // "cc|mobile" -> last code sent
    private final Map<String, Like> likes = new LinkedHashMap<>();   // "from|to" -> latest like
    private final Map<String, Long> friends = new HashMap<>();       // pair -> matched since
    private final Set<String> unmatched = new HashSet<>();           // pairs
    private final List<Note> notes = new ArrayList<>();
    private final List<Purchase> purchases = new ArrayList<>();
    private final List<String[]> poses = new ArrayList<>();          // {_id, stored name}
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> verifications = new ArrayList<>();

    AppApi(BackendServer server) {
        this.server = server;
        endpoints();
        for (int pose = 1; pose <= 2; pose++) {
            Upload u = new Upload();
            u.filename = "pose" + pose + ".png";
            u.contentType = "image/png";
            u.data = posePng(pose);
            String id = newId();
            poses.add(new String[]{id, server.store(u, id)});
        }
    }

    /** The endpoints by name; u is the caller, null for the endpoints that take no access_token. */
    private interface Endpoint { Object run(User u, Req r); }

    private final Map<String, Endpoint> open = new HashMap<>(), authed = new HashMap<>();

    private void endpoints() {
        open.put("social-singup", (u, r) -> socialSignup(r));
        open.put("user_signup", (u, r) -> signup(r));
        open.put("verify", (u, r) -> verify(r));
        open.put("login", (u, r) -> login(r));
        open.put("forget_password", (u, r) -> forgetPassword(r));
        open.put("reset_password", (u, r) -> resetPassword(r));
        open.put("resend_otp", (u, r) -> resendOtp(r));
        open.put("getPlan", (u, r) -> getPlan(r));
        open.put("get_single_plan", (u, r) -> getSinglePlan(r));
        authed.put("complete_profile", this::completeProfile);
        authed.put("update_profile", this::updateProfile);
        authed.put("get_profile", (u, r) -> ok("Profile details", self(u, r)));
        authed.put("get_profile_setting", (u, r) -> ok("Profile settings", self(u, r)));
        authed.put("update_location", this::updateLocation);
        authed.put("get_home_data", this::homeData);
        authed.put("get_single_user", this::singleUser);
        authed.put("update_profile_image", this::updateProfileImage);
        authed.put("upload_image_video", (u, r) -> uploadImageVideo(r));
        authed.put("like_dislike", this::likeDislike);
        authed.put("update_setting", this::updateSetting);
        authed.put("delete_account", this::deleteAccount);
        authed.put("feedback", this::feedback);
        authed.put("updateGhotsMode", this::ghostMode);
        authed.put("get_feeds", this::feeds);
        authed.put("report", this::report);
        authed.put("accept_invitation", this::acceptInvitation);
        authed.put("unmatch_user", this::unmatch);
        authed.put("updateNotification", this::updateNotification);
        authed.put("update_mobile_number", this::updateMobile);
        authed.put("verify_updated_mobile_number_otp", this::verifyUpdatedMobile);
        authed.put("friend_list", this::friendList);
        authed.put("liked_user_feed", this::likedUserFeed);
        authed.put("get_notification", this::getNotifications);
        authed.put("delete_notification", this::deleteNotification);
        authed.put("verifiedImage", this::verifiedImage);
        authed.put("getVerifiedImage", (u, r) -> verifiedImages(r));
        authed.put("buyPlan", this::buyPlan);
        authed.put("check_user_plan", (u, r) -> checkPlan(u));
        authed.put("super_boost_profile", this::superBoost);
    }

    synchronized Object call(String name, Req r) {
        Endpoint e = open.containsKey(name) ? open.get(name) : authed.get(name);
        if (e == null) throw new ApiError(404, "No such endpoint: " + name);
        if (GETS.contains(name) != "GET".equals(r.method))
            throw new ApiError(405, "Use " + (GETS.contains(name) ? "GET" : "POST") + " for " + name);
        return e.run(open.containsKey(name) ? null : auth(r), r);
    }

    // ---- accounts

    private Object socialSignup(Req r) {
        String sid = need(r, "social_id"), type = r.f("social_type") == null ? "" : r.f("social_type");
        User u = null;
        for (User x : users.values()) if (x.socialType.equals(type) && x.socialId.equals(sid)) u = x;
        if (u == null) {
            u = newUser();
            u.socialType = type;
            u.socialId = sid;
            u.fullName = opt(r, "full_name", "");
            u.verified = true;
        }
        device(u, r);
        u.isLogin = true;
        return ok("Login successful", self(u, r));
    }

    private Object signup(Req r) {
        String cc = need(r, "country_code"), mobile = need(r, "mobile_number"), pw = need(r, "password");
        User u = byPhone(cc, mobile);
        if (u != null && u.verified) throw new ApiError(409, "This mobile number is already registered, please login");
        if (u == null) {
            u = newUser();
            u.cc = cc;
            u.mobile = mobile;
        }
        u.password = pw;
        device(u, r);
        sendOtp(cc, mobile);
        return ok("A verification code has been sent to your mobile number", self(u, r));
    }

    private Object verify(Req r) {
        User u = knownPhone(r);
        checkOtp(u.cc, u.mobile, need(r, "verificationCode"));
        u.verified = true;
        if (u.resetRequested) u.resetAllowed = true;
        u.resetRequested = false;
        return ok("Mobile number verified", self(u, r));
    }

    private Object login(Req r) {
        User u = knownPhone(r);
        if (!u.password.equals(need(r, "password"))) throw new ApiError(401, "Incorrect password");
        device(u, r);
        u.isLogin = true;
        if (!u.verified) sendOtp(u.cc, u.mobile);
        Purchase p = active(u);
        return map("message", "Login successful", "notificationCount", unread(u),
                "plan_detail", p == null ? null : purchaseMap(p, true), "response", self(u, r));
    }

    private Object forgetPassword(Req r) {
        User u = knownPhone(r);
        sendOtp(u.cc, u.mobile);
        u.resetRequested = true;
        return ok("A verification code has been sent to your mobile number", withoutToken(u, r));
    }

    private Object resetPassword(Req r) {
        User u = knownPhone(r);
        if (!u.resetAllowed) throw new ApiError(403, "Verify the code sent to your mobile number first");
        u.password = need(r, "password");
        u.resetAllowed = false;
        return ok("Your password has been changed, please login", withoutToken(u, r));
    }

    private Object resendOtp(Req r) {
        String cc = need(r, "country_code"), mobile = need(r, "mobile_number");
        User u = byPhone(cc, mobile);
        for (User x : users.values())
            if (u == null && x.newMobile != null && key(x.newCc, x.newMobile).equals(key(cc, mobile))) u = x;
        if (u == null) throw new ApiError(404, "This mobile number is not registered");
        sendOtp(cc, mobile);
        return ok("A new verification code has been sent", withoutToken(u, r));
    }

    private Object updateMobile(User u, Req r) {
        String cc = need(r, "country_code"), mobile = need(r, "mobile_number");
        User other = byPhone(cc, mobile);
        if (other == u) throw new ApiError(400, "This is already your mobile number");
        if (other != null) throw new ApiError(409, "This mobile number is already registered");
        u.newCc = cc;
        u.newMobile = mobile;
        sendOtp(cc, mobile);
        return ok("A verification code has been sent to your new number", self(u, r));
    }

    private Object verifyUpdatedMobile(User u, Req r) {
        String cc = need(r, "country_code"), mobile = need(r, "mobile_number");
        if (u.newMobile == null || !key(u.newCc, u.newMobile).equals(key(cc, mobile)))
            throw new ApiError(400, "Ask for a code for this number first");
        checkOtp(cc, mobile, need(r, "verificationCode"));
        u.cc = cc;
        u.mobile = mobile;
        u.newCc = u.newMobile = null;
        return ok("Mobile number updated", self(u, r));
    }

    private Object deleteAccount(User u, Req r) {
        Object gone = self(u, r);
        users.remove(u.id);
        otps.remove(key(u.cc, u.mobile));
        likes.values().removeIf(l -> l.from.equals(u.id) || l.to.equals(u.id));
        friends.keySet().removeIf(p -> Arrays.asList(p.split("\\|")).contains(u.id));
        unmatched.removeIf(p -> Arrays.asList(p.split("\\|")).contains(u.id));
        notes.removeIf(n -> n.receiver.equals(u.id) || n.sender.equals(u.id));
        purchases.removeIf(p -> p.user.equals(u.id));
        return ok("Your account has been deleted", gone);
    }

    private Object feedback(User u, Req r) {
        String email = need(r, "email_id");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Enter a valid email address");
        feedback.add(record(u, "name", need(r, "name"), "email_id", email, "message", need(r, "message")));
        return ok("Thank you for your feedback", self(u, r));
    }

    // ---- profile and settings

    private Object completeProfile(User u, Req r) {
        u.fullName = need(r, "full_name");
        u.gender = opt(r, "gender", u.gender);
        u.dob = dob(opt(r, "dob", u.dob));
        u.interestedIn = opt(r, "interested_in", u.interestedIn);
        u.university = opt(r, "university_name", u.university);
        for (Upload f : r.files("profile_image")) addPhoto(u, f, false);
        if (u.avatar == null && !u.photos.isEmpty()) u.avatar = u.photos.get(0).name;
        u.profileCreated = true;
        return ok("Profile created successfully", self(u, r));
    }

    private Object updateProfile(User u, Req r) {
        u.about = opt(r, "about_you", u.about);
        u.job = opt(r, "job_title", u.job);
        u.company = opt(r, "company", u.company);
        u.school = opt(r, "school", u.school);
        u.instagram = opt(r, "connect_instagram", u.instagram);
        u.dontShowAge = flag(opt(r, "dont_show_age", "" + u.dontShowAge)) ? 1 : 0;
        u.distanceVisible = flag(opt(r, "make_distance_visible", "" + u.distanceVisible)) ? 1 : 0;
        if (!opt(r, "full_name", "").isEmpty()) u.fullName = r.f("full_name").trim();
        u.gender = opt(r, "gender", u.gender);
        u.dob = dob(opt(r, "dob", u.dob));
        u.interestedIn = opt(r, "interested_in", u.interestedIn);
        List<Photo> kept = new ArrayList<>();
        for (String old : r.all("old_profile_image")) {
            String name = old.substring(old.lastIndexOf('/') + 1).trim();
            for (Photo p : u.photos) if (p.name.equals(name) && !kept.contains(p)) kept.add(p);
        }
        u.photos = kept;
        for (Upload f : r.files("profile_image")) addPhoto(u, f, false);
        boolean avatarKept = false;
        for (Photo p : u.photos) avatarKept |= p.name.equals(u.avatar);
        if (!avatarKept) u.avatar = u.photos.isEmpty() ? null : u.photos.get(0).name;
        return ok("Profile updated successfully", self(u, r));
    }

    private Object updateProfileImage(User u, Req r) {
        List<Upload> files = r.files("profile_image");
        if (files.isEmpty()) throw new ApiError(400, "profile_image is required");
        u.avatar = addPhoto(u, files.get(0), true).name;
        return ok("Profile image updated", self(u, r));
    }

    private Object updateLocation(User u, Req r) {
        Double lat = num(r.f("latitude")), lon = num(r.f("longitude"));
        if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180)
            throw new ApiError(400, "latitude and longitude must be valid coordinates");
        u.lat = lat;
        u.lon = lon;
        return ok("Location updated", self(u, r));
    }

    private Object updateSetting(User u, Req r) {
        position(u, r);
        u.interestedIn = opt(r, "interested_in", u.interestedIn);
        u.minAge = whole(r, "min_age_range", u.minAge);
        u.maxAge = whole(r, "max_age_range", u.maxAge);
        u.maxDistance = whole(r, "max_distance", u.maxDistance);
        if (Integer.parseInt(u.minAge) > Integer.parseInt(u.maxAge))
            throw new ApiError(400, "min_age_range must not exceed max_age_range");
        u.distanceType = opt(r, "distance_type", u.distanceType);
        u.song = opt(r, "favourite_song", u.song);
        u.movie = opt(r, "favourite_movie", u.movie);
        u.religion = opt(r, "religion", u.religion);
        u.drinking = opt(r, "drinking", u.drinking);
        u.smoking = opt(r, "smoking", u.smoking);
        u.starSign = opt(r, "star_sign", u.starSign);
        return ok("Settings updated", self(u, r));
    }

    private Object updateNotification(User u, Req r) {
        for (int i = 0; i < NOTIFY.length; i++) if (r.f(NOTIFY[i]) != null) u.notify[i] = flag(r.f(NOTIFY[i]));
        return ok("Notification settings updated", self(u, r));
    }

    private Object ghostMode(User u, Req r) {
        boolean on = flag(need(r, "ghost_mode_active"));
        Integer days = intOrNull(opt(r, "days", "0"));
        if (days == null) days = 0;
        if (on && days <= 0) throw new ApiError(400, "days must be a positive number");
        u.ghostUntil = on ? now() + days * DAY : 0;
        return ok(on ? "Ghost mode is on for " + days + " days" : "Ghost mode is off", self(u, r));
    }

    // ---- people, likes, matches

    private Object homeData(User u, Req r) {
        position(u, r);
        View v = view(u, r);
        List<User> list = new ArrayList<>();
        for (User o : users.values()) if (visible(o, u) && !likes.containsKey(u.id + "|" + o.id)) list.add(o);
        list.sort((a, b) -> a.boostUntil > now() != b.boostUntil > now() ? (a.boostUntil > now() ? -1 : 1)
                : Long.compare(b.created, a.created));
        List<Object> out = new ArrayList<>();
        for (User o : list) out.add(userMap(o, v, null));
        Map<String, Object> m = ok("Users near you", out);
        m.put("notificationCount", unread(u));
        return m;
    }

    private Object singleUser(User u, Req r) {
        User o = userById(need(r, "user_id"));
        return ok("User details", userMap(o, view(u, r), likes.get(u.id + "|" + o.id)));
    }

    private Object likeDislike(User u, Req r) {
        Integer t = intOrNull(r.f("like_type"));
        if (t == null || t < 1 || t > 3) throw new ApiError(400, "like_type must be 1 (like), 2 (dislike) or 3 (super like)");
        User o = userById(need(r, "liked_user_id"));
        if (o == u) throw new ApiError(400, "You cannot like yourself");
        Like l = like(u, o, t);
        boolean match = false;
        if (t != 2) {
            if (t == 3) useCount(u, "superLike");
            Like back = likes.get(o.id + "|" + u.id);
            boolean already = friends.containsKey(pair(u.id, o.id));
            if (!already && back != null && back.type != 2) {
                makeFriends(u, o);
                match = true;
            } else if (!already) {
                notes.removeIf(n -> n.type == 1 && n.sender.equals(u.id) && n.receiver.equals(o.id));
                addNote(o, u, 1, t == 3 ? "Super like" : "Friend request",
                        u.fullName + (t == 3 ? " super liked you" : " liked you"));
            }
        }
        return ok(match ? "It's a match!" : t == 1 ? "Liked" : t == 2 ? "Disliked" : "Super liked", likeMap(l));
    }

    private Object unmatch(User u, Req r) {
        User o = userById(need(r, "unmatch_user_id"));
        if (friends.remove(pair(u.id, o.id)) == null) throw new ApiError(400, "You are not matched with this user");
        unmatched.add(pair(u.id, o.id));
        return ok("User unmatched", map("user_id", u.id, "unmatch_user_id", o.id));
    }

    private Object report(User u, Req r) {
        User o = userById(need(r, "report_user_id"));
        Map<String, Object> m = record(u, "report_user_id", o.id, "comment", opt(r, "comment", ""));
        reports.add(m);
        return ok("Thank you, the user has been reported", new LinkedHashMap<>(m));
    }

    private Object friendList(User u, Req r) {
        List<Map.Entry<String, Long>> mine = new ArrayList<>();
        for (Map.Entry<String, Long> e : friends.entrySet()) if (Arrays.asList(e.getKey().split("\\|")).contains(u.id)) mine.add(e);
        mine.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> all = new ArrayList<>(), fresh = new ArrayList<>();
        for (Map.Entry<String, Long> e : mine) {
            String[] ids = e.getKey().split("\\|");
            User o = users.get(ids[0].equals(u.id) ? ids[1] : ids[0]);
            Map<String, Object> f = map("_id", o.id, "full_name", o.fullName,
                    "online", now() - o.lastSeen < 5 * MINUTE, "user_profile_image", r.url(o.avatar));
            all.add(f);
            if (now() - e.getValue() < DAY) fresh.add(f);
        }
        Map<String, Object> lists = map("friend_list", all, "new_matches", fresh);
        Map<String, Object> m = ok("Friends", lists);
        m.putAll(lists);
        return m;
    }

    // ---- feeds (the caller's own photos and their matches' photos: each row offers chat and unmatch)

    private Object feeds(User u, Req r) {
        View v = view(u, r);
        List<Object[]> rows = new ArrayList<>();
        for (User o : users.values())
            if (o == u ? o.profileCreated : visible(o, u) && friends.containsKey(pair(u.id, o.id)))
                for (Photo p : o.photos) rows.add(new Object[]{p, o});
        rows.sort((a, b) -> Long.compare(((Photo) b[0]).time, ((Photo) a[0]).time));
        List<Object> out = new ArrayList<>();
        for (Object[] row : rows) out.add(feedItem(((Photo) row[0]).id, ((Photo) row[0]).name, (User) row[1], u, v, null));
        return ok("Feeds", out);
    }

    private Object likedUserFeed(User u, Req r) {
        View v = view(u, r);
        List<Like> in = new ArrayList<>();
        for (Like l : likes.values()) if (l.to.equals(u.id) && l.type != 2 && !blocked(u, users.get(l.from))) in.add(l);
        in.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> out = new ArrayList<>();
        for (Like l : in) {
            User o = users.get(l.from);
            String image = o.avatar != null ? o.avatar : o.photos.isEmpty() ? null : o.photos.get(0).name;
            out.add(feedItem(l.id, image, o, u, v, l));
        }
        return ok("Users who liked you", out);
    }

    private Map<String, Object> feedItem(String id, String image, User o, User u, View v, Like liked) {
        List<String> likers = new ArrayList<>();
        for (Like l : likes.values()) if (l.to.equals(o.id) && l.type != 2) likers.add(l.from);
        return map("image", v.r.url(image), "_id", id, "comment", "", "is_liked", likers.contains(u.id),
                "like_count", likers.size(), "user_id", userMap(o, v, liked), "user_liked", likers);
    }

    // ---- notifications

    private Object getNotifications(User u, Req r) {
        View v = view(u, r);
        List<Object> out = new ArrayList<>();
        for (int i = notes.size() - 1; i >= 0; i--) if (notes.get(i).receiver.equals(u.id)) out.add(noteMap(notes.get(i), v));
        for (Note n : notes) if (n.receiver.equals(u.id)) n.read = true;
        Map<String, Object> m = ok("Notifications", out);
        m.put("notificationCount", unread(u));
        return m;
    }

    private Object acceptInvitation(User u, Req r) {
        Note n = noteOf(u, need(r, "notification_id"));
        Integer type = intOrNull(r.f("type"));
        if (type != null && (type == 1 || type == 2)) {
            if (n.type != 1) throw new ApiError(400, "This notification is not a friend request");
            User s = userById(n.sender);
            notes.remove(n);
            like(u, s, type);
            if (type == 2) return ok("Friend request rejected", null);
            makeFriends(u, s);
            return ok("Friend request accepted", map("user_id", u.id, "friend_id", s.id));
        }
        n.read = true;
        return ok("Notification read", noteMap(n, view(u, r)));
    }

    private Object deleteNotification(User u, Req r) {
        Note n = noteOf(u, need(r, "notificationId"));
        notes.remove(n);
        Map<String, Object> m = noteMap(n, view(u, r));
        m.put("message", "Notification deleted");
        m.put("response", noteMap(n, view(u, r)));
        return m;
    }

    synchronized String addChatNotification(String senderId, String receiverId, String text) {
        User s = users.get(senderId), to = users.get(receiverId);
        if (s == null || to == null) throw new IllegalArgumentException("Unknown user");
        return addNote(to, s, 4, s.fullName, text).id;
    }

    // ---- uploads and photo verification

    private Object uploadImageVideo(Req r) {
        List<Upload> images = new ArrayList<>(r.files("image"));
        images.addAll(r.files("image[]"));
        List<Upload> video = r.files("video"), voice = r.files("voice");
        if (images.isEmpty() && video.isEmpty() && voice.isEmpty()) throw new ApiError(400, "No file to upload");
        List<String> urls = new ArrayList<>();
        for (Upload f : images) urls.add(r.url(server.store(f, newId())));
        return ok("Uploaded", map("image", urls,
                "video", video.isEmpty() ? "" : r.url(server.store(video.get(0), newId())),
                "voice", voice.isEmpty() ? "" : r.url(server.store(voice.get(0), newId())),
                "duration", opt(r, "duration", ""), "type", intOrNull(r.f("type"))));
    }

    private Object verifiedImages(Req r) {
        List<Object> out = new ArrayList<>();
        for (String[] p : poses) out.add(map("image", r.url(p[1]), "_id", p[0]));
        return ok("Poses to copy", out);
    }

    private Object verifiedImage(User u, Req r) {
        String pose = need(r, "_id");
        boolean known = false;
        for (String[] p : poses) known |= p[0].equals(pose);
        if (!known) throw new ApiError(404, "Unknown pose");
        List<Upload> files = r.files("profile_image");
        if (files.isEmpty()) throw new ApiError(400, "profile_image is required");
        Map<String, Object> m = record(u, "pose_id", pose, "image", r.url(server.store(files.get(0), newId())),
                "status", "pending");
        verifications.add(m);
        return ok("Your photo has been sent for review", new LinkedHashMap<>(m));
    }

    // ---- plans

    private Object getPlan(Req r) {
        Integer type = intOrNull(need(r, "plan_type"));
        if (type == null || type < 1 || type > 6) throw new ApiError(400, "plan_type must be 1 to 6");
        return ok("Plans", Plans.ofType(type));
    }

    private Object getSinglePlan(Req r) {
        Map<String, Object> plan = Plans.byId(need(r, "plan_id"));
        if (plan == null) throw new ApiError(404, "Plan not found");
        return ok("Plan details", plan);
    }

    private Object buyPlan(User u, Req r) {
        Map<String, Object> plan = Plans.byId(need(r, "planId"));
        if (plan == null) throw new ApiError(404, "Plan not found");
        Purchase p = new Purchase();
        p.id = newId();
        p.user = u.id;
        p.plan = plan;
        p.created = now();
        p.expire = p.created + (Integer) plan.get("days") * DAY;
        p.orderId = String.format("GPA.%04d-%04d-%04d-%05d", random.nextInt(10000), random.nextInt(10000),
                random.nextInt(10000), random.nextInt(100000));
        purchases.add(p);
        return ok("Plan purchased successfully", purchaseMap(p, false));
    }

    private Object checkPlan(User u) {
        Purchase p = active(u);
        Map<String, Object> m = p == null ? new LinkedHashMap<String, Object>() : purchaseMap(p, true);
        if (p == null) for (String k : new String[]{"_id", "created_on", "expire_on", "orderId", "plan_name"}) m.put(k, null);
        boolean exclusive = false, global = false;
        for (Purchase x : purchases) {
            if (!x.user.equals(u.id) || x.expire <= now()) continue;
            exclusive |= Arrays.asList(1, 2, 5).contains((Integer) x.plan.get("plan_type"));
            global |= !"0".equals(x.plan.get("global"));
        }
        m.put("exclusive", exclusive);
        m.put("global", global);
        m.put("user_id", u.id);
        return ok(p == null ? "No active plan" : "Active plan", m);
    }

    private Object superBoost(User u, Req r) {
        Purchase p = useCount(u, "superBoost");
        if (p == null) throw new ApiError(403, "You have no super boost left, please buy a plan");
        u.boostUntil = now() + 30 * MINUTE;
        return ok("Your profile is boosted for the next 30 minutes", purchaseMap(p, false));
    }

    /** Takes one of the feature from the caller's latest active plan that has it; null if none. */
    private Purchase useCount(User u, String feature) {
        for (int i = purchases.size() - 1; i >= 0; i--) {
            Purchase p = purchases.get(i);
            Object left = p.plan.get(feature);
            if (!p.user.equals(u.id) || p.expire <= now() || "0".equals(left)) continue;
            Integer n = intOrNull((String) left);
            if (n != null) p.plan.put(feature, String.valueOf(n - 1));
            return p;
        }
        return null;
    }

    private Purchase active(User u) {
        for (int i = purchases.size() - 1; i >= 0; i--) {
            Purchase p = purchases.get(i);
            if (p.user.equals(u.id) && p.expire > now()) return p;
        }
        return null;
    }

    private Map<String, Object> purchaseMap(Purchase p, boolean createdAsText) {
        return map("_id", p.id, "created_on", createdAsText ? (Object) iso(p.created) : (Object) p.created,
                "expire_on", p.expire, "orderId", p.orderId, "plan_name", new LinkedHashMap<>(p.plan), "user_id", p.user);
    }

    // ---- accessors for tests

    synchronized List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) out.add(new LinkedHashMap<>(m));
        return out;
    }

    synchronized String otpFor(String cc, String mobile) {
        Otp o = otps.get(key(cc, mobile));
        return o == null ? null : o.code;
    }

    synchronized String userIdFor(String cc, String mobile) {
        User u = byPhone(cc, mobile);
        return u == null ? null : u.id;
    }

    synchronized Integer likeType(String from, String to) {
        Like l = likes.get(from + "|" + to);
        return l == null ? null : l.type;
    }

    synchronized String activePlanId(String userId) {
        User u = users.get(userId);
        Purchase p = u == null ? null : active(u);
        return p == null ? null : (String) p.plan.get("_id");
    }

    // ---- state helpers

    private User auth(Req r) {
        String token = r.headers.get("access_token");
        if (token == null || token.trim().isEmpty()) throw new ApiError(401, "access_token is required");
        User u = null;
        for (User x : users.values()) if (x.token.equals(token.trim())) u = x;
        if (u == null) throw new ApiError(401, "Your session has expired, please login again");
        if (!u.verified) throw new ApiError(403, "Verify your mobile number first");
        u.lastSeen = now();
        return u;
    }

    private User newUser() {
        User u = new User();
        u.id = newId();
        u.token = String.format("%040x", new BigInteger(160, random));
        u.created = u.lastSeen = now();
        users.put(u.id, u);
        return u;
    }

    private User knownPhone(Req r) {
        User u = byPhone(need(r, "country_code"), need(r, "mobile_number"));
        if (u == null) throw new ApiError(404, "This mobile number is not registered");
        return u;
    }

    private User byPhone(String cc, String mobile) {
        for (User u : users.values()) if (!u.mobile.isEmpty() && key(u.cc, u.mobile).equals(key(cc, mobile))) return u;
        return null;
    }

    private User userById(String id) {
        User u = users.get(id);
        if (u == null) throw new ApiError(404, "User not found");
        return u;
    }

    private void sendOtp(String cc, String mobile) {
        Otp o = new Otp();
        o.code = String.valueOf(1000 + random.nextInt(9000));
        o.time = now();
        otps.put(key(cc, mobile), o);
        // The code is only printed to standard output with the number, so a local run or a test
        // reads it there or through otpFor(); no text message is sent.
        System.out.println("[backend] SMS to +" + digits(cc) + " " + mobile + ": Your Welvenix verification code is " + o.code);
    }

    private void checkOtp(String cc, String mobile, String code) {
        Otp o = otps.get(key(cc, mobile));
        if (o == null || o.time < 0 || !o.code.equals(code.trim())) throw new ApiError(400, "Invalid verification code");
        if (now() - o.time > 10 * MINUTE) throw new ApiError(400, "The verification code has expired, please resend");
        o.time = -1; // used
    }

    private void device(User u, Req r) {
        u.deviceType = opt(r, "device_type", u.deviceType);
        u.deviceToken = opt(r, "device_token", u.deviceToken);
        position(u, r);
    }

    /** Takes latitude/longitude from the request when both are valid numbers. */
    private void position(User u, Req r) {
        Double lat = num(r.f("latitude")), lon = num(r.f("longitude"));
        if (lat != null && lon != null && Math.abs(lat) <= 90 && Math.abs(lon) <= 180) {
            u.lat = lat;
            u.lon = lon;
        }
    }

    private Photo addPhoto(User u, Upload f, boolean first) {
        Photo p = new Photo();
        p.id = newId();
        p.name = server.store(f, p.id);
        p.time = now();
        u.photos.add(first ? 0 : u.photos.size(), p);
        return p;
    }

    private Like like(User u, User o, int type) {
        Like l = new Like();
        l.id = newId();
        l.from = u.id;
        l.to = o.id;
        l.type = type;
        l.time = now();
        likes.put(u.id + "|" + o.id, l);
        return l;
    }

    private void makeFriends(User a, User b) {
        friends.put(pair(a.id, b.id), now());
        unmatched.remove(pair(a.id, b.id));
        notes.removeIf(n -> n.type == 1 && pair(n.sender, n.receiver).equals(pair(a.id, b.id)));
        addNote(a, b, 2, "New match", "You and " + b.fullName + " like each other");
        addNote(b, a, 2, "New match", "You and " + a.fullName + " like each other");
    }

    private Note addNote(User to, User from, int type, String title, String body) {
        Note n = new Note();
        n.id = newId();
        n.receiver = to.id;
        n.sender = from.id;
        n.type = type;
        n.title = title;
        n.body = body;
        n.time = now();
        notes.add(n);
        return n;
    }

    private Note noteOf(User u, String id) {
        for (Note n : notes) if (n.id.equals(id) && n.receiver.equals(u.id)) return n;
        throw new ApiError(404, "Notification not found");
    }

    private int unread(User u) {
        int c = 0;
        for (Note n : notes) if (n.receiver.equals(u.id) && !n.read) c++;
        return c;
    }

    /** Shown to the viewer in decks and feeds: a created, verified profile not hidden from them. */
    private boolean visible(User o, User viewer) {
        return o != viewer && o.profileCreated && o.verified && o.ghostUntil <= now() && !blocked(viewer, o);
    }

    private boolean blocked(User viewer, User o) {
        if (o == null || unmatched.contains(pair(viewer.id, o.id))) return true;
        for (Map<String, Object> rep : reports)
            if (rep.get("user_id").equals(viewer.id) && rep.get("report_user_id").equals(o.id)) return true;
        return false;
    }

    /** A stored record (report, feedback, verification photo) by the caller. */
    private Map<String, Object> record(User u, Object... kv) {
        Map<String, Object> m = map("_id", newId(), "user_id", u.id, "created_on", iso(now()));
        m.putAll(map(kv));
        return m;
    }

    // ---- rendering

    /** A JSON object from key, value pairs, in that order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String message, Object response) {
        return map("message", message, "response", response);
    }

    private View view(User u, Req r) {
        View v = new View();
        v.viewer = u;
        v.r = r;
        Double lat = num(r.f("latitude")), lon = num(r.f("longitude"));
        v.lat = lat != null && lon != null ? lat : u.lat;
        v.lon = lat != null && lon != null ? lon : u.lon;
        return v;
    }

    private Map<String, Object> self(User u, Req r) {
        return userMap(u, view(u, r), null);
    }

    private Map<String, Object> withoutToken(User u, Req r) {
        Map<String, Object> m = self(u, r);
        m.put("access_token", "");
        return m;
    }

    /** A user as UserEntity / CommonBeamUserData read it; private fields only for the user themself. */
    private Map<String, Object> userMap(User u, View v, Like liked) {
        boolean self = v.viewer == u, ghost = u.ghostUntil > now(), anyNotify = false;
        List<String> images = new ArrayList<>();
        for (Photo p : u.photos) images.add(v.r.url(p.name));
        for (boolean b : u.notify) anyNotify |= b;
        Map<String, Object> m = map("_id", u.id, "country_code", u.cc, "device_token", self ? u.deviceToken : "",
                "device_type", u.deviceType, "password", "", "mobile_number", self ? u.mobile : "",
                "access_token", self ? u.token : "", "isBlock", "0", "profile_image", images,
                "isProfileCreated", u.profileCreated ? "1" : "0", "user_profile_image", v.r.url(u.avatar),
                "is_verified", u.verified ? "1" : "0", "connect_instagram", u.instagram,
                "distance_type", u.distanceType, "profilePic", v.r.url(u.avatar),
                "min_age_range", u.minAge, "max_age_range", u.maxAge, "max_distance", u.maxDistance,
                "dont_show_age", u.dontShowAge, "make_distance_visible", u.distanceVisible,
                "is_login", self && u.isLogin, "is_firstTime", !u.profileCreated);
        for (int i = 0; i < NOTIFY.length; i++) m.put(NOTIFY[i], u.notify[i]);
        m.putAll(map("ghost_mode_active", ghost, "profile_step", u.profileCreated ? "6" : "0",
                "social_type", u.socialType, "verificationCode", "",
                "longitude", self && u.lon != null ? String.valueOf(u.lon) : "",
                "full_name", u.fullName, "about_you", u.about, "company", u.company, "gender", u.gender,
                "interested_in", u.interestedIn, "university_name", u.university, "school", u.school,
                "job_title", u.job, "dob", !self && u.dontShowAge == 1 ? "" : u.dob,
                "latitude", self && u.lat != null ? String.valueOf(u.lat) : "",
                "drinking", u.drinking, "favourite_movie", u.movie, "favourite_song", u.song,
                "notification", anyNotify ? "1" : "0", "religion", u.religion, "smoking", u.smoking,
                "star_sign", u.starSign, "away", self ? "" : away(v, u),
                "ghost_mode_time", ghost ? String.valueOf(u.ghostUntil) : "",
                "liked_data", liked == null ? null : likeMap(liked)));
        return m;
    }

    /** A user as NotificationCommonBeam's SenderUserId / ReceiverUserId read it (numbers typed). */
    private Map<String, Object> noteUser(User u, View v) {
        if (u == null) return null;
        boolean self = v.viewer == u;
        Map<String, Object> m = userMap(u, v, null);
        m.putAll(map("connect_instagram", intOrZero(u.instagram), "created_on", iso(u.created), "isBlock", 0,
                "is_deleted", 0, "latitude", self ? u.lat : null, "longitude", self ? u.lon : null,
                "location", map("coordinates", self && u.lat != null ? Arrays.asList(u.lon, u.lat) : new ArrayList<>(),
                        "type", "Point"),
                "max_age_range", intOrZero(u.maxAge), "max_distance", intOrZero(u.maxDistance),
                "min_age_range", intOrZero(u.minAge)));
        return m;
    }

    private Map<String, Object> noteMap(Note n, View v) {
        return map("_id", n.id, "body", n.body, "is_hide", false, "is_read", n.read ? 1 : 0, "noti_type", n.type,
                "notification_time", n.time, "receiver_user_id", noteUser(users.get(n.receiver), v),
                "sender_user_id", noteUser(users.get(n.sender), v), "title", n.title);
    }

    private static Map<String, Object> likeMap(Like l) {
        return map("_id", l.id, "created_on", iso(l.time), "like_type", l.type, "liked_user_id", l.to, "user_id", l.from);
    }

    /** Distance from the viewer, in the viewer's unit ("Mi" or km); "" when unknown or hidden. */
    private static String away(View v, User u) {
        if (v.lat == null || u.lat == null || u.distanceVisible == 0) return "";
        double p1 = Math.toRadians(v.lat), p2 = Math.toRadians(u.lat);
        double dp = p2 - p1, dl = Math.toRadians(u.lon - v.lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        double km = 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        boolean miles = "Mi".equalsIgnoreCase(v.viewer.distanceType);
        return Math.max(1, Math.round(miles ? km * 0.621371 : km)) + (miles ? " mi" : " km");
    }

    // ---- small parsers

    private static String need(Req r, String field) {
        String v = r.f(field);
        if (v == null || v.trim().isEmpty()) throw new ApiError(400, field + " is required");
        return v.trim();
    }

    private static String opt(Req r, String field, String dflt) {
        return r.f(field) == null ? dflt : r.f(field).trim();
    }

    private static boolean flag(String s) {
        return "1".equals(s.trim()) || "true".equalsIgnoreCase(s.trim());
    }

    private static Double num(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer intOrNull(String s) {
        Double d = num(s);
        return d == null ? null : (int) Math.round(d);
    }

    private static int intOrZero(String s) {
        Integer i = intOrNull(s);
        return i == null ? 0 : i;
    }

    /** A whole-number setting ("25.0" is kept as "25"); blank keeps the old value. */
    private static String whole(Req r, String field, String old) {
        String s = opt(r, field, "");
        if (s.isEmpty()) return old;
        Integer i = intOrNull(s);
        if (i == null || i < 0) throw new ApiError(400, field + " must be a number");
        return String.valueOf(i);
    }

    /** Any of dd-MM-yyyy, dd/MM/yyyy, M-d-yyyy (when the day is over 12) or yyyy-MM-dd, as dd-MM-yyyy. */
    static String dob(String s) {
        if (s == null || s.trim().isEmpty()) return "";
        String[] p = s.trim().split("\\s*[-/.]\\s*");
        int[] n = new int[3];
        try {
            if (p.length != 3) throw new NumberFormatException();
            for (int i = 0; i < 3; i++) n[i] = Integer.parseInt(p[i]);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "dob must be a date as dd-MM-yyyy");
        }
        int d = n[0], m = n[1], y = n[2];
        if (p[0].length() == 4) { y = n[0]; d = n[2]; }
        else if (n[1] > 12) { d = n[1]; m = n[0]; }
        if (d < 1 || d > 31 || m < 1 || m > 12 || y < 1900 || y > 2100) throw new ApiError(400, "dob is not a valid date");
        return String.format(Locale.US, "%02d-%02d-%04d", d, m, y);
    }

    private static String key(String cc, String mobile) {
        return digits(cc) + "|" + digits(mobile);
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    private String newId() {
        return String.format("%08x%016x", started, ++counter);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    // ---- reference poses for photo verification (small PNGs drawn here)

    private static byte[] posePng(int pose) {
        int w = 120, h = 160;
        int[] px = new int[w * h];
        Arrays.fill(px, pose == 1 ? 0xdfe9f5 : 0xf5e6df);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) if ((x - 60) * (x - 60) + (y - 28) * (y - 28) <= 196) px[y * w + x] = 0x333333;
        int[][] lines = {{60, 42, 60, 100}, {60, 100, 40, 150}, {60, 100, 80, 150},
                pose == 1 ? new int[]{60, 55, 28, 18} : new int[]{60, 55, 20, 62},
                pose == 1 ? new int[]{60, 55, 92, 18} : new int[]{60, 55, 100, 96}};
        for (int[] l : lines) {
            for (int s = 0; s <= 100; s++) {
                int cx = l[0] + (l[2] - l[0]) * s / 100, cy = l[1] + (l[3] - l[1]) * s / 100;
                for (int dy = -2; dy <= 2; dy++) for (int dx = -2; dx <= 2; dx++) px[(cy + dy) * w + cx + dx] = 0x333333;
            }
        }
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = px[y * w + x];
                        z.write(c >> 16);
                        z.write(c >> 8);
                        z.write(c);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
