// Stands in for room-rxjava3's RxRoom: a Completable that runs a DAO block on subscription.
package androidx.room.rxjava3;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import io.reactivex.rxjava3.core.Completable;
import kotlin.jvm.functions.Function1;

public final class RxRoom {
    private RxRoom() {
    }

    public static Completable createCompletable(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
            Function1<SQLiteConnection, ?> block) {
        return Completable.fromAction(() -> DBUtil.performBlocking(db, isReadOnly, inTransaction, block));
    }
}
