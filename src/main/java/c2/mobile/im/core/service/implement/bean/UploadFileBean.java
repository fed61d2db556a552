package c2.mobile.im.core.service.implement.bean;

import c2.mobile.im.core.persistence.database.table.FileTable;

import java.io.Serializable;

/**
 * Models an upload response: an error code and message plus a nested data payload describing the
 * stored file. Only the payload converts to a database row, through DataBean.transform.
 */
public class UploadFileBean implements Serializable {
    public String errorCode;
    public String errorMessage;
    public DataBean data;

    /**
     * Metadata of the uploaded file. width and height are read here but are not persisted by
     * transform.
     */
    public static class DataBean implements Serializable {
        public String fileId;
        public String fileUrl;
        public String fileName;
        public String fileType;
        public int fileSize;
        public int width;
        public int height;

        /**
         * Maps fileId, fileName, fileType, fileUrl and fileSize onto a new FileTable. The row's id
         * is the server fileId.
         */
        public FileTable transform() {
            FileTable table = new FileTable();
            table.id = this.fileId;
            table.name = this.fileName;
            table.type = this.fileType;
            table.url = this.fileUrl;
            table.size = this.fileSize;
            return table;
        }

    }
}
