/*
 * Stores and reads user records in a single SQLite table, UserTable, through Room. The constructor
 * prepares three reusable statements on the shared database: an insert-or-replace, an
 * update-or-replace keyed on id, and a delete of every row. insertUserData, updateUserData and
 * deleteUserData each run one of them inside their own transaction, and getGetUserData turns the
 * first row of a full-table select back into a UserEntity. The 52 columns appear in one fixed
 * order in both write statements and in the entity constructor call, so a column change must be
 * made at every one of those places. The profile_image list goes through the shared
 * TypeConverterString instance on every write and read.
 */
package com.welvenix.room.bd;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvenix.room.entity.UserEntity;
import com.welvenix.room.typeConverter.TypeConverterString;

import java.util.ArrayList;

/**
 * Holds no per-call data beyond the pooled statements, so one instance serves every caller of the
 * same RoomDatabase. Every public method first asserts that it is not inside a suspending
 * transaction before touching the database.
 */
public final class UserDao_Impl implements UserDao {
/**
 * Database that every statement is compiled against; its begin, mark-successful and end
 * transaction calls bracket each write below.
 */
private final RoomDatabase __db;
/**
 * Reusable insert statement; its bind method copies all 52 entity values into the placeholders,
 * positioned by column order.
 */
private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;
/**
 * Single converter instance used by both write adapters and the reader. It flattens the
 * profile_image list into one text column on write and rebuilds an ArrayList<String> on read.
 */
private final TypeConverterString __typeConverterString = new TypeConverterString();
/**
 * Reusable update statement; it binds the same 52 values as the insert, plus the id a 53rd time
 * for the WHERE clause.
 */
private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;
/**
 * Pooled statement for clearing the table; deleteUserData must acquire it and release it in
 * matching pairs.
 */
private final SharedSQLiteStatement __preparedStmtOfDeleteUserData;
/**
 * Only supplies SQL text and binding code to the adapters, so building a DAO runs no query; the
 * statements are prepared from createQuery when an adapter first needs one.
 */
public UserDao_Impl(RoomDatabase __db) {
this.__db = __db;
this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
@Override
public String createQuery() {
// OR REPLACE, as the DAO's OnConflictStrategy.REPLACE says: a row with the same id is replaced.
return "INSERT OR REPLACE INTO `UserTable` (`id`,`_id`,`country_code`,`device_token`,`device_type`,`password`,`mobile_number`,`access_token`,`isBlock`,`profile_image`,`isProfileCreated`,`user_profile_image`,`is_verified`,`connect_instagram`,`distance_type`,`profilePic`,`min_age_range`,`max_age_range`,`max_distance`,`dont_show_age`,`make_distance_visible`,`is_login`,`is_firstTime`,`new_matches_notification`,`message_notification`,`message_like_notification`,`super_like_notification`,`top_pick_notification`,`ghost_mode_active`,`profile_step`,`social_type`,`verificationCode`,`longitude`,`full_name`,`about_you`,`company`,`gender`,`interested_in`,`university_name`,`school`,`job_title`,`dob`,`latitude`,`drinking`,`favourite_movie`,`favourite_song`,`notification`,`religion`,`smoking`,`star_sign`,`away`,`ghost_mode_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
}

// Placeholder numbers must follow the column list in createQuery one to one: 1 is id, 10 is
// profile_image, 22 to 29 are the eight flags and 52 is ghost_mode_time. A shifted number writes a
// value into the wrong column with no error.
@Override
public void bind(SupportSQLiteStatement stmt, UserEntity value) {
// Nullable wrapper fields are checked first, so a missing value is stored as SQL NULL and is never
// unboxed.
if (value.getId() == null) {
stmt.bindNull(1);
} else {
// The Integer id widens to long because SQLite binds all integers as 64-bit values.
stmt.bindLong(1, value.getId());
}
if (value.get_id() == null) {
stmt.bindNull(2);
} else {
stmt.bindString(2, value.get_id());
}
if (value.getCountry_code() == null) {
stmt.bindNull(3);
} else {
stmt.bindString(3, value.getCountry_code());
}
if (value.getDevice_token() == null) {
stmt.bindNull(4);
} else {
stmt.bindString(4, value.getDevice_token());
}
if (value.getDevice_type() == null) {
stmt.bindNull(5);
} else {
stmt.bindString(5, value.getDevice_type());
}
if (value.getPassword() == null) {
stmt.bindNull(6);
} else {
stmt.bindString(6, value.getPassword());
}
if (value.getMobile_number() == null) {
stmt.bindNull(7);
} else {
stmt.bindString(7, value.getMobile_number());
}
if (value.getAccess_token() == null) {
stmt.bindNull(8);
} else {
stmt.bindString(8, value.getAccess_token());
}
if (value.isBlock() == null) {
stmt.bindNull(9);
} else {
stmt.bindString(9, value.isBlock());
}
// profile_image is converted before binding; if the converter yields null, the column gets NULL,
// otherwise the single string it produced.
final String _tmp = __typeConverterString.get_string(value.getProfile_image());
if (_tmp == null) {
stmt.bindNull(10);
} else {
stmt.bindString(10, _tmp);
}
if (value.isProfileCreated() == null) {
stmt.bindNull(11);
} else {
stmt.bindString(11, value.isProfileCreated());
}
if (value.getUser_profile_image() == null) {
stmt.bindNull(12);
} else {
stmt.bindString(12, value.getUser_profile_image());
}
if (value.is_verified() == null) {
stmt.bindNull(13);
} else {
stmt.bindString(13, value.is_verified());
}
if (value.getConnect_instagram() == null) {
stmt.bindNull(14);
} else {
stmt.bindString(14, value.getConnect_instagram());
}
if (value.getDistance_type() == null) {
stmt.bindNull(15);
} else {
stmt.bindString(15, value.getDistance_type());
}
if (value.getProfilePic() == null) {
stmt.bindNull(16);
} else {
stmt.bindString(16, value.getProfilePic());
}
if (value.getMin_age_range() == null) {
stmt.bindNull(17);
} else {
stmt.bindString(17, value.getMin_age_range());
}
if (value.getMax_age_range() == null) {
stmt.bindNull(18);
} else {
stmt.bindString(18, value.getMax_age_range());
}
if (value.getMax_distance() == null) {
stmt.bindNull(19);
} else {
stmt.bindString(19, value.getMax_distance());
}
if (value.getDont_show_age() == null) {
stmt.bindNull(20);
} else {
// dont_show_age and make_distance_visible are nullable Integers stored as numbers, unlike the
// flags from 22 on, which cannot be NULL.
stmt.bindLong(20, value.getDont_show_age());
}
if (value.getMake_distance_visible() == null) {
stmt.bindNull(21);
} else {
stmt.bindLong(21, value.getMake_distance_visible());
}
// Each flag is stored as 1 for true or 0 for false. There is no null branch, so these eight
// columns always receive a number.
final int _tmp_1 = value.is_login() ? 1 : 0;
stmt.bindLong(22, _tmp_1);
final int _tmp_2 = value.is_firstTime() ? 1 : 0;
stmt.bindLong(23, _tmp_2);
final int _tmp_3 = value.getNew_matches_notification() ? 1 : 0;
stmt.bindLong(24, _tmp_3);
final int _tmp_4 = value.getMessage_notification() ? 1 : 0;
stmt.bindLong(25, _tmp_4);
final int _tmp_5 = value.getMessage_like_notification() ? 1 : 0;
stmt.bindLong(26, _tmp_5);
final int _tmp_6 = value.getSuper_like_notification() ? 1 : 0;
stmt.bindLong(27, _tmp_6);
final int _tmp_7 = value.getTop_pick_notification() ? 1 : 0;
stmt.bindLong(28, _tmp_7);
final int _tmp_8 = value.getGhost_mode_active() ? 1 : 0;
stmt.bindLong(29, _tmp_8);
// From here to the end, the remaining text fields follow the same null-or-string pattern in column
// order, ending at placeholder 52.
if (value.getProfile_step() == null) {
stmt.bindNull(30);
} else {
stmt.bindString(30, value.getProfile_step());
}
if (value.getSocial_type() == null) {
stmt.bindNull(31);
} else {
stmt.bindString(31, value.getSocial_type());
}
if (value.getVerificationCode() == null) {
stmt.bindNull(32);
} else {
stmt.bindString(32, value.getVerificationCode());
}
// Longitude, and latitude at 43, are bound as text rather than numbers, so the stored values keep
// whatever string form the entity holds.
if (value.getLongitude() == null) {
stmt.bindNull(33);
} else {
stmt.bindString(33, value.getLongitude());
}
if (value.getFull_name() == null) {
stmt.bindNull(34);
} else {
stmt.bindString(34, value.getFull_name());
}
if (value.getAbout_you() == null) {
stmt.bindNull(35);
} else {
stmt.bindString(35, value.getAbout_you());
}
if (value.getCompany() == null) {
stmt.bindNull(36);
} else {
stmt.bindString(36, value.getCompany());
}
if (value.getGender() == null) {
stmt.bindNull(37);
} else {
stmt.bindString(37, value.getGender());
}
if (value.getInterested_in() == null) {
stmt.bindNull(38);
} else {
stmt.bindString(38, value.getInterested_in());
}
if (value.getUniversity_name() == null) {
stmt.bindNull(39);
} else {
stmt.bindString(39, value.getUniversity_name());
}
if (value.getSchool() == null) {
stmt.bindNull(40);
} else {
stmt.bindString(40, value.getSchool());
}
if (value.getJob_title() == null) {
stmt.bindNull(41);
} else {
stmt.bindString(41, value.getJob_title());
}
if (value.getDob() == null) {
stmt.bindNull(42);
} else {
stmt.bindString(42, value.getDob());
}
if (value.getLatitude() == null) {
stmt.bindNull(43);
} else {
stmt.bindString(43, value.getLatitude());
}
if (value.getDrinking() == null) {
stmt.bindNull(44);
} else {
stmt.bindString(44, value.getDrinking());
}
if (value.getFavourite_movie() == null) {
stmt.bindNull(45);
} else {
stmt.bindString(45, value.getFavourite_movie());
}
if (value.getFavourite_song() == null) {
stmt.bindNull(46);
} else {
stmt.bindString(46, value.getFavourite_song());
}
if (value.getNotification() == null) {
stmt.bindNull(47);
} else {
stmt.bindString(47, value.getNotification());
}
if (value.getReligion() == null) {
stmt.bindNull(48);
} else {
stmt.bindString(48, value.getReligion());
}
if (value.getSmoking() == null) {
stmt.bindNull(49);
} else {
stmt.bindString(49, value.getSmoking());
}
if (value.getStar_sign() == null) {
stmt.bindNull(50);
} else {
stmt.bindString(50, value.getStar_sign());
}
if (value.getAway() == null) {
stmt.bindNull(51);
} else {
stmt.bindString(51, value.getAway());
}
if (value.getGhost_mode_time() == null) {
stmt.bindNull(52);
} else {
stmt.bindString(52, value.getGhost_mode_time());
}
}
};
// Update path. It shares the insert's column order for placeholders 1 to 52 and adds 53 for the
// row key.
this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
@Override
public String createQuery() {
// The WHERE id = ? match means a null id compares as unknown in SQL, so an entity without an id
// updates no row. The OR REPLACE part means that if the new values break a uniqueness constraint,
// the conflicting rows are removed first and the update then goes ahead.
return "UPDATE OR REPLACE `UserTable` SET `id` = ?,`_id` = ?,`country_code` = ?,`device_token` = ?,`device_type` = ?,`password` = ?,`mobile_number` = ?,`access_token` = ?,`isBlock` = ?,`profile_image` = ?,`isProfileCreated` = ?,`user_profile_image` = ?,`is_verified` = ?,`connect_instagram` = ?,`distance_type` = ?,`profilePic` = ?,`min_age_range` = ?,`max_age_range` = ?,`max_distance` = ?,`dont_show_age` = ?,`make_distance_visible` = ?,`is_login` = ?,`is_firstTime` = ?,`new_matches_notification` = ?,`message_notification` = ?,`message_like_notification` = ?,`super_like_notification` = ?,`top_pick_notification` = ?,`ghost_mode_active` = ?,`profile_step` = ?,`social_type` = ?,`verificationCode` = ?,`longitude` = ?,`full_name` = ?,`about_you` = ?,`company` = ?,`gender` = ?,`interested_in` = ?,`university_name` = ?,`school` = ?,`job_title` = ?,`dob` = ?,`latitude` = ?,`drinking` = ?,`favourite_movie` = ?,`favourite_song` = ?,`notification` = ?,`religion` = ?,`smoking` = ?,`star_sign` = ?,`away` = ?,`ghost_mode_time` = ? WHERE `id` = ?";
}

// Keep this binding in step with the insert's bind method above; the two differ only in the extra
// placeholder 53.
@Override
public void bind(SupportSQLiteStatement stmt, UserEntity value) {
if (value.getId() == null) {
stmt.bindNull(1);
} else {
stmt.bindLong(1, value.getId());
}
if (value.get_id() == null) {
stmt.bindNull(2);
} else {
stmt.bindString(2, value.get_id());
}
if (value.getCountry_code() == null) {
stmt.bindNull(3);
} else {
stmt.bindString(3, value.getCountry_code());
}
if (value.getDevice_token() == null) {
stmt.bindNull(4);
} else {
stmt.bindString(4, value.getDevice_token());
}
if (value.getDevice_type() == null) {
stmt.bindNull(5);
} else {
stmt.bindString(5, value.getDevice_type());
}
if (value.getPassword() == null) {
stmt.bindNull(6);
} else {
stmt.bindString(6, value.getPassword());
}
if (value.getMobile_number() == null) {
stmt.bindNull(7);
} else {
stmt.bindString(7, value.getMobile_number());
}
if (value.getAccess_token() == null) {
stmt.bindNull(8);
} else {
stmt.bindString(8, value.getAccess_token());
}
if (value.isBlock() == null) {
stmt.bindNull(9);
} else {
stmt.bindString(9, value.isBlock());
}
// Same profile_image conversion as on insert, so the update stores the list in the same text form
// the reader later parses.
final String _tmp = __typeConverterString.get_string(value.getProfile_image());
if (_tmp == null) {
stmt.bindNull(10);
} else {
stmt.bindString(10, _tmp);
}
if (value.isProfileCreated() == null) {
stmt.bindNull(11);
} else {
stmt.bindString(11, value.isProfileCreated());
}
if (value.getUser_profile_image() == null) {
stmt.bindNull(12);
} else {
stmt.bindString(12, value.getUser_profile_image());
}
if (value.is_verified() == null) {
stmt.bindNull(13);
} else {
stmt.bindString(13, value.is_verified());
}
if (value.getConnect_instagram() == null) {
stmt.bindNull(14);
} else {
stmt.bindString(14, value.getConnect_instagram());
}
if (value.getDistance_type() == null) {
stmt.bindNull(15);
} else {
stmt.bindString(15, value.getDistance_type());
}
if (value.getProfilePic() == null) {
stmt.bindNull(16);
} else {
stmt.bindString(16, value.getProfilePic());
}
if (value.getMin_age_range() == null) {
stmt.bindNull(17);
} else {
stmt.bindString(17, value.getMin_age_range());
}
if (value.getMax_age_range() == null) {
stmt.bindNull(18);
} else {
stmt.bindString(18, value.getMax_age_range());
}
if (value.getMax_distance() == null) {
stmt.bindNull(19);
} else {
stmt.bindString(19, value.getMax_distance());
}
if (value.getDont_show_age() == null) {
stmt.bindNull(20);
} else {
stmt.bindLong(20, value.getDont_show_age());
}
if (value.getMake_distance_visible() == null) {
stmt.bindNull(21);
} else {
stmt.bindLong(21, value.getMake_distance_visible());
}
// Flags again become 1 or 0. An entity with a flag set to false writes 0 here even if the stored
// row had 1.
final int _tmp_1 = value.is_login() ? 1 : 0;
stmt.bindLong(22, _tmp_1);
final int _tmp_2 = value.is_firstTime() ? 1 : 0;
stmt.bindLong(23, _tmp_2);
final int _tmp_3 = value.getNew_matches_notification() ? 1 : 0;
stmt.bindLong(24, _tmp_3);
final int _tmp_4 = value.getMessage_notification() ? 1 : 0;
stmt.bindLong(25, _tmp_4);
final int _tmp_5 = value.getMessage_like_notification() ? 1 : 0;
stmt.bindLong(26, _tmp_5);
final int _tmp_6 = value.getSuper_like_notification() ? 1 : 0;
stmt.bindLong(27, _tmp_6);
final int _tmp_7 = value.getTop_pick_notification() ? 1 : 0;
stmt.bindLong(28, _tmp_7);
final int _tmp_8 = value.getGhost_mode_active() ? 1 : 0;
stmt.bindLong(29, _tmp_8);
if (value.getProfile_step() == null) {
stmt.bindNull(30);
} else {
stmt.bindString(30, value.getProfile_step());
}
if (value.getSocial_type() == null) {
stmt.bindNull(31);
} else {
stmt.bindString(31, value.getSocial_type());
}
if (value.getVerificationCode() == null) {
stmt.bindNull(32);
} else {
stmt.bindString(32, value.getVerificationCode());
}
if (value.getLongitude() == null) {
stmt.bindNull(33);
} else {
stmt.bindString(33, value.getLongitude());
}
if (value.getFull_name() == null) {
stmt.bindNull(34);
} else {
stmt.bindString(34, value.getFull_name());
}
if (value.getAbout_you() == null) {
stmt.bindNull(35);
} else {
stmt.bindString(35, value.getAbout_you());
}
if (value.getCompany() == null) {
stmt.bindNull(36);
} else {
stmt.bindString(36, value.getCompany());
}
if (value.getGender() == null) {
stmt.bindNull(37);
} else {
stmt.bindString(37, value.getGender());
}
if (value.getInterested_in() == null) {
stmt.bindNull(38);
} else {
stmt.bindString(38, value.getInterested_in());
}
if (value.getUniversity_name() == null) {
stmt.bindNull(39);
} else {
stmt.bindString(39, value.getUniversity_name());
}
if (value.getSchool() == null) {
stmt.bindNull(40);
} else {
stmt.bindString(40, value.getSchool());
}
if (value.getJob_title() == null) {
stmt.bindNull(41);
} else {
stmt.bindString(41, value.getJob_title());
}
if (value.getDob() == null) {
stmt.bindNull(42);
} else {
stmt.bindString(42, value.getDob());
}
if (value.getLatitude() == null) {
stmt.bindNull(43);
} else {
stmt.bindString(43, value.getLatitude());
}
if (value.getDrinking() == null) {
stmt.bindNull(44);
} else {
stmt.bindString(44, value.getDrinking());
}
if (value.getFavourite_movie() == null) {
stmt.bindNull(45);
} else {
stmt.bindString(45, value.getFavourite_movie());
}
if (value.getFavourite_song() == null) {
stmt.bindNull(46);
} else {
stmt.bindString(46, value.getFavourite_song());
}
if (value.getNotification() == null) {
stmt.bindNull(47);
} else {
stmt.bindString(47, value.getNotification());
}
if (value.getReligion() == null) {
stmt.bindNull(48);
} else {
stmt.bindString(48, value.getReligion());
}
if (value.getSmoking() == null) {
stmt.bindNull(49);
} else {
stmt.bindString(49, value.getSmoking());
}
if (value.getStar_sign() == null) {
stmt.bindNull(50);
} else {
stmt.bindString(50, value.getStar_sign());
}
if (value.getAway() == null) {
stmt.bindNull(51);
} else {
stmt.bindString(51, value.getAway());
}
if (value.getGhost_mode_time() == null) {
stmt.bindNull(52);
} else {
stmt.bindString(52, value.getGhost_mode_time());
}
// The id is bound a second time for the WHERE clause. SET and WHERE take the same value, so a
// matched row keeps its id. For example, an entity with id 7 rewrites only the row whose id is 7.
if (value.getId() == null) {
stmt.bindNull(53);
} else {
stmt.bindLong(53, value.getId());
}
}
};
// No WHERE clause, so running this statement removes every row in UserTable, not just one user.
this.__preparedStmtOfDeleteUserData = new SharedSQLiteStatement(__db) {
@Override
public String createQuery() {
final String _query = "DELETE FROM UserTable";
return _query;
}
};
}

