/*
 * Stores the app's local data in an SQLite file named "tlf" (schema version 10) and exposes it to
 * callers as typed lists: sent-message threads (SendMsgListIndex holds one summary row per thread,
 * SendMsgList holds each message), a vehicle list, alarm types and bad types, each type carrying a
 * selected flag. Each public method opens a database from the helper, runs its queries and builds
 * result objects from the cursor; most of them then close the database. Times are stored as
 * "yyyy-MM-dd HH:mm:ss" text, so sorting on those columns orders rows by time. onCreate builds all
 * five tables for a new file, and onUpgrade steps an older file up to the same layout.
 */
package cn.com.zenvifen.tulifang.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.card.CarSummary;
import cn.com.zenvifen.tulifang.card.ChatMessage;
import cn.com.zenvifen.tulifang.data.AlarmTypeItem;
import cn.com.zenvifen.tulifang.data.BadTypeSelection;
import cn.com.zenvifen.tulifang.data.VehicleInfo;
import cn.com.zenvifen.tulifang.data.VehicleSummary;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageSQLiteOpenHelper extends SQLiteOpenHelper {
  /**
   * Kept static so onUpgrade, which receives no Context, can pass one to DtLogger.info; each new
   * instance overwrites it.
   */
  private static Context appContext;
  final String tag = "MessageSQLiteOpenHelper";

  final SimpleDateFormat compactTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
  /**
   * Fixed-width, zero-padded fields make these strings sort in time order as plain text, which the
   * SendTime and LatestSendTime ORDER BY clauses rely on. The instance is static, so all helper
   * objects share it.
   */
  private static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  public MessageSQLiteOpenHelper(final Context context) {
    // SQLiteOpenHelper opens the file lazily on the first getReadableDatabase or
    // getWritableDatabase call, running onCreate for a new file or onUpgrade when the stored
    // version is below 10.
    super(context, "tlf", null,
            10);
    appContext = context;
  }

  /**
   * Checks whether an AlarmTypeList row exists for this key. saveAlarmType uses the answer to
   * choose between update and insert, because AlarmType is the primary key and a second insert of
   * the same key would not be stored.
   */
  private boolean hasAlarmType(final int alarmType) {
    final SQLiteDatabase db = getReadableDatabase();

    final Cursor cursor =
            db.query("AlarmTypeList", new String[]{"AlarmType"}, "AlarmType=?", new String[]{alarmType + ""}, null, null, null, null);

    if (cursor.getCount() > 0) {
      cursor.close();
      db.close();
      return true;
    }

    cursor.close();
    db.close();
    return false;
  }

  /**
   * Returns the largest ListIndexID. Because that column is AUTOINCREMENT, the largest value
   * belongs to the newest thread row; insertSendMessage calls this right after its insert to learn
   * the new id.
   */
  public int getMaxListIndex() {
    final SQLiteDatabase db = getReadableDatabase();
    final Cursor cursor = db.rawQuery("SELECT MAX(ListIndexID) FROM SendMsgListIndex", null);
    cursor.moveToFirst();
    final int ret = cursor.getInt(0);
    cursor.close();
    return ret;
  }

  /**
   * Matches CarIds exactly as stored, so the same ids in a different order or with different
   * separators count as a different thread. Returns 0 when no thread matches, which callers can
   * read as "no thread yet".
   */
  public int getListIndexByCarIds(final String carIds) {
    final SQLiteDatabase db = getReadableDatabase();
    final Cursor cur = db
        .query("SendMsgListIndex", new String[]{ "ListIndexID" }, "CarIds=?", new String[] { carIds },
            null, null, null, null);

    int result = 0;
    if (cur.moveToNext()) {
      result = cur.getInt(cur.getColumnIndex("ListIndexID"));
    } else {
      db.close();
    }
    cur.close();

    return result;
  }

  /**
   * Starts a new thread: writes the summary row first, reads back its id with getMaxListIndex,
   * then stores the first message under that id. The order matters, because the message row needs
   * the id that only exists after the first insert. Returns that id so the caller can later pass
   * it to updateSendMessage or getSendMessages.
   */
  public int insertSendMessage(final String carNames, final String carIds, final String msgContent) {
    final SQLiteDatabase db = getWritableDatabase();

    ContentValues cv = new ContentValues();
    cv.put("CarNames", carNames);
    cv.put("CarIds", carIds);
    cv.put("LatestMsgContent", msgContent);
    // The summary and the message each call new Date(), so their two timestamps can differ by a
    // second when the clock ticks between the calls.
    cv.put("LatestSendTime", dateTimeFormat.format(new Date()));
    db.insert("SendMsgListIndex", "", cv);

    final int indexId = getMaxListIndex();

    cv = new ContentValues();
    cv.put("ListIndexID", indexId);
    cv.put("MsgContent", msgContent);
    cv.put("SendTime", dateTimeFormat.format(new Date()));
    db.insert("SendMsgList", "", cv);

    db.close();

    DtLogger.debug(tag, "initSendMessage: indexId=" + indexId + "; msgContent=" + msgContent);
    return indexId;
  }

  /**
   * Builds a comma-separated list of names for those keys among alarmTypes that are marked
   * selected. For example, keys {"3","7","9"} where only 3 ("A") and 9 ("B") have AlarmSelected=1
   * give "A," and then "A,B,", and the trailing comma is cut to give "A,B". An empty array or no
   * matches gives "".
   */
  public String getSelectedAlarmNames(final String[] alarmTypes) {
    String names = "";
    final SQLiteDatabase db = getReadableDatabase();

    for (final String alarmType : alarmTypes) {
      final Cursor cur = db.query("AlarmTypeList", new String[]{
                      "AlarmType", "AlarmName", "AlarmSelected"
                  }, "AlarmSelected=? and AlarmType=?", new String[]{"1", alarmType},
              null, null, " AlarmSelected desc ", null);
      // AlarmType is the primary key, so each query returns at most one row; reading only the
      // first row is enough.
      if (cur.moveToNext()) {
        final String name = cur.getString(cur.getColumnIndex("AlarmName"));
        names += name + ",";
      }
      cur.close();
    }

    names = names.length() > 0 ? names.substring(0, names.length() - 1) : names;
    db.close();

    return names;
  }

  /**
   * Returns one thread's messages, oldest first. The text timestamp format is what makes the ASC
   * order chronological. ChatMessage reads its fields from the cursor's current row, so the column
   * list here must hold what that constructor expects.
   */
  public ArrayList<ChatMessage> getSendMessages(final int indexId) {
    final SQLiteDatabase db = getReadableDatabase();
    final Cursor cur = db
        .query("SendMsgList", new String[]{ "MsgContent", "SendTime"}, "ListIndexID=?", new String[] { indexId + "" },
            null, null, " SendTime ASC", null);

    final ArrayList<ChatMessage> msgTimeList = new ArrayList<>();

    while (cur.moveToNext()) {
      final ChatMessage item = new ChatMessage(cur);
      DtLogger.info(tag, item.toString());
      msgTimeList.add(item);
    }
    cur.close();

    db.close();
    return msgTimeList;
  }

  /**
   * Adds a reply to an existing thread. It refreshes the summary's latest content and time so the
   * thread moves to the top of getSendMessageIndexes, then appends the message row. An indexId
   * with no summary row updates nothing, but the message row is still inserted.
   */
  public void updateSendMessage(final int indexId, final String msg) {
    final SQLiteDatabase db = getWritableDatabase();

    ContentValues cv = new ContentValues();
    cv.put("LatestMsgContent", msg);
    cv.put("LatestSendTime", dateTimeFormat.format(new Date()));
    db.update("SendMsgListIndex", cv, "ListIndexID=?", new String[]{indexId + ""});

    cv = new ContentValues();
    cv.put("ListIndexID", indexId);
    cv.put("MsgContent", msg);
    cv.put("SendTime", dateTimeFormat.format(new Date()));
    db.insert("SendMsgList", "", cv);

    db.close();

    DtLogger.debug(tag, "updateSendMessage: indexId=" + indexId + "; msgContent=" + msg);
  }

  /**
   * Upsert for one alarm type. hasAlarmType opens and closes its own database before the writable
   * one is opened here. The key is added to the values only on the insert path, because the update
   * path matches on the key in its WHERE clause.
   */
  public void saveAlarmType(final AlarmTypeItem alarmTypeItem) {

    final ContentValues cv = new ContentValues();
    cv.put("AlarmName", alarmTypeItem.alarmName);
    cv.put("AlarmSelected", alarmTypeItem.alarmSelected);

    if (hasAlarmType(alarmTypeItem.alarmType)) {
      final SQLiteDatabase db = getWritableDatabase();
      db.update("AlarmTypeList", cv, "AlarmType=?", new String[]{alarmTypeItem.alarmType + ""});
      db.close();
    } else {
      final SQLiteDatabase db = getWritableDatabase();
      cv.put("AlarmType", alarmTypeItem.alarmType);
      db.insert("AlarmTypeList", "", cv);
      db.close();
    }
  }

  /**
   * Inserts every vehicle inside one transaction. setTransactionSuccessful is reached only if the
   * loop finishes without throwing; otherwise the exception is logged and endTransaction rolls
   * back every insert from this call. A duplicate CarID makes insert return -1 rather than throw,
   * so that row is skipped and the rest still commit.
   */
  public void saveCarList(final ArrayList<VehicleInfo> carList) {
    final SQLiteDatabase db = getWritableDatabase();
    db.beginTransaction();

    try {
      for (int i = 0; i < carList.size(); i++) {
        final VehicleInfo vehicle = carList.get(i);

        final ContentValues cv = new ContentValues();
        cv.put("carId", vehicle.carId);
        cv.put("carNo", vehicle.carNo);
        cv.put("credential", vehicle.credential);
        cv.put("driName", vehicle.driName);
        cv.put("institu", vehicle.institu);
        cv.put("terId", vehicle.terId);
        cv.put("companyName", vehicle.companyName);
        cv.put("selfNo", vehicle.selfNo);

        db.insert("CarList", "", cv);
      }

      db.setTransactionSuccessful();
    } catch (final Exception e) {
      DtLogger.error(tag, "updateCarList: " + e.getMessage());
    } finally {
      db.endTransaction();
    }

    db.close();
  }

  /**
   * Plain inserts with no transaction and no existence check; a BadTypeID that is already present
   * is not stored again, and the existing row keeps its old values.
   */
  public void insertBadTypes(final List<BadTypeSelection> badTypeList) {
    final SQLiteDatabase db = getWritableDatabase();

    for (final BadTypeSelection item : badTypeList) {
      final ContentValues cv = new ContentValues();
      cv.put("BadTypeName", item.badTypeName);
      cv.put("BadTypeID", item.badType);
      cv.put("NewsSelected", item.newsSelected);
      db.insert("BadTypeList", "", cv);
    }

    db.close();
  }

  /**
   * Lists all thread summaries, most recently active first, ordered on the LatestSendTime text
   * written by insertSendMessage and updateSendMessage.
   */
  public ArrayList<CarSummary> getSendMessageIndexes() {
    final SQLiteDatabase db = getReadableDatabase();
    final Cursor cur = db
        .query("SendMsgListIndex", new String[]{ "ListIndexID", "CarNames", "CarIds", "LatestMsgContent", "LatestSendTime" }, null, null,
            null, null, " LatestSendTime DESC", null);

    final ArrayList<CarSummary> carSummaryList = new ArrayList<>();

    while (cur.moveToNext()) {
      final CarSummary item = new CarSummary(cur);
      DtLogger.info(tag, item.toString());
      carSummaryList.add(item);
    }
    cur.close();

    db.close();
    return carSummaryList;
  }

  /**
   * Case-insensitive substring search on CarNames: both sides are uppercased, so the keyword "ab"
   * becomes the pattern "%AB%". Any % or _ inside the keyword still acts as a LIKE wildcard.
   */
  public ArrayList<CarSummary> findSendMessageIndexes(final String keyword) {
    final SQLiteDatabase db = getReadableDatabase();
    final Cursor cur = db
        .query("SendMsgListIndex", new String[]{ "ListIndexID", "CarNames", "CarIds", "LatestMsgContent", "LatestSendTime" },
            "UPPER(CarNames) like ?", new String[]{"%" + keyword.toUpperCase() + "%"},
            null, null, " LatestSendTime DESC", null);

    final ArrayList<CarSummary> carSummaryList = new ArrayList<>();

    while (cur.moveToNext()) {
      final CarSummary item = new CarSummary(cur);
      DtLogger.info(tag, item.toString());
      carSummaryList.add(item);
    }
    cur.close();

    db.close();
    return carSummaryList;
  }

  /**
   * Updates the name and flag of rows that already exist, all in one transaction; an item whose
   * key has no row matches nothing and is not created. Use saveAlarmType to add new keys.
   */
  public void updateAlarmTypes(final ArrayList<AlarmTypeItem> items) {
    final SQLiteDatabase db = getWritableDatabase();
    db.beginTransaction();

    try {
      for (final AlarmTypeItem item : items) {
        final ContentValues cv = new ContentValues();
        cv.put("AlarmName", item.alarmName);
        cv.put("AlarmSelected", item.alarmSelected);
        db.update("AlarmTypeList", cv, "AlarmType=?", new String[]{item.alarmType + ""});
      }

      db.setTransactionSuccessful();
    } catch (final Exception e) {
      DtLogger.error(tag, "updateAlarmType: " + e.getMessage());
    } finally {
      db.endTransaction();
    }

    db.close();
  }

  /**
   * Each update runs on its own, with no transaction, so a failure part-way leaves the earlier
   * rows changed. Rows are matched by BadTypeID, and absent ids are not inserted.
   */
  public void updateBadTypes(final List<BadTypeSelection> items) {
    final SQLiteDatabase db = getWritableDatabase();

    for (final BadTypeSelection item : items) {
      final ContentValues cv = new ContentValues();
      cv.put("BadTypeName", item.badTypeName);
      cv.put("NewsSelected", item.newsSelected);
      db.update("BadTypeList", cv, "BadTypeID=?", new String[]{ item.badType + "" });
    }

    db.close();
  }

  /**
   * Removes all rows but keeps the tables. Deleting rows does not reset SQLite's AUTOINCREMENT
   * counter, so later thread ids keep counting up from the old highest value.
   */
  public void clearAllTables() {
    final SQLiteDatabase db = getWritableDatabase();

    db.delete("CarList", null, null);
    db.delete("SendMsgList", null, null);
    db.delete("SendMsgListIndex", null, null);
    db.delete("BadTypeList", null, null);
    db.delete("AlarmTypeList", null, null);
    db.close();
  }

  /**
   * Maps each CarList row into a VehicleSummary. The projection names use lower-case spellings
   * while the reads use the schema's capitalised names.
   */
  public ArrayList<VehicleSummary> getCarList() {
    final SQLiteDatabase db = getReadableDatabase();
    final Cursor cur = db.query("CarList", new String[]{ "carId", "carNo", "selfNo", "credential", "driName", "institu", "terId",
        "companyName", }, null, null, null, null, null, null);

    final ArrayList<VehicleSummary> carList = new ArrayList<>();
    while (cur.moveToNext()) {
      final VehicleSummary summary = new VehicleSummary();
      summary.carId = cur.getInt(cur.getColumnIndex("CarID"));
      summary.carNo = cur.getString(cur.getColumnIndex("CarNo"));
      summary.credential = cur.getString(cur.getColumnIndex("Credential"));
      summary.driName = cur.getString(cur.getColumnIndex("DriName"));
      summary.institu = cur.getString(cur.getColumnIndex("Institu"));
      summary.terId = cur.getString(cur.getColumnIndex("TerId"));
      summary.companyName = cur.getString(cur.getColumnIndex("CompanyName"));
      summary.selfNo = cur.getString(cur.getColumnIndex("selfNo"));
      carList.add(summary);
    }
    cur.close();

    db.close();

    return carList;
  }

  /**
   * Returns every alarm type, selected ones first, because AlarmSelected is sorted descending.
   * Unlike most readers here, it leaves the database open.
   */
  public ArrayList<AlarmTypeItem> getAlarmTypes() {
    final SQLiteDatabase db = getReadableDatabase();

    final ArrayList<AlarmTypeItem> alarmList = new ArrayList<>();
    final Cursor cur = db.query("AlarmTypeList", new String[]{ "AlarmType", "AlarmName", "AlarmSelected" }, null, null, null, null,
            " AlarmSelected desc ", null);
    while (cur.moveToNext()) {
      final AlarmTypeItem item = new AlarmTypeItem();
      item.alarmName = cur.getString(cur.getColumnIndex("AlarmName"));
      item.alarmType = cur.getInt(cur.getColumnIndex("AlarmType"));
      item.alarmSelected = cur.getInt(cur.getColumnIndex("AlarmSelected"));
      alarmList.add(item);
    }

    cur.close();
    return alarmList;
  }

  /**
   * Keeps only rows with AlarmSelected above 0, in the same order as getAlarmTypes.
   */
  public ArrayList<AlarmTypeItem> getSelectedAlarmTypes() {
    final SQLiteDatabase db = getReadableDatabase();

    final ArrayList<AlarmTypeItem> alarmList = new ArrayList<>();
    final Cursor cur = db.query("AlarmTypeList", new String[]{ "AlarmType", "AlarmName", "AlarmSelected" }, "AlarmSelected> ?",
            new String[]{"0"}, null, null, " AlarmSelected desc  ", null);
    while (cur.moveToNext()) {
      final AlarmTypeItem item = new AlarmTypeItem();
      item.alarmName = cur.getString(cur.getColumnIndex("AlarmName"));
      item.alarmType = cur.getInt(cur.getColumnIndex("AlarmType"));
      item.alarmSelected = cur.getInt(cur.getColumnIndex("AlarmSelected"));
      alarmList.add(item);
    }

    cur.close();
    return alarmList;
  }

  /**
   * Reads only the id and name, so newsSelected is not set from the database on these items.
   */
  public List<BadTypeSelection> getBadTypes() {
    final List<BadTypeSelection> badTypes = new ArrayList<>();
    final SQLiteDatabase db = getReadableDatabase();

    final Cursor cur = db.query("BadTypeList", new String[]{ "BadTypeID", "BadTypeName" }, null, null, null, null,
        null, null);
    while (cur.moveToNext()) {
      final BadTypeSelection item = new BadTypeSelection();
      item.badType = cur.getInt(cur.getColumnIndex("BadTypeID"));
      item.badTypeName = cur.getString(cur.getColumnIndex("BadTypeName"));
      badTypes.add(item);
    }

    cur.close();
    db.close();
    return badTypes;
  }

  /**
   * Returns all bad types with their flag, sorted so that selected ones come first.
   */
  public List<BadTypeSelection> getBadTypesSortedBySelected() {
    final List<BadTypeSelection> badTypes = new ArrayList<>();
    final SQLiteDatabase db = getReadableDatabase();

    final Cursor cur = db.query("BadTypeList", new String[]{ "BadTypeID", "BadTypeName", "NewsSelected" }, null, null, null, null,
            "NewsSelected desc", null);
    while (cur.moveToNext()) {
      final BadTypeSelection item = new BadTypeSelection();
      item.badType = cur.getInt(cur.getColumnIndex("BadTypeID"));
      item.badTypeName = cur.getString(cur.getColumnIndex("BadTypeName"));
      item.newsSelected = cur.getInt(cur.getColumnIndex("NewsSelected"));
      badTypes.add(item);
    }

    cur.close();
    db.close();
    return badTypes;
  }

  /**
   * Filters on the literal value 1, so a row stored with any other nonzero flag is left out.
   */
  public List<BadTypeSelection> getSelectedBadTypes() {
    final List<BadTypeSelection> badTypes = new ArrayList<>();
    final SQLiteDatabase db = getReadableDatabase();

    final Cursor cur = db.query("BadTypeList", new String[]{ "BadTypeID", "BadTypeName" }, "NewsSelected=1",
        null, null, null, null, null);
    while (cur.moveToNext()) {
      final BadTypeSelection item = new BadTypeSelection();
      item.badType = cur.getInt(cur.getColumnIndex("BadTypeID"));
      item.badTypeName = cur.getString(cur.getColumnIndex("BadTypeName"));
      badTypes.add(item);
    }

    cur.close();
    db.close();
    return badTypes;
  }

  /**
   * The complement of getSelectedBadTypes only while the flag holds 0 or 1; rows with other values
   * appear in neither list.
   */
  public List<BadTypeSelection> getUnselectedBadTypes() {
    final List<BadTypeSelection> badTypes = new ArrayList<>();
    final SQLiteDatabase db = getReadableDatabase();

    final Cursor cur = db.query("BadTypeList", new String[]{ "BadTypeID", "BadTypeName" }, "NewsSelected=0",
            null, null, null, null, null);
    while (cur.moveToNext()) {
      final BadTypeSelection item = new BadTypeSelection();
      item.badType = cur.getInt(cur.getColumnIndex("BadTypeID"));
      item.badTypeName = cur.getString(cur.getColumnIndex("BadTypeName"));
      badTypes.add(item);
    }

    cur.close();
    db.close();
    return badTypes;
  }

  @Override
  public void onCreate(final SQLiteDatabase db) {
    db.execSQL(
        "CREATE TABLE \"SendMsgList\" (\"MsgID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"ListIndexID\" INTEGER NOT NULL , \"MsgContent\" VARCHAR NOT NULL , \"SendTime\" DATETIME NOT NULL )");
    db.execSQL("CREATE TABLE \"SendMsgListIndex\" (\"ListIndexID\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL ,"
                   + "\"CarNames\" VARCHAR NOT NULL ,\"CarIds\" VARCHAR NOT NULL ,\"LatestMsgContent\" VARCHAR NOT NULL ,"
                   + "\"LatestSendTime\" DATETIME NOT NULL )");
    db.execSQL(
        "CREATE TABLE \"CarList\" (\"CarID\" INTEGER PRIMARY KEY  NOT NULL , \"CarNo\" VARCHAR NOT NULL , \"Credential\" VARCHAR, "
            + "\"DriName\" VARCHAR, \"Institu\" VARCHAR, \"TerId\" VARCHAR NOT NULL , \"selfNo\" VARCHAR NOT NULL , \"CompanyName\" VARCHAR)");
    db.execSQL("CREATE TABLE \"BadTypeList\" (\"BadTypeID\" INTEGER PRIMARY KEY  NOT NULL , \"NewsSelected\" INTEGER NOT NULL ,"
        + "\"BadTypeName\" VARCHAR NOT NULL )");
    db.execSQL("CREATE TABLE \"AlarmTypeList\" (\"AlarmType\" INTEGER PRIMARY KEY  NOT NULL ,"
                   + "\"AlarmSelected\" INTEGER  NOT NULL ,\"AlarmName\" VARCHAR)");
  }

  @Override
  public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    DtLogger.warning(tag, "Upgrade database: " + oldVersion + "-->" + newVersion);
    DtLogger.info(appContext, "Upgrade database: " + oldVersion + "-->" + newVersion);

    try {
      // Each block that oldVersion falls under runs, in order, so an old database passes through
      // every later step up to newVersion.
      if (oldVersion <= 1) {
        // Brings in CarList for the oldest files; the final step below drops and recreates it
        // anyway.
        db.execSQL(
            "CREATE TABLE \"CarList\" (\"CarID\" INTEGER PRIMARY KEY  NOT NULL , \"CarNo\" VARCHAR NOT NULL , \"Credential\" VARCHAR, "
                + "\"DriName\" VARCHAR, \"Institu\" VARCHAR, \"TerId\" VARCHAR NOT NULL , \"selfNo\" VARCHAR NOT NULL ,"
                + " \"CompanyName\" VARCHAR)");
      }
      if (oldVersion < 2) {
        // Drops and recreates both message tables, so every sent-message history stored in a file
        // older than version 2 is lost.
        db.execSQL("drop table SendMsgListIndex");
        db.execSQL("drop table SendMsgList");

        db.execSQL(
            "CREATE TABLE \"SendMsgList\" (\"MsgID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"ListIndexID\" INTEGER NOT NULL ,"
                + " \"MsgContent\" VARCHAR NOT NULL , \"SendTime\" DATETIME NOT NULL )");
        db.execSQL(
            "CREATE TABLE \"SendMsgListIndex\" (\"ListIndexID\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL ,"
                + "\"CarNames\" VARCHAR NOT NULL ,\"CarIds\" VARCHAR NOT NULL ,\"LatestMsgContent\" VARCHAR NOT NULL ,"
                + "\"LatestSendTime\" DATETIME NOT NULL )");
      }
      if (oldVersion < 3) {
        db.execSQL(
            "CREATE TABLE \"BadTypeList\" (\"BadTypeID\" INTEGER PRIMARY KEY  NOT NULL , \"NewsSelected\" INTEGER NOT NULL ,"
                + "\"BadTypeName\" VARCHAR NOT NULL )");
        // AlarmList appears only in the upgrade steps, never in onCreate, and the version-5 step
        // drops it without recreating it.
        db.execSQL("CREATE TABLE \"AlarmList\" (\"AlarmID\" INTEGER PRIMARY KEY  NOT NULL ,"
                       + "\"AlarmType\" VARCHAR,\"AlarmName\" VARCHAR,\"lat\" DOUBLE,\"lng\" DOUBLE,\"ReadStatus\" INTEGER"
                       + " NOT NULL  DEFAULT (null) ,\"CreateTime\" DATETIME NOT NULL ,\"CarNo\" VARCHAR NOT NULL ,\"SelfNo\" VARCHAR "
                       + " NULL ,\"CarID\" INTEGER NOT NULL  DEFAULT (null) ,\"Speed\" FLOAT,\"Location\" VARCHAR,"
                       + "\"TerminalID\" VARCHAR,\"SimNo\" VARCHAR,\"CompanyName\" VARCHAR,\"Driver\" VARCHAR,\"DriverTel\" VARCHAR)");
      }
      if (oldVersion < 4) {
        // Starting from version 3, this step recreates AlarmList and the version-5 step then drops
        // it, so the table does not survive a full upgrade.
        db.execSQL("drop table IF EXISTS 'AlarmList'");
        db.execSQL("CREATE TABLE \"AlarmList\" (\"AlarmID\" INTEGER PRIMARY KEY  NOT NULL ,"
                       + "\"AlarmType\" VARCHAR,\"AlarmName\" VARCHAR,\"lat\" DOUBLE,\"lng\" DOUBLE,\"ReadStatus\" INTEGER"
                       + " NOT NULL  DEFAULT (null) ,\"CreateTime\" DATETIME NOT NULL ,\"CarNo\" VARCHAR NOT NULL ,\"SelfNo\" VARCHAR "
                       + " NULL ,\"CarID\" INTEGER NOT NULL  DEFAULT (null) ,\"Speed\" FLOAT,\"Location\" VARCHAR,"
                       + "\"TerminalID\" VARCHAR,\"SimNo\" VARCHAR,\"CompanyName\" VARCHAR,\"Driver\" VARCHAR,\"DriverTel\" VARCHAR)");

        db.execSQL("drop table IF EXISTS 'AlarmTypeList'");
        db.execSQL("CREATE TABLE \"AlarmTypeList\" (\"AlarmType\" INTEGER PRIMARY KEY  NOT NULL ,"
                       + "\"AlarmSelected\" INTEGER  NOT NULL ,\"AlarmName\" VARCHAR)");
      }
      if (oldVersion < 5) {
        // From here on only AlarmTypeList is rebuilt, so any file that passes through this step
        // ends without AlarmList.
        db.execSQL("drop table IF EXISTS 'AlarmList'");
        db.execSQL("drop table IF EXISTS 'AlarmTypeList'");

        db.execSQL("CREATE TABLE \"AlarmTypeList\" (\"AlarmType\" INTEGER PRIMARY KEY  NOT NULL ,"
                       + "\"AlarmSelected\" INTEGER  NOT NULL ,\"AlarmName\" VARCHAR)");
      }
      if (oldVersion < 10) {
          // Every file below version 10 passes through this step: BadTypeList, AlarmTypeList and
          // CarList are emptied and rebuilt with the onCreate layout, so their contents must be
          // saved again after the upgrade. Only the two message tables keep their rows.
          db.execSQL("drop table IF EXISTS 'BadTypeList'");
          db.execSQL("CREATE TABLE \"BadTypeList\" (\"BadTypeID\" INTEGER PRIMARY KEY  NOT NULL , \"NewsSelected\" INTEGER NOT NULL ,"
                    + "\"BadTypeName\" VARCHAR NOT NULL )");

          db.execSQL("drop table IF EXISTS 'AlarmTypeList'");
          db.execSQL("CREATE TABLE \"AlarmTypeList\" (\"AlarmType\" INTEGER PRIMARY KEY  NOT NULL ,"
                  + "\"AlarmSelected\" INTEGER  NOT NULL ,\"AlarmName\" VARCHAR)");

          db.execSQL("drop table IF EXISTS 'CarList'");
          db.execSQL(
                  "CREATE TABLE \"CarList\" (\"CarID\" INTEGER PRIMARY KEY  NOT NULL , \"CarNo\" VARCHAR NOT NULL , \"Credential\" VARCHAR, "
                          + "\"DriName\" VARCHAR, \"Institu\" VARCHAR, \"TerId\" VARCHAR NOT NULL , \"selfNo\" VARCHAR NOT NULL ,"
                          + " \"CompanyName\" VARCHAR)");
      }
    } catch (final Exception e) {
      // The message carries both versions so the log shows which upgrade path failed.
      final String logStr = "Upgrade database: " + oldVersion + "-->" + newVersion + " failed " + e.getMessage();
      DtLogger.error(tag, logStr);
      DtLogger.info(appContext, logStr);
    }
  }
}
