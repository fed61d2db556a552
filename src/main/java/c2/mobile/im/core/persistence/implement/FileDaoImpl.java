/*
 * Adapts the file persistence interface to the file DAO taken from the IMDbHelper singleton, with
 * one forwarded call per method. Each method wraps the lookup in try/catch. A failure thrown while
 * getting the database or DAO therefore comes back as an error signal of that method's reactive
 * type, not as an exception at the call site.
 */
package c2.mobile.im.core.persistence.implement;

import c2.mobile.im.core.model.message.C2FileDetail;
import c2.mobile.im.core.persistence.dao.IFileDao;
import c2.mobile.im.core.persistence.database.IMDbHelper;
import c2.mobile.im.core.persistence.database.bean.FileUpdate;
import c2.mobile.im.core.persistence.database.table.FileTable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public final class FileDaoImpl implements IFileDao {

    @Override
    public Completable insertFile(FileTable... fileTable) {
        try {
            // The whole varargs array goes to insertAndReplace in one call.
            return IMDbHelper.getInstance().getFileDao().insertAndReplace(fileTable);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Single<C2FileDetail> getFile(String id) {
        try {
            return IMDbHelper.getInstance().getFileDao().getFileDetail(id);
        } catch (Throwable e) {
            return Single.error(e);
        }
    }

    @Override
    public Single<String> getFilePath(String id) {
        try {
            return IMDbHelper.getInstance().getFileDao().getFilePath(id);
        } catch (Throwable e) {
            return Single.error(e);
        }
    }

    @Override
    public Completable updateFile(FileUpdate... fileUpdate) {
        try {
            return IMDbHelper.getInstance().getFileDao().updateFile(fileUpdate);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }
}