/**
 * Writes all given entities in one transaction. If any insert throws, setTransactionSuccessful is
 * skipped and endTransaction rolls back the whole batch, so a partial batch is never committed.
 */
@Override
public void insertUserData(final UserEntity... UserEntity) {
// Throws before opening a transaction if the call is made from inside a suspending Room
// transaction, which this blocking call cannot join.
__db.assertNotSuspendingTransaction();
__db.beginTransaction();
try {
// With the replace rule, inserting an entity whose id already exists overwrites that row instead
// of failing, so calling this twice with the same user leaves one row.
__insertionAdapterOfUserEntity.insert(UserEntity);
// Must come after the last write and before the finally block; without it, endTransaction discards
// the inserts.
__db.setTransactionSuccessful();
} finally {
// Runs on success and on failure, so the transaction opened above is always closed and the
// connection is not left locked.
__db.endTransaction();
}
}

/**
 * Rewrites the row whose id matches the entity, replacing every column at once, including with
 * nulls where the entity has them.
 */
@Override
public void updateUserData(final UserEntity UserEntity) {
__db.assertNotSuspendingTransaction();
__db.beginTransaction();
try {
// handle reports how many rows changed, but the count is dropped here, so a caller cannot tell
// that an unmatched id updated nothing.
__updateAdapterOfUserEntity.handle(UserEntity);
__db.setTransactionSuccessful();
} finally {
__db.endTransaction();
}
}

