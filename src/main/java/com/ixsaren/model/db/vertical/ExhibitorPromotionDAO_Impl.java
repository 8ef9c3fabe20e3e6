/*
 * Room implementation of the promotion DAO. The constructor builds an INSERT OR REPLACE adapter
 * once, and it writes a promotion's three text columns. getData reads back a single row by
 * promotionId. Both methods hand their work to DBUtil.performBlocking: the insert runs as a write
 * transaction and the lookup runs read-only.
 */
package com.ixsaren.model.db.vertical;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ixsaren.event.expo.models.ExhibitorPromotion;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExhibitorPromotionDAO_Impl extends ExhibitorPromotionDAO {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ExhibitorPromotion> __insertAdapterOfExhibitorPromotion;

  public ExhibitorPromotionDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfExhibitorPromotion = new EntityInsertAdapter<ExhibitorPromotion>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `exhibitor_promotion` (`promotionId`,`boothId`,`promotionCode`) VALUES (?,?,?)";
      }

      // Placeholders 1 to 3 follow the column list in createQuery, so the two must be kept in the
      // same order.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ExhibitorPromotion entity) {
        statement.bindText(1, entity.getPromotionId());
        statement.bindText(2, entity.getBoothId());
        statement.bindText(3, entity.getPromotionCode());
      }
    };
  }

  @Override
  public void insertOrReplace(final ExhibitorPromotion... promotion) {
    // A null array fails here, before any connection is taken.
    if (promotion == null) throw new java.lang.NullPointerException();
    // Every entity passed in one call is written inside this single transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfExhibitorPromotion.insert(_connection, promotion);
      return null;
    });
  }

  @Override
  public ExhibitorPromotion getData(final String promotionId) {
    final String _sql = "SELECT * FROM exhibitor_promotion WHERE promotionId=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null id binds NULL. Since promotionId = NULL is never true in SQL, the lookup then
        // returns null.
        if (promotionId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, promotionId);
        }
        final int _cursorIndexOfPromotionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotionId");
        final int _cursorIndexOfBoothId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "boothId");
        final int _cursorIndexOfPromotionCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promotionCode");
        // When no row matches, the result is null. Otherwise only the first row is read.
        if (!_stmt.step()) {
          return null;
        }
        // Arguments follow the constructor's parameter order, with boothId first. Each column is
        // read at the index found by name above.
        return new ExhibitorPromotion(_stmt.getText(_cursorIndexOfBoothId),
            _stmt.getText(_cursorIndexOfPromotionId), _stmt.getText(_cursorIndexOfPromotionCode));
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
