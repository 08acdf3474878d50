/*
 * Builds and opens the SQLite database behind a budget tracker's two tables, `expenses` and
 * `income`, which share the same seven-column layout. createOpenHelper hands Room a delegate that
 * creates, drops, validates and opens the schema, and Room calls it during open and migration.
 * createInvalidationTracker watches both tables so that observers are told when rows change. The
 * DAO getters each build their DAO once per database and share it across threads. clearAllTables
 * empties both tables without dropping them.
 */
package de.telrovel.budgettracker.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked null check in expenseDao sees a DAO that another thread fully built
     * under the lock.
     */
    private volatile ExpenseDao _expenseDao;
    private volatile IncomeDao _incomeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The argument 1 is the schema version that Room compares with the version on disk to
        // decide between create, migrate or plain open.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `expenses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `amount` REAL NOT NULL, `amountOfFrequency` INTEGER NOT NULL, `frequency` TEXT NOT NULL, `category` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `income` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `amount` REAL NOT NULL, `amountOfFrequency` INTEGER NOT NULL, `frequency` TEXT NOT NULL, `category` TEXT NOT NULL)");
                // The hash row written next is the same first hash string passed to RoomOpenHelper
                // below, so a later open can compare the stored schema identity with the expected
                // one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f547805e0e04b0ca1a27d42e475d8fac')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `expenses`");
                _db.execSQL("DROP TABLE IF EXISTS `income`");
                // Only the two data tables are dropped, and registered callbacks are then told
                // that a destructive migration wiped them. A null callback list skips the
                // notification.
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) it.next();
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) it.next();
                        callback.onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database and the invalidation tracker are set up before user onOpen
                // callbacks run, so those callbacks already find a usable database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) it.next();
                        callback.onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before a migration runs. Neither table
                // here is a full-text table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns are rebuilt in code and compared with what TableInfo.read finds
                // on disk. id is nullable with primary-key position 1, and every other column is
                // NOT NULL with position 0, matching the CREATE statements above.
                HashMap<String, TableInfo.Column> _columnsexpenses = new HashMap<>(7);
                _columnsexpenses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsexpenses.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsexpenses.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsexpenses.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                _columnsexpenses.put("amountOfFrequency", new TableInfo.Column("amountOfFrequency", "INTEGER", true, 0, null, 1));
                _columnsexpenses.put("frequency", new TableInfo.Column("frequency", "TEXT", true, 0, null, 1));
                _columnsexpenses.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysexpenses = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesexpenses = new HashSet<>(0);
                TableInfo _infoexpenses = new TableInfo("expenses", _columnsexpenses, _foreignKeysexpenses, _indicesexpenses);
                TableInfo _existingexpenses = TableInfo.read(_db, "expenses");
                // A mismatch in `expenses` returns at once, so `income` is only checked once
                // `expenses` has passed. The message shows the expected and the found table info
                // side by side.
                if (!_infoexpenses.equals(_existingexpenses)) {
                    return new RoomOpenHelper.ValidationResult(false, "expenses(de.telrovel.budgettracker.data.Expense).\n Expected:\n" + _infoexpenses + "\n Found:\n" + _existingexpenses);
                }
                HashMap<String, TableInfo.Column> _columnsincome = new HashMap<>(7);
                _columnsincome.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsincome.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsincome.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsincome.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                _columnsincome.put("amountOfFrequency", new TableInfo.Column("amountOfFrequency", "INTEGER", true, 0, null, 1));
                _columnsincome.put("frequency", new TableInfo.Column("frequency", "TEXT", true, 0, null, 1));
                _columnsincome.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysincome = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesincome = new HashSet<>(0);
                TableInfo _infoincome = new TableInfo("income", _columnsincome, _foreignKeysincome, _indicesincome);
                TableInfo _existingincome = TableInfo.read(_db, "income");
                // The whole schema is valid only when both tables match. Any difference in a
                // column, type, nullability, key, foreign key or index fails the open.
                if (_infoincome.equals(_existingincome)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "income(de.telrovel.budgettracker.data.Income).\n Expected:\n" + _infoincome + "\n Found:\n" + _existingincome);
            }
        }, "f547805e0e04b0ca1a27d42e475d8fac", "ed280a8d257a03f4effa33da0f891e8b");
        // The RoomOpenHelper becomes the SQLite callback, so the configured factory's helper
        // drives the create, upgrade and open hooks defined above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Both data tables are tracked, and empty maps mean there are no shadow tables or views to
        // resolve.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "expenses", "income");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The two deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `expenses`");
            _db.execSQL("DELETE FROM `income`");
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure. The checkpoint flushes the write-ahead log into the
            // main file before VACUUM compacts it.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters its implementation declares, so Room can
        // check that they are supplied.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ExpenseDao.class, ExpenseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(IncomeDao.class, IncomeDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so Room receives an empty set.
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are defined, so a version change must rely on manually registered
        // migrations or a destructive fallback.
        List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public ExpenseDao expenseDao() {
        ExpenseDao expenseDao;
        // Fast path without locking once the DAO exists. If two threads find null together, the
        // locked re-check lets only the first one construct it.
        if (this._expenseDao != null) {
            return this._expenseDao;
        }
        synchronized (this) {
            if (this._expenseDao == null) {
                this._expenseDao = new ExpenseDao_Impl(this);
            }
            expenseDao = this._expenseDao;
        }
        return expenseDao;
    }

    @Override
    public IncomeDao incomeDao() {
        IncomeDao incomeDao;
        // Same double-checked creation as expenseDao, guarded by the same lock on this database.
        if (this._incomeDao != null) {
            return this._incomeDao;
        }
        synchronized (this) {
            if (this._incomeDao == null) {
                this._incomeDao = new IncomeDao_Impl(this);
            }
            incomeDao = this._incomeDao;
        }
        return incomeDao;
    }
}
