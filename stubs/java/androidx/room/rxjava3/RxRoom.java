// Stand-in for androidx.room:room-rxjava3, which the registry does not serve: the one method that
// Room's generated DAO calls for a Flowable query.
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {
  }

  /** Runs the query on subscribe and again each time one of the tables changes. */
  public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction,
      String[] tableNames, Callable<T> callable) {
    // Ignores inTransaction and queries on the subscribing thread, not Room's executor.
    return Flowable.<Boolean>create(emitter -> {
      InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          emitter.onNext(true);
        }
      };
      database.getInvalidationTracker().addObserver(observer);
      emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
      emitter.onNext(true);
    }, BackpressureStrategy.LATEST).map(changed -> callable.call());
  }
}
