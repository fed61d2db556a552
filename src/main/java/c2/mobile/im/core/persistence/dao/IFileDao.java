package c2.mobile.im.core.persistence.dao;

import c2.mobile.im.core.model.message.C2FileDetail;
import c2.mobile.im.core.persistence.database.bean.FileUpdate;
import c2.mobile.im.core.persistence.database.table.FileTable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * 文件相关接口
 */
public interface IFileDao {
    /**
     * 插入文件
     */
    Completable insertFile(FileTable... file);

    /**
     * 更新文件路径
     */
    Completable updateFile(FileUpdate... fileUpdate);

    /**
     * 文件信息
     */
    Single<C2FileDetail> getFile(String fileId);

    /**
     * 文件路径
     */
    Single<String> getFilePath(String fileId);

}
