package com.ixrevia.drugwars.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.processing.Generated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "this-escape"})
public final class SaveSlotDao_Impl implements SaveSlotDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final EntityUpsertionAdapter<SaveSlotEntity> __upsertionAdapterOfSaveSlotEntity;

  public SaveSlotDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM save_slots WHERE slotId = ?";
        return _query;
      }
    };
    this.__upsertionAdapterOfSaveSlotEntity = new EntityUpsertionAdapter<SaveSlotEntity>(new EntityInsertionAdapter<SaveSlotEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `save_slots` (`slotId`,`payload`,`updatedAtMillis`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SaveSlotEntity entity) {
        statement.bindString(1, entity.getSlotId());
        statement.bindString(2, entity.getPayload());
        statement.bindLong(3, entity.getUpdatedAtMillis());
      }
    }, new EntityDeletionOrUpdateAdapter<SaveSlotEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `save_slots` SET `slotId` = ?,`payload` = ?,`updatedAtMillis` = ? WHERE `slotId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SaveSlotEntity entity) {
        statement.bindString(1, entity.getSlotId());
        statement.bindString(2, entity.getPayload());
        statement.bindLong(3, entity.getUpdatedAtMillis());
        statement.bindString(4, entity.getSlotId());
      }
    });
  }

  @Override
  public Object delete(final String slotId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, slotId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final SaveSlotEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfSaveSlotEntity.upsert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<SaveSlotEntity> observe(final String slotId) {
    final String _sql = "SELECT * FROM save_slots WHERE slotId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, slotId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"save_slots"}, new Callable<SaveSlotEntity>() {
      @Override
      @Nullable
      public SaveSlotEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfUpdatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtMillis");
          final SaveSlotEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpSlotId;
            _tmpSlotId = _cursor.getString(_cursorIndexOfSlotId);
            final String _tmpPayload;
            _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            final long _tmpUpdatedAtMillis;
            _tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAtMillis);
            _result = new SaveSlotEntity(_tmpSlotId,_tmpPayload,_tmpUpdatedAtMillis);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object load(final String slotId, final Continuation<? super SaveSlotEntity> $completion) {
    final String _sql = "SELECT * FROM save_slots WHERE slotId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, slotId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SaveSlotEntity>() {
      @Override
      @Nullable
      public SaveSlotEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfUpdatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtMillis");
          final SaveSlotEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpSlotId;
            _tmpSlotId = _cursor.getString(_cursorIndexOfSlotId);
            final String _tmpPayload;
            _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            final long _tmpUpdatedAtMillis;
            _tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAtMillis);
            _result = new SaveSlotEntity(_tmpSlotId,_tmpPayload,_tmpUpdatedAtMillis);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