/**
 * Clears every stored user. The pooled statement is taken before the transaction so that it can be
 * handed back in the same finally block.
 */
@Override
public void deleteUserData() {
__db.assertNotSuspendingTransaction();
// acquire hands out the shared compiled statement; it must be paired with the release below, or
// later calls would have to prepare a new one.
final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserData.acquire();
__db.beginTransaction();
try {
// The number of deleted rows is returned by executeUpdateDelete and ignored; an empty table simply
// deletes nothing.
_stmt.executeUpdateDelete();
__db.setTransactionSuccessful();
} finally {
// The transaction is ended before release, so the statement is returned only after its work is
// committed or rolled back.
__db.endTransaction();
__preparedStmtOfDeleteUserData.release(_stmt);
}
}

/**
 * Returns at most one user. It selects all rows with no ORDER BY, reads only the first row the
 * cursor yields and returns null when the table is empty.
 */
@Override
public UserEntity getGetUserData() {
final String _sql = "SELECT * FROM UserTable";
// A query object with zero arguments, since the SQL has no placeholders; it is released in the
// finally block once the cursor is done.
final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
__db.assertNotSuspendingTransaction();
// Runs the select directly against the database, with no cancellation signal.
final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
try {
// Each column position is looked up once by name before any row is read; a missing column, such as
// after a schema change without a migration, throws here instead of returning wrong data.
final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "device_token");
final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlock");
final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
final int _cursorIndexOfIsProfileCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "isProfileCreated");
final int _cursorIndexOfUserProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_image");
final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
final int _cursorIndexOfConnectInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_instagram");
final int _cursorIndexOfDistanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_type");
final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
final int _cursorIndexOfMinAgeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "min_age_range");
final int _cursorIndexOfMaxAgeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "max_age_range");
final int _cursorIndexOfMaxDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "max_distance");
final int _cursorIndexOfDontShowAge = CursorUtil.getColumnIndexOrThrow(_cursor, "dont_show_age");
final int _cursorIndexOfMakeDistanceVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "make_distance_visible");
final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_login");
final int _cursorIndexOfIsFirstTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_firstTime");
final int _cursorIndexOfNewMatchesNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "new_matches_notification");
final int _cursorIndexOfMessageNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "message_notification");
final int _cursorIndexOfMessageLikeNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "message_like_notification");
final int _cursorIndexOfSuperLikeNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "super_like_notification");
final int _cursorIndexOfTopPickNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "top_pick_notification");
final int _cursorIndexOfGhostModeActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ghost_mode_active");
final int _cursorIndexOfProfileStep = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_step");
final int _cursorIndexOfSocialType = CursorUtil.getColumnIndexOrThrow(_cursor, "social_type");
final int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationCode");
final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
final int _cursorIndexOfAboutYou = CursorUtil.getColumnIndexOrThrow(_cursor, "about_you");
final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
final int _cursorIndexOfInterestedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "interested_in");
final int _cursorIndexOfUniversityName = CursorUtil.getColumnIndexOrThrow(_cursor, "university_name");
final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
final int _cursorIndexOfDrinking = CursorUtil.getColumnIndexOrThrow(_cursor, "drinking");
final int _cursorIndexOfFavouriteMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_movie");
final int _cursorIndexOfFavouriteSong = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_song");
final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(_cursor, "religion");
final int _cursorIndexOfSmoking = CursorUtil.getColumnIndexOrThrow(_cursor, "smoking");
final int _cursorIndexOfStarSign = CursorUtil.getColumnIndexOrThrow(_cursor, "star_sign");
final int _cursorIndexOfAway = CursorUtil.getColumnIndexOrThrow(_cursor, "away");
final int _cursorIndexOfGhostModeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ghost_mode_time");
final UserEntity _result;
// moveToFirst is false for an empty result, which is the only path that yields null. With several
// rows present, every row after the first is ignored.
if(_cursor.moveToFirst()) {
final Integer _tmpId;
// id is checked for NULL first so a missing id stays null in the entity rather than being read as
// a number.
if (_cursor.isNull(_cursorIndexOfId)) {
_tmpId = null;
} else {
_tmpId = _cursor.getInt(_cursorIndexOfId);
}
final String _tmp_id;
// Text columns need no NULL check because getString returns null for a NULL column, which the
// entity then receives as is.
_tmp_id = _cursor.getString(_cursorIndexOf_id);
final String _tmpCountry_code;
_tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
final String _tmpDevice_token;
_tmpDevice_token = _cursor.getString(_cursorIndexOfDeviceToken);
final String _tmpDevice_type;
_tmpDevice_type = _cursor.getString(_cursorIndexOfDeviceType);
final String _tmpPassword;
_tmpPassword = _cursor.getString(_cursorIndexOfPassword);
final String _tmpMobile_number;
_tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
final String _tmpAccess_token;
_tmpAccess_token = _cursor.getString(_cursorIndexOfAccessToken);
final String _tmpIsBlock;
_tmpIsBlock = _cursor.getString(_cursorIndexOfIsBlock);
final ArrayList<String> _tmpProfile_image;
final String _tmp;
// The raw profile_image text is handed to the converter, which rebuilds the list that the write
// path flattened. A NULL column passes null to set_string.
_tmp = _cursor.getString(_cursorIndexOfProfileImage);
_tmpProfile_image = __typeConverterString.set_string(_tmp);
final String _tmpIsProfileCreated;
_tmpIsProfileCreated = _cursor.getString(_cursorIndexOfIsProfileCreated);
final String _tmpUser_profile_image;
_tmpUser_profile_image = _cursor.getString(_cursorIndexOfUserProfileImage);
final String _tmpIs_verified;
_tmpIs_verified = _cursor.getString(_cursorIndexOfIsVerified);
final String _tmpConnect_instagram;
_tmpConnect_instagram = _cursor.getString(_cursorIndexOfConnectInstagram);
final String _tmpDistance_type;
_tmpDistance_type = _cursor.getString(_cursorIndexOfDistanceType);
final String _tmpProfilePic;
_tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
final String _tmpMin_age_range;
_tmpMin_age_range = _cursor.getString(_cursorIndexOfMinAgeRange);
final String _tmpMax_age_range;
_tmpMax_age_range = _cursor.getString(_cursorIndexOfMaxAgeRange);
final String _tmpMax_distance;
_tmpMax_distance = _cursor.getString(_cursorIndexOfMaxDistance);
final Integer _tmpDont_show_age;
// Nullable Integer columns keep NULL as null via the isNull check, matching the null binding on
// write.
if (_cursor.isNull(_cursorIndexOfDontShowAge)) {
_tmpDont_show_age = null;
} else {
_tmpDont_show_age = _cursor.getInt(_cursorIndexOfDontShowAge);
}
final Integer _tmpMake_distance_visible;
if (_cursor.isNull(_cursorIndexOfMakeDistanceVisible)) {
_tmpMake_distance_visible = null;
} else {
_tmpMake_distance_visible = _cursor.getInt(_cursorIndexOfMakeDistanceVisible);
}
final boolean _tmpIs_login;
final int _tmp_1;
// Any nonzero value reads as true, not only 1. For example, a stored 1 gives true and a stored 0
// gives false, so the eight flags round-trip the 1 or 0 that bind wrote.
_tmp_1 = _cursor.getInt(_cursorIndexOfIsLogin);
_tmpIs_login = _tmp_1 != 0;
final boolean _tmpIs_firstTime;
final int _tmp_2;
_tmp_2 = _cursor.getInt(_cursorIndexOfIsFirstTime);
_tmpIs_firstTime = _tmp_2 != 0;
final boolean _tmpNew_matches_notification;
final int _tmp_3;
_tmp_3 = _cursor.getInt(_cursorIndexOfNewMatchesNotification);
_tmpNew_matches_notification = _tmp_3 != 0;
final boolean _tmpMessage_notification;
final int _tmp_4;
_tmp_4 = _cursor.getInt(_cursorIndexOfMessageNotification);
_tmpMessage_notification = _tmp_4 != 0;
final boolean _tmpMessage_like_notification;
final int _tmp_5;
_tmp_5 = _cursor.getInt(_cursorIndexOfMessageLikeNotification);
_tmpMessage_like_notification = _tmp_5 != 0;
final boolean _tmpSuper_like_notification;
final int _tmp_6;
_tmp_6 = _cursor.getInt(_cursorIndexOfSuperLikeNotification);
_tmpSuper_like_notification = _tmp_6 != 0;
final boolean _tmpTop_pick_notification;
final int _tmp_7;
_tmp_7 = _cursor.getInt(_cursorIndexOfTopPickNotification);
_tmpTop_pick_notification = _tmp_7 != 0;
final boolean _tmpGhost_mode_active;
final int _tmp_8;
_tmp_8 = _cursor.getInt(_cursorIndexOfGhostModeActive);
_tmpGhost_mode_active = _tmp_8 != 0;
final String _tmpProfile_step;
_tmpProfile_step = _cursor.getString(_cursorIndexOfProfileStep);
final String _tmpSocial_type;
_tmpSocial_type = _cursor.getString(_cursorIndexOfSocialType);
final String _tmpVerificationCode;
_tmpVerificationCode = _cursor.getString(_cursorIndexOfVerificationCode);
final String _tmpLongitude;
_tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
final String _tmpFull_name;
_tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
final String _tmpAbout_you;
_tmpAbout_you = _cursor.getString(_cursorIndexOfAboutYou);
final String _tmpCompany;
_tmpCompany = _cursor.getString(_cursorIndexOfCompany);
final String _tmpGender;
_tmpGender = _cursor.getString(_cursorIndexOfGender);
final String _tmpInterested_in;
_tmpInterested_in = _cursor.getString(_cursorIndexOfInterestedIn);
final String _tmpUniversity_name;
_tmpUniversity_name = _cursor.getString(_cursorIndexOfUniversityName);
final String _tmpSchool;
_tmpSchool = _cursor.getString(_cursorIndexOfSchool);
final String _tmpJob_title;
_tmpJob_title = _cursor.getString(_cursorIndexOfJobTitle);
final String _tmpDob;
_tmpDob = _cursor.getString(_cursorIndexOfDob);
final String _tmpLatitude;
_tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
final String _tmpDrinking;
_tmpDrinking = _cursor.getString(_cursorIndexOfDrinking);
final String _tmpFavourite_movie;
_tmpFavourite_movie = _cursor.getString(_cursorIndexOfFavouriteMovie);
final String _tmpFavourite_song;
_tmpFavourite_song = _cursor.getString(_cursorIndexOfFavouriteSong);
final String _tmpNotification;
_tmpNotification = _cursor.getString(_cursorIndexOfNotification);
final String _tmpReligion;
_tmpReligion = _cursor.getString(_cursorIndexOfReligion);
final String _tmpSmoking;
_tmpSmoking = _cursor.getString(_cursorIndexOfSmoking);
final String _tmpStar_sign;
_tmpStar_sign = _cursor.getString(_cursorIndexOfStarSign);
final String _tmpAway;
_tmpAway = _cursor.getString(_cursorIndexOfAway);
final String _tmpGhost_mode_time;
_tmpGhost_mode_time = _cursor.getString(_cursorIndexOfGhostModeTime);
// Arguments must match the entity constructor's parameter order exactly; since most are Strings,
// swapping two of them still compiles but puts the values in the wrong fields.
_result = new UserEntity(_tmpId,_tmp_id,_tmpCountry_code,_tmpDevice_token,_tmpDevice_type,_tmpPassword,_tmpMobile_number,_tmpAccess_token,_tmpIsBlock,_tmpProfile_image,_tmpIsProfileCreated,_tmpUser_profile_image,_tmpIs_verified,_tmpConnect_instagram,_tmpDistance_type,_tmpProfilePic,_tmpMin_age_range,_tmpMax_age_range,_tmpMax_distance,_tmpDont_show_age,_tmpMake_distance_visible,_tmpIs_login,_tmpIs_firstTime,_tmpNew_matches_notification,_tmpMessage_notification,_tmpMessage_like_notification,_tmpSuper_like_notification,_tmpTop_pick_notification,_tmpGhost_mode_active,_tmpProfile_step,_tmpSocial_type,_tmpVerificationCode,_tmpLongitude,_tmpFull_name,_tmpAbout_you,_tmpCompany,_tmpGender,_tmpInterested_in,_tmpUniversity_name,_tmpSchool,_tmpJob_title,_tmpDob,_tmpLatitude,_tmpDrinking,_tmpFavourite_movie,_tmpFavourite_song,_tmpNotification,_tmpReligion,_tmpSmoking,_tmpStar_sign,_tmpAway,_tmpGhost_mode_time);
} else {
// Empty-table case: callers must handle a null user rather than an entity with empty fields.
_result = null;
}
return _result;
} finally {
// Closes the cursor and then releases the query object, even when reading a column throws, so
// neither the cursor nor the pooled query is left open.
_cursor.close();
_statement.release();
}
}
}
